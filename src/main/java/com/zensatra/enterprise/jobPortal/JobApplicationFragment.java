/*
 * Collects a job application (name, email, up to five employer-defined fields and a resume file)
 * and submits it. The resume is uploaded to S3 through TransferUtility, and then
 * ServerHelper.setJobApplicationDetails sends the details with this fragment as the callback that
 * finishSubmission serves. onCreateView reads the job data from the fragment arguments, binds
 * views from its own layout and from the host activity (toolbar titles and submit bar), and plays
 * an entry animation after the first layout. The submit bar's click listener gates every
 * submission: onSubmitClick validates, submitData removes the listener and shows a loader, and the
 * failure paths put it back. Back on the root view plays an exit animation and then removes the
 * fragment.
 */
package com.zensatra.enterprise.jobPortal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.ixdador.model.model.CommonResponseModel;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import us.zoom.androidlib.R;

/**
 * The inflated view is kept in rootView and reused when the fragment's view is created again, so
 * fields and entered text survive that recreation.
 */
public class JobApplicationFragment extends BaseFragment {
    /**
     * Inflated only once; onDestroyView detaches it from its old container so that a later
     * onCreateView can return it again.
     */
    View rootView;
    RelativeLayout jobApplicationLayout;
    RelativeLayout jobApplicationPage;
    LinearLayout applicationTitleLayout;
    EditText editName;
    EditText editEmail;
    /**
     * Belongs to the host activity, not this fragment's layout. Its click listener is the only way
     * to start a submission, and the code switches it between onSubmitClick and null.
     */
    private TextView submitLayout;

    ImageView uploadIcon;
    TextView textJobTitle;
    TextView textCompanyName;

    LoadingFragment loadingFragment;
    float layoutWidth;
    String jobId;
    String companyName;
    /**
     * Stays null until the picker returns a path; onSubmitClick treats null as no resume chosen.
     */
    private File selectedFile=null;
    ImageView premiumCertificateImage;
    LinearLayout scrollViewChild;
    ImageView nameIcon;

    ImageView emailIcon;
    ImageView custom1Icon;
    ImageView custom2Icon;
    ImageView custom3Icon;
    ImageView custom4Icon;
    ImageView custom5Icon;

    private TextView customFieldText1;
    private TextView customFieldText2;
    private TextView customFieldText3;
    private TextView customFieldText4;
    private TextView customFieldText5;
    private LinearLayout browse;
    private TextView filePath;
    private String certificateName;
    private Custom_ttf errorMessage;
    private String customField1;
    private String customField2;
    private String customField3;
    private String customField4;
    private String customField5;
    EditText field1Edit;
    EditText field2Edit;
    EditText field3Edit;
    EditText field4Edit;
    EditText field5Edit;
    private LinearLayout field1Parent;
    private LinearLayout field2Parent;
    private LinearLayout field3Parent;
    private LinearLayout field4Parent;
    private LinearLayout field5Parent;
    /**
     * Snapshots of the five custom field texts, taken on each submit tap. All five are always
     * sent, whether or not their fields are shown.
     */
    String customValue1 = "";
    String customValue2 = "";
    String customValue3 = "";
    String customValue4 = "";
    String customValue5 = "";
    /**
     * Set by the failure branch of finishSubmission and cleared on success or when a new file is
     * picked. While it is true, submitData skips the S3 upload and resends only the details.
     */
    private boolean serverError=false;
    /**
     * The file path label's default colors, captured in onCreateView so onActivityResult can undo
     * the red that validation applies.
     */
    private ColorStateList oldColors;
    /**
     * True only after a picked file passes the size check in onActivityResult; it stays false
     * while nothing has been picked.
     */
    private boolean canSubmit=false;

    /**
     * Replaces the contents of main_layout with the confirmation page. commitAllowingStateLoss
     * does not throw if the activity has already saved its state, though the change may then be
     * lost when the state is restored.
     */
    private void goToCongratsPage(){
        JobApplicationSubmitted jobApplicationSubmittedFragment = new JobApplicationSubmitted();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_layout, jobApplicationSubmittedFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Slides the toolbar title down from one title-height above its place while the form fades in
     * over one second. The submit bar starts sliding up from below only when the fade ends, so the
     * bar never appears before the form.
     */
    private void startAnimation(){
        // A hardware layer makes the alpha fade cheaper to draw; the end listener drops it again
        // so the layer is not kept afterwards.
        jobApplicationLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator titleAnimator=ObjectAnimator.ofFloat(applicationTitleLayout,"translationY",-applicationTitleLayout.getHeight(),0);
        titleAnimator.setDuration(1000);
        titleAnimator.start();

        ObjectAnimator layoutAnimator=ObjectAnimator.ofFloat(jobApplicationLayout,"alpha",0.0f,1.0f);
        layoutAnimator.setDuration(1000);
        // The form must be visible before the fade starts, or the alpha animation would run on a
        // hidden view.
        jobApplicationLayout.setVisibility(View.VISIBLE);

        layoutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Starting at the bar's own height puts it just below its resting place; it slides
                // to offset 0 over half a second.
                ObjectAnimator submitBarAnimator=ObjectAnimator.ofFloat(submitLayout,"translationY",submitLayout.getHeight(),0);
                submitBarAnimator.setDuration(500);
                submitLayout.setVisibility(View.VISIBLE);
                submitBarAnimator.start();
                jobApplicationLayout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        try {
            layoutAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the S3 client and the object key "certificate/<userId>/resume/<jobId>_<fileName>".
     * For example, user "42", job "7" and a file at /storage/docs/cv.pdf give
     * "certificate/42/resume/7_cv.pdf". The same key string is built in three places here, so a
     * change to one must be mirrored in the other two.
     */
    private void submitData(){
        // Taking the listener away stops a second tap from starting a second upload. It is put
        // back when the upload fails and on a failed response, but not on success, because the
        // page is replaced then.
        submitLayout.setOnClickListener(null);
        // finishSubmission dismisses this loader, as does a failed upload. finishSubmission must
        // only be called after submitData has run. Until then loadingFragment is null.
        loadingFragment=LoadingFragment.newInstance(getFragmentManager(),R.id.main_layout);
        Map<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("clicked","job application submitted");

        // The client uses the credentials provider shared through ServerHelper, and useS3Setting
        // configures it before TransferUtility wraps it.
        AmazonS3Client s3Client = new AmazonS3Client(ServerHelper.getInstance().credentialsProvider, Constants.AWS_BUCKET_REGION);
        ServerHelper.useS3Setting(s3Client);
        TransferUtility.Builder builder = TransferUtility.builder();
        builder.s3Client(s3Client);
        builder.context(getContext());
        final TransferUtility transferUtility = builder.build();
        // Concatenating with "" turns the File into its path string. onSubmitClick only calls
        // submitData when selectedFile is not null.
        final File file=new File(selectedFile+"");
        final String resumePath = file.getAbsolutePath();
        // Keeps only the text after the last "/", so "/storage/docs/cv.pdf" gives "cv.pdf".
        String fileName = resumePath.substring(resumePath.lastIndexOf("/") + 1);

        if(serverError) {
            // The resume was already uploaded; only resend the application details
            ServerHelper.getInstance().setJobApplicationDetails(getActivity(),jobId,editEmail.getText().toString(),editName.getText().toString(),customValue1,customValue2,customValue3,customValue4,customValue5,this,"certificate/" + StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") + "/resume/" + jobId +"_"+ fileName,certificateName,companyName);
        }
        else {
            // Uploads with a private ACL. The listener is attached to this one transfer, so each
            // submit attempt gets its own listener and its own failureHandled flag.
            transferUtility.upload(
                    "example-app-storage",
                    "certificate/" + StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") + "/resume/" + jobId +"_"+ fileName,
                    file, CannedAccessControlList.Private).setTransferListener(new TransferListener() {
                // Belongs to this attempt's listener only, so a retry after a failure starts with
                // the flag cleared.
                private boolean failureHandled = false;
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only a completed upload moves on to sending the details. From there
                    // finishSubmission takes over the loader, the submit bar and the listener.
                    if (state.equals(TransferState.COMPLETED)) {

                        // JobApplicationFragment.this is needed because a plain this here would be
                        // the transfer listener.
                        ServerHelper.getInstance().setJobApplicationDetails(getActivity(), jobId, editEmail.getText().toString(), editName.getText().toString(), customValue1, customValue2, customValue3, customValue4, customValue5, JobApplicationFragment.this, "certificate/" + StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "") + "/resume/" + jobId +"_"+ fileName,certificateName,companyName);


                    } else if (state.equals(TransferState.FAILED)) {
                        // A FAILED transfer ends this attempt and hands control back to the user.
                        uploadFailed();

                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    ex.printStackTrace();
                    uploadFailed();
                    Map<String, String> eventAttributes = new HashMap<>();
                    eventAttributes.put("job application status","failed");
                }

                // Runs once per attempt, whether onError or the FAILED state arrives first.
                private void uploadFailed() {
                    if (failureHandled) {
                        return;
                    }
                    failureHandled = true;
                    ToastCompat.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    // loadingFragment was created in submitData before the upload began, so it is
                    // set by the time any failure arrives.
                    loadingFragment.reverseLoading();
                    raiseSubmitBar();
                    submitLayout.setOnClickListener(onSubmitClick);
                }

            });
        }
        
    }
    
    /**
     * Hides any earlier size error and opens FilePicker with request code 1, the code that
     * onActivityResult checks.
     */
    void browseFiles(){
        errorMessage.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), FilePicker.class);
        startActivityForResult(intent, 1);
    }
    /**
     * Lowers the submit bar first and then validates. Each rejection path raises the bar again,
     * and only a valid tap leaves it lowered while submitData runs.
     */
    View.OnClickListener onSubmitClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ObjectAnimator animator=ObjectAnimator.ofFloat(submitLayout,"translationY",0,submitLayout.getHeight());

            animator.setDuration(1000);
            try {
                animator.start();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Taken before validation, so a later upload, or a resend after a server error, uses
            // the values as they were on this tap.
            customValue1=field1Edit.getText().toString();
            customValue2=field2Edit.getText().toString();
            customValue3=field3Edit.getText().toString();
            customValue4=field4Edit.getText().toString();
            customValue5=field5Edit.getText().toString();
            // All three checks run, so every missing item is marked at once. For example, with a
            // name filled in, an empty email and no file, the email hint and the path label turn
            // red and one toast appears.
            if(editName.getText().toString().equals("")||editEmail.getText().toString().equals("")||selectedFile==null){
                if(editName.getText().toString().equals("")){
                    editName.setHintTextColor(ContextCompat.getColor(getActivity(),R.color.material_red));
                }
                if(editEmail.getText().toString().equals("")){
                    editEmail.setHintTextColor(ContextCompat.getColor(getActivity(),R.color.material_red));
                }

                if(selectedFile==null){
                    filePath.setTextColor(ContextCompat.getColor(getActivity(),R.color.material_red));
                }
                ToastCompat.makeText(getActivity(), "Please enter all the details", Toast.LENGTH_LONG).show();
                raiseSubmitBar();
            }
            else if(!canSubmit){
                ToastCompat.makeText(getActivity(), "Please select a file within the given specifications.", Toast.LENGTH_LONG).show();
                raiseSubmitBar();
            }
            else{
                submitData();
            }



        }
    };
    /**
     * Hides the loader first, whatever the outcome. Success needs a non-null model whose status
     * equals "success" in any letter case. A null model or any other status counts as a failure,
     * which keeps the uploaded resume and lets the next tap resend only the details.
     */
    public void finishSubmission(CommonResponseModel commonResponseModel){

        loadingFragment.reverseLoading();
        if(commonResponseModel!=null&&commonResponseModel.getStatus().equalsIgnoreCase("success")) {
            ToastCompat.makeText(getActivity(), "Application Data Submitted successfully", Toast.LENGTH_LONG).show();
            goToCongratsPage();
            serverError=false;
        }
        else{
            ToastCompat.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            serverError=true;
            raiseSubmitBar();
            submitLayout.setOnClickListener(onSubmitClick);
        }
    }
    /**
     * Always animates from the lowered offset up to 0, whatever the bar's current position. It
     * reverses the lowering done in onSubmitClick.
     */
    private void raiseSubmitBar(){
        ObjectAnimator animator=ObjectAnimator.ofFloat(submitLayout,"translationY",submitLayout.getHeight(),0);
        animator.setDuration(1000);
        try {
            animator.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Acts only on RESULT_OK for request code 1 when a "file_path" extra is present. Picking a
     * file clears serverError, so the next submit uploads the new file instead of resending only
     * the details.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data.hasExtra("file_path")) {
                    errorMessage.setVisibility(View.GONE);
                    selectedFile = new File(data.getStringExtra("file_path"));
                    serverError=false;
                    // Files larger than 1 MB are rejected
                    if(selectedFile.exists()&&(selectedFile.length() > 1048576)){
                        errorMessage.setVisibility(View.VISIBLE);
                        canSubmit=false;
                    }
                    else {
                        canSubmit=true;
                    }
                    // Restores the default label color in case validation had turned it red, then
                    // shows the chosen path.
                    filePath.setTextColor(oldColors);
                    filePath.setText(selectedFile.getPath());
                }
            }
        }
    }
    /**
     * The bold font for the toolbar titles, loaded again each time onCreateView runs.
     */
    private Typeface tfBold;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null)
        {
            rootView = inflater.inflate(R.layout.activity_job_application, container, false);
           
        }
        Constants.tagScreen("certificate job application form");
        tfBold = ResourcesCompat.getFont(getActivity(), R.font.muli_bold);

        jobApplicationLayout=rootView.findViewById(R.id.jobApplicationLayout);
        jobApplicationPage=rootView.findViewById(R.id.jobPage);
        applicationTitleLayout=getActivity().findViewById(R.id.toolbarLayoutCompany);
        premiumCertificateImage=getActivity().findViewById(R.id.premiumLogo);
        // Hides the logo in the shared toolbar while this form is shown.
        premiumCertificateImage.setVisibility(View.GONE);
        editName=rootView.findViewById(R.id.editName);
        editEmail=rootView.findViewById(R.id.editMail);
        submitLayout=getActivity().findViewById(R.id.submit);
        submitLayout.setText(getResources().getText(R.string.submit_button_text));
        submitLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.material_green));
        customFieldText1=rootView.findViewById(R.id.customTextField1);
        customFieldText2=rootView.findViewById(R.id.customTextField2);
        customFieldText3=rootView.findViewById(R.id.customTextField3);
        customFieldText4=rootView.findViewById(R.id.customTextField4);
        customFieldText5=rootView.findViewById(R.id.customTextField5);
        textCompanyName=getActivity().findViewById(R.id.textCompanyNameCompany);
        textJobTitle=getActivity().findViewById(R.id.textJobTitleCompany);
        scrollViewChild=rootView.findViewById(R.id.scrollViewChild);
        nameIcon=rootView.findViewById(R.id.nameIcon);
        Picasso.get().load(R.drawable.ic_user).into(nameIcon);
        emailIcon=rootView.findViewById(R.id.emailIcon);
        Picasso.get().load(R.drawable.ic_mail).into(emailIcon);
        custom1Icon=rootView.findViewById(R.id.imageCustom1);
        Picasso.get().load(R.drawable.ic_correct).into(custom1Icon);
        custom2Icon=rootView.findViewById(R.id.imageCustom2);
        Picasso.get().load(R.drawable.ic_correct).into(custom2Icon);
        custom3Icon=rootView.findViewById(R.id.imageCustom3);
        Picasso.get().load(R.drawable.ic_correct).into(custom3Icon);
        custom4Icon=rootView.findViewById(R.id.imageCustom4);
        Picasso.get().load(R.drawable.ic_correct).into(custom4Icon);
        custom5Icon=rootView.findViewById(R.id.imageCustom5);
        Picasso.get().load(R.drawable.ic_correct).into(custom5Icon);
        uploadIcon=rootView.findViewById(R.id.uploadIcon);
        Picasso.get().load(R.drawable.ic_upload).into(uploadIcon);
        jobId = getArguments().getString("jobId");
        String jobTitle = getArguments().getString("jobTitle");
        companyName = getArguments().getString("companyName");
        certificateName = getArguments().getString("certificateName");
        customField1=getArguments().getString("customField1");
        customField2=getArguments().getString("customField2");
        customField3=getArguments().getString("customField3");
        customField4=getArguments().getString("customField4");
        customField5=getArguments().getString("customField5");

        textJobTitle.setTypeface(tfBold);
        textCompanyName.setTypeface(tfBold);
        textJobTitle.setText("JOB APPLICATION");
        textCompanyName.setText(companyName.toUpperCase(Locale.ENGLISH));
        field1Edit=rootView.findViewById(R.id.field1Edit);
        field2Edit=rootView.findViewById(R.id.field2Edit);
        field3Edit=rootView.findViewById(R.id.field3Edit);
        field4Edit=rootView.findViewById(R.id.field4Edit);
        field5Edit=rootView.findViewById(R.id.field5Edit);
        field1Parent=rootView.findViewById(R.id.field1Parent);
        field2Parent=rootView.findViewById(R.id.field2Parent);
        field3Parent=rootView.findViewById(R.id.field3Parent);
        field4Parent=rootView.findViewById(R.id.field4Parent);
        field5Parent=rootView.findViewById(R.id.field5Parent);

        // Each custom field is shown only when its argument is present. For example, "Notice
        // Period" gives the hint "NOTICE PERIOD" and the prompt "Enter the notice period".
        if(customField1!=null){
            field1Parent.setVisibility(View.VISIBLE);
            field1Edit.setHint(customField1.toUpperCase(Locale.ENGLISH));
            customFieldText1.setText("Enter the "+customField1.toLowerCase(Locale.ENGLISH));
        }
        if(customField2!=null){
            field2Parent.setVisibility(View.VISIBLE);
            field2Edit.setHint(customField2.toUpperCase(Locale.ENGLISH));
            customFieldText2.setText("Enter the "+customField2.toLowerCase(Locale.ENGLISH));
        }
        if(customField3!=null){
            field3Parent.setVisibility(View.VISIBLE);
            field3Edit.setHint(customField3.toUpperCase(Locale.ENGLISH));
            customFieldText3.setText("Enter the "+customField3.toLowerCase(Locale.ENGLISH));
        }
        if(customField4!=null){
            field4Parent.setVisibility(View.VISIBLE);
            field4Edit.setHint(customField4.toUpperCase(Locale.ENGLISH));
            customFieldText4.setText("Enter the "+customField4.toLowerCase(Locale.ENGLISH));
        }
        if(customField5!=null){
            field5Parent.setVisibility(View.VISIBLE);
            field5Edit.setHint(customField5.toUpperCase(Locale.ENGLISH));
            customFieldText5.setText("Enter the "+customField5.toLowerCase(Locale.ENGLISH));
        }
        browse=rootView.findViewById(R.id.browse);
        filePath=rootView.findViewById(R.id.selected);
        // Captured before any validation can recolor the label, so it holds the layout's own
        // colors.
        oldColors=filePath.getTextColors();
        errorMessage=rootView.findViewById(R.id.error_message);
        // startAnimation reads view heights, which are 0 before layout, so it waits for the first
        // global layout. The listener removes itself on that first call, so the entry animation
        // runs once per view creation.
        jobApplicationPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                jobApplicationPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutWidth = jobApplicationPage.getWidth();
                startAnimation();
            }
        });
        // Request code 2 is the code that onRequestPermissionsResult checks before opening the
        // picker.
        browse.setOnClickListener((v)->{

            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            if (StaticFunctions.hasPermissions(getContext(), permissions)) {
                requestPermissions(permissions, 2);
            }
            else{
                browseFiles();
            }

        });
        // Attaches the submit listener for the first time; submitData removes it, and the failure
        // paths restore it.
        submitLayout.setOnClickListener(onSubmitClick);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        // rootView is reused across view creations, and adding a view that still has a parent
        // throws IllegalStateException, so it is detached here.
        if (rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        super.onDestroyView();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    browseFiles();
                }
                return;
            }
        }
    }
    /**
     * Back clears focus from the text field. Returning false leaves the event unconsumed.
     */
    private View.OnKeyListener editTextKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if(keyCode==KeyEvent.KEYCODE_BACK){
                v.clearFocus();
            }
            return false;
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // Without a view there is nothing to attach listeners to, so the method returns early.
        if(getView()==null){
            return;
        }
        editName.setOnKeyListener(editTextKeyListener);
        editEmail.setOnKeyListener(editTextKeyListener);
        field1Edit.setOnKeyListener(editTextKeyListener);
        field2Edit.setOnKeyListener(editTextKeyListener);
        field3Edit.setOnKeyListener(editTextKeyListener);
        field4Edit.setOnKeyListener(editTextKeyListener);
        field5Edit.setOnKeyListener(editTextKeyListener);
        // The root view must be focusable and hold focus to receive key events, which its back
        // handler below depends on.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the exit once per press; the matching ACTION_DOWN
                // falls through and returns false. The title moves to one title-height above the
                // toolbar top, the form fades out over one second and the submit bar slides down
                // over half a second.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    jobApplicationLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    ObjectAnimator titleAnimator=ObjectAnimator.ofFloat(textJobTitle,"y",applicationTitleLayout.getTop()-applicationTitleLayout.getHeight());
                    titleAnimator.setDuration(1000);
                    titleAnimator.start();

                    ObjectAnimator layoutAnimator=ObjectAnimator.ofFloat(jobApplicationLayout,"alpha",1.0f,0.0f);
                    layoutAnimator.setDuration(1000);

                    layoutAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            jobApplicationLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    });
                    try {
                        layoutAnimator.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    ObjectAnimator submitLayoutAnimator=ObjectAnimator.ofFloat(submitLayout,"translationY",0,submitLayout.getHeight());
                    submitLayoutAnimator.setDuration(500);
                    submitLayoutAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // After the submit bar's slide ends, it is hidden, this fragment is
                            // removed and the back stack is popped at once, so the exit follows
                            // the shorter half-second animation.
                            submitLayout.setVisibility(View.GONE);
                            submitLayout.setLayerType(View.LAYER_TYPE_NONE,null);
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            fm.beginTransaction().remove(JobApplicationFragment.this).commitAllowingStateLoss();
                            fm.popBackStackImmediate();

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    try {
                        submitLayoutAnimator.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Consuming the back press keeps the activity's default back handling from
                    // also running while the exit animation plays.
                    return true;
                }
                return false;
            }
        });

    }
}
