/*
 * Lets the user pick a career and a certificate level, loads the jobs for that certificate, and
 * shows its stored status, a buy or apply button and the job count before handing over to the job
 * list. onCreateView sizes the panels once the container has been measured, then startAnimation
 * slides them in and builds the career spinner. A career pick rebuilds the level spinner, and a
 * level pick calls jobListFirstPageCall, which passes any response it gets back to setJobData.
 * CallBack, which needs setJobData to have run first, turns the stored certificate details and the
 * job count into the button state and the counter. Deep-link arguments can preselect a level or
 * jump straight to one job's description page. Tapping the count or pressing BACK runs an exit
 * animation chain, and this fragment is then replaced by the job list.
 */
package com.zensatra.enterprise.jobPortal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixdador.model.model.JobModelResponse;
import com.ixdador.model.model.JobModelResponseDataResultsItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Changes its own inflated views and also several views found on the host activity: the title
 * layout, the buy/apply button, the button layout and the sidebar button. Panels move only through
 * translationY animations, so their laid-out positions never change and every slide runs between 0
 * and an offset.
 */
public class CertificateChooserFragment extends BaseFragment {


    /**
     * Stored details for the chosen certificate, read by index: [0] is the status text, [1] the
     * grade and [2] the type, which is compared with "superverified" ignoring case. A null array
     * means nothing is stored, and CallBack then falls back to an empty status and empty grades.
     */
    private String[] userCertDetails;
    /**
     * Inline progress indicator, shown from a level pick until setJobData hides it.
     */
    private ProgressBar loadView;
    /**
     * currentCareer is the two-letter code taken from the career pick. certificateName is that
     * code followed by the level code, and it serves both as the job filter and as the key for the
     * certificate details.
     */
    private String currentCareer;
    private String certificateName;
    /**
     * Starts as "" so the equals checks in CallBack and the "status" argument given to the job
     * list never see null. CallBack also turns a stored null status into "".
     */
    private String status="";
    //Layouts
    private RelativeLayout jobPortalFragmentLayout,certificateActivityClassLayout;
    private LinearLayout jobsCountLayout, spinner1Layout, spinner2Layout,certificateTitleLayout,certificateDetailsLayout,progressCircleLayout;;
    private TextView applyBuyText, premiumCertificateTitle;
    /**
     * careerSpinner supplies the career code. certificateSpinner is rebuilt for each career, and a
     * touch-driven pick on it triggers the job request.
     */
    private Spinner careerSpinner, certificateSpinner;
    /**
     * Last response passed to setJobData. CallBack reads the job count from it, and the deep-link
     * branch of initLevelSpinner reads the job fields from it.
     */
    private JobModelResponse jobResponse;
    private TextView noOfJobs;
    /**
     * Copied from the response in CallBack and shown in noOfJobs. It stays 0 until the first
     * CallBack runs.
     */
    private int jobCount;
    /**
     * Host activity, captured in onCreateView. The fragment transactions, the activity-level view
     * lookups, LoadingFragment creation and the payment checkout all go through it.
     */
    private FragmentActivity activity;
    /**
     * Gates the BACK handler in onResume. It is false while the entry or an exit animation runs,
     * so a second BACK press cannot start the exit chain twice or leave the screen mid-animation.
     */
    private boolean backPressedEnabled = true;
    /**
     * mLoadFragment is created on each level pick and closed with reverseLoading at the end of
     * CallBack. loadingFragment is null-checked at the start of CallBack before it is reversed.
     */
    private LoadingFragment loadingFragment,mLoadFragment;
    /**
     * One-shot flags. forFirstTimeItemClick makes setJobData slide the details, button and count
     * in for the first response only. forFirstTimeItemClickSpinner makes only the first career
     * pick reveal the level panel; later picks just refresh the contents.
     */
    private boolean forFirstTimeItemClick=true,forFirstTimeItemClickSpinner=true;

    //Deep Linking
    private String deepLinkedCertCareer,deepLinkedCertName,deepLinkedJobId,fromActivity;
    //certificate status details
    private String paymentStatus,gradeAchievedSuperVerified,gradeAchievedVerified;

    /**
     * Each flag is set by its spinner's touch listener and cleared when the other spinner acts. As
     * a result, onItemSelected reacts only to picks the user made by touching that spinner, and
     * ignores setSelection calls and adapter swaps. Example: after a level pick, choosing a new
     * career needs a touch on the career spinner to set spinner1selected again.
     */
    private boolean spinner1selected,spinner2selected;

    //Click Listener to open the job list
    private View.OnClickListener applyJob = new View.OnClickListener() {
        // Exit chain for a tap on the job count, timed from the tap. Details and count slide out
        // over 800 ms, and the button and level panel start moving at 400 ms. The career panel
        // follows at 1150 ms, and the title slides from 1900 ms to 2500 ms. The whole layout then
        // fades for 1000 ms, and the job list replaces this fragment at about 3500 ms.
        @Override
        public void onClick(View view) {

            // Blocks BACK until the chain finishes or the no-jobs branch turns it back on.
            backPressedEnabled=false;

            // Detaching the listener stops repeated taps from stacking exit chains. The success
            // path never reattaches it because it ends by replacing this fragment.
            jobsCountLayout.setOnClickListener(null);

            //Click Sound
            Constants.playRawFile(R.raw.click);

            // jobCount is set in CallBack. Zero or a negative count only shows a toast and
            // re-enables BACK and this listener.
            if (jobCount <= 0){

                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.nossjobs), Toast.LENGTH_SHORT).show();
                backPressedEnabled=true;
                jobsCountLayout.setOnClickListener(this);
            }

            else{

                //Animation For Certificate Details Layout
                ObjectAnimator animation = ObjectAnimator.ofFloat(certificateDetailsLayout, "translationY", 0, -certificateDetailsLayout.getHeight());
                animation.setDuration(800);
                animation.start();
                // The delayed fade starts 500 ms into the 800 ms slide, so the details panel is
                // transparent before it reaches its final offset.
                Handler handler=   new Handler();
                handler.postDelayed(() -> certificateDetailsLayout.animate().alpha(0).setDuration(300).withLayer().start(),500);



                //Animation for jobsCountLayout
                ObjectAnimator jobsCountAnimation = ObjectAnimator.ofFloat(jobsCountLayout, "translationY", 0, jobsCountLayout.getHeight());
                jobsCountAnimation.setDuration(800);
                // GONE keeps the count and details hidden when the container's alpha is reset to 1
                // just before the transaction.
                jobsCountAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        jobsCountLayout.setVisibility(View.GONE);
                        certificateDetailsLayout.setVisibility(View.GONE);
                    }
                });
                jobsCountAnimation.start();

                //Animation for applyBuyText
                ObjectAnimator applyBuyTextAnimation = ObjectAnimator.ofFloat(applyBuyText, "translationY", 0, applyBuyText.getHeight());
                applyBuyTextAnimation.setDuration(800);
                // The 400 ms delay staggers the button behind the count. The other panel
                // animations are started from this animation's onAnimationStart, so their own
                // delays count from 400 ms after the tap.
                applyBuyTextAnimation.setStartDelay(400);
                applyBuyTextAnimation.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        ObjectAnimator spinner2Animation = ObjectAnimator.ofFloat(spinner2Layout, "translationY", 0, -spinner2Layout.getHeight());
                        spinner2Animation.setDuration(800);
                        spinner2Animation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The level panel goes INVISIBLE, matching its initial state from
                                // onCreateView, so it keeps its space in the layout.
                                spinner2Layout.setVisibility(View.INVISIBLE);
                                applyBuyText.setVisibility(View.GONE);
                            }
                        });
                        spinner2Animation.start();


                        //Animation for spinner 1 Layout
                        ObjectAnimator spinner1Animation = ObjectAnimator.ofFloat(spinner1Layout, "translationY", 0, -spinner1Layout.getHeight());
                        spinner1Animation.setDuration(800);
                        spinner1Animation.setStartDelay(750);
                        spinner1Animation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                spinner1Layout.setVisibility(View.GONE);
                            }
                        });
                        spinner1Animation.start();

                        //Animation for premium certificates Layout
                        ObjectAnimator animationPremiumCertificates = ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", 0, -certificateTitleLayout.getHeight());
                        animationPremiumCertificates.setDuration(600);
                        animationPremiumCertificates.setStartDelay(1500);
                        animationPremiumCertificates.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                // Opacity is set to 1 first, so the fade always starts from fully
                                // opaque.
                                jobPortalFragmentLayout.setAlpha(1);
                                jobPortalFragmentLayout.animate().alpha(0f)
                                        .withLayer()
                                        .setDuration(1000)
                                        .setListener(new android.animation.AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(android.animation.Animator animation) {
                                                super.onAnimationEnd(animation);
                                                backPressedEnabled=true;
                                                // Opacity is restored once the fade has ended, so
                                                // the container is not left transparent.
                                                jobPortalFragmentLayout.setAlpha(1);
                                                JobListFragment jobListFragmentObj = new JobListFragment();

                                                Bundle args = new Bundle();
                                                // The job list receives the state CallBack worked
                                                // out: status, payment flag, both grades and the job
                                                // count. It also gets a five-slot filter array with
                                                // the certificate name in slot 3, the same shape
                                                // jobListFirstPageCall sends to getJobList.
                                                args.putString("status", status);
                                                args.putInt("totalJobCount", jobCount);
                                                args.putString("paymentStatus", paymentStatus);
                                                args.putString("certificateName", certificateName);
                                                args.putStringArray("filterArgs", new String[]{"","","",certificateName,""});
                                                args.putString("gradeAchievedSuperVerified", gradeAchievedSuperVerified);
                                                args.putString("gradeAchievedVerified", gradeAchievedVerified);
                                                jobListFragmentObj.setArguments(args);
                                                FragmentManager fm = activity.getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                                fragmentTransaction.replace(R.id.certificateActivityFrameLayout, jobListFragmentObj);
                                                // commitAllowingStateLoss lets the replace run from
                                                // an animation callback even after the activity has
                                                // saved its state. If that state is later restored,
                                                // the transaction can be lost.
                                                fragmentTransaction.commitAllowingStateLoss();

                                            }
                                        }).start();
                            }
                        });
                        animationPremiumCertificates.start();
                    }
                });
                applyBuyTextAnimation.start();
            }
        }
    };

    //onClick to open the payment checkout for the certificate
    private View.OnClickListener onClickStatus = new View.OnClickListener() {

        // Opens payment checkout for the current certificate. The host activity has to be a
        // CheckoutActivity, otherwise the cast throws ClassCastException.
        @Override
        public void onClick(View view) {

            //Click Sound
            Constants.playRawFile(R.raw.click);

            // The type counts as super verified only when detail [2] equals "superverified"
            // ignoring case. Missing details count as not super verified.
            boolean superVerified = false;
            if (userCertDetails != null && userCertDetails[2] != null &&  userCertDetails[2].equalsIgnoreCase("superverified")) {
                superVerified = true;
            }
            ((CheckoutActivity) activity).callPaymentCheckout(paymentStatus, certificateName, superVerified,"job_portal");
            // Restores the container's opacity and the career panel's visibility after the
            // checkout call.
            jobPortalFragmentLayout.setAlpha(1);
            spinner1Layout.setVisibility(View.VISIBLE);
        }
    };

    //Certificate Related Lists
    private ArrayList<String> allCertificatesArrayList = new ArrayList<>();
    /**
     * Parallel lists: one index in each describes one certificate by name, status, type,
     * super-verified grade and verified grade. Here, entries are added only by the deep-link
     * branch of initLevelSpinner, five at a time, which keeps the indexes aligned.
     */
    private ArrayList<String> allCertificateStatus = new ArrayList<>();
    private ArrayList<Boolean> allCertificateType = new ArrayList<>();
    private ArrayList<String> allHighestGradeSuperVerified = new ArrayList<>();
    private ArrayList<String> allHighestGradeVerified = new ArrayList<>();


    /**
     * Wires up the views and reads the deep-link arguments. Sizing and the entry animation wait
     * for the first global layout pass, because the container height is 0 until it has been
     * measured. The host activity's views are changed here too: the button layout is hidden, the
     * premium title and sidebar button are shown, and the buy button is recoloured.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_certificate_chooser, container, false);

        //Sending Tag to Marker
        Constants.tagScreen("certificatesTab");

        //Getting Weak reference to activity
        WeakReference<FragmentActivity> mWeakReferenceActivity = new WeakReference<FragmentActivity>(getActivity());
        // The WeakReference is created and dereferenced at once, so the field holds an ordinary
        // strong reference to the activity.
        activity = mWeakReferenceActivity.get();
        certificateActivityClassLayout=activity.findViewById(R.id.certificateActivityClassLayout);

        //Getting the Typeface
        Typeface poppins_light = ResourcesCompat.getFont(activity, R.font.poppins_light);
        Typeface poppins_regular = ResourcesCompat.getFont(activity, R.font.poppins_regular);


        progressCircleLayout=mView.findViewById(R.id.progressCircleLayout);

        //Retrieving views with IDs
        certificateTitleLayout=activity.findViewById(R.id.certificateTitleLayout);
        View buttonLayout = activity.findViewById(R.id.buttonLayout);
        buttonLayout.setVisibility(View.GONE);
        premiumCertificateTitle=activity.findViewById(R.id.premiumCertificates);
        premiumCertificateTitle.setText(getResources().getText(R.string.premiumCertificates));
        premiumCertificateTitle.setVisibility(View.VISIBLE);
        applyBuyText=activity.findViewById(R.id.buyCertificateButton);
        applyBuyText.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(),R.color.background_color));


        // Button to Open Side Navigation Bar
        ImageView sidebar_button = activity.findViewById(R.id.sidebarButton);
        sidebar_button.setVisibility(View.VISIBLE);


        //Disable Screen Touch
        progressCircleLayout.setOnClickListener(view -> {});


        //Fetching Arguments
        if(getArguments()!=null){
            // Any of these can stay null when no arguments are given. deepLinkedJobId triggers the
            // direct jump in initLevelSpinner, and fromActivity together with both cert fields
            // preselects the level. All four are passed on when BACK opens the job list.
            deepLinkedCertCareer = getArguments().getString("deepLinkedCertCareer");
            deepLinkedCertName = getArguments().getString("deepLinkedCertName");
            deepLinkedJobId = getArguments().getString("deepLinkedJobId");
            fromActivity = getArguments().getString("fromActivity");
        }

        certificateDetailsLayout = mView.findViewById(R.id.certificateDetailsLayout);
        jobsCountLayout = mView.findViewById(R.id.jobsCountLayout);
        jobPortalFragmentLayout = mView.findViewById(R.id.jobPortalFragmentLayout);
        noOfJobs = mView.findViewById(R.id.noOfJobs);
        spinner1Layout = mView.findViewById(R.id.spinner1Layout);
        spinner2Layout = mView.findViewById(R.id.spinner2Layout);
        // The level panel starts INVISIBLE so it keeps its space, and the first career pick
        // reveals it.
        spinner2Layout.setVisibility(View.INVISIBLE);
        loadView = mView.findViewById(R.id.loadView);
        TextView certificateDescription = mView.findViewById(2131367668);
        TextView certificateHeading = mView.findViewById(2131367514);

        certificateDescription.setTypeface(poppins_light);
        ((TextView) mView.findViewById(2131367531)).setTypeface(poppins_regular);
        certificateHeading.setTypeface(poppins_regular);
        noOfJobs.setTypeface(poppins_regular);

        // One-shot listener. It removes itself on the first pass, so sizing and startAnimation run
        // once and not on every later relayout.
        final ViewTreeObserver observer= jobPortalFragmentLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                jobPortalFragmentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Positions and heights are percentages of the container height, multiplied before
                // dividing. Example: a height of 1000 puts the career panel at y=50 with height
                // 200, the level panel at y=280 with height 200, and gives the details panel a
                // height of 300. With 999, 999*5/100 truncates to 49.
                spinner1Layout.setY(jobPortalFragmentLayout.getHeight()*5/100);
                ViewGroup.LayoutParams spinner1Params = spinner1Layout.getLayoutParams();
                spinner1Params.height = jobPortalFragmentLayout.getHeight()*20/100;
                spinner1Layout.invalidate();
                // A changed LayoutParams height only takes effect after requestLayout schedules a
                // new layout pass.
                spinner1Layout.requestLayout();

                spinner2Layout.setY(jobPortalFragmentLayout.getHeight()*28/100);
                ViewGroup.LayoutParams spinner2Params = spinner2Layout.getLayoutParams();
                spinner2Params.height = jobPortalFragmentLayout.getHeight()*20/100;
                spinner2Layout.invalidate();
                spinner2Layout.requestLayout();

                ViewGroup.LayoutParams detailsParams = certificateDetailsLayout.getLayoutParams();
                detailsParams.height = jobPortalFragmentLayout.getHeight()*30/100;
                certificateDetailsLayout.invalidate();
                certificateDetailsLayout.requestLayout();

                // Runs after sizing so the slide offsets use the measured heights. Before layout,
                // getHeight returns 0 and the panels would not move.
                startAnimation();

            }
        });

        careerSpinner = mView.findViewById(R.id.careerSpinner);
        certificateSpinner = mView.findViewById(R.id.certificateSpinner);

        // Until CallBack sets jobCount, a tap takes the no-jobs branch of applyJob.
        jobsCountLayout.setOnClickListener(applyJob);

        //Returning View
        return mView;
    }

    //Method to initialize Career Spinner
    private void initCareerSpinner() {

        //Creating Array List to add Course Names
        ArrayList<String> courseArrayList = new ArrayList<>();
        // Index 0 is a hint that the adapter disables in the dropdown. The other names produce
        // currentCareer from their first two letters, so renaming one changes its career code:
        // "General English" gives GE and "BPO" gives BP.
        courseArrayList.add("Select Course");
        courseArrayList.add("Retail");
        courseArrayList.add("Hotel");
        courseArrayList.add("General English");
        courseArrayList.add("BPO");

        //Adapter to add courseArrayList to spinner
        CustomSpinnerAdapter careerAdapter = new CustomSpinnerAdapter(getContext(), courseArrayList);
        careerSpinner.setAdapter(careerAdapter);
        // Passing false to setSelection shows the hint without animating. Selections that don't
        // come from a touch are ignored through spinner1selected.
        careerSpinner.setSelection(0, false);

        //Click Listener
        careerSpinner.setOnTouchListener((view, motionEvent) -> {
            // Returning false lets the spinner still handle the touch and open its dropdown. The
            // flag only records that the next selection came from the user.
            spinner1selected=true;
            return false;
        });

        //Click listener for spinner 1
        careerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                if(spinner1selected) {
                    // With the level flag cleared, any level selection event fired while the new
                    // adapter is installed is ignored until the level spinner is touched.
                    spinner2selected=false;
                    //Setting Initial values
                    if(forFirstTimeItemClickSpinner){
                        // First pick only: hides the details panel, then slides the level panel
                        // down from one panel height above while fading it in over 1000 ms.
                        certificateDetailsLayout.setVisibility(View.INVISIBLE);
                        spinner2Layout.setAlpha(0);
                        spinner2Layout.animate().alpha(1).withLayer().setDuration(1000).start();

                        ObjectAnimator spinner2Animation = ObjectAnimator.ofFloat(spinner2Layout, "translationY", -spinner2Layout.getHeight(), 0);
                        spinner2Animation.setDuration(1000);
                        spinner2Layout.setVisibility(View.VISIBLE);

                        spinner2Animation.start();
                        forFirstTimeItemClickSpinner=false;
                    }

                    String careerTxt = parent.getItemAtPosition(i).toString();
                    // The career code is the first two letters in upper case: "Retail" gives RE,
                    // "Hotel" HO, "General English" GE and "BPO" BP.
                    currentCareer = careerTxt.substring(0, 2).toUpperCase(Locale.ENGLISH);

                    // Rebuilds the level adapter on every career pick, or navigates straight to
                    // the job when a job ID was deep linked and the jobs are loaded.
                    initLevelSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    //Method to initialize Level spinner
    private void initLevelSpinner() {


        // Hides progressCircleLayout, the overlay that onCreateView set up to absorb taps.
        progressCircleLayout.setVisibility(View.GONE);

        // Deep linked job: open its description page directly
        if(deepLinkedJobId!=null && !deepLinkedJobId.equals("") && jobResponse!=null){
            // The direct jump needs a non-empty deep-linked job ID and a loaded response. Results
            // are split into parallel lists with one entry per result, so the single index found
            // by ID reads every field of the linked job.
            ArrayList<String> jobIdsArrayList = new ArrayList<>();
            ArrayList<String> companyNameArrayList = new ArrayList<>();
            ArrayList<String> jobTitleArrayList = new ArrayList<>();
            ArrayList<String> locationArrayList = new ArrayList<>();
            ArrayList<String> eduQualfnArrayList = new ArrayList<>();
            ArrayList<String> experienceArrayList = new ArrayList<>();
            ArrayList<String> jobDescriptionArrayList = new ArrayList<>();
            ArrayList<String> jobSalaryArrayList = new ArrayList<>();
            ArrayList<String> certificateLevelArrayList = new ArrayList<>();
            ArrayList<Boolean> typeNeededArrayList = new ArrayList<>();

            //Array Lists for Customized Job Portal
            ArrayList<String> customField1ArrayList = new ArrayList<>();
            ArrayList<String> customField2ArrayList = new ArrayList<>();
            ArrayList<String> customField3ArrayList = new ArrayList<>();
            ArrayList<String> customField4ArrayList = new ArrayList<>();
            ArrayList<String> customField5ArrayList = new ArrayList<>();
            ArrayList<String> certificateNameArrayList = new ArrayList<>();


            for(JobModelResponseDataResultsItem jobModelResponseDataResultsItem: jobResponse.getData().getResults()){
                jobIdsArrayList.add(jobModelResponseDataResultsItem.getId());
                companyNameArrayList.add(jobModelResponseDataResultsItem.getCompany().getCompanyName());
                jobTitleArrayList.add(jobModelResponseDataResultsItem.getTitle());
                locationArrayList.add(jobModelResponseDataResultsItem.getLocation());
                eduQualfnArrayList.add(jobModelResponseDataResultsItem.getEducationQualifications());
                experienceArrayList.add(jobModelResponseDataResultsItem.getExperience());
                jobDescriptionArrayList.add(jobModelResponseDataResultsItem.getDetails());
                jobSalaryArrayList.add(jobModelResponseDataResultsItem.getSalary());
                certificateLevelArrayList.add(jobModelResponseDataResultsItem.getGradeRequired());
                typeNeededArrayList.add(jobModelResponseDataResultsItem.getIsSuperverified());
                certificateNameArrayList.add(jobModelResponseDataResultsItem.getLevel());
                // A custom field is added even when it is null, so each custom list stays as long
                // as the ID list and shares its indexes.
                if(jobModelResponseDataResultsItem.getCustomFieldName1()!=null){
                    customField1ArrayList.add(jobModelResponseDataResultsItem.getCustomFieldName1());
                } else {
                    customField1ArrayList.add(null);
                }
                if(jobModelResponseDataResultsItem.getCustomFieldName2()!=null){
                    customField2ArrayList.add(jobModelResponseDataResultsItem.getCustomFieldName2());
                } else {
                    customField2ArrayList.add(null);
                }
                if(jobModelResponseDataResultsItem.getCustomFieldName3()!=null){
                    customField3ArrayList.add(jobModelResponseDataResultsItem.getCustomFieldName3());
                } else {
                    customField3ArrayList.add(null);
                }
                if(jobModelResponseDataResultsItem.getCustomFieldName4()!=null){
                    customField4ArrayList.add(jobModelResponseDataResultsItem.getCustomFieldName4());
                } else {
                    customField4ArrayList.add(null);
                }
                if(jobModelResponseDataResultsItem.getCustomFieldName5()!=null){
                    customField5ArrayList.add(jobModelResponseDataResultsItem.getCustomFieldName5());
                } else {
                    customField5ArrayList.add(null);
                }

            }

            // indexOf compares with equals, so only an exact ID string matches. Example: with
            // result IDs "a" and "b", a link to "b" gives index 1.
            int deepLinkJobIdIndex=jobIdsArrayList.indexOf(deepLinkedJobId);
            // An ID missing from the results is dropped and the method calls itself again, which
            // takes the normal branch and builds the level spinner. Because the field is cleared
            // first, the recursion goes only one level deep.
            if(deepLinkJobIdIndex<0){
                deepLinkedJobId=null;
                initLevelSpinner();
                return;
            }
            // The linked certificate's stored status, grade and type fill the certificate lists,
            // read the same way CallBack reads userCertDetails.
            if (!allCertificatesArrayList.contains(deepLinkedCertName)) {
                // The lookup key is the first four characters of the linked name. The grade goes
                // into exactly one of the two grade lists and null into the other, so all five
                // lists grow by one together.
                String[] linkedCertDetails = StoreRetrieveDetails.getInstance().getStatusJobAvailability(deepLinkedCertName.substring(0, 4));
                boolean linkedSuperVerified = linkedCertDetails[2] != null && linkedCertDetails[2].equalsIgnoreCase("superverified");
                allCertificatesArrayList.add(deepLinkedCertName);
                allCertificateStatus.add(linkedCertDetails[0]);
                allCertificateType.add(linkedSuperVerified);
                allHighestGradeSuperVerified.add(linkedSuperVerified ? linkedCertDetails[1] : null);
                allHighestGradeVerified.add(linkedSuperVerified ? null : linkedCertDetails[1]);
            }
            // certIndex is always a valid index here, because the name was either already in the
            // list or has just been appended.
            int certIndex = allCertificatesArrayList.indexOf(deepLinkedCertName);

            //Fragment to Job Description Page
            JobDescriptionFragment jobDescriptionFragment = new JobDescriptionFragment();

            Bundle args = new Bundle();
            args.putString("jobId",jobIdsArrayList.get(deepLinkJobIdIndex));
            args.putString("companyName",companyNameArrayList.get(deepLinkJobIdIndex));
            args.putString("jobTitle",jobTitleArrayList.get(deepLinkJobIdIndex));
            args.putString("location",locationArrayList.get(deepLinkJobIdIndex));
            args.putString("educational_qualification",eduQualfnArrayList.get(deepLinkJobIdIndex));
            args.putString("experience",experienceArrayList.get(deepLinkJobIdIndex));
            args.putString("jobDescription",jobDescriptionArrayList.get(deepLinkJobIdIndex));
            args.putString("jobSalary",jobSalaryArrayList.get(deepLinkJobIdIndex));
            args.putString("certLevel",certificateLevelArrayList.get(deepLinkJobIdIndex));
            args.putString("certificateName",certificateNameArrayList.get(deepLinkJobIdIndex));
            args.putBoolean("typeNeeded",typeNeededArrayList.get(deepLinkJobIdIndex));
            // Marks the description page as reached through a link. The "certificateName" key is
            // put twice, and the later put replaces the job's level with the stored certificate
            // name.
            args.putBoolean("deepLinked",true);

            String superVerified = allHighestGradeSuperVerified.get(certIndex);
            String verified = allHighestGradeVerified.get(certIndex);
            args.putString("gradeAchievedSuperVerified", superVerified);
            args.putString("gradeAchievedVerified", verified);
            args.putString("certificateName", allCertificatesArrayList.get(certIndex));
            // A null type in the list falls back to false, because putBoolean needs a primitive
            // value.
            args.putBoolean("certificateType", allCertificateType.get(certIndex) !=null?allCertificateType.get(certIndex):false);
            args.putString("status", allCertificateStatus.get(certIndex));

            //Passing Customized Portal Job Details
            if(customField1ArrayList.size()>0){
                if(customField1ArrayList.get(deepLinkJobIdIndex)!=null) {
                    args.putString("customField1", customField1ArrayList.get(deepLinkJobIdIndex));
                }
                if(customField2ArrayList.get(deepLinkJobIdIndex)!=null) {
                    args.putString("customField2", customField2ArrayList.get(deepLinkJobIdIndex));
                }
                if(customField3ArrayList.get(deepLinkJobIdIndex)!=null) {
                    args.putString("customField3", customField3ArrayList.get(deepLinkJobIdIndex));
                }
                if(customField4ArrayList.get(deepLinkJobIdIndex)!=null) {
                    args.putString("customField4", customField4ArrayList.get(deepLinkJobIdIndex));
                }
                if(customField5ArrayList.get(deepLinkJobIdIndex)!=null) {
                    args.putString("customField5", customField5ArrayList.get(deepLinkJobIdIndex));
                }
            }
            // Same fade-then-replace pattern as the exit chains: opacity reset to 1, a 1000 ms
            // fade, then the transaction in onAnimationEnd.
            jobPortalFragmentLayout.setAlpha(1);

            jobPortalFragmentLayout.animate().alpha(0f)
                    .withLayer()
                    .setDuration(1000)
                    .setListener(new android.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(android.animation.Animator animator) {
                            super.onAnimationEnd(animator);
                            jobDescriptionFragment.setArguments(args);
                            // The activity background changes only on this path, just before the
                            // description page replaces this fragment.
                            certificateActivityClassLayout.setBackgroundColor(Color.parseColor("#38808181"));
                            FragmentManager fm = activity.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.replace(R.id.certificateActivityFrameLayout, jobDescriptionFragment);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }).start();
        }

        else{

            // Levels depend on the career code: GE adds Beginner, BP skips Elementary and
            // Pre-Intermediate, and every career gets Intermediate. Examples: GE gives 5 entries
            // (hint, Beginner, Elementary, Pre-Intermediate, Intermediate), RE and HO give 4, and
            // BP gives 2 (hint, Intermediate).
            ArrayList<String> courseLevelArrayList = new ArrayList<>();
            courseLevelArrayList.add("Select Level");


            if (currentCareer.equalsIgnoreCase("GE"))
                courseLevelArrayList.add("Beginner");


            if (!currentCareer.equalsIgnoreCase("BP")) {

                courseLevelArrayList.add("Elementary");
                courseLevelArrayList.add("Pre-Intermediate");
            }

            courseLevelArrayList.add("Intermediate");
            CustomSpinnerAdapter courseLevelAdapter = new CustomSpinnerAdapter(getContext(), courseLevelArrayList);

            certificateSpinner.setAdapter(courseLevelAdapter);
            // The new adapter replaces the previous career's levels and resets the spinner to the
            // hint.
            certificateSpinner.setSelection(0, false);

            if(fromActivity!=null && deepLinkedCertName!=null && deepLinkedCertCareer!=null) {
                if (fromActivity.equals("certificatesLinking") || fromActivity.equals("jobLinking")) {
                    // The third and fourth characters of the linked certificate name are the level
                    // code, and the switch maps it to the label used in the list. Example: a name
                    // whose characters 2 to 3 are "PL" selects Pre-Intermediate.
                    String deepLinkCertificateLevel = deepLinkedCertName.substring(2, 4);
                    String levelAt="";
                    switch(deepLinkCertificateLevel){
                        case "BL":
                            levelAt="Beginner";
                            break;
                        case "EL":
                            levelAt="Elementary";
                            break;
                        case "PL":
                            levelAt="Pre-Intermediate";
                            break;
                        case "IL":
                            levelAt="Intermediate";
                            break;
                    }
                    // This preselection is programmatic and spinner2selected is false at this
                    // point, so the level listener does not load jobs for it.
                    certificateSpinner.setSelection(courseLevelArrayList.indexOf(levelAt), false);
                }
            }

            certificateSpinner.setOnTouchListener((view, motionEvent) -> {
                spinner2selected = true;
                return false;
            });

            certificateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    if (spinner2selected) {
                        // With the career flag cleared, a career selection event cannot rebuild
                        // this adapter until the career spinner is touched again.
                        spinner1selected=false;


                        // Stays visible until setJobData hides it.
                        loadView.setVisibility(View.VISIBLE);
                        // The label is read from the selected row's view, which getView builds as
                        // a TextView. getLevelCode receives the label text itself, for example
                        // "Intermediate".
                        String levelTxt = ((TextView) view).getText().toString();
                        String currentLevel = StoreRetrieveDetails.getInstance().getLevelCode(levelTxt);
                        // Career code followed by level code. The same name is sent in filter slot
                        // 3 and later used to look up userCertDetails.
                        certificateName = currentCareer + currentLevel;

                        CertificateChooserFragment.jobListFirstPageCall(CertificateChooserFragment.this, certificateName);

                        // The LoadingFragment is created after the request call, and CallBack
                        // closes it with reverseLoading.
                        mLoadFragment = LoadingFragment.newInstance(activity.getSupportFragmentManager(), R.id.loadingFrame);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    //Method to hit API
    static void jobListFirstPageCall(Fragment fragment, String certificateName) {

        // Requests page 1 of jobs, with the certificate name in slot 3 of the five-slot filter
        // array, after storing false for the "callingJobs" progress flag. Only a non-null response
        // reaches setJobData here, and only when the fragment is a CertificateChooserFragment. A
        // null response ends the method with nothing else done.
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        storeRetrieveDetails.storeBooleanProgress("callingJobs",false);
        JobModelResponse job = storeRetrieveDetails.getJobList(fragment, 1, new String[]{"", "", "", certificateName, ""});
        if(job!=null && fragment instanceof CertificateChooserFragment){
            ((CertificateChooserFragment) fragment).setJobData(job);
        }
    }

    //Start Animation for Certificate Chooser
    private void startAnimation() {

        //Animation for premium certificates Layout
        ObjectAnimator animationPremiumCertificates = ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", -certificateTitleLayout.getHeight(), 0);
        // The title slides down into place over 1000 ms from one layout height above.
        // OvershootInterpolator with tension 0.5 carries it slightly past 0 before it settles.
        animationPremiumCertificates.setDuration(1000);
        animationPremiumCertificates.setInterpolator(new OvershootInterpolator(0.5f));

        animationPremiumCertificates.start();
        premiumCertificateTitle.setVisibility(View.VISIBLE);


        // The container fades in over 500 ms while the title slides.
        jobPortalFragmentLayout.setAlpha(0);
        jobPortalFragmentLayout.animate().alpha(1).withLayer().setDuration(500).start();

        //Animation for spinner 1 Layout
        ObjectAnimator animation = ObjectAnimator.ofFloat(spinner1Layout, "translationY", -spinner1Layout.getHeight(), 0);
        animation.setDuration(1000);
        animation.setInterpolator(new OvershootInterpolator(0.5f));
        // BACK stays blocked until the career panel's slide ends, about 1600 ms in: a 600 ms delay
        // plus 1000 ms.
        backPressedEnabled=false;
        animation.setStartDelay(600);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The career spinner gets its adapter and listeners when this slide starts, 600 ms
                // after startAnimation is called.
                initCareerSpinner();
                spinner1Layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backPressedEnabled=true;
            }
        });
        // Keeps the level panel hidden, but still laid out, until a career is picked.
        spinner2Layout.setVisibility(View.INVISIBLE);
        animation.start();


    }

    /**
     * Applies the loaded certificate details and job count to the button and counter. jobResponse must
     * already be set by setJobData, or reading the count throws NullPointerException.
     */
    public void CallBack() {

        // loadingFragment is reversed only when it exists, and the activity view hidden next to it
        // is looked up through the activity.
        if (loadingFragment != null) {
            loadingFragment.reverseLoading();
            activity.findViewById(2131365284).setVisibility(View.GONE);
        }

        //if userCertDetails is null, no status is available for the certificate
        if (userCertDetails != null) {

            //Set Status
            status = userCertDetails[0];
            // A stored null status becomes "" so the equals calls below cannot throw.
            if (status == null) {
                status = "";
            }

            //Grade
            if (userCertDetails[2] != null && userCertDetails[2].equalsIgnoreCase("superverified")) {
                // Detail [1] fills exactly one grade field, chosen by type, and the other becomes
                // null. With no stored details, both grades become "", which is non-null.
                gradeAchievedSuperVerified = userCertDetails[1];
                gradeAchievedVerified = null;
            } else {
                gradeAchievedVerified = userCertDetails[1];
                gradeAchievedSuperVerified = null;
            }
        } else {
            //Setting Status to empty
            status = "";
            gradeAchievedSuperVerified = "";
            gradeAchievedVerified = "";
        }

        // By default the button opens checkout, with the applyForJob text and paymentStatus set to
        // not_paid. The status branches below change the text, the payment flag or the listener.
        applyBuyText.setOnClickListener(onClickStatus);
        applyBuyText.setText(getResources().getText(R.string.applyForJob));
        applyBuyText.setAlpha(1);
        paymentStatus = "not_paid";

        // For payment_done, the text changes and paymentStatus becomes paid, while the checkout
        // listener stays in place.
        if (status.equals("payment_done")) {
            applyBuyText.setText(getResources().getText(R.string.payment_approval));
            paymentStatus = "paid";
        } else if (status.equals("passed")) {
            // For passed, the grade is appended directly after the status: the verified grade when
            // it is non-null, otherwise the super-verified one. Example: status passed with
            // verified grade B gives "Status: passedB".
            applyBuyText.setText(String.format("Status: %s%s", status, gradeAchievedVerified != null ? gradeAchievedVerified : gradeAchievedSuperVerified));
        } else if (status.equals("test_done") || status.toLowerCase(Locale.ENGLISH).equals("uploaded") || status.equals("verification_pending")) {
            // Pending statuses dim the button to half opacity and swap checkout for a toast.
            // test_done gets its own message by replacing the listener that was just set. The
            // "uploaded" check here ignores case.
            applyBuyText.setAlpha(0.5f);

            String[] statuses = status.split("_");
            String status_custom = status;

            if (statuses.length > 1) {
                // Underscores in the first two parts become spaces: verification_pending shows as
                // "verification pending" and test_done as "test done". A status with no underscore
                // is shown unchanged.
                status_custom = status.split("_")[0] + " " + status.split("_")[1];
            }
            applyBuyText.setText(String.format("Your Certificate status: %s", status_custom));
            applyBuyText.setOnClickListener(view -> {
                ToastCompat.makeText(ApplicationClass.getContext(), "Your test is yet to be verified.  Please retry later", Toast.LENGTH_LONG).show();
            });
            if (status.equals("test_done")) {
                applyBuyText.setOnClickListener(view -> {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Your test result is not yet uploaded. Please retry later", Toast.LENGTH_LONG).show();
                });
            }
        }

        //Check status and grades
        checkGrades:
        {
            // && binds tighter than ||, so this reads as (verified grade present and not N) or
            // (super-verified grade present and not N). When either holds, a pending status gets
            // the checkout button back, undoing the dimmed state set above. Here "uploaded" is
            // compared case-sensitively. Example: test_done with verified grade B restores
            // applyForJob, while grade N keeps the dimmed toast button.
            if (gradeAchievedVerified != null && !gradeAchievedVerified.equals("N") || gradeAchievedSuperVerified != null && !gradeAchievedSuperVerified.equals("N")) {
                if (status.equals("test_done") || status .equals("uploaded") || status.equals("verification_pending")) {
                    applyBuyText.setOnClickListener(onClickStatus);
                    applyBuyText.setText(getResources().getText(R.string.applyForJob));
                    applyBuyText.setAlpha(1);
                    paymentStatus = "not_paid";
                }
            }
        }


        // The count comes from the response stored by setJobData. noOfJobs displays it, and
        // applyJob branches on it.
        jobCount=jobResponse.getData().getCount();

        noOfJobs.setText(String.valueOf(jobCount));
        // Only a level pick sets mLoadFragment. Any exception while closing it, including from a
        // null mLoadFragment, is printed and otherwise ignored.
        try {
            mLoadFragment.reverseLoading();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //Method to set Job Data to Fragment
    public void setJobData(JobModelResponse job){

        // Hides the inline progress shown since the level was picked.
        loadView.setVisibility(View.GONE);


        if(forFirstTimeItemClick){
            // First response only: the details panel starts offset upward by the level panel's
            // bottom minus its own height, then overshoots into place. Example: a bottom of 480
            // and a height of 300 give a start offset of -180.
            ObjectAnimator animation = ObjectAnimator.ofFloat(certificateDetailsLayout, "translationY", -(spinner2Layout.getBottom()-certificateDetailsLayout.getHeight()), 0);
            animation.setDuration(1000);
            animation.setInterpolator(new OvershootInterpolator(0.5f));
            certificateDetailsLayout.setAlpha(1);
            certificateDetailsLayout.setVisibility(View.VISIBLE);
            animation.start();

            // The button rises from one height below. The count follows 400 ms later and becomes
            // visible only when its own slide starts.
            ObjectAnimator applyBuyTextAnimation = ObjectAnimator.ofFloat(applyBuyText, "translationY", applyBuyText.getHeight(), 0);
            applyBuyTextAnimation.setDuration(1000);
            applyBuyText.setVisibility(View.VISIBLE);

            applyBuyTextAnimation.setInterpolator(new OvershootInterpolator(0.5f));
            applyBuyTextAnimation.start();

            //Animation for jobsCountLayout
            ObjectAnimator jobsCountAnimation = ObjectAnimator.ofFloat(jobsCountLayout, "translationY", jobsCountLayout.getHeight(), 0);
            jobsCountAnimation.setDuration(1000);
            jobsCountAnimation.setStartDelay(400);
            jobsCountAnimation.setInterpolator(new OvershootInterpolator(0.5f));
            jobsCountAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    jobsCountLayout.setVisibility(View.VISIBLE);
                }
            });
            jobsCountAnimation.start();
            forFirstTimeItemClick=false;
        }


        // Stored after the animations start. CallBack depends on both fields: jobResponse for the
        // count, and userCertDetails, looked up by the certificate name built from the two spinner
        // picks.
        this.jobResponse = job;
        userCertDetails = StoreRetrieveDetails.getInstance().getStatusJobAvailability(certificateName);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Sending Tag to Analytics
        Tracker mTracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        // Reports a screen view to the analytics tracker on every resume.
        mTracker.setScreenName("certificates Tab");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Without a view there is nothing to attach the key listener to.
        if(getView()==null)     return;

        // Being focusable in touch mode and requesting focus lets this view receive the BACK key
        // events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key release, so one press runs the handler once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // While blocked, BACK is still consumed by the return true below, so it
                    // neither starts the chain nor reaches the activity.
                    if(backPressedEnabled) {
                        // Runs the same exit chain with the same timings as applyJob. It opens the
                        // job list with the deep-link fields and fromJobPortalPage set to true,
                        // instead of the certificate state.
                        backPressedEnabled=false;

                        //Animation for certificateDetailsLayout
                        ObjectAnimator animation = ObjectAnimator.ofFloat(certificateDetailsLayout, "translationY", 0, -certificateDetailsLayout.getHeight());
                        animation.setDuration(800);
                        animation.start();
                        Handler handler=   new Handler();
                        handler.postDelayed(() -> certificateDetailsLayout.animate().alpha(0).setDuration(300).withLayer().start(),500);


                        //Animation for jobsCountLayout
                        ObjectAnimator jobsCountAnimation = ObjectAnimator.ofFloat(jobsCountLayout, "translationY", 0, jobsCountLayout.getHeight());
                        jobsCountAnimation.setDuration(800);
                        jobsCountAnimation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                jobsCountLayout.setVisibility(View.GONE);
                                certificateDetailsLayout.setVisibility(View.GONE);
                            }
                        });
                        jobsCountAnimation.start();

                        //Animation for applyBuyText
                        ObjectAnimator applyBuyTextAnimation = ObjectAnimator.ofFloat(applyBuyText, "translationY", 0, applyBuyText.getHeight());
                        applyBuyTextAnimation.setDuration(800);
                        applyBuyTextAnimation.setStartDelay(400);
                        applyBuyTextAnimation.addListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                ObjectAnimator spinner2Animation = ObjectAnimator.ofFloat(spinner2Layout, "translationY", 0, -spinner2Layout.getHeight());
                                spinner2Animation.setDuration(800);
                                spinner2Animation.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        spinner2Layout.setVisibility(View.INVISIBLE);
                                        applyBuyText.setVisibility(View.GONE);
                                    }
                                });
                                spinner2Animation.start();


                                //Animation for spinner 1 Layout
                                ObjectAnimator spinner1Animation = ObjectAnimator.ofFloat(spinner1Layout, "translationY", 0, -spinner1Layout.getHeight());
                                spinner1Animation.setDuration(800);
                                spinner1Animation.setStartDelay(750);
                                spinner1Animation.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        super.onAnimationEnd(animator);
                                        spinner1Layout.setVisibility(View.GONE);
                                    }
                                });
                                spinner1Animation.start();

                                //Animation for premium certificates Layout
                                ObjectAnimator animationPremiumCertificates = ObjectAnimator.ofFloat(certificateTitleLayout, "translationY", 0, -certificateTitleLayout.getHeight());
                                animationPremiumCertificates.setDuration(600);
                                animationPremiumCertificates.setStartDelay(1500);
                                animationPremiumCertificates.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        // As in applyJob, BACK is re-enabled after the final
                                        // 1000 ms fade.
                                        jobPortalFragmentLayout.setAlpha(1);
                                        jobPortalFragmentLayout.animate().alpha(0f)
                                                .withLayer()
                                                .setDuration(1000)
                                                .setListener(new android.animation.AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(android.animation.Animator animator) {
                                                        super.onAnimationEnd(animator);
                                                        backPressedEnabled=true;
                                                        // The transaction runs only while activity is
                                                        // non-null. Any exception from it is logged with
                                                        // Timber rather than thrown out of the animation
                                                        // callback.
                                                        try {
                                                            if (activity != null) {
                                                                FragmentManager fm = activity.getSupportFragmentManager();
                                                                // Shows the premium title again after the chain has
                                                                // slid it out.
                                                                premiumCertificateTitle.setVisibility(View.VISIBLE);
                                                        JobListFragment jobListFragmentObj = new JobListFragment();
                                                                Bundle args = new Bundle();
                                                                args.putString("deepLinkedCertCareer",deepLinkedCertCareer);
                                                                args.putString("deepLinkedCertName",deepLinkedCertName);
                                                                args.putString("deepLinkedJobId",deepLinkedJobId);
                                                                args.putString("fromActivity",fromActivity);
                                                        args.putBoolean("fromJobPortalPage",true);
                                                        jobListFragmentObj.setArguments(args);
                                                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                                        fragmentTransaction.replace(R.id.certificateActivityFrameLayout, jobListFragmentObj);
                                                        fragmentTransaction.commitAllowingStateLoss();
                                                        }
                                                }catch(Exception e) {
                                                            Timber.e(e);
                                                }

                                            }
                                                }).start();
                                    }
                                });
                                animationPremiumCertificates.start();
                            }
                        });
                        applyBuyTextAnimation.start();
                    }
                    // BACK is consumed whether or not the chain ran.
                    return true;
                }
                // Other keys, and the BACK key press itself, are passed on.
                return false;
            }
        });
    }

    /**
     * Spinner adapter over a list of strings. The closed spinner shows the item centred with a
     * drawable on the right, dropdown rows are plain, and position 0 is disabled as a hint.
     */
    static class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private Context context;
        private ArrayList<String> items;

        CustomSpinnerAdapter(Context context, ArrayList<String> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returns the label string, which the career listener turns back into text with toString.
         */
        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            // Positions double as IDs, since the items carry no other identity.
            return position;
        }



        public View getView(int position, View convertView, ViewGroup parent) {

            // A new TextView is built on every call, and convertView is not reused.
            TextView textView = new TextView(context);

            Drawable alertDrawable = ContextCompat.getDrawable(context, R.drawable.path_copy);
            if (alertDrawable != null) {
                int h = 30;
                int w = 30;
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to 30
                // by 30 pixels first. Without bounds the drawable would draw at zero size.
                alertDrawable.setBounds(0, 0, w, h);
            }

            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0,0,25,0);

            textView.setTypeface(ResourcesCompat.getFont(context,R.font.poppins_regular));
            textView.setCompoundDrawables( null, null, alertDrawable, null );
            textView.setText(items.get(position));
            textView.setTextColor(Color.parseColor("#000000"));


            return textView;
        }

        @Override
        public View getDropDownView(int position, View convertView,ViewGroup parent) {

            // Dropdown rows are TextViews without the drawable, padded 36 px on the left and 16 px
            // on the other sides.
            TextView textView = new TextView(context);

            textView.setPadding(36,16,16,16);
            textView.setGravity(Gravity.CENTER_VERTICAL);

            textView.setText(items.get(position));

            textView.setTypeface(ResourcesCompat.getFont(context,R.font.poppins_regular));
            textView.setTextColor(Color.parseColor("#000000"));

            return textView;
        }

        //The first item is a hint and can't be selected
        @Override
        public boolean isEnabled(int position){
            // Position 0 returns false, so the hint row cannot be picked from the dropdown, though
            // setSelection(0) can still show it.
            return position != 0;
        }

    }
}
