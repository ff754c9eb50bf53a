/*
 * Runs the corporate entry screen as a fragment with three steps: a company access code, a
 * registration form with an optional second page of company-defined custom fields, and a username
 * and password sign-in form. All steps live in one inflated layout, and their sub-layouts are
 * shown, hidden and slid in or out with spring animations. Server calls go through the
 * ServerHelper singleton with this fragment passed in, and the public methods
 * callBackAfterAccessCode, wrongAccess, afterLoggedIn and cancelLoading are where results come
 * back. User details are kept in the StoreRetrieveDetails singleton and the chosen company in
 * CompanyClass. Sign-in and registration requests clear backPressEnabled and show a loading
 * overlay, and afterLoggedIn or cancelLoading restore the back key.
 */
package com.zensatra.enterprise.corporate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zensatra.enterprise.supportClasses.easylogin.AccessToken;
import com.zensatra.enterprise.supportClasses.easylogin.EasyLogin;
import com.zensatra.enterprise.supportClasses.easylogin.listener.OnLoginCompleteListener;
import com.zensatra.enterprise.supportClasses.easylogin.networks.FacebookNetwork;
import com.zensatra.enterprise.supportClasses.easylogin.networks.SocialNetwork;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixdador.model.model.Company;
import com.ixdador.model.model.CompanyDataCustomFieldItem;
import com.ixdador.model.model.UserRequestModel;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * The fragment is also the OnLoginCompleteListener for the social login library, so Facebook
 * results arrive in onLoginSuccess and onError.
 */
public class CorporateLogin extends Fragment implements OnLoginCompleteListener {

    // Objects creation
    private EasyLogin easyLogin;
    /**
     * Sign-in button of the sign-in form. showSignInPage attaches onClickSignIn to it, and it is
     * part of the set that disableClicks and enableClicks toggle.
     */
    private TextView submit;
    private ImageView splashBottomImage2, splashBottomImage3, nameIcon, nameSigninIcon, pwdSigninIcon, emailIcon, phoneNumberIcon, passwordIcon, viewPasswordIcon, closeButtonReg, closeButtonSignIn;
    private TextView registerButton, forgotPassword, submitRegister;
    /**
     * name, email, phoneNo and password belong to the registration form, which retrieveValue
     * reads. userName and userPassword belong to the sign-in form, which onClickSignIn and
     * generateForgotPassword read.
     */
    private EditText name, email, phoneNo, password, userName, userPassword;
    private TextView invalidName, invalidPassword, invalidEmail, invalidPhone, goToSignIn, registerNew, registerText;
    private ScrollView corpLoginScroll;
    private AccessToken token;
    private LinearLayout nameField, emailField, phoneNumberField, emailLay, nameLay, phoneNumLay, basicDetailsLayout, customFieldsLayout, customFieldViewsLayout, registerSignInLayout, newRegisterLayout, companyCodeLayout, registrationFieldsLayout, passwordLay, signInBottomLayout;
    private FrameLayout corporateFullPage, guruImage, closeButtonLayoutReg, closeButtonLayoutSignIn;
    private RelativeLayout splashBottomLayout, passwordField, companyLogoLayout, signInFieldsLayout, registerPage, corporatePage;
    /**
     * action comes from the "action" argument. The value "signin" opens the sign-in form and makes
     * the back key remove the fragment at once; any other value opens registration. phone,
     * empEmail and empName are filled by retrieveValue and read by setUserData, so retrieveValue
     * has to run before setUserData.
     */
    private String action = "", phone, empEmail, empName;
    private StoreRetrieveDetails storeRetrieveDetails;
    private ServerHelper serverHelper;
    private FragmentActivity activity;
    private ImageView compLogo;
    private AppCompatTextView companyName;
    private FrameLayout companyCodeSubmitButton, loadingLogin;
    private AVLoadingIndicatorView companyCodeAVL;
    private EditText companyCodeEditText;
    private View view;
    /**
     * Loading animation hosted in the loadingLogin container. It is created per request and
     * reversed in afterLoggedIn, askForCompanyCode and cancelLoading, and it stays null until the
     * first request.
     */
    private LoadingFragment mLoadFragment;
    /**
     * Taken once from CompanyClass.getInstance() in onCreateView. Most branches test it and its
     * getCompanyData() for null to decide between asking for a company code and showing the form.
     */
    private CompanyClass companyClass;
    /**
     * Reassigned for each "list" custom field in createCustomFields. It holds the "--Select--"
     * placeholder followed by that field's options, so its contents always belong to the last list
     * field built.
     */
    private ArrayList<String> fieldItems;
    /**
     * customFieldSize counts the custom field views built so far and is also the index used in
     * their tags. screenHeight and screenWidth are display pixels set in onCreateView and used for
     * percentage sizing and slide distances.
     */
    private int customFieldSize = 0, screenHeight, screenWidth;
    /**
     * Tracks whether the registration password is shown as plain text. It starts false to match
     * the closed-eye icon loaded in onCreateView.
     */
    private boolean passwordShown = false;
    /**
     * Sign-in handler. It validates the two fields, then hands the credentials to
     * ServerHelper.corpSignIn with this fragment as the target for the result.
     */
    private View.OnClickListener onClickSignIn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.cartoon_click);
            Constants.hideKeyboard(activity, userPassword);
            if (Constants.isNetworkAvailable()) {
                final String uName = userName.getText().toString().trim().replaceAll(" ", "");
                String password = userPassword.getText().toString().trim();
                // Both fields must be non-empty after trimming. An empty password or username only
                // shows a toast and no request is made.
                if (!password.equalsIgnoreCase("") && !uName.equalsIgnoreCase("")) {
                    loadingLogin.setVisibility(View.VISIBLE);
                    disableClicks();
                    // Clicks stay disabled from here until enableClicks runs again, for example in
                    // afterLoggedIn or cancelLoading.
                    mLoadFragment = LoadingFragment.newInstance(activity.getSupportFragmentManager(), R.id.loadingLogin);
                    serverHelper.corpSignIn(uName.toLowerCase(Locale.ENGLISH), password, CorporateLogin.this);
                    // Blocks the back key while the request is pending. The root key listener set
                    // in onResume still consumes the key, so it does nothing until a callback sets
                    // the flag back to true.
                    backPressEnabled = false;
                } else {
                    ToastCompat.makeText(activity, "Please enter valid credentials", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastCompat.makeText(activity, "Please enable internet", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Shared by both close buttons. The activity's head image is restored to full scale, full
     * opacity and visible first, so the screen underneath shows it however the fragment is closed.
     */
    private View.OnClickListener closeButtonOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.cartoon_click);
            Constants.hideKeyboard(activity, name);
            guruImage.setScaleX(1f);
            guruImage.setScaleY(1f);
            guruImage.setAlpha(1f);
            guruImage.setVisibility(View.VISIBLE);
            if (activity != null) {
                // The activity's register/sign-in strip decides the exit. When it is visible this
                // fragment sits over that menu and is only removed; otherwise the whole activity
                // is finished.
                if (registerSignInLayout.getVisibility() == View.VISIBLE) {
                    try {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state. Any exception from the transaction or the
                        // pop is logged, and the fragment then stays in place.
                        fragmentManager.beginTransaction().remove(CorporateLogin.this).commitAllowingStateLoss();
                        fragmentManager.popBackStackImmediate();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                } else {
                    activity.finish();
                }
            }
        }
    };
    /**
     * Forgot-password handler. It needs the sign-in username field to hold a valid email, sends a
     * reset request, and shows a confirmation dialog.
     */
    private View.OnClickListener generateForgotPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String uName = null;
            // Clicks are disabled before validation. They come back either in the invalid-input
            // branch below or when the dialog's Continue button is pressed.
            disableClicks();
            try {
                uName = userName.getText().toString().trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The trimmed text must be non-empty and pass Constants.isValidEmail; otherwise a
            // toast asks for a valid email.
            if (uName != null && !uName.equals("") && Constants.isValidEmail(userName.getText().toString().trim())) {
                // The request is sent before the dialog is shown, and the dialog does not wait for
                // the server's answer.
                serverHelper.forgotPassword(uName.toLowerCase(Locale.ENGLISH));
                SweetAlertDialog confirmPopup = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                // The dialog cannot be cancelled, so Continue is the only way to dismiss it, and
                // that listener is what re-enables clicks.
                confirmPopup.setCancelable(false);
                confirmPopup.showCancelButton(false);
                confirmPopup.setContentText("Your password generation link will be sent to your email.");
                confirmPopup.setConfirmText("Continue");
                confirmPopup.setConfirmClickListener(sDialog -> {
                    // The click sound only plays when sound is enabled. The player stops, resets
                    // and releases itself in its completion listener, so no reference to it needs
                    // to be kept.
                    if (storeRetrieveDetails.soundEnabled()) {
                        try {
                            final MediaPlayer mp = MediaPlayer.create(ApplicationClass.getContext(), R.raw.cartoon_click);
                            mp.setOnCompletionListener(player -> {
                                player.stop();
                                player.reset();
                                player.release();
                            });
                            mp.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    sDialog.dismissWithAnimation();
                    enableClicks();
                });
                try {
                    confirmPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastCompat.makeText(activity.getApplicationContext(), "Please enter a valid email", Toast.LENGTH_SHORT).show();
                enableClicks();
            }
        }
    };
    private Typeface ttfSemi;
    /**
     * Register handler for the first page of the form. It validates the basic fields, then either
     * opens the custom field page or registers right away when the company defines no custom
     * fields.
     */
    private View.OnClickListener onClickSignUp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.hideKeyboard(activity, name);
            Constants.playRawFile(R.raw.cartoon_click);
            if (Constants.isNetworkAvailable()) {
                // retrieveValue marks every invalid field before returning, so nothing happens
                // here until all of them are valid.
                if (retrieveValue()) {
                    // Registration needs a second page when the company's custom field list is
                    // non-null and has at least one entry; in that case submitRegister on that
                    // page starts the registration.
                    if (companyClass.getCompanyData().getCustomField() != null && companyClass.getCompanyData().getCustomField().size() > 0) {
                        showCustomFieldPage();
                    } else {
                        // setUserData runs before corpRegister so the user models in
                        // StoreRetrieveDetails already hold the form values when the request is
                        // made. Unlike the sign-in path, this path does not call disableClicks.
                        setUserData();
                        loadingLogin.setVisibility(View.VISIBLE);
                        ToastCompat.makeText(ApplicationClass.getContext(), "Please wait, we are creating an account for you", Toast.LENGTH_SHORT).show();
                        mLoadFragment = LoadingFragment.newInstance(activity.getSupportFragmentManager(), R.id.loadingLogin);
                        serverHelper.corpRegister(CorporateLogin.this);
                        backPressEnabled = false;
                    }
                }
            } else {
                ToastCompat.makeText(activity, "Please enable internet", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * When false, the root key listener from onResume swallows the back key without acting.
     * Requests set it to false, and afterLoggedIn and cancelLoading set it back to true.
     */
    private boolean backPressEnabled = true;
    /**
     * Answers to the custom fields, in field order. checkValidationForCustomFields fills it and
     * setUserData writes it into both user models.
     */
    private ArrayList<String> customValues = new ArrayList<>();

    private TextView signInText;
    /**
     * Attached to the text fields. A back key press closes the soft keyboard and moves focus to
     * the fragment's root view, so the next back press reaches the root key listener from
     * onResume.
     */
    private View.OnKeyListener editTextKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_BACK) && (getView() != null)) {
                InputMethodManager manager = (InputMethodManager) Objects.requireNonNull(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Objects.requireNonNull(getView()).requestFocus();
            }
            // Returns false so the event is not consumed here and the key keeps its normal
            // handling.
            return false;
        }
    };

    /**
     * Entrance animation. The whole page starts one screen height below its place and rises to 0
     * over 300 ms. Only after that do the two bottom images bounce up in turn.
     */
    private void AnimationComing() {

        // Animation Start
        corporateFullPage.setTranslationY(screenHeight);
        // The animation runs from the offset set just above to 0, so it must start after that
        // offset has been set.
        ObjectAnimator comeFromBottom = ObjectAnimator.ofFloat(corporateFullPage, "translationY", 0);
        comeFromBottom.setDuration(300);

        comeFromBottom.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // These two views are looked up in the activity, not the fragment's layout. They
                // are enabled only once the page has finished arriving.
                activity.findViewById(R.id.registerTextView).setEnabled(true);
                activity.findViewById(R.id.signInTextView).setEnabled(true);

                // Both bottom images start one splashBottomImage2 height below their place. Delays
                // of 200 ms and 250 ms with an overshoot make them bounce up one after the other,
                // and each image becomes visible only when its own animation starts.
                splashBottomImage2.setTranslationY(splashBottomImage2.getHeight());
                ObjectAnimator translate2 = ObjectAnimator.ofFloat(splashBottomImage2, "translationY", 0);
                translate2.setDuration(300);
                translate2.setStartDelay(200);
                translate2.setInterpolator(new OvershootInterpolator());
                translate2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        splashBottomImage2.setVisibility(View.VISIBLE);
                    }
                });
                translate2.start();

                splashBottomImage3.setTranslationY(splashBottomImage2.getHeight());
                ObjectAnimator translate3 = ObjectAnimator.ofFloat(splashBottomImage3, "translationY", 0);
                translate3.setDuration(300);
                translate3.setInterpolator(new OvershootInterpolator());
                translate3.setStartDelay(250);
                translate3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        splashBottomImage3.setVisibility(View.VISIBLE);
                    }
                });
                translate3.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        comeFromBottom.start();
    }

    /**
     * Registers the Facebook network for login if it is not added yet
     */
    private void addSocialNetworks() {
        try {
            ArrayList<String> permissions = new ArrayList<>(Collections.singletonList("public_profile, email, user_hometown, user_likes"));
            // The Facebook network is added only when EasyLogin does not already hold one, so
            // calling this again after a logout in cancelLoading does not stack duplicates. Any
            // exception while building it is printed and ignored.
            if (easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK) == null) {
                easyLogin.addSocialNetwork(new FacebookNetwork(activity, permissions));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checking the validation for custom fields, it is used by the final register button
     */
    private boolean checkValidationForCustomFields() {
        // The list is cleared first, so pressing submit again rebuilds the answers from the
        // current views instead of appending to the old ones.
        customValues.clear();
        // Indices run from 0 up to customFieldSize inclusive. Tags go from customField0 to
        // customField(customFieldSize - 1), so the last lookup finds no view and is skipped by the
        // null check.
        for (int i = 0; i <= customFieldSize; i++) {
            View view = registrationFieldsLayout.findViewWithTag("customField" + i);
            if (view != null) {
                if (view instanceof Spinner) {
                    Spinner spinner = (Spinner) view;
                    String value = spinner.getSelectedItem().toString();

                    ImageView imageView = registrationFieldsLayout.findViewWithTag("icon" + i);
                    // The "--Select--" placeholder at position 0, or a blank entry, counts as no
                    // choice.
                    if (value.equalsIgnoreCase("--Select--") || value.trim().equalsIgnoreCase("")) {
                        try {
                            imageView.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        YoYo.with(Techniques.Shake).duration(500).interpolate(new LinearInterpolator()).playOn(view);
                        // The cast holds because CustomSpinnerAdapter.getView always returns a
                        // TextView. Setting an error on it shows the error marker on the closed
                        // spinner.
                        TextView errorText = (TextView) spinner.getSelectedView();
                        errorText.setError("Nothing selected");
                        // Validation stops at the first invalid field, so later fields are not
                        // checked and customValues holds only the answers collected before that
                        // point.
                        return false;
                    } else {
                        try {
                            imageView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        customValues.add(value);
                    }
                } else if (view instanceof AutoCompleteTextView) {
                    AutoCompleteTextView editText = (AutoCompleteTextView) view;
                    String value = editText.getText().toString();
                    if (value == null) value = "";
                    // An autocomplete entry must be non-empty and must appear in the company's
                    // option list for the field at the same index. List containment is an exact,
                    // case-sensitive match, so with options ["Sales", "HR"] the text "sales" is
                    // rejected.
                    if (value.trim().equalsIgnoreCase("") || !companyClass.getCompanyData().getCustomField().get(i).getValue().contains(value)) {

                        YoYo.with(Techniques.Shake).duration(500).interpolate(new LinearInterpolator()).playOn(view);
                        return false;
                    }
                    customValues.add(value);
                } else if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    String value = editText.getText().toString();
                    if (value.equals("")) {
                        YoYo.with(Techniques.Shake).duration(500).interpolate(new LinearInterpolator()).playOn(view);
                        return false;
                    }
                    customValues.add(value);
                }
            }
        }
        return true;
    }


    /**
     * Converts dp to pixels with the screen density and rounds half up by adding 0.5 before
     * truncating. At density 1.5, 15 dp gives 22.5 + 0.5 = 23 px, and 40 dp at density 2.0 gives
     * 80 px.
     */
    public static int convertDptoPixels(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Creating the custom fields, the fields are created from the company data
     */
    private void createCustomFields() {
        // Old views are removed and the counter is reset, so calling this again rebuilds the page
        // from the current company data without leaving duplicate tags.
        customFieldViewsLayout.removeAllViews();
        customFieldSize = 0;
        for (CompanyDataCustomFieldItem field : companyClass.getCompanyData().getCustomField()) {
            // A field is only built and counted when the inflater exists, so the tag index matches
            // the position in the company's field list only when every iteration inflates.
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mInflater != null) {
                View layoutView = mInflater.inflate(R.layout.custom_field_item_layout, null);
                final LinearLayout customFieldPage = layoutView.findViewById(R.id.linerForall);
                final ImageView customIcon = layoutView.findViewById(R.id.customFieldIcon);
                ImageView spinnerArrow = layoutView.findViewById(R.id.spinnerArrow);
                TextView fieldName = layoutView.findViewById(R.id.fieldName);
                EditText editTextField = layoutView.findViewById(R.id.customFieldItemEditText);
                Spinner spinnerField = layoutView.findViewById(R.id.customFieldItemSpinner);
                AutoCompleteTextView autoComplete = layoutView.findViewById(R.id.customFieldItemAutocomplete);


                Picasso.get().load(R.drawable.custom).into(customIcon);
                // Runs once after the row's first layout, because the listener removes itself
                // straight away. The icon is sized as a square of 3% of the display height; a 1920
                // px tall display gives 3 * 1920 / 100 = 57 px.
                customFieldPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        customFieldPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;
                        customIcon.getLayoutParams().height = 3 * height / 100;
                        customIcon.getLayoutParams().width = 3 * height / 100;
                        customIcon.requestLayout();
                        customIcon.invalidate();
                    }
                });

                // Fields of type "list" become a spinner or an autocomplete box. Any other type
                // becomes a free-text EditText.
                if (field.getType().equals("list")) {

                    fieldItems = new ArrayList<>();
                    fieldItems.add("--Select--");
                    // A "list" field's value is cast to a list of option strings. The placeholder
                    // is added first so the spinner opens on "--Select--".
                    ArrayList<String> items = (ArrayList<String>) field.getValue();
                    fieldItems.addAll(items);
                    // Up to 20 options plus the placeholder (21 entries) use a spinner with a
                    // dropdown arrow. With 21 or more options the field switches to an
                    // autocomplete text box.
                    if (fieldItems.size() <= 21) {
                        spinnerArrow.setVisibility(View.VISIBLE);
                        Picasso.get().load(R.drawable.ic_dropdown).into(spinnerArrow);
                        spinnerField.setVisibility(View.VISIBLE);
                        editTextField.setVisibility(View.GONE);
                        autoComplete.setVisibility(View.GONE);

                        initCustomSpinner(spinnerField, fieldItems);
                        spinnerField.setPrompt(field.getName().toLowerCase(Locale.ENGLISH));
                        // The "customField" and "icon" tags with the current index are what
                        // checkValidationForCustomFields looks up to read the value and toggle the
                        // arrow.
                        spinnerField.setTag("customField" + customFieldSize);
                        spinnerArrow.setTag("icon" + customFieldSize);
                        spinnerField.setBackgroundColor(Color.TRANSPARENT);
                        try {
                            // A saved answer at the same index preselects the matching item. When
                            // the saved list is shorter than the company's field list, get throws
                            // and the exception is only logged, so the spinner keeps the
                            // placeholder.
                            if (storeRetrieveDetails.userModelComplete.getCustomFields() != null && storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize) != null) {
                                spinnerField.setSelection(fieldItems.indexOf(storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize)));
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        spinnerField.setVisibility(View.GONE);
                        editTextField.setVisibility(View.GONE);
                        autoComplete.setVisibility(View.VISIBLE);
                        ArrayAdapter autoAdapter = new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, fieldItems);
                        try {
                            // Sets TextView's private cursor drawable field to the app's cursor
                            // drawable through reflection. If the field cannot be found or set,
                            // the exception is printed and the default cursor stays.
                            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                            fCursorDrawableRes.setAccessible(true);
                            fCursorDrawableRes.set(autoComplete, R.drawable.cursor_icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        autoComplete.setHint("Ex: " + fieldItems.get(0));
                        autoComplete.setThreshold(1);    //will start working from first character
                        autoComplete.setTextSize(17);
                        autoComplete.setTag("customField" + customFieldSize);
                        autoComplete.setAdapter(autoAdapter); //setting the adapter data into the AutoCompleteTextView
                        autoComplete.setOnKeyListener(editTextKeyListener);
                        try {
                            if (storeRetrieveDetails.userModelComplete.getCustomFields() != null && storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize) != null) {
                                autoComplete.setText(storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize));
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }

                        autoComplete.addTextChangedListener(new TextWatcher() {
                            public void afterTextChanged(Editable s) {
                            }

                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                        });
                    }
                } else {
                    // Free-text field. It is tagged so validation treats it as an EditText that
                    // must not be empty.
                    editTextField.setVisibility(View.VISIBLE);
                    spinnerField.setVisibility(View.GONE);
                    autoComplete.setVisibility(View.GONE);
                    editTextField.setTag("customField" + customFieldSize);
                    try {
                        if (storeRetrieveDetails.userModelComplete.getCustomFields() != null && storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize) != null) {
                            editTextField.setText(storeRetrieveDetails.userModelComplete.getCustomFields().get(customFieldSize));
                            // A previously saved answer is shown and the field is locked, so a
                            // returning user cannot change it here.
                            editTextField.setFocusable(false);
                            editTextField.setEnabled(false);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    editTextField.setHint(field.getName().toLowerCase(Locale.ENGLISH));
                    editTextField.setOnKeyListener(editTextKeyListener);
                }
                fieldName.setText(field.getName().toLowerCase(Locale.ENGLISH));



                // The tag index used above is the count before this increment, so the first field
                // built gets customField0, the second customField1, and so on.
                customFieldViewsLayout.addView(layoutView);
                customFieldSize++;
            }
        }
    }

    /**
     * Disables the nine controls that can start a request or leave the page, so a second tap
     * cannot start a parallel request. enableClicks re-enables exactly the same set.
     */
    private void disableClicks() {
        submitRegister.setEnabled(false);
        forgotPassword.setEnabled(false);
        closeButtonLayoutReg.setEnabled(false);
        closeButtonLayoutSignIn.setEnabled(false);
        goToSignIn.setEnabled(false);
        registerNew.setEnabled(false);
        companyCodeSubmitButton.setEnabled(false);
        submit.setEnabled(false);
        registerButton.setEnabled(false);
    }

    private void enableClicks() {
        submitRegister.setEnabled(true);
        forgotPassword.setEnabled(true);
        closeButtonLayoutReg.setEnabled(true);
        closeButtonLayoutSignIn.setEnabled(true);
        goToSignIn.setEnabled(true);
        registerNew.setEnabled(true);
        companyCodeSubmitButton.setEnabled(true);
        submit.setEnabled(true);
        registerButton.setEnabled(true);
    }

    /**
     * Spinner adapter: to make our own set of data for the spinner
     *
     * @param spinner      - which spinner to set the data
     * @param fieldRecords - items to show in the spinner
     */
    private void initCustomSpinner(Spinner spinner, ArrayList<String> fieldRecords) {

        // Uses CustomSpinnerAdapter, whose views are plain TextViews; validation relies on that
        // when it casts the selected view.
        CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(fieldRecords);
        spinner.setAdapter(dataAdapter);
        // Both callbacks are empty. The selection is read only when the user submits, through
        // getSelectedItem.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Validating the values of the name, email, phone and password fields
     *
     * @return boolean
     */
    private boolean retrieveValue() {

        // The name is trimmed, the email is lowercased in the English locale but only trimmed when
        // checked and stored, and the phone is taken as typed.
        empName = name.getText().toString().trim();
        empEmail = email.getText().toString().toLowerCase(Locale.ENGLISH);
        phone = phoneNo.getText().toString();


        // Each check runs even after an earlier one fails, so one tap marks every invalid field at
        // once. The method returns true only when all of them pass.
        boolean check = true;

        if (empName.equals("")) {
            //nothing is entered in name
            nameField.setBackgroundResource(R.drawable.error_red_back);
            invalidName.setVisibility(View.VISIBLE);
            // Shake: translationX goes 0, 10, 0, -10, 0 px over 200 ms and is repeated 2 more
            // times in reverse, so the row shakes for about 600 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(nameLay, "translationX", 0, 10, 0, -10, 0);
            objectAnimator.setDuration(200);
            objectAnimator.setRepeatCount(2);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.start();
            check = false;
        } else {
            //entered name set everything to normal
            invalidName.setVisibility(View.GONE);
            nameField.setBackgroundResource(R.drawable.box_background_white);
        }

        // Email is checked only when the company requires it. Otherwise any earlier error styling
        // is cleared and the value is accepted as is, even when empty.
        if (companyClass.getCompanyData().getIsEmailRequired()) {
            if (!Constants.isValidEmail(empEmail.trim())) {
                //email is not valid
                invalidEmail.setVisibility(View.VISIBLE);
                emailField.setBackgroundResource(R.drawable.error_red_back);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(emailLay, "translationX", 0, 10, 0, -10, 0);
                objectAnimator.setDuration(200);
                objectAnimator.setRepeatCount(2);
                objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                objectAnimator.start();
                check = false;
            } else {
                //valid entry set it to normal
                invalidEmail.setVisibility(View.GONE);
                emailField.setBackgroundResource(R.drawable.box_background_white);
            }
        } else {
            //valid entry set it to normal
            invalidEmail.setVisibility(View.GONE);
            emailField.setBackgroundResource(R.drawable.box_background_white);
        }

        // When the company requires a phone number it must be non-empty and pass
        // Constants.isValidPhone; otherwise any value is accepted.
        if (companyClass.getCompanyData().getIsPhoneNumberRequired()) {
            if (phone.equals("") || !Constants.isValidPhone(phone)) {
                invalidPhone.setVisibility(View.VISIBLE);
                phoneNumberField.setBackgroundResource(R.drawable.error_red_back);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(phoneNumLay, "translationX", 0, 10, 0, -10, 0);
                objectAnimator.setDuration(200);
                objectAnimator.setRepeatCount(2);
                objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                objectAnimator.start();
                check = false;
            } else {
                //valid entry set it to normal
                invalidPhone.setVisibility(View.GONE);
                phoneNumberField.setBackgroundResource(R.drawable.box_background_white);
            }
        } else {
            //valid entry set it to normal
            invalidPhone.setVisibility(View.GONE);
            phoneNumberField.setBackgroundResource(R.drawable.box_background_white);
        }


        // A password is required only for users who are not logged in. For logged-in users the
        // password row is hidden in onCreateView and showRegistrationPage.
        if (!storeRetrieveDetails.isLoggedIn()) {
            if (password.getText().toString().equals("")) {

                invalidPassword.setVisibility(View.VISIBLE);
                passwordField.setBackgroundResource(R.drawable.error_red_back);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(passwordLay, "translationX", 0, 10, 0, -10, 0);
                objectAnimator.setDuration(200);
                objectAnimator.setRepeatCount(2);
                objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                objectAnimator.start();
                check = false;

            } else {
                //valid entry set it to normal
                invalidPassword.setVisibility(View.GONE);
                passwordField.setBackgroundResource(R.drawable.box_background_white);
            }
        } else {
            //valid entry set it to normal
            invalidPassword.setVisibility(View.GONE);
            passwordField.setBackgroundResource(R.drawable.box_background_white);
        }

        return check;


    }


    /**
     * Shows the company name and tries to replace it with the logo. When the logo file already
     * exists in the app's data folder, the logo shows at once and the name comes back only if
     * loading fails; otherwise the name shows until the logo loads.
     */
    private void setCompanyLogo() {
        companyName.setText(companyClass.getCompanyData().getCompanyName());
        // Looks for imgs/corpLogo.png in the app's data folder. callBackAfterAccessCode asks
        // Constants.downloadLogo for a logo under the name "corpLogo".
        if (new File(activity.getApplicationInfo().dataDir + "/imgs/corpLogo.png").exists()) {
            compLogo.setVisibility(View.VISIBLE);
            companyName.setVisibility(View.GONE);
            Picasso.get().load(companyClass.getCompanyData().getCompanyLogo()).into(compLogo, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    companyName.setVisibility(View.VISIBLE);
                    compLogo.setVisibility(View.INVISIBLE);
                }
            });

        } else {
            companyName.setVisibility(View.VISIBLE);
            compLogo.setVisibility(View.INVISIBLE);
            Picasso.get().load(companyClass.getCompanyData().getCompanyLogo()).into(compLogo, new Callback() {
                @Override
                public void onSuccess() {
                    companyName.setVisibility(View.INVISIBLE);
                    compLogo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

        }
    }

    /**
     * Setting the user data accordingly depending on registration or log in
     */
    private void setUserData() {

        // Both the complete model and the update model in StoreRetrieveDetails receive the same
        // values, then both are written back and saved.
        UserRequestModel model = storeRetrieveDetails.userModelComplete;
        UserRequestModel modelUpdate = storeRetrieveDetails.userModelUpdate;
        // The name and email are also stored as separate user detail strings, including when they
        // are empty.
        storeRetrieveDetails.storeStringUserDetails("userName", empName);
        storeRetrieveDetails.storeStringUserDetails("email", empEmail);

        model.setCustomFields(customValues);
        modelUpdate.setCustomFields(customValues);

        model.setFirstName(empName.trim());
        modelUpdate.setFirstName(empName.trim());

        // Email and phone are set only when non-empty, so a blank field leaves any value already
        // in the models unchanged.
        if (empEmail != null && !empEmail.equals("")) {
            model.setEmail(empEmail.trim());
            modelUpdate.setEmail(empEmail.trim());
        }

        if (phone != null && !phone.equals("")) {
            model.setPhoneNumber(phone.trim());
            modelUpdate.setPhoneNumber(phone.trim());
        }
        // The password is written only for new users, matching the password check in
        // retrieveValue.
        if (!storeRetrieveDetails.isLoggedIn()) {
            model.setPassword(password.getText().toString());
            modelUpdate.setPassword(password.getText().toString());
        }

        storeRetrieveDetails.userModelComplete = model;
        storeRetrieveDetails.userModelUpdate = modelUpdate;

        // Saves only the user models, after both have been updated.
        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.user, false);


    }

    /**
     * Showing the custom fields page when the company has custom fields
     */
    private void showCustomFieldPage() {
        // Re-enables clicks so the fields on the new page can be used, then slides the custom
        // field page in from the right while the basic details slide out to the left.
        enableClicks();
        customFieldsLayout.setVisibility(View.VISIBLE);

        // Places the page one screen width to the right, so the spring to 0 brings it in from
        // off-screen.
        customFieldsLayout.setTranslationX(screenWidth);


        SpringAnimation mSpringAnimX1 = new SpringAnimation(customFieldsLayout, DynamicAnimation.TRANSLATION_X);
        SpringForce forceX1 = new SpringForce();
        forceX1.setFinalPosition(0);
        forceX1.setStiffness(350f);
        forceX1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        mSpringAnimX1.setSpring(forceX1);


        mSpringAnimX1.start();

        SpringAnimation mSpringAnim1 = new SpringAnimation(basicDetailsLayout, DynamicAnimation.TRANSLATION_X);
        SpringForce force1 = new SpringForce();
        // The basic details spring to minus one screen width and are made invisible when the
        // spring ends, so they do not stay drawn under the new page.
        force1.setFinalPosition(-screenWidth);
        force1.setStiffness(350f);
        force1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        mSpringAnim1.setSpring(force1
        );
        mSpringAnim1.addEndListener((animation, canceled, value, velocity) -> basicDetailsLayout.setVisibility(View.INVISIBLE));
        mSpringAnim1.start();

        // Fields are rebuilt each time the page opens, so they always match the current company
        // data.
        createCustomFields();

        // Replaces any earlier submitRegister listener. Submitting validates the custom fields,
        // stores all values and sends the registration.
        submitRegister.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.cartoon_click);
            disableClicks();
            if (Constants.isNetworkAvailable()) {
                if (checkValidationForCustomFields()) {
                    setUserData();


                    loadingLogin.setVisibility(View.VISIBLE);
                    // Puts the basic details back at their resting place and hides the custom
                    // page, so the screen behind the loading overlay is back in its first-page
                    // state.
                    basicDetailsLayout.setVisibility(View.VISIBLE);


                    basicDetailsLayout.setTranslationX(0);


                    customFieldsLayout.setVisibility(View.INVISIBLE);
                    ToastCompat.makeText(activity, "Please wait, we are creating an account for you", Toast.LENGTH_SHORT).show();
                    mLoadFragment = LoadingFragment.newInstance(activity.getSupportFragmentManager(), R.id.loadingLogin);
                    serverHelper.corpRegister(CorporateLogin.this);
                    backPressEnabled = false;
                } else {
                    ToastCompat.makeText(activity, "Please check your details", Toast.LENGTH_SHORT).show();
                    enableClicks();
                }
            } else {
                ToastCompat.makeText(activity, "Please connect to internet", Toast.LENGTH_SHORT).show();
                enableClicks();
            }
        });

    }

    /**
     * Showing the registration page
     */
    private void showRegistrationPage() {

        // Opens the registration form. Without company data it switches to the access code step;
        // otherwise it sets up the form fields for the company's requirements.
        newRegisterLayout.setVisibility(View.INVISIBLE);
        registerPage.setVisibility(View.VISIBLE);
        if (companyClass == null || companyClass.getCompanyData() == null) {
            askForCompanyCode();
        } else {
            if (companyClass.getCompanyData().getIsEmailRequired()) {
                emailLay.setVisibility(View.VISIBLE);
            } else {
                emailLay.setVisibility(View.GONE);
            }

            if (companyClass.getCompanyData().getIsPhoneNumberRequired()) {
                phoneNumLay.setVisibility(View.VISIBLE);
            } else {
                phoneNumLay.setVisibility(View.GONE);
            }
            companyCodeLayout.setVisibility(View.INVISIBLE);
            registrationFieldsLayout.setVisibility(View.VISIBLE);
            setCompanyLogo();
            if (companyClass.getCompanyData().getIsPhoneNumberRequired()) {
                phoneNumLay.setVisibility(View.VISIBLE);
            }

            if (companyClass.getCompanyData().getIsEmailRequired()) {
                emailLay.setVisibility(View.VISIBLE);
            }

            // A logged-in user gets the saved name, email and phone filled in. The password row is
            // hidden, since no password is needed.
            if (storeRetrieveDetails.isLoggedIn()) {

                if (storeRetrieveDetails.userModelComplete.getFirstName() != null && !storeRetrieveDetails.userModelComplete.getFirstName().equals("")) {
                    name.setText(storeRetrieveDetails.userModelComplete.getFirstName());
                }
                if (storeRetrieveDetails.userModelComplete.getEmail() != null && !storeRetrieveDetails.userModelComplete.getEmail().equals("")) {
                    email.setText(storeRetrieveDetails.userModelComplete.getEmail());
                }
                if (storeRetrieveDetails.userModelComplete.getPhoneNumber() != null && !storeRetrieveDetails.userModelComplete.getPhoneNumber().equals("")) {
                    phoneNo.setText(storeRetrieveDetails.userModelComplete.getPhoneNumber());
                }
                passwordLay.setVisibility(View.GONE);
            }
            basicDetailsLayout.setVisibility(View.VISIBLE);
            customFieldsLayout.setVisibility(View.INVISIBLE);

            registrationFieldsLayout.setVisibility(View.VISIBLE);
            signInFieldsLayout.setVisibility(View.GONE);
            // The register button on the first page runs onClickSignUp, which then continues to
            // the custom field page or to registration.
            registerButton.setOnClickListener(onClickSignUp);
        }
    }

    /**
     * Called after the user is logged into the server
     */
    public void afterLoggedIn() {
        // Runs after a successful sign-in. It asks the server for the user's status with this
        // fragment passed in, saves every model, and ends the loading animation.
        ServerHelper.getInstance().getPenguinUserStatus(null, CorporateLogin.this);
        enableClicks();
        StoreRetrieveDetails.getInstance().storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
        if (mLoadFragment != null) {
            try {
                mLoadFragment.reverseLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no company known yet, the head image is restored and the user is asked for an
        // access code. Otherwise the SplashScreen host picks the next page; the cast requires that
        // host.
        if (CompanyClass.getInstance() == null || CompanyClass.getInstance().getCompanyData() == null) {
            guruImage.setAlpha(1f);
            guruImage.setVisibility(View.VISIBLE);
            askForCompanyCode();
        } else {
            ((SplashScreen) activity).gotoOtherPages();
        }
        backPressEnabled = true;
    }

    /**
     * Asking for the company code
     */
    public void askForCompanyCode() {
        // When a sign-in ended here, the loading animation is reversed and the overlay is hidden
        // 4000 ms later, giving the animation time to finish. The sign-in form is swapped for the
        // registration page that holds the code field.
        if (loadingLogin.getVisibility() == View.VISIBLE) {
            if(mLoadFragment!=null) {
                mLoadFragment.reverseLoading();
                new Handler().postDelayed(() -> loadingLogin.setVisibility(View.INVISIBLE), 4000);
                signInFieldsLayout.setVisibility(View.INVISIBLE);
                registerPage.setVisibility(View.VISIBLE);
            }
        }

        companyCodeEditText.clearComposingText();
        companyCodeLayout.setVisibility(View.VISIBLE);
        registrationFieldsLayout.setVisibility(View.INVISIBLE);
        // The Enter key or the IME Done action triggers the submit button. Returning false leaves
        // the key to its normal handling as well.
        companyCodeEditText.setOnEditorActionListener((v, actionId, event) -> {

            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                companyCodeSubmitButton.performClick();
            }

            return false;
        });
        companyCodeSubmitButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.cartoon_click);
            if (Constants.isNetworkAvailable()) {
                String code = companyCodeEditText.getText().toString().trim();
                if (!code.equals("")) {
                    disableClicks();
                    // The button removes its own listener so repeated taps cannot send more
                    // requests. A later call to askForCompanyCode, for example from wrongAccess,
                    // attaches it again.
                    companyCodeSubmitButton.setOnClickListener(null);
                    companyCodeAVL.setVisibility(View.VISIBLE);
                    // The trimmed code goes to the server with this fragment passed in. The
                    // loading spinner stays visible until wrongAccess hides it.
                    serverHelper.getCompanyDetails(this, code.trim());
                } else {
                    ToastCompat.makeText(activity, "Please enter a valid company code", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastCompat.makeText(activity, "Please enable internet", Toast.LENGTH_SHORT).show();
            }
            Constants.hideKeyboard(activity, companyCodeEditText);
        });
    }

    /**
     * After getting the company data, company details are set and decides where to go
     *
     * @param company - company data
     */
    public void callBackAfterAccessCode(Company company) {
        // Handles a company returned for an access code. The logo is downloaded when it has a URL,
        // then the company is stored and the next step is chosen from the company settings and the
        // user's state.
        enableClicks();
        String logoUrl = company.getData().getCompanyLogo();
        if (logoUrl != null && !logoUrl.equalsIgnoreCase(""))
            Constants.downloadLogo(logoUrl, "corpLogo");
        companyClass.setCompany(company);
        // An assessment company needs extra checks when the user already has a placement level.
        // The company is accepted only if it allows a placement alternative and the user's
        // placement is not marked incomplete.
        if (companyClass.getCompanyData() != null && companyClass.getCompanyData().getIsAssessment() && storeRetrieveDetails.getPlacedLevel("") != null && !storeRetrieveDetails.getPlacedLevel("").equals("")) {
            if (!companyClass.getCompanyData().getPlacementAlternative() || storeRetrieveDetails.getPlacementIncompleteStatus()) {
                // A rejected code clears the stored company and the code field and shows the code
                // step again.
                companyClass.setCompany(null);

                ToastCompat.makeText(ApplicationClass.getContext(), "Please enter a new access code", Toast.LENGTH_SHORT).show();
                companyCodeEditText.setText("");
                askForCompanyCode();
            } else {
                companyClass.setCompany(company);
                storeRetrieveDetails.setAccessibilityEnabled(company.getData().getAccessibility());
                if (company.getData().getDifficulty() != null && !company.getData().getDifficulty().equalsIgnoreCase("")) {
                    storeRetrieveDetails.setDifficultyLevel(company.getData().getDifficulty());
                }
                // Stores the company's accessibility flag and difficulty (only when non-empty),
                // then loads remote config before deciding where to go.
                Constants.getRemoteConfigData(activity);
                // The saved profile is incomplete when a required phone or email is missing, or
                // when the number of saved custom answers differs from the company's field count
                // (a null list counts as 0). For example 3 company fields with 2 saved answers
                // shows the form again.
                if (storeRetrieveDetails.isLoggedIn()) {
                    if ((CompanyClass.getInstance().getCompanyData().getIsPhoneNumberRequired() && (storeRetrieveDetails.userModelComplete.getPhoneNumber() == null || storeRetrieveDetails.userModelComplete.getPhoneNumber().equals(""))) ||
                            (CompanyClass.getInstance().getCompanyData().getIsEmailRequired() && (storeRetrieveDetails.userModelComplete.getEmail() == null || storeRetrieveDetails.userModelComplete.getEmail().equals(""))) ||
                            (CompanyClass.getInstance().getCompanyData().getCustomField() != null && (storeRetrieveDetails.userModelComplete.getCustomFields() == null ? 0 : storeRetrieveDetails.userModelComplete.getCustomFields().size()) != CompanyClass.getInstance().getCompanyData().getCustomField().size())) {
                        showRegistrationPage();
                    } else {
                        // A complete profile marks both login steps as done and goes straight to
                        // the SplashScreen selection page.
                        StoreRetrieveDetails.getInstance().storeBooleanCompletion("loginFragmentCame", true);
                        StoreRetrieveDetails.getInstance().storeBooleanCompletion("corpLoginFragmentCame", true);
                        ((SplashScreen) activity).gotoSelectAct();
                    }
                } else {


                    showRegistrationPage();

                    // A new user sees the registration fields spring in from the right while the
                    // code layout springs out to the left and is set to GONE at the end.
                    registrationFieldsLayout.setTranslationX(screenWidth);


                    SpringAnimation mSpringAnimX1 = new SpringAnimation(registrationFieldsLayout, DynamicAnimation.TRANSLATION_X);
                    SpringForce forceX1 = new SpringForce();
                    forceX1.setFinalPosition(0);
                    forceX1.setStiffness(350f);
                    forceX1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                    mSpringAnimX1.setSpring(forceX1);


                    mSpringAnimX1.start();

                    SpringAnimation mSpringAnim1 = new SpringAnimation(companyCodeLayout, DynamicAnimation.TRANSLATION_X);
                    SpringForce force1 = new SpringForce();
                    force1.setFinalPosition(-screenWidth);
                    force1.setStiffness(350f);
                    force1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                    mSpringAnim1.setSpring(force1
                    );
                    mSpringAnim1.addEndListener((animation, canceled, value, velocity) -> companyCodeLayout.setVisibility(View.GONE));
                    mSpringAnim1.start();
                }
            }
        } else {
            // Same steps as the accepted branch above, for companies that are not assessments or
            // users with no placement level yet.
            companyClass.setCompany(company);
            storeRetrieveDetails.setAccessibilityEnabled(company.getData().getAccessibility());
            if (company.getData().getDifficulty() != null && !company.getData().getDifficulty().equalsIgnoreCase("")) {
                storeRetrieveDetails.setDifficultyLevel(company.getData().getDifficulty());
            }
            Constants.getRemoteConfigData(activity);
            if (storeRetrieveDetails.isLoggedIn()) {
                if ((CompanyClass.getInstance().getCompanyData().getIsPhoneNumberRequired() && (storeRetrieveDetails.userModelComplete.getPhoneNumber() == null || storeRetrieveDetails.userModelComplete.getPhoneNumber().equals(""))) ||
                        (CompanyClass.getInstance().getCompanyData().getIsEmailRequired() && (storeRetrieveDetails.userModelComplete.getEmail() == null || storeRetrieveDetails.userModelComplete.getEmail().equals(""))) ||
                        (CompanyClass.getInstance().getCompanyData().getCustomField() != null && (storeRetrieveDetails.userModelComplete.getCustomFields() == null ? 0 : storeRetrieveDetails.userModelComplete.getCustomFields().size()) != CompanyClass.getInstance().getCompanyData().getCustomField().size())) {
                    showRegistrationPage();
                } else {
                    StoreRetrieveDetails.getInstance().storeBooleanCompletion("loginFragmentCame", true);
                    StoreRetrieveDetails.getInstance().storeBooleanCompletion("corpLoginFragmentCame", true);
                    ((SplashScreen) activity).gotoSelectAct();
                }
            } else {

                showRegistrationPage();

                registrationFieldsLayout.setTranslationX(screenWidth);


                SpringAnimation mSpringAnimX1 = new SpringAnimation(registrationFieldsLayout, DynamicAnimation.TRANSLATION_X);
                SpringForce forceX1 = new SpringForce();
                forceX1.setFinalPosition(0);
                forceX1.setStiffness(350f);
                forceX1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                mSpringAnimX1.setSpring(forceX1);


                mSpringAnimX1.start();

                SpringAnimation mSpringAnim1 = new SpringAnimation(companyCodeLayout, DynamicAnimation.TRANSLATION_X);
                SpringForce force1 = new SpringForce();
                force1.setFinalPosition(-screenWidth);
                force1.setStiffness(350f);
                force1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
                mSpringAnim1.setSpring(force1
                );
                mSpringAnim1.addEndListener((animation, canceled, value, velocity) -> companyCodeLayout.setVisibility(View.GONE));
                mSpringAnim1.start();
            }
        }
    }

    /**
     * When something goes wrong while logging in we will cancel the loading process
     */
    public void cancelLoading(String message) {
        // Logs out of Facebook when it is connected, then registers the network again so the next
        // login attempt starts fresh. Exceptions from the logout are printed and ignored.
        try {
            if (easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK) != null && easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK).isConnected()) {
                easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK).logout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        addSocialNetworks();
        ToastCompat.makeText(ApplicationClass.getContext(), message, Toast.LENGTH_SHORT).show();
        // Reverses the loading animation and restores the back key and the buttons, so the user
        // can try again after the message.
        if (mLoadFragment != null) {
            mLoadFragment.reverseLoading();
        }
        backPressEnabled = true;
        enableClicks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Reads the singletons, the "action" argument and the display size before binding views,
        // because the percentage sizing and the entrance animation need screenHeight and
        // screenWidth.
        view = inflater.inflate(R.layout.fragment_corp_reg, container, false);


        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        serverHelper = ServerHelper.getInstance();
        activity = new WeakReference<>(getActivity()).get();
        if (getArguments() != null) {
            // When no arguments are given, action keeps its default empty string, which leads to
            // the registration branch below.
            action = getArguments().getString("action");
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;


        companyClass = CompanyClass.getInstance();

        // Layouts binders------------------------------------------------------------------


        registerPage = view.findViewById(R.id.registerPage);
        companyCodeLayout = view.findViewById(R.id.companyCodeLayout);
        companyCodeSubmitButton = view.findViewById(R.id.companyCodeSubmitButton);
        companyCodeAVL = view.findViewById(R.id.companyCodeAVL);
        registerButton = view.findViewById(R.id.registerButton);
        submitRegister = view.findViewById(R.id.submitRegister);
        companyCodeEditText = view.findViewById(R.id.companyCodeEditText);
        registrationFieldsLayout = view.findViewById(R.id.registrationFieldsLayout);
        registerText = view.findViewById(R.id.registerText);
        signInText = view.findViewById(R.id.signInText);
        closeButtonLayoutReg = view.findViewById(R.id.closeButtonLayoutReg);
        closeButtonLayoutSignIn = view.findViewById(R.id.closeButtonLayoutSignIn);


        basicDetailsLayout = view.findViewById(R.id.basicDetailsLayout);
        customFieldsLayout = view.findViewById(R.id.customFieldsLayout);
        customFieldViewsLayout = view.findViewById(R.id.customFieldViewsLayout);


        nameIcon = view.findViewById(R.id.nameIcon);
        emailIcon = view.findViewById(R.id.emailIcon);
        phoneNumberIcon = view.findViewById(R.id.phoneNumberIcon);
        passwordIcon = view.findViewById(R.id.passwordIcon);
        viewPasswordIcon = view.findViewById(R.id.viewPasswordIcon);


        nameField = view.findViewById(R.id.nameField);
        emailField = view.findViewById(R.id.emailField);
        phoneNumberField = view.findViewById(R.id.phoneNumberField);
        passwordField = view.findViewById(R.id.passwordField);


        invalidName = view.findViewById(R.id.invalidName);
        invalidEmail = view.findViewById(R.id.invalidEmail);
        invalidPhone = view.findViewById(R.id.invalidPhone);
        invalidPassword = view.findViewById(R.id.invalidPassword);

        submit = view.findViewById(R.id.submit);
        forgotPassword = view.findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(generateForgotPassword);

        name = view.findViewById(R.id.name);
        email = view.findViewById(R.id.email);
        phoneNo = view.findViewById(R.id.phoneNo);
        password = view.findViewById(R.id.password);
        ttfSemi = ResourcesCompat.getFont(activity, R.font.opensans_semibold);
        userName = view.findViewById(R.id.userName);
        userName.setTypeface(ttfSemi);
        userPassword = view.findViewById(R.id.userPassword);
        userPassword.setTypeface(ttfSemi);

        emailLay = view.findViewById(R.id.emailLay);
        nameLay = view.findViewById(R.id.nameLay);
        phoneNumLay = view.findViewById(R.id.phoneNumLay);

        corpLoginScroll = view.findViewById(R.id.corpLoginScroll);
        compLogo = view.findViewById(R.id.compLogo);

        // The head image is looked up in the activity, not in this fragment's layout, so the
        // fragment can restore the activity's own view when it closes.
        guruImage = activity.findViewById(R.id.guru_head_layout);
        corporateFullPage = view.findViewById(R.id.corporateFullPage);

        nameSigninIcon = view.findViewById(R.id.nameSigninIcon);
        pwdSigninIcon = view.findViewById(R.id.pwdSigninIcon);


        // Gaining focus clears a field's error styling, so a row marked by retrieveValue resets as
        // soon as the user returns to it.
        name.setOnFocusChangeListener((v, hasFocus) -> {
            if (name.hasFocus()) {
                nameField.setBackgroundResource(R.drawable.box_background_white);
                invalidName.setVisibility(View.GONE);
            }
        });

        email.setOnFocusChangeListener((v, hasFocus) -> {
            if (email.hasFocus()) {
                emailField.setBackgroundResource(R.drawable.box_background_white);
                invalidEmail.setVisibility(View.GONE);
            }
        });

        phoneNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (phoneNo.hasFocus()) {
                phoneNumberField.setBackgroundResource(R.drawable.box_background_white);
                invalidPhone.setVisibility(View.GONE);
            }
        });

        password.setOnFocusChangeListener((v, hasFocus) -> {
            if (password.hasFocus()) {
                passwordField.setBackgroundResource(R.drawable.box_background_white);
                invalidPassword.setVisibility(View.GONE);
            }
        });


        splashBottomLayout = view.findViewById(R.id.splashBottomLayout);

        splashBottomImage2 = view.findViewById(R.id.splashBottomImage2);
        splashBottomImage3 = view.findViewById(R.id.splashBottomImage3);

        passwordLay = view.findViewById(R.id.passwordLay);


        companyName = view.findViewById(R.id.companyName);

        loadingLogin = view.findViewById(R.id.loadingLogin);
        closeButtonReg = view.findViewById(R.id.closeButtonReg);
        closeButtonSignIn = view.findViewById(R.id.closeButtonSignIn);

        // hiding the password layout
        if (storeRetrieveDetails.isLoggedIn())
            passwordLay.setVisibility(View.GONE);

        // setting up the Facebook login
        easyLogin = EasyLogin.getInstance();
        // The Facebook network must be registered before it is fetched from EasyLogin just below.
        addSocialNetworks();
        FacebookNetwork facebookNetwork = (FacebookNetwork) easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.corp_facebook);
        if (drawable != null) {
            drawable.setBounds(0, 0, 22, 40);
        }

        corporatePage = view.findViewById(R.id.corporatePage);


        companyLogoLayout = view.findViewById(R.id.companyLogoLayout);

        signInFieldsLayout = view.findViewById(R.id.signInFieldsLayout);

        signInBottomLayout = view.findViewById(R.id.signInBottomLayout);

        // Activity-level menu. Its visibility decides whether the close button removes this
        // fragment or finishes the activity.
        registerSignInLayout = activity.findViewById(R.id.register_signIn_linearLayout);

        signInFieldsLayout = view.findViewById(R.id.signInFieldsLayout);

        newRegisterLayout = view.findViewById(R.id.newRegisterLayout);

        registerNew = view.findViewById(R.id.registerNew);

        goToSignIn = view.findViewById(R.id.goToSignIn);

        ttfSemi = ResourcesCompat.getFont(activity, R.font.opensans_semibold);



        // on click listeners---------------------------------------------------------------

        closeButtonLayoutReg.setOnClickListener(closeButtonOnClick);
        closeButtonLayoutSignIn.setOnClickListener(closeButtonOnClick);
        // Switches from registration to sign-in. Clicks stay disabled until the register page has
        // sprung off to the left and been set to GONE.
        goToSignIn.setOnClickListener(v -> {
            disableClicks();
            Constants.playRawFile(R.raw.cartoon_click);
            signInFieldsLayout.setVisibility(View.VISIBLE);

            signInFieldsLayout.setTranslationX(screenWidth);

            signInFieldsLayout.animate()
                    .translationX(0)
                    .setDuration(500)
                    .withLayer()
                    .start();
            showSignInPage();

            signInFieldsLayout.setTranslationX(screenWidth);


            // Sign-in fields spring from one screen width to the right back to 0 (stiffness 350,
            // medium bounce) while the register page springs to minus one screen width.
            SpringAnimation mSpringAnimX1 = new SpringAnimation(signInFieldsLayout, DynamicAnimation.TRANSLATION_X);
            SpringForce forceX1 = new SpringForce();
            forceX1.setFinalPosition(0);
            forceX1.setStiffness(350f);
            forceX1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
            mSpringAnimX1.setSpring(forceX1);


            mSpringAnimX1.start();

            SpringAnimation mSpringAnim1 = new SpringAnimation(registerPage, DynamicAnimation.TRANSLATION_X);
            SpringForce force1 = new SpringForce();
            force1.setFinalPosition(-screenWidth);
            force1.setStiffness(350f);
            force1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
            mSpringAnim1.setSpring(force1
            );
            mSpringAnim1.addEndListener((animation, canceled, value, velocity) -> {
                registerPage.setVisibility(View.GONE);
                enableClicks();
            });
            mSpringAnim1.start();
        });

        // Mirror of goToSignIn: the registration page springs in from the right while the sign-in
        // fields spring out to the left, are set to GONE at the end, and clicks come back.
        registerNew.setOnClickListener(v -> {
            disableClicks();

            showRegistrationPage();

            registerPage.setTranslationX(screenWidth);


            SpringAnimation mSpringAnimX1 = new SpringAnimation(registerPage, DynamicAnimation.TRANSLATION_X);
            SpringForce forceX1 = new SpringForce();
            forceX1.setFinalPosition(0);
            forceX1.setStiffness(350f);
            forceX1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
            mSpringAnimX1.setSpring(forceX1);


            mSpringAnimX1.start();

            SpringAnimation mSpringAnim1 = new SpringAnimation(signInFieldsLayout, DynamicAnimation.TRANSLATION_X);
            SpringForce force1 = new SpringForce();
            force1.setFinalPosition(-screenWidth);
            force1.setStiffness(350f);
            force1.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
            mSpringAnim1.setSpring(force1
            );
            mSpringAnim1.addEndListener((animation, canceled, value, velocity) -> {
                signInFieldsLayout.setVisibility(View.GONE);
                enableClicks();
            });
            mSpringAnim1.start();
        });


        // Toggles the password between plain text and masked input and swaps the eye icon to
        // match.
        viewPasswordIcon.setOnClickListener(v -> {
            if (!passwordShown) {

                Picasso.get().load(R.drawable.ic_eye).into(viewPasswordIcon);
                passwordShown = true;
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                Picasso.get().load(R.drawable.ic_close_eye).into(viewPasswordIcon);
                passwordShown = false;
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });


        // Runs once after the first layout, since the listener removes itself first. It sizes
        // views as integer percentages of the display. On a 1080 x 1920 display the bottom band is
        // 12 * 1920 / 100 = 230 px, buttons are 153 px tall and 972 px wide, and icons are 57 px.
        corporatePage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                corporatePage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                splashBottomLayout.getLayoutParams().height = 12 * screenHeight / 100;
                splashBottomLayout.requestLayout();
                splashBottomLayout.invalidate();

                splashBottomImage2.getLayoutParams().height = 12 * screenHeight / 100;
                splashBottomImage2.requestLayout();
                splashBottomImage2.invalidate();

                splashBottomImage3.getLayoutParams().height = 10 * screenHeight / 100;
                splashBottomImage3.requestLayout();
                splashBottomImage3.invalidate();

                registerText.getLayoutParams().height = 10 * screenHeight / 100;
                registerText.requestLayout();
                registerText.invalidate();

                signInText.getLayoutParams().height = 10 * screenHeight / 100;
                signInText.requestLayout();
                signInText.invalidate();

                closeButtonLayoutReg.getLayoutParams().height = 10 * screenHeight / 100;
                closeButtonLayoutReg.getLayoutParams().width = 10 * screenHeight / 100;
                closeButtonLayoutReg.requestLayout();
                closeButtonLayoutReg.invalidate();

                closeButtonReg.getLayoutParams().height = 3 * screenHeight / 100;
                closeButtonReg.getLayoutParams().width = 3 * screenHeight / 100;
                closeButtonReg.requestLayout();
                closeButtonReg.invalidate();

                closeButtonLayoutSignIn.getLayoutParams().height = 10 * screenHeight / 100;
                closeButtonLayoutSignIn.getLayoutParams().width = 10 * screenHeight / 100;
                closeButtonLayoutSignIn.requestLayout();
                closeButtonLayoutSignIn.invalidate();

                closeButtonSignIn.getLayoutParams().height = 3 * screenHeight / 100;
                closeButtonSignIn.getLayoutParams().width = 3 * screenHeight / 100;
                closeButtonSignIn.requestLayout();
                closeButtonSignIn.invalidate();

                ViewGroup.MarginLayoutParams margin =
                        (ViewGroup.MarginLayoutParams) companyCodeLayout.getLayoutParams();
                // The code layout is pushed down by 20% of the display height, which is 384 px on
                // a 1920 px tall display.
                margin.setMargins(0, 20 * screenHeight / 100, 0, 0);
                companyCodeLayout.setLayoutParams(margin);

                companyCodeSubmitButton.getLayoutParams().height = 8 * screenHeight / 100;
                companyCodeSubmitButton.getLayoutParams().width = 90 * screenWidth / 100;
                companyCodeSubmitButton.requestLayout();
                companyCodeSubmitButton.invalidate();

                signInBottomLayout.getLayoutParams().width = 90 * screenWidth / 100;
                signInBottomLayout.requestLayout();
                signInBottomLayout.invalidate();

                companyCodeLayout.getLayoutParams().width = 90 * screenWidth / 100;
                companyCodeLayout.requestLayout();
                companyCodeLayout.invalidate();

                nameLay.getLayoutParams().width = 90 * screenWidth / 100;
                nameLay.requestLayout();
                nameLay.invalidate();

                emailLay.getLayoutParams().width = 90 * screenWidth / 100;
                emailLay.requestLayout();
                emailLay.invalidate();

                phoneNumLay.getLayoutParams().width = 90 * screenWidth / 100;
                phoneNumLay.requestLayout();
                phoneNumLay.invalidate();

                passwordLay.getLayoutParams().width = 90 * screenWidth / 100;
                passwordLay.requestLayout();
                passwordLay.invalidate();

                customFieldsLayout.getLayoutParams().width = 90 * screenWidth / 100;
                customFieldsLayout.requestLayout();
                customFieldsLayout.invalidate();

                companyCodeLayout.getLayoutParams().width = 90 * screenWidth / 100;
                companyCodeLayout.requestLayout();
                companyCodeLayout.invalidate();

                registerButton.getLayoutParams().height = 8 * screenHeight / 100;
                registerButton.getLayoutParams().width = 90 * screenWidth / 100;
                registerButton.requestLayout();
                registerButton.invalidate();

                submitRegister.getLayoutParams().height = 8 * screenHeight / 100;
                submitRegister.getLayoutParams().width = 90 * screenWidth / 100;
                submitRegister.requestLayout();
                submitRegister.invalidate();

                nameSigninIcon.getLayoutParams().height = 3 * screenHeight / 100;
                nameSigninIcon.getLayoutParams().width = 3 * screenHeight / 100;
                nameSigninIcon.requestLayout();
                nameSigninIcon.invalidate();

                pwdSigninIcon.getLayoutParams().height = 3 * screenHeight / 100;
                pwdSigninIcon.getLayoutParams().width = 3 * screenHeight / 100;
                pwdSigninIcon.requestLayout();
                pwdSigninIcon.invalidate();

                nameIcon.getLayoutParams().height = 3 * screenHeight / 100;
                nameIcon.getLayoutParams().width = 3 * screenHeight / 100;
                nameIcon.requestLayout();
                nameIcon.invalidate();

                emailIcon.getLayoutParams().height = 3 * screenHeight / 100;
                emailIcon.getLayoutParams().width = 3 * screenHeight / 100;
                emailIcon.requestLayout();
                emailIcon.invalidate();

                phoneNumberIcon.getLayoutParams().height = 3 * screenHeight / 100;
                phoneNumberIcon.getLayoutParams().width = 3 * screenHeight / 100;
                phoneNumberIcon.requestLayout();
                phoneNumberIcon.invalidate();

                passwordIcon.getLayoutParams().height = 3 * screenHeight / 100;
                passwordIcon.getLayoutParams().width = 3 * screenHeight / 100;
                passwordIcon.requestLayout();
                passwordIcon.invalidate();

                viewPasswordIcon.getLayoutParams().height = 3 * screenHeight / 100;
                viewPasswordIcon.getLayoutParams().width = 3 * screenHeight / 100;
                viewPasswordIcon.requestLayout();
                viewPasswordIcon.invalidate();

                compLogo.getLayoutParams().height = 13 * screenHeight / 100;
                compLogo.requestLayout();
                compLogo.invalidate();

                submit.getLayoutParams().height = 8 * screenHeight / 100;
                submit.requestLayout();
                submit.invalidate();

                try {
                    if (null != activity && !activity.isFinishing()) {
                        // The button label is set only while the activity is still alive. A
                        // missing string resource is printed and the label is left as it was.
                        submit.setText(activity.getResources().getString(R.string.sign_in));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        Picasso.get().load(R.drawable.ic_corp_bottom2).into(splashBottomImage2);
        Picasso.get().load(R.drawable.ic_corp_bottom).into(splashBottomImage3);
        Picasso.get().load(R.drawable.ic_name).into(nameSigninIcon);
        Picasso.get().load(R.drawable.ic_name).into(nameIcon);
        Picasso.get().load(R.drawable.ic_email).into(emailIcon);
        Picasso.get().load(R.drawable.ic_phone).into(phoneNumberIcon);
        Picasso.get().load(R.drawable.ic_old_key).into(pwdSigninIcon);
        Picasso.get().load(R.drawable.ic_old_key).into(passwordIcon);
        Picasso.get().load(R.drawable.ic_close_eye).into(viewPasswordIcon);
        Picasso.get().load(R.drawable.ic_close).into(closeButtonReg);
        Picasso.get().load(R.drawable.ic_close).into(closeButtonSignIn);


        // "signin" opens the sign-in form. Any other action opens registration, which for a
        // logged-in user may skip the form or ask for a company code first.
        if (action.equalsIgnoreCase("signin")) {
            registerPage.setVisibility(View.INVISIBLE);
            signInFieldsLayout.setVisibility(View.VISIBLE);
            showSignInPage();
        } else {
            signInFieldsLayout.setVisibility(View.INVISIBLE);
            registerPage.setVisibility(View.VISIBLE);
            view.findViewById(R.id.companyLogoLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.signInText).setVisibility(View.GONE);
            if(storeRetrieveDetails==null){
                storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            }
            if (storeRetrieveDetails.isLoggedIn()) {

                // The logged-in path needs company data. Without it the user is asked for an
                // access code.
                if (companyClass != null && companyClass.getCompanyData() != null) {

                    // A logged-in user is not shown the form when the saved details already hold
                    // what the company asks for (as in callBackAfterAccessCode): a required phone
                    // number and email, and one answer per custom field. The corporate id is then
                    // written to both models, saved, and the activity picks the next screen.
                    if (!((companyClass.getCompanyData().getIsPhoneNumberRequired() && (storeRetrieveDetails.userModelComplete.getPhoneNumber() == null || storeRetrieveDetails.userModelComplete.getPhoneNumber().equals(""))) ||
                            (companyClass.getCompanyData().getIsEmailRequired() && (storeRetrieveDetails.userModelComplete.getEmail() == null || storeRetrieveDetails.userModelComplete.getEmail().equals(""))) ||
                            (companyClass.getCompanyData().getCustomField() != null && (storeRetrieveDetails.userModelComplete.getCustomFields() == null ? 0 : storeRetrieveDetails.userModelComplete.getCustomFields().size()) != companyClass.getCompanyData().getCustomField().size()))) {
                        storeRetrieveDetails.storeBooleanCompletion("corpLoginFragmentCame", true);
                        storeRetrieveDetails.userModelUpdate.setIdCorporate(companyClass.getCompanyData().getIdCorporate());
                        storeRetrieveDetails.userModelComplete.setIdCorporate(companyClass.getCompanyData().getIdCorporate());

                        storeRetrieveDetails.storeToTinyDB(StoreRetrieveDetails.modelType.user, true);
                        ((SplashScreen) activity).selectWhereToGo();
                    } else {
                        // An incomplete profile opens the form with the saved name, email and
                        // phone filled in and locked, so only the missing details can be entered.
                        showRegistrationPage();
                        if (storeRetrieveDetails.userModelComplete.getFirstName() != null && !storeRetrieveDetails.userModelComplete.getFirstName().equals("")) {
                            name.setText(storeRetrieveDetails.userModelComplete.getFirstName());
                            name.setFocusable(false);
                            name.setEnabled(false);
                        }
                        if (storeRetrieveDetails.userModelComplete.getEmail() != null && !storeRetrieveDetails.userModelComplete.getEmail().equals("")) {
                            email.setText(storeRetrieveDetails.userModelComplete.getEmail());
                            email.setFocusable(false);
                            email.setEnabled(false);
                        }
                        if (storeRetrieveDetails.userModelComplete.getPhoneNumber() != null && !storeRetrieveDetails.userModelComplete.getPhoneNumber().equals("")) {
                            phoneNo.setText(storeRetrieveDetails.userModelComplete.getPhoneNumber());
                            phoneNo.setFocusable(false);
                            phoneNo.setEnabled(false);
                        }
                    }
                } else {
                    askForCompanyCode();
                }
            } else {
                showRegistrationPage();
            }
        }

        // Animation Start
        AnimationComing();
        // this is the return value of the fragment
        return view;
    }

    /**
     * Any failure while logging in will be handled here
     *
     * @param network - type of network used
     * @param message - error message
     */
    @Override
    public void onError(SocialNetwork.Network network, String message) {
        // The failing network is logged out when it is connected. The messages are posted to the
        // UI thread, and cancelLoading restores the buttons and the back key.
        if (easyLogin.getSocialNetwork(network).isConnected()) {
            easyLogin.getSocialNetwork(network).logout();
        }
        if (activity != null) {
            activity.runOnUiThread(() -> {
                ToastCompat.makeText(ApplicationClass.getContext(), network.name() + ": " + message, Toast.LENGTH_SHORT).show();
                cancelLoading("Unable to login : " + message);
            });
        }
    }

    @Override
    public void onLoginSuccess(SocialNetwork.Network network) {
        // The access token is read only for Facebook. Any other network keeps the token from an
        // earlier login, which is then sent to createSignedUser.
        if (network == SocialNetwork.Network.FACEBOOK) {
            token = easyLogin.getSocialNetwork(SocialNetwork.Network.FACEBOOK).getAccessToken();
        }
        ServerHelper.getInstance().createSignedUser(token, this);
        backPressEnabled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view to the analytics tracker each time the fragment resumes.
        Tracker tracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        tracker.setScreenName("editResume Tab");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Without a view there is nothing to attach key handling to.
        if (getView() == null)
            return;
        name.setOnKeyListener(editTextKeyListener);
        email.setOnKeyListener(editTextKeyListener);
        phoneNo.setOnKeyListener(editTextKeyListener);
        password.setOnKeyListener(editTextKeyListener);
        userName.setOnKeyListener(editTextKeyListener);
        userPassword.setOnKeyListener(editTextKeyListener);

        // The root view must be focusable and focused to receive key events. editTextKeyListener
        // moves focus back here when the keyboard is closed.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release. The back key is consumed even while backPressEnabled is
                // false, so a pending request cannot be interrupted.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backPressEnabled) {
                        // A logged-in user leaves by finishing the activity. Other users get the
                        // fragment removed so the activity's register/sign-in menu shows again.
                        if (storeRetrieveDetails.isLoggedIn()) {
                            activity.finish();
                        } else {
                            try {
                                // From registration, the form fades out and the submit button
                                // drops with an anticipate curve. When that ends, the activity
                                // menu slides back to its resting place, and only then is the
                                // fragment removed.
                                if (!action.equalsIgnoreCase("signin")) {
                                    ObjectAnimator corpLoginScrollAnimation = ObjectAnimator.ofFloat(corpLoginScroll, "alpha", 0f);
                                    corpLoginScrollAnimation.setDuration(500);
                                    corpLoginScrollAnimation.start();


                                    ObjectAnimator animation3 = ObjectAnimator.ofFloat(submit, "translationY", submit.getHeight());
                                    animation3.setDuration(500);
                                    animation3.setInterpolator(new AnticipateInterpolator(0.8f));
                                    animation3.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);

                                            guruImage.setScaleX(1f);
                                            guruImage.setScaleY(1f);
                                            guruImage.setAlpha(1f);
                                            guruImage.setVisibility(View.VISIBLE);
                                            registerSignInLayout.setVisibility(View.VISIBLE);

                                            ObjectAnimator animator = ObjectAnimator.ofFloat(registerSignInLayout, "translationY", 0);
                                            animator.setDuration(500);
                                            try {
                                                animator.addListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        if (activity != null) {
                                                            try {
                                                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                                                fragmentManager.beginTransaction().remove(CorporateLogin.this).commitAllowingStateLoss();
                                                                fragmentManager.popBackStackImmediate();
                                                            } catch (Exception e) {
                                                                Timber.e(e);
                                                            }
                                                        }
                                                    }
                                                });
                                                animator.start();
                                            } catch (Exception e) {
                                                Timber.e(e);
                                            }
                                        }
                                    });
                                    animation3.start();
                                } else {
                                    // The sign-in form skips the exit animation and removes the
                                    // fragment at once, after restoring the head image.
                                    guruImage.setScaleX(1f);
                                    guruImage.setScaleY(1f);
                                    guruImage.setAlpha(1f);
                                    guruImage.setVisibility(View.VISIBLE);
                                    if (activity != null) {
                                        try {
                                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                            fragmentManager.beginTransaction().remove(CorporateLogin.this).commitAllowingStateLoss();
                                            fragmentManager.popBackStackImmediate();
                                        } catch (Exception e) {
                                            Timber.e(e);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts one fixed string pair into the bundle before the superclass saves the fragment's
        // own state, so the saved bundle always holds at least that entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the sign-in form with the register-new link and binds submit to onClickSignIn. The
     * company logo is filled in only when company data is known.
     */
    public void showSignInPage() {
        view.findViewById(R.id.companyLogoLayout).setVisibility(View.GONE);
        view.findViewById(R.id.signInText).setVisibility(View.VISIBLE);
        signInFieldsLayout.setVisibility(View.VISIBLE);
        newRegisterLayout.setVisibility(View.VISIBLE);
        submit.setOnClickListener(onClickSignIn);

        if (companyClass == null || companyClass.getCompanyData() == null) {
            companyLogoLayout.setVisibility(View.GONE);
        } else {
            setCompanyLogo();
        }
    }

    /**
     * Runs on the UI thread, so it can be called from any thread. It hides the spinner, attaches
     * the code listeners again through askForCompanyCode and tells the user the code did not
     * match.
     */
    public void wrongAccess() {
        activity.runOnUiThread(() -> {
            enableClicks();
            companyCodeAVL.setVisibility(View.GONE);
            askForCompanyCode();
            ToastCompat.makeText(activity, "Access code does not match", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Spinner adapter over the list of option strings. Both the closed view and the dropdown rows
     * are plain TextViews built from the item at each position.
     */
    private class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private ArrayList<String> items;


        CustomSpinnerAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call and convertView is not reused. Dropdown rows
            // have 16 px padding on every side.
            TextView tv = new TextView(activity);
            tv.setPadding(16, 16, 16, 16);
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(items.get(position));
            return tv;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the position, so selection maps straight onto the list index, with 0
            // for the placeholder.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = new TextView(activity);
            tv.setGravity(Gravity.START);
            tv.setTextSize(18);
            // The closed spinner text is indented by 40 dp, for example 80 px at density 2.0,
            // matching the left side of the other field rows.
            tv.setPadding(convertDptoPixels(activity, 40), 0, 0, 0);
            tv.setText(items.get(position));
            return tv;
        }
    }
}
