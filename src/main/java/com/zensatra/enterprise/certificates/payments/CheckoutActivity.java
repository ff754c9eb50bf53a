/*
 * Runs the certificate purchase screen. It moves from a certificate panel to a checkout panel
 * where the user picks super-verified or verified and may apply a coupon. From there it opens a
 * warning step, a payment chooser and a payment handler in a shared container, or it opens the
 * test directly. onCreate picks the entry path from intent extras: a deep link, a question
 * request, a direct test, or the normal panel built by setAll. verification_type and priceAmount
 * are set by the two type handlers and read by couponCall, the buy button and onDataPassWarn,
 * while backPressValue, directCal and paymentProcess tell onBackPressed which reverse animation or
 * exit to run. Payment results come back through the listener callbacks and are passed to the
 * handler fragment registered under the "payment" tag.
 */
package com.zensatra.enterprise.certificates.payments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.WarningFragment;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.jobPortal.CertificateChooserFragment;
import com.zensatra.enterprise.jobPortal.CertificateMainFragment;
import com.zensatra.enterprise.jobPortal.JobListFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.Questions;
import com.ixdador.model.model.QuestionsDataQuestionSetItemItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.razorpay.PaymentResultListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import us.zoom.androidlib.R;

public class CheckoutActivity extends BaseFragmentActivity implements WarningFragment.OnDataPassWarn, PaymentResultListener, HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Set to true by callPaymentCheckout only when the certificate is required and the caller
     * passed "job_portal_desc". Once it is true, choosing the verified type shows a warning toast.
     */
    public boolean isSuperVerifiedReqd;
    /**
     * Read from intent extras in onCreate. If any of the three is non-null, onBackPressed skips
     * every animation and returns straight to home tab 2.
     */
    public String deepLinkedCertCareer, deepLinkedCertName, deepLinkedJobId;

    ImageView premiumCertificateImage;

    TextView premiumCertificateTitle;
    /**
     * True while the take-test fragment was opened directly, by takeTest or the directCallSettings
     * extra. Back press then goes home and clears it.
     */
    public boolean directCal = false;

    ScrollView scrollChoosePayment;

    RelativeLayout certificateActivityClassLayout;

    RelativeLayout checkoutLayout;

    RelativeLayout superVerifiedLayout;

    RelativeLayout verifiedLayout;

    FrameLayout certificateTopBanner;

    private LinearLayout certificateTitleLayout;

    private ImageView iconVerified;
    private RelativeLayout checkoutPage;
    private TextView finalPriceSuperVerifiedView;
    private TextView finalPriceVerifiedView;
    private TextView finalPriceView;
    private TextView applyCoupon;
    private TextView trustedText;
    private EditText couponText;
    private TextView buyButton;
    private boolean errorOcurred;
    /**
     * Holds -1 until a type is chosen, 1 for super-verified and 0 for verified. The buy button and
     * couponCall both refuse to act while it is -1.
     */
    private int verification_type = -1;
    private RadioButton superRadioButton;
    private RadioButton verifiedRadioButton;
    /**
     * Both prices are in hundredths of the displayed rupee amount. The display uses integer
     * division by 100, so 49950 is shown as "₹ 499".
     */
    private int priceSuperVerified;
    private int priceVerified;
    private TextView applyBuyButton;
    private RelativeLayout certContainerLayout;
    private View viewLineCertificate;

    /**
     * Price of the chosen type in the same hundredths unit. A successful coupon overwrites it, and
     * onDataPassWarn divides it by 100 for the payment view model.
     */
    int priceAmount;
    /**
     * The shared Applicant instance. The certificate level and user type written here are visible
     * to every other user of getApplicant.
     */
    private Applicant applicant = Applicant.getApplicant();
    private int couponAppliedUserType = -1;
    /**
     * Set to true in onDataPassWarn when the payment chooser is added. It makes the next back
     * press close the chooser instead of leaving.
     */
    private boolean paymentProcess = false;

    public JobListFragment jobDescFragment = null;
    /**
     * Holds the backPressFrom value given to callPaymentCheckout. The three job-related values
     * send back press to backPressFunction, and the value is cleared there so the next press
     * exits.
     */
    String backPressValue = "";
    /**
     * Gates onBackPressed so that a press during a transition is ignored. Each branch clears it,
     * and only the reverse animations set it back to true; the exit branches finish the activity
     * instead.
     */
    private boolean backPressEnabled = true;
    /**
     * Assigned in onDataPassWarn together with paymentProcess = true. onBackPressed calls it only
     * when that flag is set, so it is non-null at that point.
     */
    PaymentChooseFragment paymentChooseFragment = null;

    /**
     * Reverses callPaymentCheckout. The buy button slides down by its own height; when that ends,
     * the checkout panel fades out over one second and is hidden, and the certificate panel fades
     * in after a one-second delay. The button uses the nineoldandroids animator, while the panels
     * use the framework view animator, which is why two different AnimatorListenerAdapter types
     * appear.
     */
    private void backPressFunction() {
        ObjectAnimator buttonBuy = ObjectAnimator.ofFloat(buyButton, "translationY", 0, buyButton.getHeight());
        buttonBuy.setDuration(1000L);

        buttonBuy.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //checkoutLayout end animation

                checkoutLayout.setAlpha(1f);
                // Starting from full opacity makes the fade run the whole way whatever alpha an
                // earlier animation left behind.
                checkoutLayout.animate()
                        .alpha(0f)
                        .withLayer()
                        .setDuration(1000L)
                        .setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(android.animation.Animator animation) {
                                super.onAnimationEnd(animation);
                                checkoutLayout.setVisibility(View.GONE);
                            }
                        })
                        .start();

                //animate all the views
                certificateActivityClassLayout.setAlpha(0f);
                // Alpha is set to 0 first so the layout is invisible when onAnimationStart makes
                // it VISIBLE after the delay.
                certificateActivityClassLayout.animate()
                        .alpha(1f)
                        .withLayer()
                        .setDuration(1000L)
                        .setStartDelay(1000L)
                        .setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                certificateActivityClassLayout.setVisibility(View.VISIBLE);
                                // Back press is re-enabled when the fade-in starts, not when it
                                // finishes.
                                backPressEnabled = true;
                            }
                        })
                        .start();
            }
        });
        try {
            buttonBuy.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects super-verified. finalPriceView is pointed at this type's price text so a later
     * coupon result is written there. priceAmount is reset to the list price, which drops any
     * amount an earlier coupon set.
     */
    private void superVerifiedLayoutClicked() {

        finalPriceView = finalPriceSuperVerifiedView;
        superRadioButton.setChecked(true);
        verifiedRadioButton.setChecked(false);
        verification_type = 1;
        priceAmount = priceSuperVerified;

        couponText.setFocusable(true);
        if (couponAppliedUserType == -1) {
        }
    }

    /**
     * Makes sure a view with the container id exists, creating a full-size RelativeLayout inside
     * checkoutPage if none is found, and then puts a TakeTestFragment in it.
     */
    private void takeTest() {
        if (findViewById(R.id.container) != null) {
            findViewById(R.id.container).setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(param);
            relativeLayout.setId(R.id.container);
            checkoutPage.addView(relativeLayout);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TakeTestFragment takeTestFragment;
        // Setting directCal makes the next back press return home instead of reversing a checkout
        // animation.
        directCal = true;
        takeTestFragment = new TakeTestFragment();

        // The fragment is added when the container holds none and replaced otherwise, so at most
        // one fragment is placed there by this method.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            transaction.add(R.id.container, takeTestFragment);
        } else {
            transaction.replace(R.id.container, takeTestFragment);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity's state was
        // saved, at the risk of it not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Selects verified. It mirrors superVerifiedLayoutClicked and also re-enables the coupon
     * field, resetting priceAmount to the verified list price.
     */
    private void verifiedLayoutClicked() {

        finalPriceView = finalPriceVerifiedView;
        superRadioButton.setChecked(false);
        verifiedRadioButton.setChecked(true);
        verification_type = 0;
        priceAmount = priceVerified;

        couponText.setFocusable(true);
        couponText.setEnabled(true);
        couponText.setClickable(true);
        if (couponAppliedUserType == -1) {
        }

        // This only warns; the verified selection still stands.
        if (isSuperVerifiedReqd) {
            ToastCompat.makeText(getApplicationContext(),"A super-verified certificate is needed to apply for the selected job",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches from the certificate panel to the checkout panel. The certificate panel fades out
     * for one second, the checkout panel fades in after that second, and the buy button slides up.
     * It then records the certificate level and required flag and, for "paid", goes straight to
     * the test.
     */
    public void callPaymentCheckout(final String certPrice, String certificateType, boolean isReqd, String backPressFrom) {

        // A four-character type gets a fixed suffix before it is stored, so StoreRetrieveDetails
        // and the applicant both receive the extended value. Types of any other length pass
        // through unchanged.
        if(certificateType.length() == 4){
            certificateType += "END1";
        }

        if (isReqd && backPressFrom.equalsIgnoreCase("job_portal_desc")) {
            isSuperVerifiedReqd = true;
            // performClick runs the listener that setAll registers, so this selects super-verified
            // only if setAll has already run.
            superVerifiedLayout.performClick();
        }

        final StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        //certificateActivityClassLayoutFade
        certificateActivityClassLayout.setAlpha(1f);
        certificateActivityClassLayout.animate()
                .alpha(0f)
                .setDuration(1000L)
                .withLayer()
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        certificateActivityClassLayout.setVisibility(View.GONE);
                    }
                })
                .start();

        //checkoutLayout
        checkoutLayout.setAlpha(0f);
        checkoutLayout.animate()
                .alpha(1f)
                .setDuration(1000L)
                .withLayer()
                .setStartDelay(1000L)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        checkoutLayout.setVisibility(View.VISIBLE);
                    }
                })
                .start();

        //all other views
        ObjectAnimator buttonBuy = ObjectAnimator.ofFloat(buyButton, "translationY", buyButton.getHeight(), 0);
        buttonBuy.setDuration(1000L);
        buttonBuy.start();

        // The same certificate level is written to both StoreRetrieveDetails and the Applicant.
        // The user type below follows isReqd alone, whatever backPressFrom was.
        storeRetrieveDetails.setLevelPaymentCertificate(certificateType);
        storeRetrieveDetails.setIsSuperVerifiedStatus(isReqd);
        applicant.setCertificateLevel(certificateType);

        if (isReqd) {
            applicant.setUserType(Applicant.UserType.SUPER_VERIFIED);
        } else {
            applicant.setUserType(Applicant.UserType.NORMAL);
        }

        // The constant is compared against the value, so a null certPrice falls through without an
        // exception.
        if (certPrice != null && certPrice.equals("paid")) {
            requestQuestions();
        }

        backPressValue = backPressFrom;
    }


    /**
     * Validates the entered coupon against the server for the current priceAmount. Guards are
     * checked in order: no type chosen, a price of 0, then an empty code. Each failed guard only
     * shows a toast.
     */
    public void couponCall(View view) {
        // The keyboard is hidden first so the toasts and the price animation are not covered.
        InputMethodManager imm = (InputMethodManager) couponText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(couponText.getWindowToken(), 0);
        if (verification_type == -1) {
            ToastCompat.makeText(ApplicationClass.getContext(), "You have to first select a type of certificate(super-verified or verified) from above", Toast.LENGTH_LONG).show();
        } else if (priceAmount == 0) {
            ToastCompat.makeText(ApplicationClass.getContext(), "It's free already!", Toast.LENGTH_LONG).show();
        } else {
            final String coupoCodeValue = couponText.getText().toString().trim();
            if (coupoCodeValue.trim().equals("")) {
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.enter_code_first), Toast.LENGTH_SHORT).show();
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.couponWillBeValidated), Toast.LENGTH_SHORT).show();
                // The apply button and both type radios are disabled before the request, so the
                // type and price cannot change while the coupon is checked.
                applyCoupon.setEnabled(false);
                applyCoupon.setAlpha(0.5f);
                verifiedRadioButton.setEnabled(false);
                superRadioButton.setEnabled(false);
                // A valid coupon sets the price to pay; a refused one is reported with the server's reason.
                ServerHelper.getInstance().couponCall(coupoCodeValue, String.valueOf(priceAmount), "certificate").observe(this, coupon -> {
                    if (coupon != null && Constants.isSuccessResponse(coupon.getStatus()) && coupon.getData() != null) {
                        // The server amount uses the same hundredths unit. For example, 29900
                        // becomes priceAmount 29900 and shows "₹ 299".
                        priceAmount = coupon.getData().getAmount().intValue();
                        finalPriceView.setText("₹ " + (priceAmount / 100));
                    } else {
                        ToastCompat.makeText(ApplicationClass.getContext(), coupon != null && coupon.getError() != null ? coupon.getError().getMessage() : getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                });

                //set scaleX and scaleY animations
                ObjectAnimator fadeInX = ObjectAnimator.ofFloat(finalPriceView, "scaleX", 1.15f);
                ObjectAnimator fadeInY = ObjectAnimator.ofFloat(finalPriceView, "scaleY", 1.15f);

                fadeInX.start();
                fadeInY.start();
            }
        }
    }

    public boolean isErrorOccurred() {
        return errorOcurred;
    }

    public void newJobList() {
        jobDescFragment = new JobListFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Deep-linked entry is checked before backPressEnabled, so it exits even while an animation is
     * running. The remaining branches are tried in order: direct test, open payment chooser, job
     * entry, then the default exit.
     */
    @Override
    public void onBackPressed() {
        if (deepLinkedCertCareer != null || deepLinkedCertName != null || deepLinkedJobId != null) {
            Intent intent= new Intent(this, HomePageActivity.class);
            intent.putExtra("tabSelected", 2);
            startActivity(intent);
            finish();
            return;
        }
        if (backPressEnabled) {
            backPressEnabled = false;
            if (directCal) {
                directCal = false;
                Intent intent = new Intent(CheckoutActivity.this, HomePageActivity.class);
                intent.putExtra("tabSelected", 2);
                startActivity(intent);
                finish();
            } else if (paymentProcess) {
                paymentProcess = false;
                // The chooser runs its closing animation first. After one second the container is
                // hidden and the checkout panel fades back in over half a second.
                paymentChooseFragment.endAnimation();
                //payment process start
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        findViewById(R.id.container).setVisibility(View.GONE);

                        ObjectAnimator checkoutFadeIn = ObjectAnimator.ofFloat(checkoutLayout, "alpha", 0f, 1f);
                        checkoutFadeIn.setDuration(500L);

                        checkoutFadeIn.addListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                backPressEnabled = true;
                                // These reverse the buy-button click: the button slides up from
                                // below, the banner slides down from above, and the payment list
                                // and trusted text fade back in.
                                ObjectAnimator buttonBuy = ObjectAnimator.ofFloat(buyButton, "translationY", buyButton.getHeight(), 0);
                                buttonBuy.setDuration(1000L);
                                ObjectAnimator titleAnim = ObjectAnimator.ofFloat(certificateTopBanner, "translationY", -certificateTopBanner.getHeight(), 0);
                                titleAnim.setDuration(1000L);
                                ObjectAnimator topStartAnim = ObjectAnimator.ofFloat(scrollChoosePayment, "alpha", 0f, 1f);
                                topStartAnim.setDuration(1000L);
                                ObjectAnimator trusted = ObjectAnimator.ofFloat(trustedText, "alpha", 0f, 1f);
                                trusted.setDuration(1000L);
                                try {
                                    buttonBuy.start();
                                    titleAnim.start();
                                    topStartAnim.start();
                                    trusted.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        try {
                            checkoutFadeIn.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000L);
            } else if (backPressValue.equals("job_desc") || backPressValue.equals("job_portal") || backPressValue.equals("job_portal_desc")) {
                backPressValue = "";
                backPressFunction();
            } else {

                // The default exit slides the title and its divider up by the title's height,
                // fades the container out, and slides the apply button down. Home tab 2 opens only
                // when that slide ends; backPressEnabled stays false, so further presses are
                // ignored until then.
                certificateTitleLayout.animate()
                        .translationY(-certificateTitleLayout.getHeight())
                        .setDuration(1000L)
                        .start();
                viewLineCertificate.animate()
                        .translationY(-certificateTitleLayout.getHeight())
                        .setDuration(1000L)
                        .start();

                certContainerLayout.setAlpha(1f);
                certContainerLayout.animate().alpha(0f).setDuration(1000L).start();
                applyBuyButton.animate().translationY(applyBuyButton.getHeight()).setDuration(1000L).setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        Intent intent = new Intent(CheckoutActivity.this, HomePageActivity.class);
                        intent.putExtra("tabSelected", 2);
                        startActivity(intent);
                        finish();
                    }
                }).start();
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the payment fragments the checkout hosts are injected through this activity
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Fullscreen is set before setContentView so the first layout already fills the whole
        // screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        this.overridePendingTransition(R.anim.r2l, R.anim.r2l);
        setContentView(R.layout.activity_checkout);
        Constants.tagScreen("certificate buy now page");
        checkoutPage = (RelativeLayout) findViewById(R.id.checkoutPage);
        certContainerLayout = findViewById(R.id.certContainerLayout);
        applyBuyButton = findViewById(R.id.applyBuyButton);
        viewLineCertificate = findViewById(R.id.viewLineCertificate);
        premiumCertificateTitle = findViewById(R.id.premiumCertificateTitle);
        premiumCertificateImage = findViewById(R.id.premiumCertificateImage);
        certificateActivityClassLayout = findViewById(R.id.certificateActivityClassLayout);
        checkoutLayout = findViewById(R.id.checkoutLayout);
        certificateTitleLayout = findViewById(R.id.certificateTitleLayout);
        certificateTopBanner = findViewById(R.id.certificateTopBanner);
        scrollChoosePayment = findViewById(R.id.scrollChoosePayment);
        superRadioButton = findViewById(2131367319);
        verifiedRadioButton = findViewById(2131368700);
        applyCoupon = findViewById(2131362076);
        iconVerified = findViewById(2131364296);
        superVerifiedLayout = findViewById(R.id.superVerifiedLayout);
        verifiedLayout = findViewById(R.id.verifiedLayout);
        trustedText = findViewById(2131367806);
        couponText = findViewById(2131363235);
        buyButton = findViewById(2131362715);
        finalPriceVerifiedView = findViewById(2131363833);
        finalPriceSuperVerifiedView = findViewById(2131363834);

        // Creates the job list fragment and keeps it in jobDescFragment without adding it to any
        // container.
        newJobList();

        deepLinkedCertCareer = getIntent().getStringExtra("deepLinkedCertCareer");
        deepLinkedCertName = getIntent().getStringExtra("deepLinkedCertName");
        deepLinkedJobId = getIntent().getStringExtra("deepLinkedJobId");

        // Deep links take priority over the requestQuestions extra, which takes priority over
        // directCallSettings; only when none apply does the default panel load.
        if (deepLinkedJobId != null || deepLinkedCertCareer != null || deepLinkedCertName != null) {

            setAll();

            // A job id shows the job list in the certificate container. Otherwise a career link
            // shows the certificate chooser. A link with only a certificate name gets just setAll.
            if (deepLinkedJobId != null) {
                JobListFragment jobListFragment = new JobListFragment();
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                ft.replace(R.id.certContainerLayout, jobListFragment);
                ft.commitAllowingStateLoss();
            } else if (deepLinkedCertCareer != null) {
                CertificateChooserFragment certificateChooserFragment = new CertificateChooserFragment();
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                ft.replace(R.id.certContainerLayout, certificateChooserFragment);
                ft.commitAllowingStateLoss();
            }
        } else if (getIntent().getBooleanExtra("requestQuestions", false)) {

            requestQuestions();
            if (findViewById(R.id.container) != null) {
                findViewById(R.id.container).setVisibility(View.VISIBLE);
            }
        } else if (getIntent().getBooleanExtra("directCallSettings", false)) {
            directCal = getIntent().getBooleanExtra("directCallSettings", false);
            TakeTestFragment takeTestFragment = new TakeTestFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                transaction.add(R.id.container, takeTestFragment);
            } else {
                transaction.replace(R.id.container, takeTestFragment);
            }

            transaction.commitAllowingStateLoss();
        } else {
            setAll();
        }
    }

    /**
     * Callback from WarningFragment. False does nothing. True raises the container above the page
     * and adds the payment chooser with the view model filled in.
     */
    @Override
    public void onDataPassWarn(Boolean dataPass) {
        if (dataPass) {
            findViewById(R.id.container).setVisibility(View.VISIBLE);
            findViewById(R.id.container).bringToFront();
            paymentProcess = true;
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

            // The payment fragments read what is bought from the shared payment view model, which
            // the host sets as PaymentActivity does: a certificate at the price of the chosen type.
            PaymentViewModel payment = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
            payment.setProduct("certificate");
            // The first Price argument gets whole rupees, using integer division. For example,
            // priceAmount 29950 gives 299.
            payment.setPrice(new Price(priceAmount / 100, null, null, 0f, 0f, false));
           paymentChooseFragment = new PaymentChooseFragment();
           Bundle argsPayment = new Bundle();
           argsPayment.putBoolean("isFromCheckOut", true);
           paymentChooseFragment.setArguments(argsPayment);
           // The chooser is added, not replaced, so the warning fragment stays underneath it in
           // the container.
           transaction.add(R.id.container, paymentChooseFragment);

            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Opens the payment handler for the chosen gateway in the container, under the "payment" tag
     * that the payment results look for.
     */
    public void goToPaymentHandler(String gateway) {
        PaymentHandlerFragment paymentHandlerFragment = PaymentHandlerFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("isFromPremiumTab", false);
        args.putString("SubMethodPayment", gateway);
        paymentHandlerFragment.setArguments(args);
        // The handler is added on top of the chooser already in the container. The "payment" tag
        // is how both payment callbacks find it later.
        getSupportFragmentManager().beginTransaction().add(R.id.container, paymentHandlerFragment, "payment").commitAllowingStateLoss();
    }

    /**
     * Payment failure callback. Codes 0, 2 and 3 get fixed ticket messages, and any other code
     * keeps the description it was given. Everything runs inside a try so that an error here is
     * only logged.
     */
    @Override
    public void onPaymentError(int error_code, String desc) {
        try {
            PaymentHandlerFragment fragobj = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");

            String errorMessage = desc;
            switch (error_code) {
                case 0:
                    errorMessage = "User cancelled the payment";
                    break;
                case 2:
                    errorMessage = "There was a network error, like internet connection going down etc.";
                    break;
                case 3:
                    errorMessage = "In case of issue in options passed in checkout.open";
                    break;
            }

            if (fragobj != null) {
                // A ticket is raised only if a handler fragment is still attached under the
                // "payment" tag.
                fragobj.createTicket(false, errorMessage);
            }
            // Comparing the string form with "0" is the same test as error_code == 0. A cancel
            // shows only the description; other codes show the code and the description.
            if (Integer.toString(error_code).equals("0"))
                ToastCompat.makeText(ApplicationClass.getContext(), desc, Toast.LENGTH_SHORT).show();
            else
                ToastCompat.makeText(ApplicationClass.getContext(), "Payment failed: " + error_code + " " + desc, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Stores the payment id, then, if the handler is attached, calls setTransactionRequest before
     * createTicket(true). Both steps run inside a try that only logs failures.
     */
    @Override
    public void onPaymentSuccess(String s) {
        try {
            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.payment_successful) + ": " + s, Toast.LENGTH_SHORT).show();
            StoreRetrieveDetails.getInstance().setPaymentId(s);
            PaymentHandlerFragment fragobj = (PaymentHandlerFragment) getSupportFragmentManager().findFragmentByTag("payment");
            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.payment_successful) + ": " + s, Toast.LENGTH_SHORT).show();
            StoreRetrieveDetails.getInstance().setPaymentId(s);

            if (fragobj != null) {
                fragobj.setTransactionRequest();
                fragobj.createTicket(true, null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onResume() {
        // Get tracker.
        Tracker t = ((ApplicationClass) getApplication()).getDefaultTracker();
        // Set screen name.
        t.setScreenName("certificates buy now page");
        // Send a screen view.
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        // A screen view is sent on every resume, not only the first.
        t.send(screenViewBuilder.build());
        super.onResume();
    }

    /**
     * Repeatedly removes index 0 count-1 times, leaving only the former last child. For example,
     * with 4 children it removes three times, and the old child at index 3 remains. With 0 or 1
     * children the loop does not run.
     */
    void removeLoadingAndOthers() {
        checkoutPage = (RelativeLayout) findViewById(R.id.checkoutPage);
        int lastIndex = checkoutPage.getChildCount();

        // keep only the last child of the page
        for (int i = 0; i < lastIndex - 1; i++) {
            checkoutPage.removeViewAt(0);
        }
    }

    /**
     * Shows the container if one exists and strips the page down to its last child. takeTest then
     * creates the container if it is missing and opens the test.
     */
    public void requestQuestions() {
        if (findViewById(R.id.container) != null) {
            findViewById(R.id.container).setVisibility(View.VISIBLE);
        }

        removeLoadingAndOthers();
        takeTest();
    }

    /**
     * Runs once after the first layout pass, when the height is known. It removes itself so later
     * layouts do not resize again.
     */
    public void resizeHelp() {
        this.certificateActivityClassLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                certificateActivityClassLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams params;
                params = certificateTitleLayout.getLayoutParams();
                // The cast applies before the integer division. For example, a height of 1650
                // gives 21450 / 100 = 214, which is 13% with the fraction dropped.
                params.height = (int) (certificateActivityClassLayout.getHeight() * 13f) / 100;

                certificateTitleLayout.invalidate();
                certificateTitleLayout.requestLayout();
            }
        });
    }

    /**
     * Builds the default checkout screen. It shows both prices, prepares the shared-element entry,
     * loads the images, adds the certificate fragment after one second, and wires the type and buy
     * clicks.
     */
    public void setAll() {
        priceSuperVerified = StoreRetrieveDetails.getInstance().getPriceSuperVerified();
        priceVerified = StoreRetrieveDetails.getInstance().getPriceVerified();

        String verifiedPriceRs = "₹ " + (priceVerified / 100);
        finalPriceVerifiedView.setText(verifiedPriceRs);
        String superVerifiedPriceRs = "₹ " + (priceSuperVerified / 100);
        finalPriceSuperVerifiedView.setText(superVerifiedPriceRs);

        Bundle bundle = getIntent().getExtras();
        // On Lollipop and above the shared entry transition lasts 600 ms. Below that, the entry is
        // postponed instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getSharedElementEnterTransition().setDuration(600);
        } else {
            supportPostponeEnterTransition();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getIntent().getExtras() != null) {
                // These names are read from the extras and given to the two views so they match
                // the shared elements of the launching screen.
                String imageTransitionName = bundle.getString("sharedImageTransitionName");
                String textTransitionName = bundle.getString("sharedTextTransitionName");

                premiumCertificateImage.setTransitionName(imageTransitionName);
                premiumCertificateTitle.setTransitionName(textTransitionName);
            }
        }

        try {
            premiumCertificateTitle.setText(getResources().getText(R.string.QuoteForQuiz));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().
                        load(R.drawable.circle3).
                        noFade().
                        into(premiumCertificateImage, new Callback() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                // The transition is started even when the image fails, so the
                                // screen is not left waiting on the postponed entry.
                                supportStartPostponedEnterTransition();
                            }

                            @Override
                            public void onSuccess() {
                                supportStartPostponedEnterTransition();
                            }
                        });
            } else {
                Picasso.get().load(R.drawable.circle3).into(premiumCertificateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment is added one second later. The check skips the transaction if the activity
        // is already finishing or destroyed by then.
        new Handler().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            CertificateMainFragment certificateMainFragment = new CertificateMainFragment();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            ft.replace(R.id.certContainerLayout, certificateMainFragment);
            ft.commitAllowingStateLoss();

        }, 1000L);

        resizeHelp();

        Picasso.get()
                .load(R.drawable.tick)
                .into(iconVerified);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.google_sans_normal);
        superRadioButton.setTypeface(typeface);
        verifiedRadioButton.setTypeface(typeface);
        couponText.setTypeface(typeface);

        priceVerified = StoreRetrieveDetails.getInstance().getPriceVerified();
        priceSuperVerified = StoreRetrieveDetails.getInstance().getPriceSuperVerified();

        // The radio and its surrounding row share one handler, so tapping either one selects the
        // type.
        superRadioButton.setOnClickListener(view -> superVerifiedLayoutClicked());
        superVerifiedLayout.setOnClickListener(view -> superVerifiedLayoutClicked());

        verifiedRadioButton.setOnClickListener(view -> verifiedLayoutClicked());
        verifiedLayout.setOnClickListener(view -> verifiedLayoutClicked());

        // With no type chosen this only shows a toast. Otherwise the button is disabled, the
        // payment list, banner, button and trusted text animate out over one second, and then the
        // checkout panel fades over half a second.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (verification_type == -1) {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Select a type", Toast.LENGTH_SHORT).show();
                } else {
                    buyButton.setEnabled(false);
                    ObjectAnimator buttonBuy = ObjectAnimator.ofFloat(buyButton, "translationY", 0, buyButton.getHeight());
                    buttonBuy.setDuration(1000L);
                    ObjectAnimator topIconAnim = ObjectAnimator.ofFloat(certificateTopBanner, "translationY", 0, -certificateTopBanner.getHeight());
                    topIconAnim.setDuration(1000L);
                    final ObjectAnimator topStartAnim = ObjectAnimator.ofFloat(scrollChoosePayment, "alpha", 1f, 0f);
                    topStartAnim.setDuration(1000L);
                    final ObjectAnimator trustedAnim = ObjectAnimator.ofFloat(trustedText, "alpha", 1f, 0f);
                    trustedAnim.setDuration(1000L);

                    try {
                        topStartAnim.start();
                        topIconAnim.start();
                        buttonBuy.start();
                        trustedAnim.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final ObjectAnimator fadeCheckOutLayout = ObjectAnimator.ofFloat(checkoutLayout, "alpha", 1f, 0f);
                    fadeCheckOutLayout.setDuration(500L);
                    fadeCheckOutLayout.setStartDelay(1000L);
                    fadeCheckOutLayout.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            // The button is re-enabled only after the fade ends, so a second tap
                            // cannot start another run during the animation.
                            buyButton.setEnabled(true);
                            HashMap<String, String> eventsPayment = new HashMap<>();
                            eventsPayment.put("clicked", "pay now");
                            findViewById(R.id.container).setVisibility(View.VISIBLE);
                            StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
                            if (verification_type == 1) {
                                applicant.setUserType(Applicant.UserType.SUPER_VERIFIED);
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                WarningFragment warningFragment = new WarningFragment();
                                // The container is left GONE while the warning fragment is put
                                // into it. onDataPassWarn(true) is what makes it visible again.
                                findViewById(R.id.container).setVisibility(View.GONE);
                                transaction.replace(R.id.container, warningFragment);
                                transaction.commitAllowingStateLoss();
                                eventsPayment.put("type", Applicant.UserType.SUPER_VERIFIED.toString());
                                storeRetrieveDetails.setIsSuperVerifiedStatus(true);
                            } else if (verification_type == 0) {
                                applicant.setUserType(Applicant.UserType.NORMAL);
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                WarningFragment warningFragment = new WarningFragment();
                                findViewById(R.id.container).setVisibility(View.GONE);
                                transaction.replace(R.id.container, warningFragment);
                                transaction.commitAllowingStateLoss();
                                eventsPayment.put("type", Applicant.UserType.NORMAL.toString());
                                storeRetrieveDetails.setIsSuperVerifiedStatus(false);
                            } else {
                                ToastCompat.makeText(ApplicationClass.getContext(), "You have to select a type of certificate(super-verified or verified) from above", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    try {
                        fadeCheckOutLayout.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The sound plays as soon as the click is accepted, not when the animations
                    // finish.
                    Constants.playRawFile(R.raw.choice_through);
                }
            }
        });
    }

    /**
     * Copies the test id and question sets into the shared Applicant, and the id into
     * StoreRetrieveDetails, before opening CertificateActivity. The activity then finishes, so
     * back press from the test does not return here. questions.getData() must be non-null.
     */
    public void startTest(Questions questions) {
        String certificateID = questions.getData().getTestId();
        List<List<QuestionsDataQuestionSetItemItem>> question = questions.getData().getQuestionSet();
        Applicant applicant = Applicant.getApplicant();
        applicant.setQuestionSetItems(question);
        applicant.setCertificateID(certificateID);
        StoreRetrieveDetails.getInstance().setCertificateId(certificateID);
        Intent intent = new Intent(CheckoutActivity.this, CertificateActivity.class);
        startActivity(intent);
        finish();
    }
}
