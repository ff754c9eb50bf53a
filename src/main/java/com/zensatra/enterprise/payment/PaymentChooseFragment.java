/*
 * Shows the checkout screen where a user picks a payment method, can enter a coupon or referral
 * code, and is then handed to the host activity's payment handler. onViewCreated builds the coupon
 * and referral section (Indian users only), asks for a missing phone or email through a popup, and
 * plays an entry animation once the layout has been measured. setListeners wires the payment
 * buttons: each one records a gateway in PaymentViewModel and then calls CallFragment.
 * verifyApplyCode sends the typed code to the view model and routes the reply to
 * computeCouponValues or setReferralCodeSuccess. The view model's applied and active flags, plus
 * backPressEnabled and ignoreCoupon, decide which layouts are visible, and getViewModel must have
 * filled viewModel before any lifecycle callback here uses it.
 */
package com.zensatra.enterprise.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.certificates.CertificateChooserNewFragment;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.databinding.FragmentPaymentChooseBinding;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.viewModels.PaymentViewModel;
import com.zensatra.enterprise.skeleton.base.view.BaseAppFragment;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.model.model.Coupon;
import com.ixdador.model.model.Referral;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

public class PaymentChooseFragment extends BaseAppFragment<FragmentPaymentChooseBinding, PaymentViewModel> {

    /**
     * Supplies the factory used by getViewModel, so it must be injected before getViewModel runs.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Assigned only in getViewModel; every other method reads it and assumes it is already set.
     */
    private PaymentViewModel viewModel;
    /**
     * Host activity captured in onViewCreated; its type (CheckoutActivity, PaymentActivity or
     * JobReadyActivity) picks the animation, the back behaviour and the payment handler.
     */
    private FragmentActivity currentActivity;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * One-shot flag set by the wallet warning dialog so the next wallet click skips the coupon
     * warning; that click clears it again.
     */
    private boolean ignoreCoupon = false;
    /**
     * Read from the "fromCertificates" argument; when true, back returns to the certificate
     * chooser instead of popping this screen.
     */
    private boolean fromCertificates;
    /**
     * Starts true and is set false only when back is handled on the certificates path, which also
     * blocks a second certificates navigation; endAnimation sets it true again, and several coupon
     * visibility branches test it.
     */
    private boolean backPressEnabled = true;
    /**
     * Read from the "isVoicePayment" argument; when true, back pops the fragment back stack after
     * a delay.
     */
    private boolean isVoicePayment = false;
    /**
     * Set by the UPI button so CallFragment can pass "upi" while the stored gateway stays the same
     * as for the card option.
     */
    private boolean isUPI = false;
    /**
     * Passed to getInfo, where true selects the phone number and false (EMAIL) selects the email.
     */
    private boolean PHONE = true;
    private boolean EMAIL = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Re-registers the payment listeners when the user is logged in or the product is "resume"
     * (case-insensitive), then installs a back-key handler on the root view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (storeRetrieveDetails.isLoggedIn() || viewModel.getProduct().equalsIgnoreCase("resume")) {
            setClickListeners();
        }
        if(getView() == null){

            return;
        }
        // The root view has to be focusable and hold focus, or the key listener below never
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one back press runs the logic once instead of once for
            // down and once for up; returning true consumes the key.
            if ( event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // Certificates path: swaps the container content for a
                    // CertificateChooserNewFragment flagged "isFromPremiumTab" and disables this
                    // branch until endAnimation sets backPressEnabled true again.
                    if (backPressEnabled && fromCertificates) {
                        backPressEnabled = false;
                        try {
                            if (null != currentActivity) {
                                WeakReference<FragmentActivity> mActivityWeakReference = new WeakReference<>(getActivity());
                                FragmentActivity activity = mActivityWeakReference.get();
                                activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                                FragmentTransaction transactionNew = activity.getSupportFragmentManager().beginTransaction();
                                Fragment certificate = new CertificateChooserNewFragment();
                                transactionNew.replace(R.id.container, certificate);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isFromPremiumTab", true);
                                certificate.setArguments(bundle);
                                // commitAllowingStateLoss lets the swap go through even if the
                                // activity's state has already been saved.
                                transactionNew.commitAllowingStateLoss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else if (isVoicePayment) {
                        if (null != currentActivity) {
                            // endAnimation clears the codes at once and posts a layout reset after
                            // 600 ms; the pop below waits 1000 ms, so that reset runs before the
                            // fragment leaves.
                            endAnimation();
                            new Handler().postDelayed(() -> {
                                if (null != currentActivity) {
                                    currentActivity.findViewById(R.id.container).setVisibility(View.INVISIBLE);
                                    currentActivity.getSupportFragmentManager().popBackStackImmediate();
                                }
                            }, 1000);
                        }
                        return true;
                    } else {
                        // Default path: after the same reset and 1000 ms delay, a PaymentActivity
                        // host runs its normal back handling, and any other host pops its fragment
                        // back stack.
                        if (null != currentActivity) {
                            endAnimation();
                            new Handler().postDelayed(() -> {
                                if (currentActivity instanceof PaymentActivity)
                                    currentActivity.onBackPressed();
                                else if (null != currentActivity)
                                    currentActivity.getSupportFragmentManager().popBackStackImmediate();
                            }, 1000);
                        }
                        return true;
                    }
                }
                return false;
            }
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_choose;
    }

    @Override
    public PaymentViewModel getViewModel() {
        // Gets the PaymentViewModel scoped to this fragment through the injected factory and
        // caches it in the field that the rest of the class reads.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {


        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        WeakReference<FragmentActivity> mActivityWeakReference = new WeakReference<>(getActivity());
        currentActivity = mActivityWeakReference.get();

        // Loads the regular font; the returned value is not kept.
        ResourcesCompat.getFont(getContext(), R.font.robotoregular);

        FirebaseCrashlytics.getInstance().log("Payment list (choose) page");
        // The wallet and paytm buttons start hidden for every user; nothing else in this class
        // makes them visible again.
        getViewDataBinding().googleWallet.setVisibility(View.GONE);
        getViewDataBinding().paytm.setVisibility(View.GONE);
        viewModel.clearCodes();
        viewModel.clearReferralCodes();

        // Non-Indian users get no UPI, paytm or coupon section; Indian users get the coupon
        // section with coupon and referral entry points.
        if (!storeRetrieveDetails.isIndianUser()) {
            getViewDataBinding().paytm.setVisibility(View.GONE);
            getViewDataBinding().upi.setVisibility(View.GONE);
            getViewDataBinding().couponLayout.setVisibility(View.GONE);
        } else {
            getViewDataBinding().couponLayout.setVisibility(View.VISIBLE);
            // The coupon entry point gets its listener only when no coupon is applied yet; tapping
            // it switches the shared edit field into coupon mode.
            if (!viewModel.isCouponCodeApplied()) {
                getViewDataBinding().couponToApply.setOnClickListener(v -> {
                    Constants.playRawFile(R.raw.button);
                    getViewDataBinding().couponLayoutMain.setVisibility(View.VISIBLE);
                    // Offers the referral entry point again while no referral is applied;
                    // otherwise it only keeps the coupon section shown if back is still enabled.
                    if (!viewModel.isReferralCodeApplied()) {
                        getViewDataBinding().referralCodeApply.animate().alpha(1.0f).setDuration(200).withLayer().start();
                        getViewDataBinding().referralCodeApply.setVisibility(View.VISIBLE);
                    } else {
                        if (backPressEnabled) {
                            getViewDataBinding().couponLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    getViewDataBinding().applyReferralTv.setText(getResources().getText(R.string.apply_coupon_code));
                    // Marks coupon mode as active in the view model; verifyApplyCode uses this to
                    // cast the server reply to Coupon.
                    viewModel.setCouponCodeLayoutActive();
                    getViewDataBinding().couponToApply.animate().alpha(0.0f).setDuration(200).withLayer().start();
                    getViewDataBinding().couponToApply.setVisibility(View.INVISIBLE);
                    getViewDataBinding().couponCodeEdit.setText("");
                    // With animate false, resetCouponLayout changes only visibility and text; it
                    // leaves the price scale and the view-model amount alone.
                    resetCouponLayout(false);
                });
            }

            // Switches the shared edit field into referral mode; it mirrors the coupon listener
            // with the roles of the two entry points swapped.
            getViewDataBinding().referralCodeApply.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.button);
                getViewDataBinding().couponLayoutMain.setVisibility(View.VISIBLE);
                getViewDataBinding().applyReferralTv.setText(getResources().getText(R.string.referral_code_found));
                viewModel.setReferralCodeLayoutActive();
                if (!viewModel.isCouponCodeApplied()) {
                    getViewDataBinding().couponToApply.animate().alpha(1.0f).setDuration(200).withLayer().start();
                    getViewDataBinding().couponToApply.setVisibility(View.VISIBLE);
                }
                getViewDataBinding().referralCodeApply.animate().alpha(0.0f).setDuration(200).withLayer().start();
                getViewDataBinding().referralCodeApply.setVisibility(View.INVISIBLE);
                getViewDataBinding().couponCodeEdit.setText("");
                resetCouponLayout(false);
            });


            // These cases matter only after the certificates back path has set backPressEnabled
            // false. Referral only shows the applied banner; coupon only hides the coupon
            // controls; both show the banner and the buy-now button; every other case hides the
            // banner and the edit area.
            if (!backPressEnabled && viewModel.isReferralCodeApplied() && !viewModel.isCouponCodeApplied()) {
                getViewDataBinding().referralCodeApply.setVisibility(View.INVISIBLE);
                getViewDataBinding().couponAppliedLay.setVisibility(View.VISIBLE);
                getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);
            } else if (!backPressEnabled && !viewModel.isReferralCodeApplied() && viewModel.isCouponCodeApplied()) {
                getViewDataBinding().couponToApply.setVisibility(View.GONE);
                getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);
                getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);
            } else if (!backPressEnabled && viewModel.isReferralCodeApplied() && viewModel.isCouponCodeApplied()) {
                getViewDataBinding().couponAppliedLay.setVisibility(View.VISIBLE);
                getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);
                getViewDataBinding().couponLayout.setVisibility(View.GONE);
                getViewDataBinding().buyNow.setVisibility(View.VISIBLE);
            } else {
                getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);
                getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);
            }

            // Clears the code field; codeSettingSuccess later replaces this listener with one that
            // also resets the layout.
            getViewDataBinding().applyAnotherCoupon.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.button);
                getViewDataBinding().couponCodeEdit.setText("");
            });
        }

        // Shows the view model's display price; setNewAmount later strikes it through when a
        // coupon lowers the price.
        getViewDataBinding().priceText.setText(viewModel.getDisplayPrice());
        getViewDataBinding().couponCodeEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            // The keyboard's Done action submits the code as if the apply button had been tapped;
            // other actions are not consumed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getViewDataBinding().applyCoupon.performClick();
                handled = true;
            }
            return handled;
        });
        getViewDataBinding().applyCoupon.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button);
            verifyApplyCode();
        });

        // Drops the referral code and returns to the starting state, with both the referral and
        // coupon entry points available and the edit area and banner hidden.
        getViewDataBinding().removeReferralCode.setOnClickListener(v -> {
            viewModel.clearReferralCodes();
            getViewDataBinding().applyReferralTv.setText(getResources().getText(R.string.referral_code_found));
            getViewDataBinding().couponLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().referralCodeApply.setVisibility(View.VISIBLE);
            getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);
            getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);
        });

        // A logged-in user with no phone or no email, from either the profile or a stored
        // alternate, is asked for it before paying.
        if (storeRetrieveDetails.isLoggedIn() && (getInfo(PHONE)==null || getInfo(EMAIL) == null)) {
            showPopUp();
        }

        try {
            // Missing arguments leave both flags false; these flags are read only when back is
            // pressed, so setting them after the listeners above is enough.
            if (getArguments() != null) {
                fromCertificates = getArguments().getBoolean("fromCertificates", false);
                isVoicePayment = getArguments().getBoolean("isVoicePayment", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The animation waits for the first layout pass so view heights are measured
        // (startPaymentAnimation uses the title layout height); the listener removes itself first
        // so it runs only once.
        getViewDataBinding().paymentChooserLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewDataBinding().paymentChooserLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // JobReadyActivity hosts and the "resume" product always use the plain animation;
                // otherwise a logged-out user with no phone on file gets the login-style
                // animation.
                if (currentActivity instanceof JobReadyActivity || viewModel.getProduct().equalsIgnoreCase("resume")) {
                    startAnimation();
                } else {
                    if (!storeRetrieveDetails.isLoggedIn() && (storeRetrieveDetails.userModelComplete.getPhoneNumber() == null || storeRetrieveDetails.userModelComplete.getPhoneNumber().equalsIgnoreCase(""))) {
                        startPaymentAnimation();
                    } else {
                        startAnimation();
                    }
                }

            }
        });

        // Wires the payment buttons on every entry; for a free CheckoutActivity purchase this also
        // goes straight to payment.
        setClickListeners();
    }

    /**
     * Shows a scale-in popup that collects whichever contact detail is missing, asking for the
     * phone first and the email only when the phone is present. The value is kept as an alternate
     * through updateUserInfo.
     */
    private void showPopUp() {
        FirebaseCrashlytics.getInstance().log("Pop up in Payment choose page");
        final Typeface typeFace = ResourcesCompat.getFont(ApplicationClass.getContext(), R.font.roboto_medium);
        getViewDataBinding().popupEditText.setTypeface(typeFace);
        if (getInfo(PHONE)==null || getInfo(EMAIL) == null) {
            getViewDataBinding().popUp.setVisibility(View.VISIBLE);
            // Both axes scale from half size to full over 300 ms with a slight overshoot; anim2 is
            // started from anim1's start callback so they run together.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(getViewDataBinding().popUpMain, "scaleX", 0.5f, 1.0f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(getViewDataBinding().popUpMain, "scaleY", 0.5f, 1.0f);
            anim1.setDuration(300);
            anim2.setDuration(300);
            anim1.setInterpolator(new OvershootInterpolator(0.5f));
            anim2.setInterpolator(new OvershootInterpolator(0.5f));


            if (getInfo(PHONE) == null) {
                getViewDataBinding().popupEditText.setHint("Phone Number");
                getViewDataBinding().popupEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                getViewDataBinding().instructionText.setText(getResources().getString(R.string.alternate_phone_number_required));
            }
            else if (getInfo(EMAIL) == null) {
                getViewDataBinding().popupEditText.setHint("Email Address");
                getViewDataBinding().popupEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                getViewDataBinding().instructionText.setText(getResources().getString(R.string.alternate_email_required));
            }

            anim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    getViewDataBinding().popUpMain.setVisibility(View.VISIBLE);
                    anim2.start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // The submit listener is attached only when the scale-in ends, so a tap during
                    // the animation does nothing.
                    getViewDataBinding().submit.setOnClickListener(v -> {
                        Constants.playRawFile(R.raw.button);
                        // The popup field is checked with the same priority used when choosing the
                        // hint, so a value is validated as a phone or an email to match what was
                        // asked.
                        if (getInfo(PHONE) == null) {
                            if (Constants.isValidIndianPhoneNumber(getViewDataBinding().popupEditText.getText())) {
                                Map<String, Object> parms = new HashMap<>();
                                parms.put("name", "submit");
                                parms.put("phone", getViewDataBinding().popupEditText.getText().toString());
                                parms.put("parent", "PaymentChooseFragment");
                                Constants.tagEvent("button", parms);
                                // A valid value hides the popup, re-enables the payment buttons
                                // and is stored as the alternate contact; an invalid one only
                                // shows a toast and keeps the popup open.
                                getViewDataBinding().popUp.setVisibility(View.GONE);
                                setClickListeners();
                                updateUserInfo(null, getViewDataBinding().popupEditText.getText().toString());
                            } else {
                                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.invalid_phone), Toast.LENGTH_LONG).show();

                            }
                        }
                        else if (getInfo(EMAIL) == null) {
                            if (Constants.isValidEmail(getViewDataBinding().popupEditText.getText())) {
                                Map<String, Object> parms = new HashMap<>();
                                parms.put("name", "submit");
                                parms.put("email", getViewDataBinding().popupEditText.getText().toString());
                                parms.put("parent", "PaymentChooseFragment");
                                Constants.tagEvent("button", parms);
                                getViewDataBinding().popUp.setVisibility(View.GONE);
                                setClickListeners();
                                updateUserInfo(getViewDataBinding().popupEditText.getText().toString(), null);
                            } else {
                                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.invalid_email), Toast.LENGTH_LONG).show();

                            }
                        }
                    });


                }

            @Override
            public void onAnimationCancel (Animator animator){

            }

            @Override
            public void onAnimationRepeat (Animator animator){

            }
        });
            anim1.
    start();
}
}

/**
 * Returns the profile value when it is non-null and non-empty, else the stored alternate
 * ("alternative_phone" or "alternative_email") when non-empty, else null. Callers treat null as
 * missing.
 */
private String getInfo(boolean type) {
        if (type) {

            if (storeRetrieveDetails.getUserModelComplete().getPhoneNumber() != null && !storeRetrieveDetails.getUserModelComplete().getPhoneNumber().equals("")) {
                return storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
            }
            else if (!storeRetrieveDetails.getStringUserDetails("alternative_phone", "").equals("")) {
                return storeRetrieveDetails.getStringUserDetails("alternative_phone", "");
            }
        }
        else {
            if (storeRetrieveDetails.getUserModelComplete().getEmail() != null && !storeRetrieveDetails.getUserModelComplete().getEmail().equals("")) {
                return storeRetrieveDetails.getUserModelComplete().getEmail();
            }
            else if (!storeRetrieveDetails.getStringUserDetails("alternative_email", "").equals("")) {
                return storeRetrieveDetails.getStringUserDetails("alternative_email", "");
            }

        }

        return null;
}

/**
 * Stores only the arguments that are non-null, so the popup can save one field without touching
 * the other; storage failures are logged, not thrown.
 */
private void updateUserInfo(String email, String phone) {
        try {
        if (email != null)
         storeRetrieveDetails.storeStringUserDetails("alternative_email", email);
        if (phone != null)
            storeRetrieveDetails.storeStringUserDetails("alternative_phone", phone);
        }catch (Exception e){
            Timber.e(e);
        }

}
/**
 * Returns the price area to its starting state: the scale is snapped back to 1 with zero-duration
 * animators, the reduced price, banner, progress and buy-now are hidden, the coupon entry is
 * restored at full opacity, and the strike-through is cleared by masking out
 * STRIKE_THRU_TEXT_FLAG.
 */
private void resetAmount() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleX", 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleY", 1.0f);
        anim1.setDuration(0);
        anim2.setDuration(0);
        anim1.start();
        anim2.start();

        getViewDataBinding().paymentLoginContainer.setVisibility(View.GONE);
        getViewDataBinding().priceReducedText.setVisibility(View.GONE);
        getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);
        getViewDataBinding().couponToApply.setVisibility(View.VISIBLE);
        getViewDataBinding().couponToApply.setAlpha(1.0f);
        getViewDataBinding().couponProgress.setVisibility(View.GONE);
        getViewDataBinding().applyAnotherCoupon.setVisibility(View.GONE);
        getViewDataBinding().priceText.setText(viewModel.getDisplayPrice());
        getViewDataBinding().buyNow.setVisibility(View.GONE);
        getViewDataBinding().priceText.setPaintFlags(getViewDataBinding().priceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

        }

/**
 * Clears leftover coupon UI after a mode switch, a failure or the end of the screen. With animate
 * true it also scales the price back and asks the view model to reset its amount.
 */
private void resetCouponLayout(boolean animate) {
        if (animate) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleX", 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleY", 1.0f);
        anim1.start();
        anim2.start();
        viewModel.resetAmount();
        }
        getViewDataBinding().couponProgress.setVisibility(View.INVISIBLE);
        // When back is disabled, the applied banner follows the referral state: hidden without a
        // referral code, shown with one. When back is enabled, the banner is left as it is.
        if (!backPressEnabled && !viewModel.isReferralCodeApplied()) {
            getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);
        } else if (!backPressEnabled) {
            getViewDataBinding().couponAppliedLay.setVisibility(View.VISIBLE);
        }
        // Only an applied coupon keeps the reduced price and strike-through; otherwise both are
        // removed and the code field is cleared.
        if (!viewModel.isCouponCodeApplied()) {
            getViewDataBinding().priceReducedText.setVisibility(View.GONE);
            getViewDataBinding().priceText.setPaintFlags(getViewDataBinding().priceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            getViewDataBinding().couponCodeEdit.setText("");
        }

        }

/**
 * Re-wires the buttons and, in a CheckoutActivity with a real amount of 0, skips method selection
 * by setting gateway "none" and going straight to payment.
 */
private void setClickListeners() {

        setListeners();
        if (currentActivity instanceof CheckoutActivity) {
            if (viewModel.getRealAmount() == 0) {
                viewModel.setGateway("none");
                CallFragment();
            }
        }

        }

/**
 * Re-enables every payment button at full opacity, which undoes the dimming done by
 * computeCouponValues, and attaches click handlers.
 */
private void setListeners() {
        getViewDataBinding().card.setEnabled(true);
        getViewDataBinding().paytm.setEnabled(true);
        getViewDataBinding().upi.setEnabled(true);
        getViewDataBinding().paytm.setAlpha(1.0f);
        getViewDataBinding().card.setAlpha(1.0f);
        getViewDataBinding().upi.setAlpha(1.0f);
        getViewDataBinding().googleWallet.setAlpha(1.0f);
        getViewDataBinding().googleWallet.setEnabled(true);
        // Each handler reports checkout start, disables all four buttons so a second tap cannot
        // start another payment, stores the gateway and isUPI, and then hands off through
        // CallFragment.
        getViewDataBinding().card.setOnClickListener(v -> {

            Constants.playRawFile(R.raw.button);
            viewModel.initiateCheckout("razorpay");
            getViewDataBinding().card.setEnabled(false);
            getViewDataBinding().paytm.setEnabled(false);
            getViewDataBinding().upi.setEnabled(false);
            getViewDataBinding().googleWallet.setEnabled(false);

            viewModel.setGateway("razorpay");
            isUPI = false;
            CallFragment();

        });

        getViewDataBinding().paytm.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button);
            viewModel.initiateCheckout("paytm");
            getViewDataBinding().card.setEnabled(false);
            getViewDataBinding().paytm.setEnabled(false);
            getViewDataBinding().upi.setEnabled(false);
            getViewDataBinding().googleWallet.setEnabled(false);
            viewModel.setGateway("paytm");
            isUPI = false;
            CallFragment();

        });

        getViewDataBinding().upi.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button);
            viewModel.initiateCheckout("upi");
            getViewDataBinding().card.setEnabled(false);
            getViewDataBinding().paytm.setEnabled(false);
            getViewDataBinding().upi.setEnabled(false);
            getViewDataBinding().googleWallet.setEnabled(false);
            // UPI stores the same gateway as the card button and differs only through isUPI, which
            // CallFragment turns into the "upi" type.
            viewModel.setGateway("razorpay");
            isUPI = true;
            CallFragment();

        });

        getViewDataBinding().googleWallet.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.button);
            viewModel.initiateCheckout("googleinapp");
            getViewDataBinding().card.setEnabled(false);
            getViewDataBinding().paytm.setEnabled(false);
            getViewDataBinding().upi.setEnabled(false);
            getViewDataBinding().googleWallet.setEnabled(false);
            isUPI = false;
            // With a coupon applied, the wallet option first shows a warning; confirming sets
            // ignoreCoupon and clicks again, so the second pass reaches the else branch.
            if (viewModel.isCouponCodeApplied() && !ignoreCoupon) {
                showAlertDialog();
            } else {
                ignoreCoupon = false;
                viewModel.setGateway("googleinapp");
                CallFragment();

            }

        });

        }

/**
 * Warning dialog for the wallet option with a coupon; cancel only dismisses it, while confirm
 * re-runs the wallet click with the coupon warning skipped.
 */
private void showAlertDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Coupon Code Invalid");
        sweetAlertDialog.setContentText("Google Wallet cannot be used with any promo code.");
        sweetAlertDialog.setConfirmText("Continue anyway");
        sweetAlertDialog.setCancelText((String) getResources().getText(R.string.dialog_cancel));
        sweetAlertDialog.setCancelClickListener(Dialog::dismiss);
        sweetAlertDialog.setConfirmClickListener(sDialog -> {
            Constants.playRawFile(R.raw.button);
            ignoreCoupon = true;
            sweetAlertDialog.dismiss();
            getViewDataBinding().googleWallet.performClick();
        });

        // show can throw if the window is no longer valid; the error is logged instead of
        // crashing.
        try{
            sweetAlertDialog.show();
        }catch(Exception e){
            Timber.e(e);
        }
        }

/**
 * Entry animation for logged-out users: the login container fades in over 1.5 s, and the payment
 * title slides down from twice the title layout's height above. For example, a 60 px layout makes
 * it start at -120 px and reach 0 after 1 s.
 */
private void startPaymentAnimation() {
        getViewDataBinding().paymentLoginContainer.setVisibility(View.VISIBLE);
        getViewDataBinding().paymentLoginContainer.setAlpha(0.0f);
        getViewDataBinding().paymentLoginContainer.animate().alpha(1.0f).withLayer().setDuration(1500).start();
        ObjectAnimator transitionAnimation = ObjectAnimator.ofFloat(getViewDataBinding().paymentTitle, "translationY", -2 * getViewDataBinding().paymentTitleLayout.getHeight(), 0f);
        transitionAnimation.setDuration(1000);
        transitionAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getViewDataBinding().paymentTitle.setVisibility(View.VISIBLE);
                getViewDataBinding().paymentTitleLayout.setVisibility(View.GONE);
                getViewDataBinding().paymentBottomLayout.setVisibility(View.VISIBLE);
            }
        });
        transitionAnimation.start();

        // The price stays hidden and the bottom layout fades only to 0.3 opacity, so the payment
        // area appears dimmed behind the login prompt.
        getViewDataBinding().priceText.setVisibility(View.INVISIBLE);
        getViewDataBinding().paymentBottomLayout.setAlpha(0.0f);
        getViewDataBinding().paymentBottomLayout.animate().alpha(0.3f).withLayer().setDuration(1500).start();

        }

/**
 * Hands off to the host's payment handler unless the product is already bought. It logs an event
 * with the gateway, product and final amount, then passes a type string. For example, gateway
 * "razorpay" with isUPI true gives "upi", and any other combination gives "".
 */
private void CallFragment() {
        try {

        if (!storeRetrieveDetails.isItemBought(viewModel.getProduct())) {
        Constants.triggerEvent("paymentChooserPage", new ArrayMap<String, Object>() {{
        put("pressed", viewModel.getGateway());
        put("item", viewModel.getProduct());
        put("amount", String.valueOf(viewModel.getFinalAmount()));
        }}, true);
        String type=viewModel.getGateway().equals("razorpay") && isUPI?"upi":"";
        // Any host that is not a CheckoutActivity is cast to PaymentActivity; exceptions in this
        // method are printed and otherwise ignored.
        if (currentActivity instanceof CheckoutActivity)
        ((CheckoutActivity) currentActivity).goToPaymentHandler(type);
        else
        ((PaymentActivity) currentActivity).goToPaymentHandler(type);
        } else {
        ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.already_bought_premium), Toast.LENGTH_LONG).show();
        }

        } catch (Exception e) {
        e.printStackTrace();
        }
        }

/**
 * Plain entry: resets the price area and shows the bottom layout at whatever opacity it already
 * has.
 */
public void startAnimation() {
        resetAmount();
        getViewDataBinding().paymentBottomLayout.setVisibility(View.VISIBLE);
        }

/**
 * Runs before leaving the screen: it re-enables back, clears both codes and hides the code UI at
 * once. After 600 ms it resets the coupon layout with animation, restores the final amount to the
 * real amount and empties the field.
 */
public void endAnimation() {
        backPressEnabled = true;
        viewModel.clearCodes();
        viewModel.clearReferralCodes();
        getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);
        getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);
        new Handler().postDelayed(() -> {
        resetCouponLayout(true);
        viewModel.setFinalAmount(viewModel.getRealAmount());
        getViewDataBinding().couponCodeEdit.setText("");
        }, 600);

        }

/**
 * Lets the host trigger the entry animation directly; JobReadyActivity hosts with a non-"resume"
 * product choose between the login-style and plain animation.
 */
public void forceCallAnim() {

        if (currentActivity instanceof JobReadyActivity && !viewModel.getProduct().equalsIgnoreCase("resume")) {
        if (!storeRetrieveDetails.isLoggedIn() && (storeRetrieveDetails.userModelComplete.getPhoneNumber() != null && !storeRetrieveDetails.userModelComplete.getPhoneNumber().equals("")))
        startPaymentAnimation();
        else
        startAnimation();
        }
        else{
        startAnimation(); //for remaining pages it is normal transition
        }
        //Else its going to be called at onViewCreated.
        }

/**
 * Shrinks the price to 70%, strikes it through and shows the new price by dividing the amount by
 * 100 and formatting it with two decimals in the US locale. For example, 49900 becomes "₹499.00".
 */
private void setNewAmount(float amt) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleX", 0.7f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleY", 0.7f);
        anim1.start();
        anim2.start();
        getViewDataBinding().priceText.setPaintFlags(getViewDataBinding().priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        getViewDataBinding().priceReducedText.setVisibility(View.VISIBLE);
        getViewDataBinding().priceReducedText.setText(String.format(Locale.US, "₹%.2f", amt / 100.0f));
        }

/**
 * Failure path for a coupon reply: it scales the price back first if coupon mode is active, clears
 * the codes, then lets resetCouponLayout restore the amount and fields.
 */
private void resetInvalidCoupon() {
        if (viewModel.isCouponCodeLayoutActive()) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleX", 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(getViewDataBinding().priceText, "scaleY", 1.0f);
        anim1.start();
        anim2.start();
        }
        viewModel.clearCodes();
        resetCouponLayout(true);

        }

/**
 * Failure path for a referral reply: it drops the referral code and hides the progress and applied
 * banner, leaving the coupon state untouched.
 */
private void resetReferralLayout() {
        viewModel.clearReferralCodes();
        getViewDataBinding().couponProgress.setVisibility(View.INVISIBLE);
        getViewDataBinding().couponAppliedLay.setVisibility(View.GONE);

        }

/**
 * Shows the referral success UI, then re-wires the payment buttons, which may have been disabled
 * by a zero-amount coupon.
 */
private void setReferralCodeSuccess(int days) {

        codeSettingSuccess(days);
        setListeners();
        }

/**
 * Common success UI for both code types: it hides the progress and edit area and makes "apply
 * another" clear the layout. The days argument is the referral count, or -1 from the coupon path
 * so no extra-days text is set.
 */
private void codeSettingSuccess(int days) {
        getViewDataBinding().couponProgress.setVisibility(View.INVISIBLE);
        getViewDataBinding().applyAnotherCoupon.setVisibility(View.VISIBLE);
        // Replaces the onViewCreated listener: the buttons are re-wired, and the coupon layout
        // resets with animation only when no referral is applied, so an applied referral banner
        // survives.
        getViewDataBinding().applyAnotherCoupon.setOnClickListener(v -> {
        Constants.playRawFile(R.raw.button);
        setClickListeners();
        if (!viewModel.isReferralCodeApplied()) {
        resetCouponLayout(true);
        }
        });
        if (viewModel.isReferralCodeApplied()) {
        getViewDataBinding().codeAppliedTv.setText(viewModel.getReferCode());
        getViewDataBinding().couponAppliedLay.setVisibility(View.VISIBLE);
        // Only a positive count fills the description; for example, 3 gives "3 days extra spoken
        // english classes".
        if (days > 0)
        getViewDataBinding().daysExtraDesc.setText(String.format("%d days extra spoken english classes", days));
        }

        // Once both a coupon and a referral are applied, the whole code section is hidden because
        // there is nothing left to enter.
        if (viewModel.isReferralCodeApplied() && viewModel.isCouponCodeApplied()) {
        getViewDataBinding().couponLayout.setVisibility(View.GONE);
        }
        getViewDataBinding().couponLayoutMain.setVisibility(View.GONE);

        }

/**
 * Validates the typed code and submits it. A free product or a blank or whitespace-only code only
 * shows a toast; otherwise the keyboard is kept up, the progress is shown and the view model's
 * reply is observed.
 */
private void verifyApplyCode() {

        if (viewModel.getRealAmount() == 0) {
        ToastCompat.makeText(ApplicationClass.getContext(), "It's free already!", Toast.LENGTH_LONG).show();
        } else {
        String code = getViewDataBinding().couponCodeEdit.getText().toString().trim();
        if (code.trim().equals("")) {
        ToastCompat.makeText(ApplicationClass.getContext(), getText(R.string.invalid_coupon_code), Toast.LENGTH_SHORT).show();
        } else {
        try {

        // Keeps the soft keyboard visible and resizes the window around it while the request runs;
        // failures while doing so are printed and the request still goes ahead.
        currentActivity.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm1 = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm1 != null) {
        imm1.showSoftInput(getViewDataBinding().couponCodeEdit, InputMethodManager.SHOW_IMPLICIT);
        imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        } catch (Exception e) {
        e.printStackTrace();
        }
        getViewDataBinding().couponProgress.setVisibility(View.VISIBLE);
        getViewDataBinding().applyAnotherCoupon.setVisibility(View.INVISIBLE);
        // The response is a Coupon or a Referral depending on which code layout is active
        viewModel.verifyAndSaveCode(code).observe(getViewLifecycleOwner(), response -> {

        // The view model's applied flag combined with the active layout decides the branch. A
        // success status applies the returned amount; otherwise the server error message, or a
        // generic message when there is none, is shown and the coupon state is reset.
        if (viewModel.isCouponCodeApplied() && viewModel.isCouponCodeLayoutActive()) {
        Coupon coupan = (Coupon) response;
        if (coupan != null && coupan.getStatus().equalsIgnoreCase("success")) {
        computeCouponValues(coupan.getData().getAmount().intValue());
        } else {
        if (coupan != null && coupan.getError() != null) {
        ToastCompat.makeText(ApplicationClass.getContext(), coupan.getError().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
        ToastCompat.makeText(ApplicationClass.getContext(), ApplicationClass.getContext().getResources().getText(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
        resetInvalidCoupon();

        }

        } else if (viewModel.isReferralCodeApplied() && viewModel.isReferralCodeLayoutActive()) {

        // Referral success passes getNoReferrals, truncated to int, as the extra-days count;
        // failure shows the same kind of message and clears only the referral state.
        Referral referral = (Referral) response;
        if (referral != null && referral.getStatus().equalsIgnoreCase("success")) {
        setReferralCodeSuccess((int) referral.getData().getNoReferrals());
        } else {
        if (referral != null && referral.getError() != null) {
        ToastCompat.makeText(ApplicationClass.getContext(), referral.getError().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
        ToastCompat.makeText(ApplicationClass.getContext(), ApplicationClass.getContext().getResources().getText(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
        resetReferralLayout();
        }
        }


        });
        }
        }
        }

/**
 * Applies a coupon's resulting amount: it stores it as the final amount, shows the success UI and
 * the struck-through price, then picks the purchase path. An amount of 0 replaces the paid buttons
 * with buy-now using gateway "none"; any other amount restores them.
 */
private void computeCouponValues(int amount) {

        viewModel.setFinalAmount(amount);
        codeSettingSuccess(-1);
        setNewAmount(amount);
        if (amount == 0) {
        getViewDataBinding().buyNow.setVisibility(View.VISIBLE);
        getViewDataBinding().buyNow.setOnClickListener(v -> {
        Constants.playRawFile(R.raw.button);
        viewModel.setGateway("none");
        CallFragment();

        });
        // With a zero amount the card, paytm and UPI buttons lose their listeners and are dimmed
        // to half opacity, so buy-now is the way to pay; setListeners restores them later.
        getViewDataBinding().card.setOnClickListener(null);
        getViewDataBinding().paytm.setOnClickListener(null);
        getViewDataBinding().upi.setOnClickListener(null);
        getViewDataBinding().paytm.setEnabled(false);
        getViewDataBinding().paytm.setAlpha(0.5f);
        getViewDataBinding().card.setEnabled(false);
        getViewDataBinding().card.setAlpha(0.5f);
        getViewDataBinding().upi.setEnabled(false);
        getViewDataBinding().upi.setAlpha(0.5f);


        } else {

        setListeners();
        getViewDataBinding().buyNow.setVisibility(View.GONE);
        }

        }


    }
