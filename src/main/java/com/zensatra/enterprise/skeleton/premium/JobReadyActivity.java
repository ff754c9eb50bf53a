/*
 * Shows a full-screen premium landing page whose title, subtitle and image are chosen from the
 * intent extras "toOpen" and "fromDailyLessonsRoadMap", with transition names for shared-element
 * entry also taken from extras. onCreate reads the extras and the three paid flags from
 * StoreRetrieveDetails. A one-shot global-layout listener then sizes the title and help icon from
 * the page's measured size and calls startAnimation. For roadmap or "resume" entries,
 * startAnimation swaps an EditResumeAndMockInterview fragment into the container after one second.
 * Payment callbacks report to the fragment tagged "payment", onQuestionsGet fills Applicant and
 * opens CertificateActivity, and permission results drive OverlayPermission dialogs.
 */
package com.zensatra.enterprise.skeleton.premium;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.Questions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class JobReadyActivity extends BaseFragmentActivity
{
    /**
     * Static, so these paid flags are shared by every instance and are overwritten from stored
     * values on each onCreate; the "resume" branch of startAnimation copies them into the
     * fragment's arguments.
     */
    public static boolean resumePayment;
    public static boolean mockInterviewPayment;
    public static boolean specialResumePayment;
    public OverlayPermission overlayPermission;
    /**
     * Not assigned inside this class; onQuestionsGet cancels and dismisses it only when it is
     * non-null.
     */
    public CustomProgressDialog dialogue;
    private boolean fromDailyLessonsRoadMap = false;
    private boolean fromRoadMap = false;
    /**
     * Becomes -1 when extras exist but lack the key; with no extras at all it stays at the int
     * default 0.
     */
    private int fromRoadMapPosition;
    private String zoneName, roadMapSetId;
    private boolean animateTitle = false;
    private RelativeLayout jobReadyActivityPage;
    private LinearLayout titleLayout;
    /**
     * Starts as "" and is read with a "" default, so the equalsIgnoreCase checks below never run
     * on null.
     */
    private String toOpen = "";
    private CompanyClass companyClass;
    private AppCompatTextView needHelpIcon;

    /**
     * Runs once, from the layout listener, after the page has its size. The title is hidden when
     * the caller asked for animateTitle. The fragment swap waits one second, and the roadmap case
     * wins over toOpen. Any other toOpen, such as "talk", posts nothing.
     */
    private void startAnimation()
    {
        if (animateTitle)
            titleLayout.setVisibility(View.INVISIBLE);
        else
            titleLayout.setVisibility(View.VISIBLE);
        // The Handler is created on the UI thread here, so the delayed block runs there and may
        // touch views.
        new Handler().postDelayed(() -> {
            if (fromDailyLessonsRoadMap)
            {
                Fragment fragment = new EditResumeAndMockInterview();
                Bundle resumeBundle = new Bundle();
                resumeBundle.putBoolean("fromDailyLessonsRoadMap", true);
                // The roadmap path always passes true for resumePayment, ignoring the stored
                // "normalResumePaid" flag.
                resumeBundle.putBoolean("resumePayment", true);
                resumeBundle.putBoolean("fromRoadMap", fromRoadMap);
                resumeBundle.putInt("fromRoadMapPosition", fromRoadMapPosition);
                resumeBundle.putString("zoneName", zoneName);
                resumeBundle.putString("roadMapSetId", roadMapSetId);
                fragment.setArguments(resumeBundle);
                findViewById(R.id.upgradeToPremiumContainer).setVisibility(View.VISIBLE);
                // commitAllowingStateLoss keeps the commit from throwing if the activity's state
                // was saved during the one-second delay.
                getSupportFragmentManager().beginTransaction().replace(R.id.upgradeToPremiumContainer, fragment).commitAllowingStateLoss();
            } else if (toOpen.equalsIgnoreCase("resume"))
            {
                // The help icon slides in only on the resume path and only when the company data
                // has chat enabled.
                if (companyClass.getCompanyData().getChat())
                    needHelpAnimation();

                Fragment fragment = new EditResumeAndMockInterview();
                Bundle resumeBundle = new Bundle();
                resumeBundle.putBoolean("resumePayment", resumePayment);
                resumeBundle.putBoolean("specialResumePayment", specialResumePayment);
                resumeBundle.putBoolean("mockInterviewPayment", mockInterviewPayment);
                fragment.setArguments(resumeBundle);
                findViewById(R.id.upgradeToPremiumContainer).setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.upgradeToPremiumContainer, fragment).commitAllowingStateLoss();
            }
        }, 1000);
    }

    /**
     * Slides the help icon in and makes it tappable, but the tap only records a "button" analytics
     * event.
     */
    public void needHelpAnimation()
    {
        // Animates translationX from the page's right edge plus the icon's width down to the
        // icon's current x. That x includes the setX done in the layout listener, so this must run
        // after that pass.
        ObjectAnimator animator = ObjectAnimator.ofFloat(needHelpIcon, "translationX", jobReadyActivityPage.getRight() + needHelpIcon.getWidth(), needHelpIcon.getX());
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                // The icon becomes visible only once the slide starts, so it is not seen at its
                // final spot first.
                needHelpIcon.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
        needHelpIcon.setOnClickListener(v -> {
            try
            {
                Map<String, Object> map = new HashMap<>();
                map.put("name", "need help");
                map.put("parent", "JobReadyActivity");

                // Analytics failures are caught so a tap can never crash the page.
                Constants.tagEvent("button",map);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Constants.tagScreen("job ready page");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.activity_fade_in_anim, R.anim.activity_fade_in_anim);

        setContentView(R.layout.activity_to_premium);

        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        companyClass = CompanyClass.getInstance();

        // On Lollipop and later the shared-element enter transition gets a one-second duration; on
        // older versions the enter transition is postponed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().getSharedElementEnterTransition().setDuration(1000);
        else
            supportPostponeEnterTransition();

        //if user is coming from the daily lessons roadmap
        Bundle extras = getIntent().getExtras();
        // Without extras every flag keeps its default, and the page falls through to the
        // resume-text branch below.
        if (extras != null)
        {
            fromDailyLessonsRoadMap = getIntent().getBooleanExtra("fromDailyLessonsRoadMap", false);
            fromRoadMap = getIntent().getBooleanExtra("fromRoadMap", false);
            fromRoadMapPosition = getIntent().getIntExtra("fromRoadMapPosition", -1);
            zoneName = getIntent().getStringExtra("zoneName");
            roadMapSetId = getIntent().getStringExtra("roadMapSetId");
            toOpen = extras.getString("toOpen", "");
            animateTitle = getIntent().getBooleanExtra("animateTitle", false);
        }

        overlayPermission = OverlayPermission.newInstance();

            // Read fresh on every create, so a payment recorded elsewhere is picked up when the
            // page reopens.
            resumePayment = storeRetrieveDetails.getBooleanCompletion("normalResumePaid");
            specialResumePayment = storeRetrieveDetails.getBooleanCompletion("specialResumePaid");
            mockInterviewPayment = storeRetrieveDetails.getBooleanCompletion("mockInterviewPaid");

        jobReadyActivityPage = (RelativeLayout) findViewById(R.id.jobReadyActivityPage);
        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        needHelpIcon = (AppCompatTextView) findViewById(R.id.needHelpIcon);
        TextView subTextView = (TextView) findViewById(R.id.jobReadySubText);

        ImageView jobReadyImage = (ImageView) findViewById(R.id.jobReadyImage);

        TextView jobReadyText = (TextView) findViewById(R.id.jobReadyTextView);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // The names must match those the launching screen gave its shared views; an absent key
            // yields a null name.
            if (extras != null)
            {
                //storing the intent extras for the shared transition
                String sharedImageTransitionName = extras.getString("sharedImageTransitionName");
                String sharedTextTransitionName = extras.getString("sharedTextTransitionName");
                String sharedSubTextTransitionName = extras.getString("sharedSubTextTransitionName");

                //setting the transition names for the image, text and subtext views
                jobReadyImage.setTransitionName(sharedImageTransitionName);
                jobReadyText.setTransitionName(sharedTextTransitionName);
                subTextView.setTransitionName(sharedSubTextTransitionName);
            }
        }

        // The text choice mirrors the image choice below: a roadmap entry or "resume" gives the
        // interview text, "talk" gives the experts text, and anything else, including "", gives
        // the resume text.
        if (fromDailyLessonsRoadMap || toOpen.equalsIgnoreCase("resume"))
        {
            jobReadyText.setText(getResources().getText(R.string.ready_to_ace_the_interview_title));
            subTextView.setText(getResources().getText(R.string.well_prepared_and_energised_sub_text));
        } else if (toOpen.equalsIgnoreCase("talk"))
        {
            jobReadyText.setText(getResources().getText(R.string.talk_to_experts_title));
            subTextView.setText(getResources().getText(R.string.talk_to_experts_subtext));
        } else
        {
            jobReadyText.setText(getResources().getText(R.string.resume_text));
            subTextView.setText(getResources().getText(R.string.get_your_resume_shortlisted_sub_text));
        }

        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // Both Picasso callbacks call supportStartPostponedEnterTransition, so the
                // transition proceeds even if the image fails; the first two branches also report
                // the failure to Crashlytics.
                if (fromDailyLessonsRoadMap || toOpen.equalsIgnoreCase("resume"))
                    Picasso.get().load(R.drawable.ready_to_ace_the_interview).noFade().into(jobReadyImage, new Callback()
                    {

                        @Override
                        public void onSuccess()
                        {
                            supportStartPostponedEnterTransition();
                        }

                        @Override
                        public void onError(Exception ex)
                        {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            supportStartPostponedEnterTransition();
                        }
                    });
                else if (toOpen.equalsIgnoreCase("talk"))
                    Picasso.get().load(R.drawable.talk_to_experts_premium_logo).noFade().into(jobReadyImage, new Callback()
                    {

                        @Override
                        public void onSuccess()
                        {
                            supportStartPostponedEnterTransition();
                        }

                        @Override
                        public void onError(Exception ex)
                        {
                            FirebaseCrashlytics.getInstance().recordException(ex);
                            supportStartPostponedEnterTransition();
                        }
                    });

                else
                    Picasso.get().load(R.drawable.resume_premium_logo).noFade().into(jobReadyImage, new Callback()
                    {

                        @Override
                        public void onSuccess()
                        {
                            supportStartPostponedEnterTransition();
                        }

                        @Override
                        public void onError(Exception ex)
                        {
                            supportStartPostponedEnterTransition();
                        }
                    });

            } else
                Picasso.get().load(R.drawable.resume_premium_logo).into(jobReadyImage);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Sizes are percentages of the page, so they are known only after the first layout pass.
        jobReadyActivityPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first, so the sizing and startAnimation run only
                // once, not on every later layout.
                jobReadyActivityPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The cast applies before the division, so the result truncates. For example, a
                // height of 2000 gives (int)(29200.0) / 100 = 292 px.
                titleLayout.getLayoutParams().height = (int) (jobReadyActivityPage.getHeight() * 14.6F) / 100;
                titleLayout.invalidate();
                titleLayout.requestLayout();

                // For a 2000 by 1080 page, the icon sits at y 570 and x 799.2. It is sized
                // (int)(1080*29f)/100 = 313 wide and 76 tall.
                needHelpIcon.setY((float) (jobReadyActivityPage.getHeight() * 28.5 / 100.0));
                needHelpIcon.setX(jobReadyActivityPage.getWidth() * 74.0F / 100.0F);
                needHelpIcon.getLayoutParams().width = (int) (jobReadyActivityPage.getWidth() * 29.0F) / 100;
                needHelpIcon.getLayoutParams().height = (int) (jobReadyActivityPage.getHeight() * 3.8F) / 100;
                needHelpIcon.invalidate();
                needHelpIcon.requestLayout();

                // Called after the sizing so the later slide ends at the x set here.
                startAnimation();
            }
        });
    }

    /**
     * Maps codes 0, 2 and 3 to fixed messages, and any other code to the raw response. It then
     * tells the payment fragment to record a failed ticket and shows a toast.
     */
    public void onPaymentError(int errorCode, String response)
    {

        try
        {
            //End payment
            PaymentHandlerFragment paymentHandler = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");
            String errorResponse;

            switch (errorCode)
            {
                // payment cancelled
                case 0:
                    errorResponse = "User cancelled the payment";
                    break;
                // network error
                case 2:
                    errorResponse = "There was a network error, like internet connection going down etc.";
                    break;
                // invalid checkout options
                case 3:
                    errorResponse = "In case of issue in options passed in checkout.open";
                    break;
                default:
                    errorResponse = response;
                    break;
            }

            paymentHandler.createTicket(false, errorResponse);
            // Same test as errorCode == 0. A cancel shows only the response, while code 2 with
            // response "x" shows "Payment failed: 2 x".
            if (Integer.toString(errorCode).equals("0"))
                ToastCompat.makeText(ApplicationClass.getContext(), response, Toast.LENGTH_SHORT).show();
            else
                ToastCompat.makeText(ApplicationClass.getContext(), "Payment failed: " + errorCode + " " + response, Toast.LENGTH_SHORT).show();
        } catch (Exception e)
        {
            Timber.e(e);
        }
    }

    /**
     * Shows the id and stores it before asking the payment fragment to record the transaction and
     * then a successful ticket, in that order. If the fragment is missing, the resulting exception
     * is caught after the toast and store.
     */
    public void onPaymentSuccess(String paymentId)
    {
        try
        {

            ToastCompat.makeText(ApplicationClass.getContext(), "Payment Successful: " + paymentId, Toast.LENGTH_SHORT).show();
            StoreRetrieveDetails.getInstance().setPaymentId(paymentId);
            //End payment
            PaymentHandlerFragment paymentHandler = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");

            paymentHandler.setTransactionRequest();
            paymentHandler.createTicket(true, null);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onQuestionsGet(Questions questions)
    {
        // Success needs a non-null result and a success status; anything else falls to the error
        // toast.
        if (questions != null && Constants.isSuccessResponse(questions.getStatus()))
        {
            // A stored test type of 0 makes the applicant's test type 1; any other stored value
            // leaves the applicant's type untouched.
            if (StoreRetrieveDetails.getInstance().getTestType() == 0)
                Applicant.getApplicant().setTestType(1);
            Applicant.getApplicant().setQuestionSetItems(questions.getData().getQuestionSet());
            Applicant.getApplicant().setCertificateID(questions.getData().getTestId());
            // The progress dialog is closed on both paths, but only when one was set.
            if (dialogue != null)
            {
                dialogue.cancel();
                dialogue.dismiss();
            }
            startActivity(new Intent(JobReadyActivity.this, CertificateActivity.class));
            // This page finishes so going back from the certificate screen does not return here.
            finish();

        } else
        {

            if (questions != null && questions.getError() != null)
                ToastCompat.makeText(ApplicationClass.getContext(), "Error getting questions : " + questions.getError().getMessage(), Toast.LENGTH_LONG).show();
            else
                ToastCompat.makeText(ApplicationClass.getContext(), "Error getting questions. Please try again", Toast.LENGTH_LONG).show();
            if (dialogue != null)
            {
                dialogue.cancel();
                dialogue.dismiss();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the first permission in the result is examined, and only on Marshmallow and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (permissions.length > 0 && permissions[0] != null && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED)
            {
                if (grantResults.length >= 1)
                {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                    {
                        // A request that may be explained again gets a dialog with an empty
                        // message and false. A request the system will no longer show gets the
                        // "only from settings" text and true.
                        if (shouldShowRequestPermissionRationale(permissions[0]))
                        {
                            overlayPermission.showAlertDialog("", JobReadyActivity.this, permissions[0], false);
                        } else
                            overlayPermission.showAlertDialog(getResources().getText(R.string.only_from_settings_string).toString(), JobReadyActivity.this, permissions[0], true);
                    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                        // On a grant, or when the permission is already held, the handler only
                        // arranges for the overlay to dismiss itself when closed, unless this
                        // activity is finishing.
                        overlayPermission.setOnDismissListener(dialog -> {
                            if (!isFinishing())
                                overlayPermission.dismiss();
                        });
                    }
                }
            } else
                overlayPermission.setOnDismissListener(dialog -> {
                    if (!isFinishing())
                        overlayPermission.dismiss();
                });
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // When both "ok_clicked" and "call_resume" are set under "userShown", "call_resume" is
        // reset to false, so that pair is consumed once per resume.
        if (storeRetrieveDetails.getBoolean("userShown", "ok_clicked") && storeRetrieveDetails.getBoolean("userShown", "call_resume"))
        {
            storeRetrieveDetails.storeBoolean("userShown", "call_resume", false);
        }
    }
}
