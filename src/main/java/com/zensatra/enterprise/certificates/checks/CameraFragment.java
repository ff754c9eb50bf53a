/*
 * Walks an applicant through up to four steps before a test: a details form for name, email, phone
 * and ID type, a selfie, an ID photo, and a start-test panel. Only one step's layout is visible at
 * a time, and each step is switched by setting the visibility of the four layouts. Values already
 * known from StoreRetrieveDetails are filled in and locked, and when all three are known the form
 * is skipped; mid and end tests skip the photo steps. dispatchTakePictureIntent makes a file
 * through createImageFile and starts the camera with request code 1 for the selfie or 2 for the
 * ID. onActivityResult then decodes the newest file named by mCurrentPhotoAbsolutePath into the
 * matching ImageView, while the details entered are written to the shared Applicant object.
 */
package com.zensatra.enterprise.certificates.checks;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.questions.QuestionsActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class CameraFragment extends BaseFragment {

    /**
     * These hold the profile values read in onCreateView, after the fallbacks are applied. The
     * start button later copies a typed value into userModelUpdate only where the matching field
     * here was empty.
     */
    private String name;
    private String email;
    private String phoneNumber;
    private EditText editName;
    private EditText editMail;
    private EditText editPhone;
    private LinearLayout selfieLayout;
    private LinearLayout idLayout;
    private LinearLayout idTypeLayout;
    private LinearLayout startTestLayout;
    private ImageView mScanIcon;
    private ImageView mThumbnail;
    private ImageView tickMark3, tickMark4, tickMark5;
    private FrameLayout selfieButton;
    private View rootCam;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Each capture overwrites this in createImageFile, so it names only the most recent file, and
     * onActivityResult decodes whatever it names at that moment.
     */
    private String mCurrentPhotoAbsolutePath;
    private Spinner dropdown;
    private int photoTaken = 2, idTaken = 3;
    private Applicant applicant;
    private LinearLayout topLayout;

    public CameraFragment() {
        // getApplicant is called through the field while the field is still null; this works
        // because a static call does not dereference the reference.
        applicant = applicant.getApplicant();
    }


    /**
     * Makes an empty jpg under filesDir/zensatra with a random middle part, e.g.
     * IMG_ID_<digits>.jpg, and records its path for onActivityResult. Returns null if the
     * directory cannot be created.
     */
    private File createImageFile(String whichPhoto) throws IOException {
        // Create an image file name
        String imageFileName = "IMG_" + (whichPhoto.toUpperCase(Locale.ENGLISH)) + "_";
        File storageDir = new File(getActivity().getFilesDir(), "zensatra");
        // A selfie capture deletes the whole directory first, which removes earlier selfie and ID
        // files; an ID capture keeps them.
        if(whichPhoto.equals("profile")){
            StaticFunctions.deleteDirectory(storageDir);
        }
        // success starts as true, so a directory that already exists skips mkdirs and counts as
        // usable.
        boolean success = true;
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        if(success) {
            // createTempFile creates the empty file on disk now and puts a unique part between
            // prefix and suffix, so each capture gets its own file name.
            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

            // This must be set before the camera starts, because the result callback gets no path
            // and relies on this field.
            mCurrentPhotoAbsolutePath = image.getAbsolutePath();
            return image;
        } else {
            Timber.e("Storage directory couldnt be created");
            return null;
        }
    }

    /**
     * Starts the camera so that it writes into a new private file, routing the result by
     * requestCode. If no camera activity resolves, or the file cannot be made, nothing happens and
     * no message is shown.
     */
    private void dispatchTakePictureIntent(String whichPhoto, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // An IOException leaves photoFile null, so the null check below quietly skips the
            // capture.
            try {
                photoFile = createImageFile(whichPhoto);
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // getUriForFile requires a FileProvider declared with this exact authority, and
                // throws IllegalArgumentException if none is configured.
                Uri photoUri = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        "com.zensatra.enterprise.fileprovider",
                        photoFile);
                // The file lies in app-private storage, so every package that can handle the
                // capture intent is granted read and write access to the content Uri before the
                // intent is sent.
                List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    getActivity().grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // This extra asks for the front camera; camera apps that do not read it ignore it.
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                // Request code 1 is handled in onActivityResult as a selfie and 2 as an ID photo.
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Decodes the newest photo sampled down by powers of two to about the size of target, or of
     * the screen while target is not yet measured.
     */
    private Bitmap decodeSampled(ImageView target) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(mCurrentPhotoAbsolutePath, bmOptions);
        int reqWidth = target.getWidth() > 0 ? target.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int reqHeight = target.getHeight() > 0 ? target.getHeight() : getResources().getDisplayMetrics().heightPixels;
        int sampleSize = 1;
        // The sample size doubles only while both halved sides still reach the target. For a
        // 4000x3000 photo and a 500x400 target: 2000, 1500 passes, giving 2; 1000, 750 passes,
        // giving 4; 500, 375 fails on height, so 4 is used and the bitmap decodes at 1000x750.
        while (bmOptions.outWidth / (sampleSize * 2) >= reqWidth && bmOptions.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        bmOptions.inSampleSize = sampleSize;
        bmOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(mCurrentPhotoAbsolutePath, bmOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture returns here, leaving every view as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Selfie result. The file is sampled down to about the thumbnail or screen size.
        if(requestCode==1) {
            mThumbnail.setImageBitmap(decodeSampled(mThumbnail));
            // The selfie button is set fully opaque once a selfie has been decoded.
            selfieButton.setAlpha(1);


            // After a selfie, the scan icon and the ID camera icon both start an ID capture with
            // code 2.
            mScanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchTakePictureIntent("id", 2);

                }
            });

            // This replaces the listener set in onCreateView, so later taps on this icon no longer
            // send the analytics event.
            rootCam.findViewById(R.id.mCameraId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchTakePictureIntent("id", 2);

                }
            });


            // The field is used when set; otherwise the static getter is asked again.
            Applicant applicant1 = applicant;
            if (applicant1 == null)
                applicant1 = applicant.getApplicant();
            // For test type 1, the selfie step's label text is replaced with text_apply.
            if (applicant1.getTestType() == 1) {
                Custom_ttf customTtf = rootCam.findViewById(R.id.textView46);
                customTtf.setText(getResources().
                        getText(R.string.text_apply));
            }

        } else if(requestCode==2) {

            // mCurrentPhotoAbsolutePath now points at the ID file, because createImageFile("id")
            // replaced it. It is sampled down in the same way as the selfie.
            mScanIcon.setImageBitmap(decodeSampled(mScanIcon));
            Applicant applicant1 = applicant;
            if (applicant1 == null)
                applicant1 = applicant.getApplicant();
            // For test type 1, the ID step's label, textView45, gets the same text_apply text.
            if (applicant1.getTestType() == 1) {
                Custom_ttf customTtf = rootCam.findViewById(R.id.textView45);
                customTtf.setText(getResources().
                        getText(R.string.text_apply));



            }


        }
    }

    /**
     * Builds the step layouts and picks the first visible step from the stored profile. It then
     * fills the ID type list, overwrites name and email from the store, and wires the step
     * buttons. The order matters: the later prefill overrides the earlier one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Constants.tagScreen("certificates id layout");

        Typeface typefaceTitle = ResourcesCompat.getFont(getActivity(), (R.font.quicksand_regular));

        rootCam = inflater.inflate(R.layout.activity_certificate_camera, container, false);

        editName = rootCam.findViewById(R.id.editText11);
        editMail = rootCam.findViewById(R.id.editText21);
        editPhone = rootCam.findViewById(R.id.editText31);

        selfieLayout = rootCam.findViewById(R.id.selfieLayout);
        idLayout = rootCam.findViewById(R.id.idLayout);
        idTypeLayout = rootCam.findViewById(R.id.idtypeLayout);
        startTestLayout = rootCam.findViewById(R.id.starttestLayout);

        RelativeLayout readInstructions = rootCam.findViewById(R.id.readCertificate);

        FrameLayout startButton = rootCam.findViewById(R.id.startButton);

        ImageView mCameraProfile = rootCam.findViewById(R.id.mCameraProfile);
        mScanIcon = rootCam.findViewById(R.id.scanIcon);
        mThumbnail = rootCam.findViewById(R.id.phatocaptured);
        selfieButton = rootCam.findViewById(R.id.selfieButton);
        FrameLayout frameButton = rootCam.findViewById(R.id.frameButton);
        // These views are looked up in the host activity's layout, not in rootCam, so they are
        // null if the host layout lacks these ids.
        tickMark3 = getActivity().findViewById(R.id.tickmark3);
        tickMark4 = getActivity().findViewById(R.id.tickmark4);
        tickMark5 = getActivity().findViewById(R.id.tickmark5);
        topLayout = getActivity().findViewById(R.id.topLayout);


        TextView mName = rootCam.findViewById(R.id.mName);
        mName.setTypeface(typefaceTitle);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        // For mid and end tests, textView73 is hidden.
        if (applicant.getTestType() == applicant.getMidTest() || applicant.getTestType() == applicant.getEndTest()) {
            rootCam.findViewById(R.id.textView73).setVisibility(View.GONE);
        }

        // The host activity is finished after QuestionsActivity starts, so going back does not
        // return to these checks.
        readInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), QuestionsActivity.class));
                getActivity().finish();
            }
        });

        // The profile's first name is used first, and the stored user name only when it is null or
        // empty; email follows the same rule below.
        name = storeRetrieveDetails.userModelComplete.getFirstName();
        if (name== null || name.equalsIgnoreCase(""))
            name = storeRetrieveDetails.getUserName();

        email = storeRetrieveDetails.userModelComplete.getEmail();
        if (email== null || email.equalsIgnoreCase(""))
            email = storeRetrieveDetails.getUserEmail();

        phoneNumber = storeRetrieveDetails.userModelComplete.getPhoneNumber();
        // The phone number has no second source: a null value becomes an empty string and counts
        // as missing.
        if (phoneNumber == null)
            phoneNumber = "";

        // If any value is missing, only the details form is shown. Fields with known values are
        // filled and locked, so just the missing ones can be typed.
        if (name.equalsIgnoreCase("") || email.equalsIgnoreCase("") || phoneNumber.equalsIgnoreCase("")) {
            idTypeLayout.setVisibility(View.VISIBLE);
            selfieLayout.setVisibility(View.GONE);
            idLayout.setVisibility(View.GONE);
            startTestLayout.setVisibility(View.GONE);

            if (!name.equalsIgnoreCase("")) {
                editName.setText(name);
                editName.setEnabled(false);
                editName.setFocusable(false);
            }

            if (!email.equalsIgnoreCase("")) {
                editMail.setText(email);
                editMail.setEnabled(false);
                editMail.setFocusable(false);
            }

            if (!phoneNumber.equalsIgnoreCase("")) {
                editPhone.setText(phoneNumber);
                editPhone.setEnabled(false);
                editPhone.setFocusable(false);
            }

        } else {
            // With all three values known, they go straight to the applicant and the form is
            // skipped. Mid and end tests jump to the start-test panel and hide the host's
            // topLayout; other tests open the selfie step.
            applicant.setApplicantName(name);
            applicant.setMailID(email);
            applicant.setContactNumber(phoneNumber);

            if (applicant.getTestType() == applicant.getMidTest() || applicant.getTestType() == applicant.getEndTest()) {
                idTypeLayout.setVisibility(View.GONE);
                selfieLayout.setVisibility(View.GONE);
                idLayout.setVisibility(View.GONE);
                startTestLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
            }else {
                idTypeLayout.setVisibility(View.GONE);
                selfieLayout.setVisibility(View.VISIBLE);
                idLayout.setVisibility(View.GONE);
                startTestLayout.setVisibility(View.GONE);

            }
        }

        ((TextView) rootCam.findViewById(R.id.mName)).setTypeface(typefaceTitle);
        ((TextView) rootCam.findViewById(R.id.editText1)).setTypeface(typefaceTitle);
        ((TextView) rootCam.findViewById(R.id.selfieText)).setTypeface(typefaceTitle);
        ((TextView) rootCam.findViewById(R.id.idText)).setTypeface(typefaceTitle);

        Picasso.get().load(R.drawable.icon_user_dark).into((ImageView) rootCam.findViewById(R.id.userIcon));
        Picasso.get().load(R.drawable.icon_mail).into((ImageView) rootCam.findViewById(R.id.mailIcon));
        Picasso.get().load(R.drawable.icon_phone).into((ImageView) rootCam.findViewById(R.id.phoneIcon));

        Picasso.get().load(R.drawable.certificate).into((ImageView) rootCam.findViewById(R.id.certificate));
        Picasso.get().load(R.drawable.icontop_id).into((ImageView) rootCam.findViewById(R.id.icon_id));
        Picasso.get().load(R.drawable.icon_scan).into((ImageView) rootCam.findViewById(R.id.scanIcon));

        Picasso.get().load(R.drawable.icon_camera).into((ImageView) rootCam.findViewById(R.id.mCameraId));
        Picasso.get().load(R.drawable.icon_camera).into(mCameraProfile);
        Picasso.get().load(R.drawable.selfie_placeholder).into(mThumbnail);


        dropdown = rootCam.findViewById(R.id.dropdown);
        // The first entry is a placeholder. The start button compares the selected text with it,
        // so the two strings must stay identical.
        String[] items = new String[]{"SELECT YOUR ID TYPE", "DRIVER LICENSE", "PAN CARD", "AADHAR CARD", "PASSPORT"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, items);
        dropdown.setAdapter(adapter);



        dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "dropdown");
                properties.put("parent", "CameraFragment");
                Constants.tagEvent("dropdown",properties);
                // The displayed text of the chosen entry is stored as the ID type, including the
                // placeholder if that entry is the one selected.
                applicant.setIDType(adapterView.getItemAtPosition(position).toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // This runs after the prefill above, so a non-empty stored user name and email replace any
        // profile values in those two fields. The enabled state of the fields is not changed.
        try {

            StoreRetrieveDetails retrieveDetails = StoreRetrieveDetails.getInstance();
            String userEmail = retrieveDetails.getUserEmail();
            String userName = retrieveDetails.getUserName();
            if (userEmail != null && !userEmail.equals(""))
                editMail.setText(userEmail);
            if (userName != null && !userName.equals(""))
                editName.setText(userName);
        } catch (Exception e) {
            // Any exception from the store is only logged, and the values filled earlier stay.
            Timber.e(e);
        }

        // Checks run in a fixed order, and the first failure shows a toast and stops. First comes
        // emptiness of the three fields, plus an unchosen ID type but only for the certificate
        // test type. Email format and then phone format follow.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "proceed");
                properties.put("parent", "CameraFragment");
                Constants.tagEvent("button",properties);

                if (editName.getText().toString().equals("")
                        || editMail.getText().toString().equals("")
                        || editPhone.getText().toString().equals("")
                        || (applicant.getTestType() == applicant.getTestCertificate() && dropdown.getSelectedItem().toString().equals("SELECT YOUR ID TYPE"))) {
                    ToastCompat.makeText(getActivity(),
                            "You have to enter your name,mail id and phone number before proceeding",
                            Toast.LENGTH_LONG).show();
                } else if (!Constants.isValidEmail(editMail.getText().toString())) {
                    ToastCompat.makeText(getActivity(),
                            "You have to enter a valid email id",
                            Toast.LENGTH_LONG).show();
                } else if (!Constants.isValidPhone(editPhone.getText().toString())) {
                    ToastCompat.makeText(getActivity(),
                            "You have to enter a valid phone number",
                            Toast.LENGTH_LONG).show();
                } else {

                    Constants.tagScreen("certificates selfies page");
                    Picasso.get().load(R.drawable.ic_completed_gr).into(tickMark3);
                    applicant.setApplicantName(editName.getText().toString());
                    applicant.setMailID(editMail.getText().toString());
                    applicant.setContactNumber(editPhone.getText().toString());

                    // Only values whose stored profile value was empty when the view was built are
                    // copied into userModelUpdate; values that were prefilled are not written
                    // back.
                    if (name.equalsIgnoreCase(""))
                        storeRetrieveDetails.userModelUpdate.setFirstName(editName.getText().toString());

                    if (email.equalsIgnoreCase(""))
                        storeRetrieveDetails.userModelUpdate.setEmail(editMail.getText().toString());

                    if (phoneNumber.equalsIgnoreCase(""))
                        storeRetrieveDetails.userModelUpdate.setPhoneNumber(editPhone.getText().toString());

                    // This chooses the next step with the same rule as the all-known branch in the
                    // prefill above.
                    if (applicant.getTestType() == applicant.getMidTest() || applicant.getTestType() == applicant.getEndTest()) {
                        idTypeLayout.setVisibility(View.GONE);
                        selfieLayout.setVisibility(View.GONE);
                        idLayout.setVisibility(View.GONE);
                        startTestLayout.setVisibility(View.VISIBLE);
                        topLayout.setVisibility(View.GONE);
                    }else {
                        idTypeLayout.setVisibility(View.GONE);
                        selfieLayout.setVisibility(View.VISIBLE);
                        idLayout.setVisibility(View.GONE);
                        startTestLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        // launch camera picture dialog
        mCameraProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "cam icon");
                properties.put("parent", "CameraFragment");
                Constants.tagEvent("button", properties);
                // A selfie uses the name "profile", which clears the photo directory in
                // createImageFile, and code 1.
                dispatchTakePictureIntent("profile", 1);


            }
        });


        // This trigger uses request code 2, so its result is handled as an ID photo. A selfie
        // result rebinds it to the same code.
        rootCam.findViewById(R.id.mCameraId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "scan icon");
                properties.put("parent", "CameraFragment");
                Constants.tagEvent("button", properties);
                dispatchTakePictureIntent("id", 2);

            }
        });

        // Marks tickMark4 and moves from the selfie step to the ID step. It also binds the scan
        // icon to an ID capture, code 2.
        selfieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.get().load(R.drawable.ic_completed_gr_verified).into(tickMark4);
                idTypeLayout.setVisibility(View.GONE);
                selfieLayout.setVisibility(View.GONE);
                idLayout.setVisibility(View.VISIBLE);
                startTestLayout.setVisibility(View.GONE);
                mScanIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchTakePictureIntent("id", 2);

                    }
                });
            }
        });


        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tickMark5 is updated at once, while the switch to the start-test panel waits 500
                // ms, so the new tick shows before the step changes.
                Picasso.get().load(R.drawable.ic_completed_gr_new).into(tickMark5);

                // A Handler made with no argument uses the current thread's Looper, here the main
                // thread, so the delayed visibility changes run on the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idTypeLayout.setVisibility(View.GONE);
                        selfieLayout.setVisibility(View.GONE);
                        idLayout.setVisibility(View.GONE);
                        startTestLayout.setVisibility(View.VISIBLE);
                        topLayout.setVisibility(View.GONE);

                    }

                }, 500);

            }
        });


        return rootCam;
    }

    /**
     * Only request code 10 is handled; when it is granted, a selfie capture starts straight away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {

            case 10: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent("profile", 1);
                }
            }
        }
    }

    @Override
    public void onResume() {

        // A screen view is sent to the application's analytics tracker before super.onResume runs.
        ApplicationClass application = (ApplicationClass)getActivity().getApplication();
        Tracker tracker = application.getDefaultTracker();
        tracker.setScreenName("certificates selfies");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onResume();
    }
}
