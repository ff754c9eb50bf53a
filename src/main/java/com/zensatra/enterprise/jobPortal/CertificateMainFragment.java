/*
 * Fills a page of seven text rows with icons and configures views owned by the host activity: the
 * heading, header image and apply button. After the first layout pass the page fades in, the
 * heading optionally slides down, and the apply button slides up; the button's click handler is
 * attached only once that slide ends. A tap checks the host's error flag and the network. It then
 * reverses the animations and, once the page has faded out, replaces the container with a
 * JobListFragment on the back stack. The click handler casts the host to CheckoutActivity, so the
 * fragment must be hosted there.
 */
package com.zensatra.enterprise.jobPortal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import me.drakeet.support.toast.ToastCompat;

public class CertificateMainFragment extends BaseFragment {

    /**
     * The host activity, set in onCreateView. chooseCertificate casts it to CheckoutActivity and
     * uses its fragment manager.
     */
    private FragmentActivity activity;
    private RelativeLayout certificateMainPage;
    /**
     * A container in the host activity's layout; its background turns white once the page has
     * faded out.
     */
    private RelativeLayout certificateActivityClassLayout;
    private LinearLayout certificateHeadingLayout;
    private TextView applyButton;
    /**
     * Read from the arguments, and false when there are none. When true, the heading slides in
     * from above on entry.
     */
    private boolean fromJobsListPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certificate_main_page, container, false);
        activity = new WeakReference<>(getActivity()).get();
        if (getArguments() != null) {
            fromJobsListPage = getArguments().getBoolean("fromJobsListPage");
        }
        Typeface tfBold = ResourcesCompat.getFont(activity, R.font.lato_bold_font);
        Typeface tfRegular = ResourcesCompat.getFont(activity, R.font.lato_font);
        // These lookups go through the activity rather than the inflated view, so they find views
        // in the host layout that outlive this fragment.
        certificateActivityClassLayout = activity.findViewById(R.id.certificateActivityClassLayout);
        certificateMainPage = (RelativeLayout) view.findViewById(R.id.certificateMainPage);
        certificateHeadingLayout = activity.findViewById(R.id.certificateHeadingLayout);
        ImageView headerImage = activity.findViewById(R.id.headerImage);
        headerImage.setVisibility(View.VISIBLE);
        TextView detailsText1 = (AppCompatTextView) view.findViewById(R.id.detailsText1);
        TextView detailsText2 = (AppCompatTextView) view.findViewById(R.id.detailsText2);
        TextView detailsText3 = (AppCompatTextView) view.findViewById(R.id.detailsText3);
        TextView detailsText4 = (AppCompatTextView) view.findViewById(R.id.detailsText4);
        TextView detailsText5 = (AppCompatTextView) view.findViewById(R.id.detailsText5);
        TextView detailsText6 = (AppCompatTextView) view.findViewById(R.id.detailsText6);
        TextView detailsText7 = (AppCompatTextView) view.findViewById(R.id.detailsText7);
        TextView certificateApplyDesc = view.findViewById(R.id.certificateApplyDesc);
        certificateApplyDesc.setTypeface(tfBold);
        detailsText1.setTypeface(tfRegular);
        detailsText2.setTypeface(tfRegular);
        detailsText3.setTypeface(tfRegular);
        detailsText4.setTypeface(tfRegular);
        detailsText5.setTypeface(tfRegular);
        detailsText6.setTypeface(tfRegular);
        detailsText7.setTypeface(tfRegular);
        applyButton = activity.findViewById(R.id.applyButton);
        TextView headingText = activity.findViewById(R.id.headingText);
        headingText.setVisibility(View.VISIBLE);
        // The heading text and the apply button's label and colour are set each time this fragment
        // is created, because the host views are shared.
        headingText.setText(getResources().getText(R.string.career_certificate));
        CertificateChooserFragment.jobListFirstPageCall(this, "");
        applyButton.setText(getResources().getText(R.string.apply_for_certificate));
        applyButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.permissionFeatureColor));

        ImageView vectorIcon1 = view.findViewById(R.id.vectorIcon1);
        ImageView vectorIcon2 = view.findViewById(R.id.vectorIcon2);
        ImageView vectorIcon3 = view.findViewById(R.id.vectorIcon3);
        ImageView vectorIcon4 = view.findViewById(R.id.vectorIcon4);
        ImageView vectorIcon5 = view.findViewById(R.id.vectorIcon5);
        ImageView vectorIcon6 = view.findViewById(R.id.vectorIcon6);
        ImageView vectorIcon7 = view.findViewById(R.id.vectorIcon7);
        ImageView noTickIcon1 = view.findViewById(R.id.noTickIcon1);
        ImageView noTickIcon2 = view.findViewById(R.id.noTickIcon2);
        ImageView noTickIcon3 = view.findViewById(R.id.noTickIcon3);
        ImageView noTickIcon4 = view.findViewById(R.id.noTickIcon4);
        ImageView noTickIcon5 = view.findViewById(R.id.noTickIcon5);
        ImageView noTickIcon6 = view.findViewById(R.id.noTickIcon6);
        // Loads seven detail icons and six copies of the ic_no drawable through Picasso from local
        // drawable resources.
        Picasso.get().load(R.drawable.language_vector).into(vectorIcon1);
        Picasso.get().load(R.drawable.std_knowledge_vector).into(vectorIcon2);
        Picasso.get().load(R.drawable.analytical_ability_vector).into(vectorIcon3);
        Picasso.get().load(R.drawable.region_knowledge_vector).into(vectorIcon4);
        Picasso.get().load(R.drawable.advanced_knowledge_vector).into(vectorIcon5);
        Picasso.get().load(R.drawable.interview_tips_details).into(vectorIcon6);
        Picasso.get().load(R.drawable.consultancy_guidance_vector).into(vectorIcon7);
        Picasso.get().load(R.drawable.ic_no).into(noTickIcon1);
        Picasso.get().load(R.drawable.ic_no).into(noTickIcon2);
        Picasso.get().load(R.drawable.ic_no).into(noTickIcon3);
        Picasso.get().load(R.drawable.ic_no).into(noTickIcon4);
        Picasso.get().load(R.drawable.ic_no).into(noTickIcon5);
        Picasso.get().load(R.drawable.ic_no).into(noTickIcon6);
        // animations
        certificateMainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the entry animation run once rather than on
                // every later layout pass.
                certificateMainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (fromJobsListPage) {
                    // The heading starts one heading-height above its resting place and slides to
                    // 0 over 1 s; for a 120 px heading it moves from -120 to 0.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(certificateHeadingLayout, "translationY", -certificateHeadingLayout.getHeight(), 0f);
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                }
                // Alpha is set to 0 before the view is made visible, so the page does not show at
                // full opacity before the 1 s fade runs.
                certificateMainPage.setAlpha(0f);
                // This uses the framework ViewPropertyAnimator rather than the nineoldandroids
                // ObjectAnimator; withLayer draws the view in a hardware layer during the fade.
                certificateMainPage.animate().alpha(1f).withLayer().setDuration(1000).start();
                certificateMainPage.setVisibility(View.VISIBLE);
                applyButton.setVisibility(View.VISIBLE);
                // The button starts shifted down by its own height, just below its slot, and rises
                // to 0 over 1 s.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(applyButton, "translationY", applyButton.getHeight(), 0f);
                objectAnimator.setDuration(1000);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Attaching the handler only now means that taps during the entry
                        // animation do nothing.
                        applyButton.setOnClickListener(chooseCertificate);
                    }
                });
                try {
                    objectAnimator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * This field initialiser runs at construction, but it reads activity only inside onClick,
     * after onCreateView has set it.
     */
    private View.OnClickListener chooseCertificate = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Constants.playRawFile(R.raw.click_sound);
            // The cast assumes the host is CheckoutActivity; any other host throws
            // ClassCastException here. When the host reports an error, only a toast is shown and
            // the page stays as it is.
            if (((CheckoutActivity) activity).isErrorOccurred()) {
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.some_error_occured), Toast.LENGTH_LONG).show();
            } else {
                if (Constants.isNetworkAvailable()) {
                    // Clearing the listener blocks repeat taps while the exit animation and
                    // fragment swap run; this path never attaches it again.
                    applyButton.setOnClickListener(null);
                    // The exit reverses the entry: the heading slides up by its own height over 1
                    // s, and the button slides down by its height over 600 ms.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(certificateHeadingLayout, "translationY", 0, -certificateHeadingLayout.getHeight());
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(applyButton, "translationY", 0, applyButton.getHeight());
                    objectAnimator1.setDuration(600);
                    // The page fade is chained to the start of the button animation, so both begin
                    // together.
                    objectAnimator1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            certificateMainPage.setAlpha(1f);
                            // ViewPropertyAnimator.setListener takes the framework listener type,
                            // which is why android.animation is used here instead of
                            // nineoldandroids.
                            certificateMainPage.animate().alpha(0f).withLayer().setDuration(1000).setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // GONE takes the faded page out of layout before the job list
                                    // is added.
                                    certificateMainPage.setVisibility(View.GONE);
                                    certificateActivityClassLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                                    try {
                                        // The job list is given an empty Bundle as its arguments.
                                        Fragment jobListFragment = new JobListFragment();
                                        Bundle bundle = new Bundle();
                                        try {
                                            jobListFragment.setArguments(bundle);
                                        } catch (Exception e) {
                                            // If setting the arguments throws, the fallback
                                            // removes that instance, calls newJobList on the host,
                                            // and uses the host's jobDescFragment with the same
                                            // bundle instead.
                                            e.printStackTrace();
                                            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.remove(jobListFragment).commitNowAllowingStateLoss();
                                            ((CheckoutActivity) activity).newJobList();
                                            jobListFragment = ((CheckoutActivity) activity).jobDescFragment;
                                            jobListFragment.setArguments(bundle);
                                        }
                                        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                        // The job list is tagged and added to the back stack as
                                        // JOB_LIST, so Back reverses this replace.
                                        fragmentTransaction.replace(R.id.container, jobListFragment, "JOB_LIST").addToBackStack("JOB_LIST");
                                        // commitAllowingStateLoss avoids the exception a plain
                                        // commit throws after the activity has saved its state, at
                                        // the cost of losing this change on restore.
                                        fragmentTransaction.commitAllowingStateLoss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                    try {
                        objectAnimator1.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // When offline, the button label is reset and the listener stays attached, so
                    // the user can tap again once connected.
                    applyButton.setText(getResources().getText(R.string.apply));
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.check_internet), Toast.LENGTH_LONG).show();
                }
            }
        }
    };

}
