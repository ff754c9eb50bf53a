/*
 * Shows the signed-in user's profile: name, email, phone, gender, company-defined custom fields
 * and a profile picture, and lets the user edit them, change the password or sign out.
 * onCreateView reads the values from StoreRetrieveDetails' userModelComplete, falling back to
 * stored strings, and fills locked fields; each pencil icon unlocks one field and reveals a save
 * button whose handler validates input, writes it into both userModelUpdate and userModelComplete
 * and calls usersPut with this fragment. A picture change runs camera button, gallery pick,
 * onActivityResult, sendImageToS3, then settingImage, which copies the file into the app data
 * directory for setUserPic to display. Sign-out runs showPopUp and forwardSync, and cancelLoading
 * either wipes the stored session and restarts at the splash screen or restores the screen.
 * updateSuccess and updateFailed settle a save, and updateFailed writes back the values captured
 * when the view was created.
 */
package com.zensatra.enterprise.menuPackage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.corporate.CustomCourse;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.CompanyDataCustomFieldItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Fragment that owns the profile screen; its fields keep view references, the shared singletons
 * and the user values captured in onCreateView that updateFailed restores.
 */
public class SettingsProfileFragment extends BaseFragment {
    /**
     * Request code for the gallery pick started in selectPicFromGallery; onActivityResult only
     * acts on results carrying this code.
     */
    private static int RESULT_LOAD_IMG = 1;
    private LoadingFragment loadingFragment;
    private ImageView cameraButton, profilePic, maleIcon, femaleIcon, editName, editEmail, editPhone;
    private RelativeLayout profileSettings;
    private ScrollView profileScroll;
    private EditText nameEdit, emailEdit, phoneEdit;
    private TextInputLayout nameInputLayout, emailInputLayout, phoneNumInputLayout;
    /**
     * mCurrentPhotoAbsolutePath holds the file path of the picked image, read later by
     * sendImageToS3 and settingImage; gender stays empty until a gender icon is tapped, and an
     * empty value tells the save handler to leave the stored gender as it is.
     */
    private String mCurrentPhotoAbsolutePath, imgDecodableString, gender = "";
    private TextView changePassword, signOutText, saveChangesButton;
    /**
     * Screen height in pixels, the base for the picture size: 23.7 percent of it, so a 2000 px
     * tall screen gives a 474 px picture.
     */
    private int screenHeight;
    /**
     * Holds the "Uploading..." dialog created by sendImageToS3; settingImage and the upload
     * failure callbacks cancel it. The password dialog uses a separate local variable of the same
     * name.
     */
    private AlertDialog alertDialog;
    /**
     * Key listener taken from nameEdit before input is switched off; the pencil handlers put it
     * back on the name, email and phone fields, so all of them share this one listener.
     */
    private KeyListener originalKeyListener;
    private FragmentActivity currentActivity;
    private StoreRetrieveDetails storeRetrieveDetails;
    private ServerHelper serverHelper;
    private LinearLayout progressLayout, customFieldsLayout, rootView;
    private Handler handler;
    private CompanyClass companyClass;
    private CustomCourse customCourse;
    private CourseInfo courseInfo;
    /**
     * Values captured in onCreateView and written back by updateFailed when a save is rejected;
     * userPhone starts as an empty string but is overwritten with the model's phone number, which
     * may be null.
     */
    private String userName, userEmail, userGender, userPhone = "";
    /**
     * Custom field values taken from userModelComplete in onCreateView; updateFailed writes this
     * list back into both user models.
     */
    private List<String> customValues = new ArrayList<>();
    /**
     * Running count of custom field rows built so far; it is the index into the user's stored
     * custom values and the number in each row's tag.
     */
    private int customFieldSize = 0;

    /**
     * Marks male as selected by swapping both icons, records the choice in gender and reveals the
     * save button; the same listener is also attached to the male label.
     */
    private View.OnClickListener male_icon_clicked = view -> {
        maleIcon.setImageResource(R.drawable.male_icon_selected_state);
        femaleIcon.setImageResource(R.drawable.female_icon_non_selected);
        gender = "male";
        showUpdateButton();
    };

    /**
     * Mirror of the male handler: selects the female icon, records "female" and reveals the save
     * button; it is also attached to the female label.
     */
    private View.OnClickListener female_icon_clicked = view -> {
        femaleIcon.setImageResource(R.drawable.female_icon_selected_state);
        maleIcon.setImageResource(R.drawable.male_icon_non_selected);
        gender = "female";
        showUpdateButton();
    };

    /**
     * This method is used to initialize the ui and other inflated variables
     *
     * @param inflater           Layout inflater
     * @param container          View group container
     * @param savedInstanceState Savedinstance bundle
     * @return root View
     */
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Initialize the views
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_settings_profile, container, false);

        //Tag screen for GA
        Constants.tagScreen("profile settings");
        // Keeps the hosting activity in a field; later code uses it as the Context for dialogs,
        // toasts, system services and the S3 transfer.
        currentActivity = new WeakReference<FragmentActivity>(getActivity()).get();
        //Start AWS Transfer service
        currentActivity.getApplicationContext().startService(new Intent(currentActivity.getApplicationContext(), TransferService.class));
        // Sets up the AWS SDK's network-loss handler so uploads started by sendImageToS3 can pause
        // and resume as connectivity changes; the TransferService started just above must be
        // running for TransferUtility uploads.
        TransferNetworkLossHandler.getInstance(currentActivity.getApplicationContext());

        //Initialize storeretrival class
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        //Initialize serverhelper class
        serverHelper = ServerHelper.getInstance();
        //Initialize company class
        companyClass = CompanyClass.getInstance();
        //Initialize custom course class
        customCourse = CustomCourse.getInstance();
        //Initialize courseinfo class
        courseInfo = CourseInfo.getInstance();
        //Initialize the views
        cameraButton = rootView.findViewById(R.id.camera_button);
        profilePic = rootView.findViewById(R.id.profile_pic);
        nameEdit = rootView.findViewById(R.id.name_edit);
        emailEdit = rootView.findViewById(R.id.email_edit);
        phoneEdit = rootView.findViewById(R.id.phone_edit);
        maleIcon = rootView.findViewById(R.id.male_icon);
        TextView maleTxt = rootView.findViewById(R.id.male_text);
        femaleIcon = rootView.findViewById(R.id.female_icon);
        TextView femaleTxt = rootView.findViewById(R.id.female_text);
        changePassword = rootView.findViewById(R.id.change_password);
        signOutText = rootView.findViewById(R.id.sign_out);
        RelativeLayout phoneNumberLayout = rootView.findViewById(R.id.phoneNumberLayout);
        RelativeLayout profileScrollChild = rootView.findViewById(R.id.profileScrollChild);
        customFieldsLayout = rootView.findViewById(R.id.custom_fields_layout);
        progressLayout = rootView.findViewById(R.id.progressbar_layout_custom_course_required);
        saveChangesButton = rootView.findViewById(R.id.save_changes);
        nameInputLayout = rootView.findViewById(R.id.name_input_layout);
        emailInputLayout = rootView.findViewById(R.id.email_input_layout);
        phoneNumInputLayout = rootView.findViewById(R.id.phone_num_input_layout);
        profileScroll = rootView.findViewById(R.id.profile_scroll);
        profileSettings = rootView.findViewById(R.id.profileSettings);
        LinearLayout buttonsLayout = rootView.findViewById(R.id.buttons_layout);

        //Initialize the handler
        handler = new Handler();

        // The camera overlay icon is loaded through Picasso, like the other icons on this screen.
        Picasso.get().load(R.drawable.background_camera_icon_profile_setting).into(cameraButton);

        //Check if phone number is needed
        if (companyClass != null && companyClass.getCompanyData() != null && companyClass.getCompanyData().getIsPhoneNumberRequired()) {
            // The phone row is shown only when the company data marks a phone number as required;
            // otherwise it keeps the visibility the layout gives it.
            phoneNumberLayout.setVisibility(LinearLayout.VISIBLE);
        }

        //Check if custom fields should be displayed
        if (companyClass != null && companyClass.getCompanyData() != null && companyClass.getCompanyData().getCustomField().size() > 0) {
            // Custom field rows are built only when the company lists at least one field;
            // createCustomFields adds one row per entry into this container.
            customFieldsLayout.setVisibility(LinearLayout.VISIBLE);
            createCustomFields();
        }

        // Saves the name field's default key listener before removing it; with a null key listener
        // typing has no effect until a pencil handler restores it.
        originalKeyListener = nameEdit.getKeyListener();
        nameEdit.setKeyListener(null);

        //Set the typeface
        Typeface font = ResourcesCompat.getFont(currentActivity, R.font.jockey_one);
        // Only the change-password and sign-out labels get the jockey_one font.
        changePassword.setTypeface(font);
        signOutText.setTypeface(font);

        //Calculate the screen height
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Height and width are read once here and captured by the layout listener below and by
        // setUserPic.
        screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        //Set the dimension for the items based on screen size
        ViewTreeObserver vto = profileSettings.getViewTreeObserver();
        // Sizes are applied after the first layout pass, when the views exist in the hierarchy
        // with layout params to change.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs only once; the requestLayout calls
                // below cause another layout pass, which would otherwise call it again.
                profileSettings.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The picture is a square whose side is 23.7 percent of the screen height, for
                // example 1920 px gives 455 px.
                profilePic.getLayoutParams().width = (int) ((screenHeight * 23.7F) / 100.0F);
                profilePic.getLayoutParams().height = (int) ((screenHeight * 23.7F) / 100.0F);
                profilePic.requestLayout();
                profilePic.invalidate();

                // The scroll content takes 90 percent of the screen width, for example 1080 px
                // gives 972 px.
                profileScrollChild.getLayoutParams().width = (screenWidth * 90) / 100;
                profileScrollChild.requestLayout();
                profileScrollChild.invalidate();

                // The button row is 8 percent of the screen height, for example 2000 px gives 160
                // px.
                buttonsLayout.getLayoutParams().height = (screenHeight * 8) / 100;
                buttonsLayout.requestLayout();
                buttonsLayout.invalidate();
            }
        });

        //Load the user details from store
        userName = storeRetrieveDetails.userModelComplete.getFirstName();

        // When the model has no first name, the stored "userName" string is used, defaulting to an
        // empty string.
        if (userName == null)
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");

        userEmail = storeRetrieveDetails.userModelComplete.getEmail();

        // The email fallback applies both when the model's email is null and when it is empty.
        if (userEmail == null || userEmail.equalsIgnoreCase(""))
            userEmail = storeRetrieveDetails.getStringUserDetails("email", "");

        userGender = storeRetrieveDetails.userModelComplete.getGender();

        // A null gender in the model falls back to the separately stored user gender.
        if (userGender == null)
            userGender = storeRetrieveDetails.getUserGender();

        // The phone number has no fallback and may be null; phoneEdit is filled only when the
        // model's number is non-null.
        userPhone = storeRetrieveDetails.userModelComplete.getPhoneNumber();


        if (storeRetrieveDetails.userModelComplete.getProfilePic() != null)
            storeRetrieveDetails.userModelComplete.getProfilePic();

        // The list is taken from the model as is; updateFailed later writes this same list back
        // into both models.
        customValues = storeRetrieveDetails.userModelComplete.getCustomFields();

        if (userGender == null)
            userGender = storeRetrieveDetails.getUserGender();

        //Click action for showing the alert dialog to sign out user from app
        signOutText.setOnClickListener(v -> {
            // Both action labels are disabled so only one dialog flow starts at a time; they are
            // enabled again when offline here or when the sign-out dialog is cancelled.
            signOutText.setEnabled(false);
            changePassword.setEnabled(false);
            // Plays the shared button sound before the network check, so the tap is heard even
            // when offline.
            Constants.playRawFile(R.raw.button_touch);
            // Sign-out needs a connection because confirming starts a sync with the server.
            if (Constants.isNetworkAvailable()) {
                try {
                    showPopUp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Offline: a toast explains why, and both labels are enabled again because no
                // dialog was opened.
                ToastCompat.makeText(currentActivity, "Please enable internet", Toast.LENGTH_SHORT).show();
                signOutText.setEnabled(true);
                changePassword.setEnabled(true);
            }
        });

        //Click action for showing the alert dialog for changing the password
        changePassword.setOnClickListener(view -> {
            // The password dialog follows the same rules: sound, both labels disabled, and a
            // network check before anything is shown.
            Constants.playRawFile(R.raw.button_touch);
            signOutText.setEnabled(false);
            changePassword.setEnabled(false);
            if (Constants.isNetworkAvailable()) {
                // The dialog is built only while the host activity is neither finishing nor
                // destroyed.
                if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    View viewChangePassword = LayoutInflater.from(currentActivity).inflate(R.layout.change_password, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(currentActivity);
                    alertDialogBuilder.setView(viewChangePassword);
                    final EditText newPassword = (EditText) viewChangePassword.findViewById(R.id.new_password);
                    final EditText reNewPassword = (EditText) viewChangePassword.findViewById(R.id.re_new_password);
                    ImageView passHideShow = (ImageView) viewChangePassword.findViewById(R.id.pass_hide_show);
                    ImageView rePassHideShow = (ImageView) viewChangePassword.findViewById(R.id.re_pass_hide_show);
                    // Hides the show/hide icon next to the new password while that field has focus
                    // and shows it again when focus leaves.
                    newPassword.setOnFocusChangeListener((v, isFocused) -> {
                        if (isFocused) {
                            passHideShow.setVisibility(View.INVISIBLE);
                        } else {
                            passHideShow.setVisibility(View.VISIBLE);
                        }
                    });
                    // Same focus rule for the confirmation field's icon.
                    reNewPassword.setOnFocusChangeListener((v, isFocused) -> {
                        if (isFocused) {
                            rePassHideShow.setVisibility(View.INVISIBLE);
                        } else {
                            rePassHideShow.setVisibility(View.VISIBLE);
                        }
                    });
                    // The empty OK handler makes the builder create the positive button; its
                    // behavior is replaced after show() by the listener set on the button
                    // directly.
                    alertDialogBuilder.setCancelable(false).setPositiveButton("OK", (dialog, which) -> {

                    }).setNegativeButton("Cancel",
                            (dialog, id) -> dialog.cancel());

                    // This local dialog is separate from the upload dialog field of the same name.
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    // The dialog must be shown before getButton is called, since AlertDialog
                    // creates its buttons only when shown.
                    alertDialog.show();
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(currentActivity, R.color.zensatra_blue_color));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(currentActivity, R.color.zensatra_blue_color));
                    // Cancel enables both action labels again and closes the dialog.
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                        signOutText.setEnabled(true);
                        changePassword.setEnabled(true);
                        alertDialog.dismiss();
                        alertDialog.cancel();
                    });
                    // Setting the listener on the button itself stops the dialog from closing on
                    // its own after a click, so it stays open when the input is rejected.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                        // If either field is empty a toast asks for both, the dialog stays open
                        // and the action labels stay disabled.
                        if (newPassword.getText().toString().equals("") || reNewPassword.getText().toString().equals("")) {
                            ToastCompat.makeText(ApplicationClass.getContext(), "Please fill in all the details to proceed", Toast.LENGTH_LONG).show();
                        } else {
                            // Once both fields are filled the action labels are enabled again,
                            // even if the two passwords then turn out to differ.
                            signOutText.setEnabled(true);
                            changePassword.setEnabled(true);
                            // Only matching entries are sent through setPassword and close the
                            // dialog; a mismatch shows a toast and leaves it open for another try.
                            if (newPassword.getText().toString().equals(reNewPassword.getText().toString())) {
                                serverHelper.setPassword(newPassword.getText().toString());
                                alertDialog.dismiss();
                                alertDialog.cancel();
                            } else {
                                ToastCompat.makeText(ApplicationClass.getContext(), "Enter the same password", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } else {
                // Offline: the dialog is never built and both labels are enabled again.
                ToastCompat.makeText(ApplicationClass.getContext(), "Connect to internet to change password", Toast.LENGTH_SHORT).show();
                signOutText.setEnabled(true);
                changePassword.setEnabled(true);
            }
        });


        //Assign the values to items
        nameEdit.setText(userName);
        // Fields are filled with the values gathered above, before being locked further down.
        emailEdit.setText(userEmail);

        if (storeRetrieveDetails.userModelComplete.getPhoneNumber() != null)
            phoneEdit.setText(userPhone);

        //Set the profile picture from the cached image
        setUserPic();

        //Assign the correct icon for male or female
        if (userGender.toLowerCase(Locale.ENGLISH).equals("male")) {
            // Gender "male", compared in lower case with the English locale, selects the male
            // icon; any other value, including an empty one, selects the female icon. The gender
            // field stays empty, so a save does not change gender unless an icon is tapped.
            Picasso.get().load(R.drawable.male_icon_selected_state).into(maleIcon);
            Picasso.get().load(R.drawable.female_icon_non_selected).into(femaleIcon);
        } else {
            Picasso.get().load(R.drawable.female_icon_selected_state).into(femaleIcon);
            Picasso.get().load(R.drawable.male_icon_non_selected).into(maleIcon);
        }
        // Icons and their text labels share the same listeners, so tapping either one selects that
        // gender.
        maleIcon.setOnClickListener(male_icon_clicked);
        maleTxt.setOnClickListener(male_icon_clicked);
        femaleIcon.setOnClickListener(female_icon_clicked);
        femaleTxt.setOnClickListener(female_icon_clicked);

        // All three fields start disabled and non-focusable; each pencil handler reverses this for
        // its own field only.
        nameEdit.setFocusable(false);
        emailEdit.setFocusable(false);
        phoneEdit.setFocusable(false);
        nameEdit.setEnabled(false);
        emailEdit.setEnabled(false);
        phoneEdit.setEnabled(false);

        //Get the references to edit icons
        editName = rootView.findViewById(R.id.editName);
        // Each pencil icon is loaded through Picasso into its own ImageView.
        Picasso.get().load(R.drawable.edit_icon_profile_fragment).into(editName);
        editEmail = rootView.findViewById(R.id.editEmail);
        Picasso.get().load(R.drawable.edit_icon_profile_fragment).into(editEmail);
        editPhone = rootView.findViewById(R.id.editPhone);
        Picasso.get().load(R.drawable.edit_icon_profile_fragment).into(editPhone);


        // The email pencil is first made visible and then hidden again below for a logged-in user,
        // so only users who are not logged in can edit their email.
        editEmail.setVisibility(View.VISIBLE);
        // Hides any soft keyboard tied to the name or email field, since those fields start
        // locked.
        InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
        }

        //Add OnClick listener for the edit icons
        editName.setOnClickListener(v -> {
            // Unlocks the name field: enables and focuses it, asks for the keyboard, restores
            // typing through the saved key listener, hides its pencil and reveals the save button.
            nameEdit.setEnabled(true);
            nameEdit.setFocusable(true);
            nameEdit.setCursorVisible(true);
            nameEdit.requestFocus();
            nameEdit.setFocusableInTouchMode(true);
            InputMethodManager inputMethodManager = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
            }
            nameEdit.setKeyListener(originalKeyListener);
            editName.setVisibility(View.INVISIBLE);
            showUpdateButton();
        });

        // A logged-in user never sees the email pencil, which is why resetViews only re-locks the
        // email field when not logged in.
        if (storeRetrieveDetails.isLoggedIn()) {
            editEmail.setVisibility(View.INVISIBLE);
        }
        // Unlocks the email field in the same steps as the name pencil.
        editEmail.setOnClickListener(v -> {
            emailEdit.setEnabled(true);
            emailEdit.setFocusable(true);
            emailEdit.setCursorVisible(true);
            emailEdit.requestFocus();
            emailEdit.setFocusableInTouchMode(true);
            InputMethodManager inputMethodManager = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(emailEdit, InputMethodManager.SHOW_IMPLICIT);
            }
            emailEdit.setKeyListener(originalKeyListener);
            editEmail.setVisibility(View.INVISIBLE);
            showUpdateButton();
        });
        // Unlocks the phone field in the same steps as the name pencil.
        editPhone.setOnClickListener(v -> {
            phoneEdit.setEnabled(true);
            phoneEdit.setFocusable(true);
            phoneEdit.setCursorVisible(true);
            phoneEdit.requestFocus();
            phoneEdit.setFocusableInTouchMode(true);
            InputMethodManager inputMethodManager = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(phoneEdit, InputMethodManager.SHOW_IMPLICIT);
            }
            phoneEdit.setKeyListener(originalKeyListener);
            editPhone.setVisibility(View.INVISIBLE);
            showUpdateButton();
        });

        //Click action for the camera button
        cameraButton.setOnClickListener(cameraButtonClick);

        // The returned root is the inflated LinearLayout, also kept in rootView for
        // onActivityResult.
        return rootView;
    }

    /**
     * Click action for the camera(select profile picture) button
     */
    private View.OnClickListener cameraButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Expects the host to be SettingsActivity with an overlayPermission field; a null
            // activity or failed cast throws and is only logged.
            try {
                OverlayPermission overlayPermission = ((SettingsActivity) Objects.requireNonNull(getActivity())).overlayPermission;
                // When the activity has no OverlayPermission object, the tap does nothing.
                if (overlayPermission != null) {

                    // From API 23 on, storage write permission is checked at runtime; without it
                    // permission is requested, and with it or on older releases the gallery opens
                    // at once.
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ApplicationClass.getContext()
                            .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        cameraButton.setOnClickListener(this);
                        // Permission is requested through the activity's OverlayPermission helper
                        // rather than straight from the fragment.
                        overlayPermission.askForPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // Closing the permission prompt just dismisses the helper.
                        overlayPermission.setOnDismissListener(dialog -> overlayPermission.dismiss());
                    } else {
                        //Open the gallery to pick image for the profile picture
                        selectPicFromGallery();
                        cameraButton.setOnClickListener(this);
                        // Here dismissing is skipped once the activity is finishing or the
                        // fragment is detached.
                        overlayPermission.setOnDismissListener(dialog -> {
                            if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
                                overlayPermission.dismiss();
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    };

    /**
     * This method is used to create custom fields in case its needed for the app
     */
    private void createCustomFields() {
        // One row is built per custom field, in the order the company data lists them; a field's
        // position in that list is its index into the user's stored values.
        for (CompanyDataCustomFieldItem item : companyClass.getCompanyData().getCustomField()) {
            RelativeLayout relativeLayout = new RelativeLayout(currentActivity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows get 7 dp of top and bottom margin; at density 3.0 that is 21 px.
            params.setMargins(0, convertDptoPixels(currentActivity, 7), 0, convertDptoPixels(currentActivity, 7));
            relativeLayout.setLayoutParams(params);

            RelativeLayout.LayoutParams tip_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin here is 10 raw pixels, not converted from dp.
            tip_params.setMargins(0, 10, 0, 0);
            TextInputLayout fieldInputLayout = new TextInputLayout(currentActivity);
            fieldInputLayout.setHintTextAppearance(R.style.hint_animation_color_blue);
            fieldInputLayout.setLayoutParams(tip_params);
            EditText editText = new EditText(currentActivity);
            LinearLayout.LayoutParams ed_text_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tags run "customField0", "customField1" and so on, following customFieldSize.
            editText.setTag("customField" + customFieldSize);
            editText.setTextSize(17.0f);
            editText.setSingleLine();
            editText.setHintTextColor(ContextCompat.getColor(currentActivity, R.color.black_transparent));
            // The hint shows the company's field name in lower case.
            editText.setHint(item.getName().toLowerCase(Locale.ENGLISH));
            try {
                // If the user already has a value at this index, it is shown and the field is
                // locked; a null list or an index past its end throws, is logged, and leaves the
                // field empty.
                if (storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize) != null) {
                    editText.setText(storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize));
                    editText.setFocusable(false);
                    editText.setEnabled(false);
                }
            } catch (Exception exception) {
                Timber.e(exception);
            }
            try {
                // Sets TextView's private mCursorDrawableRes field by reflection to give an orange
                // cursor; if the field cannot be found or set, the exception is printed and the
                // default cursor stays.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(editText, R.drawable.cursor_orange);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editText.setLayoutParams(ed_text_params);
            fieldInputLayout.addView(editText);
            relativeLayout.addView(fieldInputLayout);
            // Each row is finished by adding it to the layout container and moving the counter on
            // to the next index.
            editText.setKeyListener(originalKeyListener);
            customFieldsLayout.addView(relativeLayout);
            customFieldSize++;
        }
    }

    /**
     * This method is used to convert a Dp(Density-independent Pixels) value to pixels
     *
     * @param context Context of the current activity or the app
     * @param dp      The Dp(Density-independent Pixels) value to be converted
     * @return The converted pixel value from Dp value
     */
    public int convertDptoPixels(Context context, float dp) {
        // Converts dp to pixels by scaling with the display density and adding 0.5 before
        // truncating, which rounds to the nearest pixel: 7 dp at density 2.625 gives 18.375 + 0.5
        // = 18.875, so 18 px.
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * This method is used get the image from gallery
     */
    private void selectPicFromGallery() {
        // Starts the system picker for external images; the chosen image's content URI comes back
        // through onActivityResult with RESULT_LOAD_IMG.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_LOAD_IMG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null intent are checked; a picker closed without a
        // choice normally returns null data, which this check skips.
        super.onActivityResult(requestCode, resultCode, data);
        //Load from gallery
        try {
            // When an Image is picked
            if (requestCode == RESULT_LOAD_IMG && data != null) {
                // Get the Image from data
                Uri selectedImage = data.getData();
                // The DATA column of the media store holds the image's file path, which the
                // decode, upload and copy steps below need.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                if (selectedImage != null) {
                    // Get the cursor
                    Cursor cursor = currentActivity.getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    // Move to first row
                    if (cursor != null) {
                        // The cursor is moved to its first row, the only one expected for a single
                        // picked URI.
                        cursor.moveToFirst();
                    }

                    int columnIndex;
                    if (cursor != null) {
                        // Reads the path from the DATA column; any failure here, such as a missing
                        // column, is caught by the outer handler.
                        columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgDecodableString = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    // Set the Image in ImageView after decoding the String
                    try {
                        // The picked image is decoded from its path and shown at once, before the
                        // upload finishes, and the path is saved for sendImageToS3 and
                        // settingImage.
                        ImageView imgView = rootView.findViewById(R.id.profile_pic);
                        imgView.setImageBitmap(BitmapFactory.decodeFile(imgDecodableString));
                        mCurrentPhotoAbsolutePath = imgDecodableString;
                        // The upload happens right after the preview; the rest of the flow goes on
                        // in the transfer listener.
                        sendImageToS3();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to upload the user selected profile picture to AWS S3
     */
    private void sendImageToS3() {
        // A non-cancelable "Uploading..." dialog blocks the screen until settingImage or one of
        // the failure callbacks cancels it.
        alertDialog = new AlertDialog.Builder(currentActivity).create();
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Uploading...");
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds an S3 client from ServerHelper's credentials provider and the configured region,
        // then lets ServerHelper apply its S3 settings to it.
        AmazonS3Client s3 = new AmazonS3Client(serverHelper.credentialsProvider, Constants.AWS_BUCKET_REGION);
        ServerHelper.useS3Setting(s3);
        TransferUtility.Builder s3Builder = TransferUtility.builder();
        s3Builder.s3Client(s3);
        s3Builder.context(currentActivity);
        // TransferUtility needs both the client and a context, and runs its uploads through the
        // TransferService started in onCreateView.
        TransferUtility transferUtility = s3Builder.build();

        File file = new File(mCurrentPhotoAbsolutePath);
        // The object key is "ProfilePic/" plus the user id, so every upload by the same user goes
        // to the same key.
        final String key = "ProfilePic/" + serverHelper.getUserID();

        // The object is uploaded with a private access control list.
        TransferObserver uploadObserver = transferUtility.upload("example-bucket", key, file, CannedAccessControlList.Private);

        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state.equals(TransferState.COMPLETED)) {
                    ToastCompat.makeText(currentActivity, "Successfully Updated", Toast.LENGTH_SHORT).show();
                    StoreRetrieveDetails.getInstance().userModelComplete.setProfilePic(ServerHelper.settingOr(R.string.server_s3_endpoint, "https://s3.amazonaws.com/") + "example-bucket/" + key);
                    StoreRetrieveDetails.getInstance().userModelUpdate.setProfilePic(ServerHelper.settingOr(R.string.server_s3_endpoint, "https://s3.amazonaws.com/") + "example-bucket/" + key);
                    ServerHelper.getInstance().usersPut(false, null, SettingsProfileFragment.this);
                    //Cache the image to display the updated profile picture
                    settingImage();
                } else if (state.equals(TransferState.FAILED)) {
                    // A failed transfer shows a toast and closes the upload dialog only while the
                    // fragment is added and its activity is alive.
                    if (currentActivity != null && isAdded() && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        ToastCompat.makeText(currentActivity, "Error submitting data. Please try again", Toast.LENGTH_SHORT).show();
                        alertDialog.cancel();
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                // Errors are printed, logged to Crashlytics with the current network availability,
                // and recorded as non-fatal exceptions.
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().log("From Activity : SettingsProfileFragment|function : sendImageToS3|PICTURE UPLOAD" + "| Network Available :" + Constants.isNetworkAvailable());
                FirebaseCrashlytics.getInstance().recordException(ex);
                // The error toast includes the exception text and is shown under the same
                // lifecycle check as the failed-state branch.
                if (currentActivity != null && isAdded() && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    ToastCompat.makeText(currentActivity, "Error submitting data. Please try again" + ex, Toast.LENGTH_SHORT).show();
                    alertDialog.cancel();
                }
            }
        });
    }

    /**
     * This method is used to load and set the current user profile picture
     */
    private void setUserPic() {
        // Clears the picture first, so an old image does not stay visible while the new one loads.
        profilePic.setImageResource(0);
        try {
            //Get the user gender
            userGender = storeRetrieveDetails.userModelComplete.getGender();
            // Gender is read again from the model, falling back to the stored gender when it is
            // null or empty; it decides which placeholder is used.
            if (userGender == null || userGender.equals("")) {
                userGender = storeRetrieveDetails.getUserGender();
            }

            //Set a placeholder image based on the gender
            int placeHolderResource = R.drawable.male_icon_profile_fragment_one;
            // "female" in any letter case picks the female placeholder; every other value keeps
            // the male one.
            if (userGender.equalsIgnoreCase("female")) {
                placeHolderResource = R.drawable.female_icon_user_login_page;
            }

            try {
                //The local path for the profile picture
                File file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic.png");
                // The cached picture may be under either of two names, because settingImage
                // switches between profilePic.png and profilePic1.png; profilePic.png is checked
                // first.
                if (!file.exists()) {
                    file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic1.png");
                }
                //Initialize picasso transformation to convert image to rectangular with round edges
                Transformation transformation = new RoundedTransformationBuilder()
                        .borderColor(Color.WHITE)
                        .borderWidthDp(0)
                        .cornerRadiusDp((int) ((screenHeight * 23.7F) / 100.0F))
                        .oval(false)
                        .build();

                //If file exists then load the image file from local storage
                //If file doesn't exists then load from AWS s3 using the url stored in variable
                //If file doesn't exists and url is null then load the placeholder image based on the gender
                if (file.exists()) {
                    // A cached file is loaded at the same square size as the ImageView and gets
                    // the rounded-corner transformation.
                    Picasso.get().load(file)
                            .resize((int) ((screenHeight * 23.7F) / 100.0F), (int) ((screenHeight * 23.7F) / 100.0F))
                            .transform(transformation)
                            .placeholder(placeHolderResource).into(profilePic);
                } else {
                    // With no cached file but a stored URL, Constants.downloadLogo is given the
                    // URL and the name "profilePic", and Picasso loads the same URL for display
                    // now.
                    if (storeRetrieveDetails.getUserModelComplete().getProfilePic() != null) {
                        Constants.downloadLogo(storeRetrieveDetails.getUserModelComplete().getProfilePic(), "profilePic");
                        Picasso.get().load(storeRetrieveDetails.getUserModelComplete().getProfilePic())
                                .resize((int) ((screenHeight * 23.7F) / 100.0F), (int) ((screenHeight * 23.7F) / 100.0F))
                                .transform(transformation)
                                .placeholder(placeHolderResource).into(profilePic);
                    } else {
                        // With neither file nor URL, the gender placeholder itself is shown at the
                        // same size and rounding.
                        Picasso.get().load(placeHolderResource)
                                .resize((int) ((screenHeight * 23.7F) / 100.0F), (int) ((screenHeight * 23.7F) / 100.0F))
                                .transform(transformation)
                                .placeholder(placeHolderResource).into(profilePic);
                    }
                }
            } catch (Exception e) {
                // The inner handler catches file and loading errors; the outer one catches errors
                // in the gender step, such as a null gender from both sources.
                Timber.e(e);
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Resets the input text views to non focusable and non editable state
     */
    private void resetViews() {
        // Locks the name and phone fields again and brings back their pencils; email is re-locked
        // only when the user is not logged in, since logged-in users never get an email pencil.
        nameEdit.setFocusable(false);
        nameEdit.setEnabled(false);
        phoneEdit.setFocusable(false);
        phoneEdit.setEnabled(false);
        editName.setVisibility(View.VISIBLE);
        editPhone.setVisibility(View.VISIBLE);
        if (!storeRetrieveDetails.isLoggedIn()) {
            emailEdit.setFocusable(false);
            emailEdit.setEnabled(false);
            editEmail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is used to copy the selected image into the local profile picture file
     * and reload the profile picture
     */
    private void settingImage() {
        // The upload dialog is closed first, whether or not the copy below succeeds.
        try {
            if (alertDialog != null) {
                alertDialog.cancel();
            }
            //Create the file
            File file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic.png");
            // The cache name switches on each upload: if profilePic.png exists it is deleted and
            // profilePic1.png is written; otherwise profilePic1.png is deleted and profilePic.png
            // is written. This leaves a single cached copy whose path differs from the previous
            // one.
            if (file.exists()) {
                file.delete();
                file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic1.png");
                // createNewFile throws when the imgs directory is missing; the exception goes to
                // the handler below and nothing is cached.
                file.createNewFile();
            } else {
                File f = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic1.png");
                if (f.exists()) {
                    f.delete();
                }
                file.createNewFile();
            }

            File sourceLocation = new File(mCurrentPhotoAbsolutePath);
            if (sourceLocation.exists()) {
                // Copies the whole picked file into the cache file through
                // FileChannel.transferFrom, starting at position 0 for the source's full size.
                FileChannel src = new FileInputStream(sourceLocation).getChannel();
                FileChannel dst = new FileOutputStream(file).getChannel();
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
            }
            //Load the profilepic to the imageview
            setUserPic();
        } catch (Exception e) {
            // On any failure the upload dialog is closed as well, and the error is logged.
            if (alertDialog != null) {
                alertDialog.cancel();
            }
            Timber.e(e);
        }
    }

    /**
     * This method is used to display a sweet alert dialog that asks the user to confirm to sign out
     */
    private void showPopUp() {
        // A warning-style confirmation that cannot be dismissed by tapping outside; only its two
        // buttons close it.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(currentActivity, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog.setTitleText("Are you sure?");
        sweetAlertDialog.setConfirmText("Continue");
        sweetAlertDialog.setCancelText("Cancel");
        sweetAlertDialog.setConfirmClickListener(dialog -> {
            // The confirm listener is cleared before anything else, so a second tap cannot start a
            // second sync.
            sweetAlertDialog.setConfirmClickListener(null);
            dialog.dismissWithAnimation();
            // Shows the activity's loading_view container and attaches a LoadingFragment to it;
            // setUpdateMessage and cancelLoading work through this loadingFragment.
            currentActivity.findViewById(R.id.loading_view).setVisibility(LinearLayout.VISIBLE);
            loadingFragment = LoadingFragment.newInstance(currentActivity.getSupportFragmentManager(), R.id.loading_view);
            setUpdateMessage("Starting sync");
            // forwardSync receives this fragment; cancelLoading is the method that finishes
            // sign-out or restores the screen after a sync.
            serverHelper.forwardSync(this, null);
        });
        // Cancelling enables both action labels again, which were disabled when sign-out was
        // tapped.
        sweetAlertDialog.setCancelClickListener(dialog -> {
            signOutText.setEnabled(true);
            changePassword.setEnabled(true);
            dialog.dismissWithAnimation();
        });
        sweetAlertDialog.setContentText("Are you sure you want to sign out?");
        // Showing can throw, for example if the activity window is gone; the exception is only
        // printed.
        try {
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to show the save button after changing inputs
     */
    private void showUpdateButton() {
        // Makes the save button visible and installs a new click handler on each call; a later
        // call replaces the earlier handler with an identical one.
        saveChangesButton.setVisibility(View.VISIBLE);
        saveChangesButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button_touch);

            // Checks run in order (empty name, then email format, then phone format only when a
            // phone is entered), and only the first failure is flagged, with the other errors
            // cleared.
            boolean isEverythingCorrect = true;
            if (nameEdit.getText().toString().equals("")) {
                isEverythingCorrect = false;
                YoYo.with(Techniques.Shake).duration(500)
                        .interpolate(new LinearInterpolator())
                        .playOn(nameInputLayout);
                nameInputLayout.setErrorEnabled(true);
                nameInputLayout.setError("Please enter your name");
                emailInputLayout.setErrorEnabled(false);
                emailInputLayout.setError(null);
                phoneNumInputLayout.setErrorEnabled(false);
                phoneNumInputLayout.setError(null);
                // Scrolls the form so the flagged name field is in view; the phone error path does
                // not scroll.
                profileScroll.smoothScrollTo(0, nameInputLayout.getTop());
            } else if (Constants.isValidEmail(emailEdit.getText().toString().trim())) {
                if (!phoneEdit.getText().toString().equals("")) {
                    // An empty phone is accepted; a non-empty one must pass Constants.isValidPhone
                    // after trimming.
                    if (!Constants.isValidPhone(phoneEdit.getText().toString().trim())) {
                        isEverythingCorrect = false;
                        YoYo.with(Techniques.Shake).duration(500)
                                .interpolate(new LinearInterpolator())
                                .playOn(phoneNumInputLayout);
                        nameInputLayout.setErrorEnabled(false);
                        nameInputLayout.setError(null);
                        emailInputLayout.setErrorEnabled(false);
                        emailInputLayout.setError(null);
                        phoneNumInputLayout.setErrorEnabled(true);
                        phoneNumInputLayout.setError("Please enter a valid phone number");
                    }
                }
            } else {
                isEverythingCorrect = false;
                YoYo.with(Techniques.Shake).duration(500)
                        .interpolate(new LinearInterpolator())
                        .playOn(emailInputLayout);
                nameInputLayout.setErrorEnabled(false);
                nameInputLayout.setError(null);
                emailInputLayout.setErrorEnabled(true);
                emailInputLayout.setError("Please enter a valid email");
                phoneNumInputLayout.setErrorEnabled(false);
                phoneNumInputLayout.setError(null);
                profileScroll.smoothScrollTo(0, emailInputLayout.getTop());
            }

            // With valid input, all error messages are cleared before the network check.
            if (isEverythingCorrect) {
                nameInputLayout.setError(null);
                nameInputLayout.setErrorEnabled(false);
                emailInputLayout.setError(null);
                emailInputLayout.setErrorEnabled(false);
                phoneNumInputLayout.setError(null);
                phoneNumInputLayout.setErrorEnabled(false);
                // Offline: nothing is written to the models and only a toast is shown.
                if (Constants.isNetworkAvailable()) {
                    // Both user models get the new values, with email and phone trimmed; if the
                    // save fails, updateFailed puts the values from onCreateView back.
                    storeRetrieveDetails.userModelUpdate.setFirstName(nameEdit.getText().toString());
                    storeRetrieveDetails.userModelComplete.setFirstName(nameEdit.getText().toString());

                    // Gender is written only if an icon was tapped on this screen.
                    if (!gender.equals("")) {
                        storeRetrieveDetails.userModelUpdate.setGender(gender);
                        storeRetrieveDetails.userModelComplete.setGender(gender);
                    }

                    storeRetrieveDetails.userModelUpdate.setEmail(emailEdit.getText().toString().trim());
                    storeRetrieveDetails.userModelComplete.setEmail(emailEdit.getText().toString().trim());
                    storeRetrieveDetails.userModelUpdate.setPhoneNumber(phoneEdit.getText().toString().trim());
                    storeRetrieveDetails.userModelComplete.setPhoneNumber(phoneEdit.getText().toString().trim());

                    // usersPut receives this fragment; updateSuccess and updateFailed are the
                    // methods that settle the save on screen.
                    serverHelper.usersPut(false, null, this);

                    // The progress layout stays visible until updateSuccess or updateFailed hides
                    // it.
                    progressLayout.setVisibility(LinearLayout.VISIBLE);
                } else {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Please enable internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 29 is handled: a denied first permission shows a toast and finishes
        // the host activity, and a grant opens the gallery.
        switch (requestCode) {
            case 29: {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastCompat.makeText(currentActivity, "You must grant this permission to change your profile picture", Toast.LENGTH_SHORT).show();
                    currentActivity.finish();
                } else {
                    //Open the gallery to pick image for the profile picture
                    selectPicFromGallery();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Each time the fragment resumes, a Google Analytics screen view named "Profile settings"
        // is sent through the app's default tracker.
        super.onResume();
        //Send Google analytics screen
        Tracker mTracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("Profile settings");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Called when the sync ends; on sign out clears the user data and restarts the app,
     * otherwise cancels the loading screen
     */
    public void cancelLoading(boolean isLoggingOut) {
        // Sign-out path: removes the cached picture, clears the shared singletons, resets the
        // locale to English and wipes the default shared preferences before restarting.
        if (isLoggingOut) {
            File file = new File(ApplicationClass.getContext().getApplicationInfo().dataDir + "/imgs/profilePic.png");
            if (file.exists()) {
                file.delete();
            }

            //Remove the singleton instances from memory
            storeRetrieveDetails.clearInstance();
            serverHelper.clearInstance();
            companyClass.clearInstance();
            courseInfo.clearInstance();
            customCourse.clearInstance();
            Constants.setLocale(currentActivity, "en");

            //Clear the shared preference data
            PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext()).edit().clear().apply();

            // The loading animation is reversed before the delayed restart, if a LoadingFragment
            // was created.
            if (loadingFragment != null) {
                loadingFragment.reverseLoading();
            }

            // After 3.5 seconds the splash screen starts and this activity finishes; if that
            // throws, the code finishes the activity, opens the home screen and kills the app
            // process.
            handler.postDelayed(() -> {
                try {
                    startActivity(new Intent(currentActivity, SplashScreen.class));
                    if (currentActivity != null) {
                        currentActivity.finish();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        if (currentActivity != null) {
                            currentActivity.finish();
                        }
                        startActivity(startMain);
                    } catch (Exception ef) {
                        ef.printStackTrace();
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 3500);
        } else {
            // Non-sign-out path: reverses the loading animation, hides the loading container after
            // 3.5 seconds and shows a sync failure toast at once.
            if (loadingFragment != null) {
                loadingFragment.reverseLoading();
            }
            handler.postDelayed(() -> {
                if (currentActivity != null) {
                    currentActivity.findViewById(R.id.loading_view).setVisibility(LinearLayout.GONE);
                }
            }, 3500);
            ToastCompat.makeText(currentActivity, "Sync failed please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is used to set the update text message of the loading fragment
     *
     * @param message message text
     */
    public void setUpdateMessage(String message) {
        // loadingFragment is null until sign-out is confirmed; a call before that throws inside
        // the try and is only logged.
        try {
            loadingFragment.setMessageText(message);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * This method is used to restore the previous user details and show the error message
     *
     * @param message message text
     */
    public void updateFailed(String message) {
        // Writes the values captured in onCreateView back into both user models, even after an
        // earlier successful save on the same view, then persists the user model through
        // storeToTinyDB.
        storeRetrieveDetails.userModelComplete.setFirstName(userName);
        storeRetrieveDetails.userModelUpdate.setFirstName(userName);
        storeRetrieveDetails.userModelComplete.setGender(userGender);
        storeRetrieveDetails.userModelUpdate.setGender(userGender);
        storeRetrieveDetails.userModelComplete.setEmail(userEmail);
        storeRetrieveDetails.userModelUpdate.setEmail(userEmail);
        storeRetrieveDetails.userModelComplete.setPhoneNumber(userPhone);
        storeRetrieveDetails.userModelUpdate.setPhoneNumber(userPhone);
        storeRetrieveDetails.userModelComplete.setCustomFields(customValues);
        storeRetrieveDetails.userModelUpdate.setCustomFields(customValues);
        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.user, false);

        // The caller's message is shown as a long toast, and the save progress layout is hidden.
        ToastCompat.makeText(ApplicationClass.getContext(), message, Toast.LENGTH_LONG).show();
        progressLayout.setVisibility(LinearLayout.GONE);
    }

    /**
     * This method is used to show success message on changes updated
     */
    public void updateSuccess() {
        // Re-locks the fields, hides the save button, confirms with a toast, hides progress and
        // reloads the picture, so a new profile picture URL set by the upload is shown.
        resetViews();
        saveChangesButton.setVisibility(View.GONE);
        ToastCompat.makeText(ApplicationClass.getContext(), "Changes saved successfully", Toast.LENGTH_LONG).show();
        progressLayout.setVisibility(LinearLayout.GONE);
        //Load the updated profile picture
        setUserPic();
    }
}
