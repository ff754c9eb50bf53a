/*
 * Shows one job's details to a certificate holder and sends the user on to apply, to buy the
 * certificate, or back out. onCreateView copies the job fields from the arguments, and
 * onViewCreated asks ServerHelper for the certificate list. CallBack then merges the stored status
 * and grade, fills both the fragment's views and the host activity's shared title and button
 * views, and picks the button's action. Entry and exit are animated: startAnimation runs after the
 * first layout pass, the back key plays the reverse, and applyJob opens checkout, refuses with a
 * toast, or fades out and replaces the container with JobApplicationFragment. The back handler and
 * applyJob animate views that only CallBack assigns.
 */
package com.zensatra.enterprise.jobPortal;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Keeps the job's argument values in fields so that CallBack, the back handler and applyJob can
 * read them after the server answers; the inflated view is kept across view recreation.
 */
public class JobDescriptionFragment extends BaseFragment {

    /**
     * Inflated once and reused on later onCreateView calls; onDestroyView detaches it from its
     * parent so it can be returned again.
     */
    private View rootView;

    /**
     * Copied from the arguments; status and one of the two achieved grades may be replaced in
     * CallBack from stored details.
     */
    private String jobId, companyName, jobTitle, location, qualification, experience, jobDescription, jobSalary, gradeNeeded, gradeAchievedSuperVerified,
            gradeAchievedVerified, certificateName, paymentStatus, customField1, customField2, customField3,
            customField4, customField5, status;

    /**
     * typeNeeded and certificateType are both read from the "typeNeeded" argument, so they always
     * hold the same value; typeNeeded picks the grade rules, and certificateType is passed to
     * checkout and to the next fragment.
     */
    private boolean typeNeeded;
    /**
     * isDeepLinked chooses, at the end of the back animation, between restarting the home page and
     * popping this fragment.
     */
    private boolean backPressEnabled = true, isDeepLinked = false;
    private boolean certificateType;

    /**
     * Several of these come from the host activity's layout rather than rootView, and all are
     * assigned only in CallBack, so they are null until it has run.
     */
    private RelativeLayout jobPortalFragmentLayout, certificateDetailsLayout;
    private LinearLayout certificateTitleLayout, jobsCountLayout;
    private TextView textApplyBuy, titleJobPortal, jobPortalTitle;

    private Typeface tfBold, tfNormal;

    private StoreRetrieveDetails storeRetrieveDetails;
    private FragmentActivity activity;
    /**
     * When set, CallBack reverses its loading animation and hides the activity's homePageLoader.
     */
    private LoadingFragment loadingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate only the first time; a reused view keeps whatever CallBack and the animations
        // last set on it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.job_title_layout, container, false);
        }

        WeakReference<FragmentActivity> activityWeakReference = new WeakReference<>(getActivity());
        activity = activityWeakReference.get();

        Constants.tagScreen("certificate job description");
        // Fonts are loaded through the activity, so it must be non-null by this point.
        tfNormal = ResourcesCompat.getFont(activity, R.font.ubuntu_r);
        tfBold = ResourcesCompat.getFont(activity, R.font.ubuntu_b);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // A missing key leaves its field null, and Bundle.getBoolean gives false for a missing
        // typeNeeded.
        if (getArguments() != null) {
            jobId = getArguments().getString("jobId");
            companyName = getArguments().getString("companyName");
            jobTitle = getArguments().getString("jobTitle");
            location = getArguments().getString("location");
            qualification = getArguments().getString("educational_qualification");
            experience = getArguments().getString("experience");
            jobDescription = getArguments().getString("jobDescription");
            jobSalary = getArguments().getString("jobSalary");
            gradeNeeded = getArguments().getString("certLevel");
            typeNeeded = getArguments().getBoolean("typeNeeded");
            gradeAchievedSuperVerified = getArguments().getString("gradeAchievedSuperVerified");
            gradeAchievedVerified = getArguments().getString("gradeAchievedVerified");
            certificateName = getArguments().getString("certificateName");
            paymentStatus = getArguments().getString("paymentStatus");

            customField1 = getArguments().getString("customField1");
            customField2 = getArguments().getString("customField2");
            customField3 = getArguments().getString("customField3");
            customField4 = getArguments().getString("customField4");
            customField5 = getArguments().getString("customField5");
            certificateType = getArguments().getBoolean("typeNeeded");
            status = getArguments().getString("status");
        }
        return rootView;
    }

    /**
     * The page shows the user's certificate status, which comes with their certificate list: CallBack
     * runs once the list has answered.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServerHelper.getInstance().getCertificateList(activity, "", this);
    }

    @Override
    public void onDestroyView() {

        // A view that has a parent cannot be added to another one, so the cached rootView is
        // detached before onCreateView hands it out again.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The back key listener is attached to the fragment's view, so without a view there is
        // nothing to attach to.
        if (getView() == null) {
            return;
        }
        // Sends a Google Analytics screen view on every resume.
        Tracker tracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        tracker.setScreenName("certificates job description");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The view must be focusable and hold focus to receive key events, which is how the back
        // key is caught here.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {

            if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {

                // The flag is cleared on the first press and set back only if the exit animation
                // cannot be set up, so only one exit animation can start. Later back presses are
                // still consumed by returning true.
                if (backPressEnabled) {
                    backPressEnabled = false;
                    try {
                        // Waiting for the next layout pass makes sure certificateTitleLayout and
                        // textApplyBuy have measured heights before the slide distances are read;
                        // the requestLayout call below forces that pass.
                        certificateTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed at once so the exit animation runs for this one layout
                                // pass only.
                                certificateTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                // The title slides up by its full height while the three content
                                // layouts fade from 1 to 0 over the same second.
                                ObjectAnimator yTranslateAnimator = ObjectAnimator
                                        .ofFloat(certificateTitleLayout, "translationY", 0, -certificateTitleLayout.getHeight());
                                yTranslateAnimator.setDuration(1000);
                                yTranslateAnimator.start();

                                jobPortalFragmentLayout.setAlpha(1f);
                                jobPortalFragmentLayout.animate().alpha(0f).withLayer().setDuration(1000).start();

                                certificateDetailsLayout.setAlpha(1f);
                                certificateDetailsLayout.animate().alpha(0f).withLayer().setDuration(1000).start();

                                jobsCountLayout.setAlpha(1f);
                                jobsCountLayout.animate().alpha(0f).withLayer().setDuration(1000).start();

                                // The button drops by its own height in 500 ms, so it finishes
                                // before the fades; its end, not theirs, triggers leaving the
                                // screen.
                                ObjectAnimator buttonAnimator = ObjectAnimator
                                        .ofFloat(textApplyBuy, "translationY", 0, textApplyBuy.getHeight());
                                buttonAnimator.setDuration(500);
                                buttonAnimator.addListener(new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        // titleJobPortal and jobPortalTitle both refer to the
                                        // certificatePageTitle view, so the second call wins and
                                        // the title is left visible.
                                        jobPortalTitle.setVisibility(View.INVISIBLE);
                                        titleJobPortal.setVisibility(View.VISIBLE);

                                        // When deep-linked, the activity is finished and
                                        // HomePageActivity opened with tabSelected 2 instead of
                                        // popping the back stack.
                                        if (isDeepLinked) {
                                            Intent intent = new Intent(activity, HomePageActivity.class);
                                            intent.putExtra("tabSelected", 2);
                                            activity.finish();
                                            startActivity(intent);
                                        } else {
                                            // Otherwise this fragment is removed and the back
                                            // stack popped at once; commitAllowingStateLoss lets
                                            // the removal proceed even after state has been saved.
                                            FragmentManager fm = activity.getSupportFragmentManager();
                                            fm.beginTransaction().remove(JobDescriptionFragment.this)
                                                    .commitAllowingStateLoss();
                                            fm.popBackStackImmediate();
                                        }
                                    }
                                });
                                try {
                                    buttonAnimator.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        certificateTitleLayout.requestLayout();
                    } catch (Exception e) {
                        // If CallBack has not yet assigned the views, the null layout throws here;
                        // the flag is restored and returning false leaves the back press to
                        // default handling.
                        Timber.e(e);
                        backPressEnabled = true;
                        return false;
                    }
                }
                return true;
            }
            // Other keys, and the key-down half of back, go to normal handling.
            return false;
        });
    }

    /**
     * Runs after the certificate list answers: it merges the stored status and grade, binds every
     * view the other handlers use, sizes and animates the page, and chooses the button's action.
     */
    public void CallBack() {

        if (loadingFragment != null) {
            loadingFragment.reverseLoading();
            activity.findViewById(R.id.homePageLoader).setVisibility(View.GONE);
        }
        // Stored availability is looked up by the first four characters of certificateName, which
        // must be at least four long; element 0 is a status and element 1 a grade.
        String[] stringArray = storeRetrieveDetails.getStatusJobAvailability(certificateName.substring(0, 4));
        // A status passed in the arguments takes precedence over the stored one, but the stored
        // grade always overwrites whichever grade typeNeeded selects.
        if (status == null)
            status = stringArray[0];
        if (typeNeeded)
            gradeAchievedSuperVerified = stringArray[1];
        else
            gradeAchievedVerified = stringArray[1];

        // Views found through activity belong to the host layout, so this fragment changes their
        // visibility and text directly.
        certificateDetailsLayout = rootView.findViewById(R.id.certificate_details_layout);
        certificateTitleLayout = activity.findViewById(R.id.certificate_title_layout);
        jobsCountLayout = rootView.findViewById(R.id.job_count_layout);
        textApplyBuy = activity.findViewById(R.id.text_buy_now);

        // certificate_background_layout is hidden; verifiedPageTitle is hidden here and shown
        // again below to carry the company name.
        activity.findViewById(R.id.verifiedPageTitle).setVisibility(View.GONE);
        activity.findViewById(R.id.certificate_background_layout).setVisibility(View.GONE);

        jobPortalFragmentLayout = rootView.findViewById(R.id.jobPortalFragmentLayout);
        AppCompatTextView jobPortalCompanyName = activity.findViewById(R.id.verifiedPageTitle);
        jobPortalCompanyName.setVisibility(View.VISIBLE);

        TextView jobPortalLocation = rootView.findViewById(R.id.jobPortalLocation);
        TextView jobPortalSalary = rootView.findViewById(R.id.jobPortalSalary);
        TextView jobPortalGradeNeeded = rootView.findViewById(R.id.jobPortalGradeNeeded);
        TextView jobPortalDescription = rootView.findViewById(R.id.jobPortalDescription);

        titleJobPortal = activity.findViewById(R.id.certificatePageTitle);
        titleJobPortal.setVisibility(View.INVISIBLE);

        jobPortalTitle = activity.findViewById(R.id.certificatePageTitle);
        jobPortalTitle.setVisibility(View.VISIBLE);
        jobPortalTitle.setTypeface(tfNormal);
        // Upper-casing with the English locale keeps the result independent of the device locale,
        // which matters for letters such as the Turkish dotted i.
        jobPortalTitle.setText(jobTitle.toUpperCase(Locale.ENGLISH));
        jobPortalCompanyName.setTypeface(tfBold);
        jobPortalCompanyName.setText(companyName.toUpperCase(Locale.ENGLISH));
        jobPortalLocation.setTypeface(tfBold);
        jobPortalLocation.setText(location);
        jobPortalSalary.setTypeface(tfBold);
        jobPortalSalary.setText(jobSalary);

        // The description gets a footer with whichever of qualification and experience were given.
        if (qualification != null && experience != null) {
            jobPortalDescription.setText(String.format("%s\n\nEducational Qualification : %s\n Experience Needed :%s",
                    jobDescription, qualification, experience));
        } else if (qualification == null) {
            jobPortalDescription.setText(String.format("%s\n\nExperience Needed :%s", jobDescription, experience));
        } else {
            jobPortalDescription.setText(String.format("%s\n\nEducational Qualification : %s", jobDescription, qualification));
        }
        jobPortalGradeNeeded.setTypeface(tfBold);
        jobPortalGradeNeeded.setText(gradeNeeded);

        // These sizes depend on the measured height of jobPortalFragmentLayout, so they are set
        // once, after the first layout pass.
        jobPortalFragmentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                jobPortalFragmentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Integer percentages of that height: for 1000 px the details start at y 20 with
                // height 950, and the job count starts at 850 with height 150, filling the bottom
                // 15%.
                certificateDetailsLayout.setY((jobPortalFragmentLayout.getHeight() * 2) / 100);
                certificateDetailsLayout.getLayoutParams().height = (jobPortalFragmentLayout.getHeight() * 95) / 100;
                certificateDetailsLayout.invalidate();
                certificateDetailsLayout.requestLayout();

                jobsCountLayout.setY((jobPortalFragmentLayout.getHeight() * 85) / 100);
                jobsCountLayout.getLayoutParams().height = (jobPortalFragmentLayout.getHeight() * 15) / 100;
                jobsCountLayout.invalidate();
                jobsCountLayout.requestLayout();
                // Called only after the sizes are set; startAnimation also reads the title's
                // measured height.
                startAnimation();

            }
        });

        // The button's label and action are decided in layers: a default, then status, then
        // achieved grade, and each later rule overrides the earlier ones.
        textApplyBuy.setText(getResources().getText(R.string.apply_job));
        textApplyBuy.setOnClickListener(applyJob);

        // "passed" changes only the label, and the default applyJob listener stays.
        if (status != null && status.equals("passed")) {
            textApplyBuy.setText(getResources().getText(R.string.take_test_certi_app));
        } else if (status != null) {
            // For these statuses the button only shows a toast, and test_done then replaces that
            // toast with its own message.
            if (status.equals("uploaded") || status.equals("test_done") || status.equals("verification_pending")) {
                textApplyBuy.setText(getResources().getText(R.string.take_test_certi_app));
                textApplyBuy.setOnClickListener(v -> {
                    Constants.playRawFile(R.raw.click_sound);
                    ToastCompat.makeText(ApplicationClass.getContext(),
                            "Your test is yet to be verified. Can't apply now",
                            Toast.LENGTH_LONG).show();
                });
                if (status.equals("test_done"))
                    textApplyBuy.setOnClickListener(v -> {
                        Constants.playRawFile(R.raw.click_sound);
                        ToastCompat.makeText(ApplicationClass.getContext(),
                                "Your test result is not yet uploaded. Please retry later",
                                Toast.LENGTH_LONG).show();
                    });
            }
        }

        // && binds before ||, so this holds when either grade is present and not "N"; it then
        // overrides the status choices above and restores applyJob.
        if (gradeAchievedVerified != null && !gradeAchievedVerified.equals("N") || gradeAchievedSuperVerified != null && !gradeAchievedSuperVerified.equals("N")) {
            textApplyBuy.setText(getResources().getText(R.string.relevant_certi_app));
            textApplyBuy.setOnClickListener(applyJob);
        }
    }

    /**
     * Decides whether the user may apply: missing grades send them to checkout, a grade that is
     * too low gives a toast, and otherwise the page fades out into JobApplicationFragment.
     */
    private View.OnClickListener applyJob = view -> {

        Constants.playRawFile(R.raw.click_sound);
        // When typeNeeded is set, only the super-verified grade counts.
        if (typeNeeded) {
            if (gradeAchievedSuperVerified == null || gradeAchievedSuperVerified.equals("N")) {
                // The user is told why, and the host, cast to CheckoutActivity, opens payment; the
                // cast throws if the host is another activity type.
                ToastCompat.makeText(ApplicationClass.getContext(),
                        "You need to buy the certificate as a super-verified user to apply for this job",
                        Toast.LENGTH_LONG).show();
                ((CheckoutActivity) activity)
                        .callPaymentCheckout(paymentStatus, certificateName, certificateType, "job_portal_desc");
                // Alphas are set back to 1 so the layouts stay fully opaque on this path.
                jobPortalFragmentLayout.setAlpha(1f);
                certificateDetailsLayout.setAlpha(1f);
                return;
            } else if (gradeAchievedSuperVerified.toUpperCase(Locale.ENGLISH).trim().charAt(0) >
                    gradeNeeded.toUpperCase(Locale.ENGLISH).trim().charAt(0)) {
                // Grades compare by the code of their first letter after trimming and
                // upper-casing, and a later letter is a lower grade: achieved "c" against needed
                // "B" gives 67 > 66, so the user is refused.
                ToastCompat.makeText(ApplicationClass.getContext(),
                        "You need to achieve grade " + gradeNeeded + " to apply for this job",
                        Toast.LENGTH_LONG).show();
                return;
            }
        } else if ((gradeAchievedSuperVerified == null || gradeAchievedSuperVerified.equals("N")) &&
                (gradeAchievedVerified == null || gradeAchievedVerified.equals("N"))) {
            ((CheckoutActivity) activity)
                    .callPaymentCheckout(paymentStatus, certificateName, certificateType, "job_portal_desc");
            // With no usable grade of either kind the user goes straight to checkout, with no
            // toast in this branch.
            jobPortalFragmentLayout.setAlpha(1f);
            certificateDetailsLayout.setAlpha(1f);
            return;
        } else {
            // A missing or "N" grade is ignored, so the other grade alone decides. For example,
            // super-verified null and verified "B" give min(MAX_VALUE, 66) = 66.
            int superGradeAchieved = Integer.MAX_VALUE, basicGradeAchieved = Integer.MAX_VALUE;
            // A grade that is present must be non-empty after trimming, since charAt(0) is read;
            // gradeNeeded has the same requirement below.
            if (gradeAchievedSuperVerified != null && !gradeAchievedSuperVerified.equals("N"))
                superGradeAchieved = gradeAchievedSuperVerified.toUpperCase(Locale.ENGLISH).trim().charAt(0);
            if (gradeAchievedVerified != null && !gradeAchievedVerified.equals("N"))
                basicGradeAchieved = gradeAchievedVerified.toUpperCase(Locale.ENGLISH).trim().charAt(0);
            // The smaller code, meaning the better letter, is the one checked against gradeNeeded.
            int gradesAchieved = Math.min(superGradeAchieved, basicGradeAchieved);
            // Same letter test as above: a minimum of 66 ("B") against a needed "C" (67) passes.
            if (gradesAchieved > gradeNeeded.toUpperCase(Locale.ENGLISH).trim().charAt(0)) {
                ToastCompat.makeText(ApplicationClass.getContext(),
                        "You need to achieve grade " + gradeNeeded + " to apply for this job",
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Reached only when the grade check passes: the layouts fade out over one second while the
        // button slides down by its own height.
        jobPortalFragmentLayout.setAlpha(1f);
        jobPortalFragmentLayout.animate().alpha(0f).withLayer().setDuration(1000).start();
        certificateDetailsLayout.setAlpha(1f);
        certificateDetailsLayout.animate().alpha(0f).withLayer().setDuration(1000).start();
        jobsCountLayout.setAlpha(1f);
        jobsCountLayout.animate().alpha(0f).withLayer().setDuration(1000).start();
        ObjectAnimator yTranslateAnimator = ObjectAnimator
                .ofFloat(textApplyBuy, "translationY", 0, textApplyBuy.getHeight());
        yTranslateAnimator.setDuration(1000);

        yTranslateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the job's identifying and display fields are passed on; salary, grades,
                // payment status and status are not.
                Bundle args = new Bundle();
                args.putString("jobId", jobId);
                args.putString("companyName", companyName);
                args.putString("jobTitle", jobTitle);
                args.putString("location", location);
                args.putString("educational_qualification", qualification);
                args.putString("experience", experience);
                args.putString("jobDescription", jobDescription);
                args.putString("certificateName", certificateName);
                args.putBoolean("typeNeeded", certificateType);

                // Custom fields are added only when present, so a missing one stays absent from
                // the bundle instead of being stored as null.
                if (customField1 != null)
                    args.putString("customField1", customField1);
                if (customField2 != null)
                    args.putString("customField2", customField2);
                if (customField3 != null)
                    args.putString("customField3", customField3);
                if (customField4 != null)
                    args.putString("customField4", customField4);
                if (customField5 != null)
                    args.putString("customField5", customField5);

                Fragment fragment = new JobApplicationFragment();
                fragment.setArguments(args);
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                // Replaces whatever is in container_body without adding to the back stack;
                // commitAllowingStateLoss lets it go through even after state has been saved.
                fragmentTransaction.replace(R.id.container_body, fragment);
                fragmentTransaction.commitAllowingStateLoss();

                // A second later the faded layouts are made opaque again, so the cached rootView
                // is visible if it is shown again.
                new Handler().postDelayed(() -> {
                    jobPortalFragmentLayout.setAlpha(1f);
                    certificateDetailsLayout.setAlpha(1f);
                    jobsCountLayout.setAlpha(1f);
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // An exception from start is printed and swallowed, and then no navigation happens.
        try {
            yTranslateAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Entry animation, the reverse of the back animation: the title slides down from one full
     * height above into place over one second, and only then do the content layouts fade in and
     * the button rise.
     */
    private void startAnimation() {

        ObjectAnimator translationAnimator = ObjectAnimator
                .ofFloat(certificateTitleLayout, "translationY", -certificateTitleLayout.getHeight(), 0);
        translationAnimator.setDuration(1000);

        translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Alpha is set to 0 before each view is made visible, so none of them shows at
                // full opacity before its fade.
                jobPortalFragmentLayout.setAlpha(0f);
                jobPortalFragmentLayout.animate().alpha(1f).withLayer().setDuration(1000).start();
                jobPortalFragmentLayout.setVisibility(View.VISIBLE);

                certificateDetailsLayout.setAlpha(0f);
                certificateDetailsLayout.animate().alpha(1f).withLayer().setDuration(1000).start();
                certificateDetailsLayout.setVisibility(View.VISIBLE);

                jobsCountLayout.setAlpha(0f);
                jobsCountLayout.animate().alpha(1f).withLayer().setDuration(1000).start();
                jobsCountLayout.setVisibility(View.VISIBLE);

                ObjectAnimator buttonAnimator = ObjectAnimator
                        .ofFloat(textApplyBuy, "translationY", textApplyBuy.getHeight(), 0);
                // The button takes 600 ms against the 1000 ms fades, so it settles first.
                buttonAnimator.setDuration(600);
                textApplyBuy.setVisibility(View.VISIBLE);
                buttonAnimator.start();
            }
        });
        try {
            translationAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
