/*
 * Runs a two-stage phone sign-in inside a fragment. The user enters a number; the fragment checks
 * its format, stores a random four-digit code in TinyDB and asks ServerHelper to send an SMS. The
 * user then types four digits, which are compared with the stored code. A match saves the number
 * into both StoreRetrieveDetails user models, and ServerHelper then either creates an OTP user or
 * updates the existing one. selectWhereToSend and cancelLoadingOtp are public steps that finish or
 * undo the flow, while Handler delays, a 30-second resend timer and view animations swap the
 * visible layouts, and both the back key and the final hand-off branch on the type of host
 * activity.
 */
package com.zensatra.enterprise.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.penguin.pojo.SubscriptionPlanResponseModel;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.LoadingFragment;
import com.zensatra.enterprise.supportClasses.util.TinyDB;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Holds both stages of the flow in one inflated view. The phone-entry and OTP-entry layouts are
 * swapped by visibility rather than by fragment transactions, so the same view fields serve both
 * stages.
 */
public class SignInUsingMobile extends BaseFragment {
    private Typeface tfRegular;
    private StoreRetrieveDetails storeRetrieveDetails;
    private View rootView;
    /**
     * The host activity is captured once in onCreateView. Later branches test its concrete type to
     * decide back-key handling and where to hand off after sign-in.
     */
    private FragmentActivity activity;
    /**
     * The phone number input and the four single-character OTP boxes, which GenericTextWatcher
     * moves focus through in the order ed1 to ed4.
     */
    private EditText edtPhoneNumber, ed1, ed2, ed3, ed4;
    private TextView submitMobileNumber, resendOtp, didnotReceiveOtp, otpAlreadySent, phoneNumberVerifiedText;
    private LinearLayout enterPhoneNumberLayout, enterOtpLayout, middleLayout, sendingOtpButton;
    private RelativeLayout bottomTreeLayout, signInMobilePage, otpAlreadySentLayout;
    private ImageView bottomBg1, bottomBg2, dotsImage, tickImage, mailImage, rocketImage, editNumberIcon;
    private FrameLayout imageTopLayout;
    private CountryCodePicker ccp;
    private Handler handler;
    /**
     * Holds the number read from edtPhoneNumber at submit time. The resend handler and
     * afterOtpEntered use this copy rather than the live field, so edits made after submitting
     * change neither what is resent nor what is saved.
     */
    private String mobileNumber;
    private LoadingFragment loadingFragment;
    /**
     * Counts resend taps and is not reset anywhere in this class. The timer's onFinish disables
     * resending only when the count is exactly 2, which is after the first SMS plus two resends.
     */
    int resendCount = 0;

    /**
     * Plan received through newInstance. It stays null when the fragment has no arguments, and it
     * is handed to PenguinPackActivity.goToSubscriptionPage after sign-in.
     */
    private SubscriptionPlanResponseModel subscriptionPlanResponseModel  = null;

    /**
     * Stores the plan in the argument bundle under the same key that onCreateView reads back, so
     * it comes back whenever the fragment is rebuilt from its arguments.
     */
    public static SignInUsingMobile newInstance(SubscriptionPlanResponseModel subscriptionPlanResponseModel) {
        SignInUsingMobile fragment = new SignInUsingMobile();
        Bundle args = new Bundle();
        args.putSerializable("subscriptionPlanResponseModel", subscriptionPlanResponseModel);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Thirty-second cooldown with one-second ticks, started by each resend tap. The resend control
     * stays unclickable until onFinish runs.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so with 29,950 ms left the label reads
            // Wait 00:29. The countdown never exceeds 30 s, so two digits always suffice.
            resendOtp.setText(String.format(Locale.ENGLISH, "Wait 00:%02d", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            countDownTimer.cancel();
            // On exactly two resends, the label switches to the been_sent_you_three_sms text and
            // resending stays disabled. Any other count restores the upper-cased resend label, the
            // primary colour and the didnotReceiveOtp hint.
            if (resendCount == 2) {
                resendOtp.setClickable(false);
                resendOtp.setTextColor(ContextCompat.getColor(activity, R.color.gray_light));
                rootView.findViewById(R.id.didnotReceiveOtp).setVisibility(View.GONE);
                resendOtp.setText(getString(R.string.been_sent_you_three_sms));
            } else {
                resendOtp.setText(getResources().getText(R.string.resend).toString().toUpperCase(Locale.ENGLISH));
                resendOtp.setClickable(true);
                didnotReceiveOtp.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                didnotReceiveOtp.setVisibility(View.VISIBLE);
                resendOtp.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sign_in_using_mobile, container, false);
        activity = new WeakReference<>(getActivity()).get();
        Constants.tagScreen("sign in using mobile fragment");
        // Loads the regular font once here; cancelLoadingOtp applies it later to the update dialog
        // text.
        tfRegular = ResourcesCompat.getFont(activity, R.font.montserrat);
        // Reads back the plan stored by newInstance. Without arguments the field keeps its null
        // default.
        if(getArguments()!=null){
            subscriptionPlanResponseModel = (SubscriptionPlanResponseModel) getArguments().getSerializable(
                    "subscriptionPlanResponseModel");
        }
        signInMobilePage = rootView.findViewById(R.id.signInMobilePage);
        // Created on the main thread with no Looper given, so every postDelayed in this class runs
        // its work on the UI thread.
        handler = new Handler();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
           otpAlreadySentLayout = rootView.findViewById(R.id.otpAlreadySentLayoutNew);
        bottomTreeLayout = rootView.findViewById(R.id.bottomTreeLayout);
        imageTopLayout = rootView.findViewById(R.id.imageTopLayout);
        enterPhoneNumberLayout = rootView.findViewById(R.id.enterPhoneNumberLayout);
        enterOtpLayout = rootView.findViewById(R.id.enterOtpLayout);
        sendingOtpButton = rootView.findViewById(R.id.sendingOtpButton);
        middleLayout = rootView.findViewById(R.id.middleLayout);
        resendOtp = rootView.findViewById(R.id.resendOtp);
        didnotReceiveOtp = rootView.findViewById(R.id.didnotReceiveOtp);
        phoneNumberVerifiedText = rootView.findViewById(R.id.phoneNumberVerifiedText);
        submitMobileNumber = rootView.findViewById(R.id.submitMobileNumber);
        bottomBg1 = rootView.findViewById(R.id.bottomBg1);
        bottomBg2 = rootView.findViewById(R.id.bottomBg2);
        ImageView logoImage = rootView.findViewById(R.id.logoImagemobileOTP);
        ed1 = rootView.findViewById(R.id.ed1);
        ed2 = rootView.findViewById(R.id.ed2);
        ed3 = rootView.findViewById(R.id.ed3);
        ed4 = rootView.findViewById(R.id.ed4);
        ed1.addTextChangedListener(new GenericTextWatcher());
        ed2.addTextChangedListener(new GenericTextWatcher());
        ed3.addTextChangedListener(new GenericTextWatcher());
        ed4.addTextChangedListener(new GenericTextWatcher());
        ImageView cloudImage = rootView.findViewById(R.id.cloudImage);
        dotsImage = rootView.findViewById(R.id.dotsImage);
        tickImage = rootView.findViewById(R.id.tickImage);
        mailImage = rootView.findViewById(R.id.mailImage);
        rocketImage = rootView.findViewById(R.id.rocketImage);
        editNumberIcon = rootView.findViewById(R.id.editNumberIcon);
        otpAlreadySent = rootView.findViewById(R.id.otpAlreadySent);
        ccp = rootView.findViewById(R.id.ccp);
        edtPhoneNumber = rootView.findViewById(R.id.edtPhoneNumber);
        // Prefills the input with the phone number already held in the complete user model,
        // skipping null and empty values.
        if (storeRetrieveDetails.userModelComplete.getPhoneNumber() != null && !storeRetrieveDetails.userModelComplete.getPhoneNumber().equals("")) {
            edtPhoneNumber.setText(storeRetrieveDetails.userModelComplete.getPhoneNumber());
        }
        // The Enter key or the IME Done action submits exactly as a tap on submitMobileNumber
        // would, then hides the keyboard. Other actions return false, so the default handling
        // still runs.
        edtPhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                submitMobileNumber.performClick();
                hideKeyBoard();
                return true;
            }
            return false;
        });
        // Leaves only the country code visible in the picker.
        ccp.showFlag(false);
        ccp.showNameCode(false);



            // Validates the typed number, swaps the submit button for the sending indicator,
            // stores a fresh code and moves to the OTP stage after 300 ms. Invalid input only
            // shows a toast and leaves the screen as it was.
            submitMobileNumber.setOnClickListener(view -> {
                Constants.playRawFile(R.raw.tap);
                mobileNumber = edtPhoneNumber.getText().toString();
                Map<String, Object> params = new HashMap<>();
                params.put("name", "submit");
                params.put("phone", mobileNumber);
                params.put("parent", "SignInUsingMobile");
                Constants.tagEvent("button", params);
                try {
                    // Country code 91 is checked with Constants.isValidIndianPhoneNumber. Every
                    // other code accepts only digits with 6 to 12 characters, so 123456 passes
                    // while 12345 or a 13-digit number is rejected.
                    if (ccp.getSelectedCountryCode().equals("91")) {
                        if (Constants.isValidIndianPhoneNumber(mobileNumber)) {
                            submitMobileNumber.setVisibility(View.GONE);
                            sendingOtpButton.setVisibility(View.VISIBLE);

                            // four-digit code kept locally and compared with what the user types
                            TinyDB.getInstance().putInt("otp", (1000 + new SecureRandom().nextInt(9000)));
                            // The 300 ms delay lets the sending indicator show before the stage
                            // switch. goToOtpPart receives the number captured above.
                            handler.postDelayed(() -> goToOtpPart(mobileNumber), 300);

                        } else {
                            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (TextUtils.isDigitsOnly(mobileNumber) && mobileNumber.length() < 13 && mobileNumber.length() > 5) {
                            submitMobileNumber.setVisibility(View.GONE);
                            sendingOtpButton.setVisibility(View.VISIBLE);
                            // Same code generation as in the 91 branch, so both paths store a
                            // four-digit value under the same key.
                            TinyDB.getInstance().putInt("otp", (1000 + new SecureRandom().nextInt(9000)));
                            handler.postDelayed(() -> goToOtpPart(mobileNumber), 300);
                        } else {
                            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (Exception e) {
                    // Any exception from the picker or validation is only printed, and the screen
                    // stays on the phone stage.
                    e.printStackTrace();
                }
            });

            // Picasso loads the bundled drawables into the decorative images of both stages.
            Picasso.get().load(R.drawable.wave_bg1).into(bottomBg1);
            Picasso.get().load(R.drawable.wave_bg5).into(bottomBg2);
            Picasso.get().load(R.drawable.ic_edit).into(editNumberIcon);
                Picasso.get().load(R.drawable.ic_penguin_face).into(logoImage);
            Picasso.get().load(R.drawable.ic_dots).into(dotsImage);
                Picasso.get().load(R.drawable.ic_closed_mail).into(mailImage);
                Picasso.get().load(R.drawable.ic_tick_green).into(tickImage);
            Picasso.get().load(R.drawable.clouds).into(cloudImage);
                Picasso.get().load(R.drawable.ic_rocket_icon).into(rocketImage);


        // Waits for the first layout pass so that getHeight returns real sizes. The listener
        // removes itself first, so the sizing and the entry animation run only once.
        signInMobilePage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                signInMobilePage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Heights are fixed percentages of the page height in integer math, multiplying
                // before dividing. A 2000 px page gives 240 px and 280 px for the two waves, 300
                // px for the tree layout and 160 px for each button.
                bottomBg1.getLayoutParams().height = signInMobilePage.getHeight() * 12 / 100;
                bottomBg1.requestFocus();
                bottomBg1.invalidate();
                bottomBg2.getLayoutParams().height = signInMobilePage.getHeight() * 14 / 100;
                bottomBg2.requestFocus();
                bottomBg2.invalidate();
                bottomTreeLayout.getLayoutParams().height = signInMobilePage.getHeight() * 15 / 100;
                bottomTreeLayout.requestFocus();
                bottomTreeLayout.invalidate();
                submitMobileNumber.getLayoutParams().height = signInMobilePage.getHeight() * 8 / 100;
                submitMobileNumber.requestLayout();
                submitMobileNumber.invalidate();
                sendingOtpButton.getLayoutParams().height = signInMobilePage.getHeight() * 8 / 100;
                sendingOtpButton.requestLayout();
                sendingOtpButton.invalidate();
                // Started only after sizing, because it offsets the page by 65 percent of its
                // measured height.
                startEntryAnimation();
            }
        });

        return rootView;
    }

    /**
     * Cancels a running cooldown so that onTick and onFinish stop updating views once the fragment
     * is destroyed, then drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view to the analytics tracker every time the fragment resumes.
        Tracker mTracker = ((ApplicationClass) activity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("SignInMobilePage Fragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        try {
            // The root view takes focus in touch mode so that its key listener receives the back
            // key.
            if (getView() != null) {
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                getView().setOnKeyListener((v, keyCode, event) -> {
                    // Acts on key release only, so one press runs once. Payment and mobile
                    // verification hosts get the plain activity back. Otherwise the phone stage
                    // plays the exit animation, the OTP stage returns to the phone stage through
                    // the edit icon, and any other state either removes the fragmentHolder
                    // fragment for PenguinPackActivity or falls back to the activity.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (activity instanceof PaymentActivity || activity instanceof MobileVerificationActivity) {
                                activity.onBackPressed();
                            } else if (enterPhoneNumberLayout.getVisibility() == View.VISIBLE) {
                                startExitAnimation();
                            } else if (enterOtpLayout.getVisibility() == View.VISIBLE) {
                                editNumberIcon.performClick();
                            } else {
                                if (activity instanceof PenguinPackActivity) {
                                    Fragment signInMobileDialog = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
                                    signInMobilePage.setVisibility(View.GONE);
                                    if (signInMobileDialog != null) {
                                        try {
                                            activity.getSupportFragmentManager().beginTransaction()
                                                    .remove(signInMobileDialog)
                                                    .commit();
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }

                                } else {
                                    activity.onBackPressed();
                                }

                            }
                            // Returning true consumes the back event, so the activity's own back
                            // handling runs only where it is called explicitly above.
                            return true;
                        }
                    }
                    return false;
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the SMS, animates the icons and switches to the OTP stage only while a network is
     * available. Offline, it shows a toast and leaves the layouts unchanged.
     */
    private void goToOtpPart(String number) {
        if (Constants.isNetworkAvailable()) {
            sendOtp(number);
                        dotsImage.animate().alpha(0f).withLayer().setDuration(500).start();
            // The rocket moves to the mail icon's x and y over 500 ms. The 500 ms post below
            // matches that duration, so the icons swap when the move ends.
            rocketImage.animate().x(mailImage.getX()).withLayer().setDuration(500).start();
            rocketImage.animate().y(mailImage.getY()).withLayer().setDuration(500).start();
            handler.postDelayed(() -> {
                dotsImage.setVisibility(View.INVISIBLE);
                rocketImage.setVisibility(View.INVISIBLE);
                mailImage.setVisibility(View.VISIBLE);
                mailImage.animate().alpha(1f).withLayer().setDuration(200).start();
            }, 500);
            tickImage.setVisibility(View.GONE);
            try {
                // Builds the sent-to line. The otp_has_been_sent_to text is coloured grey, then
                // comes a space, then the plus-prefixed country code and number (for example +91
                // followed by the digits) in light grey.
                String totalString = String.format("%s %s", ccp.getSelectedCountryCodeWithPlus(), mobileNumber);
                SpannableStringBuilder alreadySent = new SpannableStringBuilder(getResources().getText(R.string.otp_has_been_sent_to));
                alreadySent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey)), 0, alreadySent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableStringBuilder phoneNumberText = new SpannableStringBuilder(totalString);
                phoneNumberText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_light)), 0, phoneNumberText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // TextUtils.concat keeps the colour span of each part. The joined text is copied
                // into a builder and set as spannable.
                Spanned newSpanned = (Spanned) TextUtils.concat(alreadySent, " ", phoneNumberText);
                SpannableStringBuilder finalString = new SpannableStringBuilder(newSpanned);
                otpAlreadySent.setText(finalString, TextView.BufferType.SPANNABLE);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            enterPhoneNumberLayout.setVisibility(View.GONE);
            enterOtpLayout.setVisibility(View.VISIBLE);
            // The didntReceiveOtpNew view appears 15 s after the switch to the OTP stage.
            handler.postDelayed(() -> rootView.findViewById(R.id.didntReceiveOtpNew).setVisibility(View.VISIBLE), 15000);
            otpAlreadySentLayout.setVisibility(View.VISIBLE);
            // These listeners are set on each entry into the OTP stage, replacing any earlier
            // ones. The edit icon restores the phone stage: resend is re-enabled, the submit
            // button returns, the dots and rocket reappear, and the OTP layouts are hidden.
            editNumberIcon.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.tap);
                try {
                    resendOtp.setText(getResources().getText(R.string.resend).toString().toUpperCase(Locale.ENGLISH));
                    resendOtp.setClickable(true);
                    didnotReceiveOtp.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                    didnotReceiveOtp.setVisibility(View.VISIBLE);
                    resendOtp.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    submitMobileNumber.setVisibility(View.VISIBLE);
                    sendingOtpButton.setVisibility(View.GONE);
                    tickImage.setVisibility(View.GONE);
                                    dotsImage.setVisibility(View.VISIBLE);
                    dotsImage.animate().alpha(1f).withLayer().setDuration(500).start();
                    mailImage.setVisibility(View.GONE);
                    rocketImage.setVisibility(View.VISIBLE);
                    // Setting x and y above changed the rocket's translation relative to its
                    // layout position, so zero translation returns it to where it started.
                    rocketImage.animate().translationX(0).withLayer().setDuration(500).start();
                    rocketImage.animate().translationY(0).withLayer().setDuration(500).start();
                    enterPhoneNumberLayout.setVisibility(View.VISIBLE);
                    enterOtpLayout.setVisibility(View.GONE);
                    otpAlreadySentLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Each tap counts itself, reports the count to analytics, sends another SMS for the
            // stored mobileNumber and disables itself until the 30 s timer ends. No new code is
            // stored here, so afterOtpEntered still compares against the value from the last
            // submit.
            resendOtp.setOnClickListener(v -> {
                Constants.playRawFile(R.raw.tap);
                resendCount++;
                Map<String, Object> params = new HashMap<>();
                params.put("pressed", "resendOTP");
                params.put("count", String.valueOf(resendCount));
                Constants.triggerEvent("OTPPage", params, true);
                sendOtp(mobileNumber);
                              rootView.findViewById(R.id.didnotReceiveOtp).setVisibility(View.VISIBLE);
                resendOtp.setTextColor(ContextCompat.getColor(activity, R.color.gray_light));
                resendOtp.setClickable(false);
                countDownTimer.start();
            });

        } else {
            ToastCompat.makeText(activity, getString(R.string.offline), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Hides the keyboard and logs the submit event with the number. It then writes the picker's
     * country code, without the plus sign, and the number into both the update and the complete
     * user models, and does not navigate anywhere.
     */
    private void saveNumberAndExit(String number) {
        hideKeyBoard();
        Map<String, Object> params = new HashMap<>();
        params.put("name", "submit");
        params.put("phone", number);
        params.put("parent", "SignInUsingMobile");
        Constants.tagEvent("button", params);

        storeRetrieveDetails.getUserModelUpdate().setCountryCode(ccp.getSelectedCountryCode());
        storeRetrieveDetails.getUserModelComplete().setCountryCode(ccp.getSelectedCountryCode());
        storeRetrieveDetails.getUserModelUpdate().setPhoneNumber(number);
        storeRetrieveDetails.getUserModelComplete().setPhoneNumber(number);
    }


    /**
     * One instance per OTP box. On each change it moves focus past filled boxes, records their
     * contents and schedules a check of all four boxes. The digit fields belong to the instance,
     * so the Done handler on ed4 reads what that instance last recorded.
     */
    public class GenericTextWatcher implements TextWatcher {
        String digit1, digit2, digit3, digit4;

        private GenericTextWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs only when the edited box now holds one character. Each filled box moves focus
            // to the next one, so with ed1 and ed2 filled focus ends on ed3, and a filled ed4
            // keeps focus.
            if (editable.length() == 1) {
                if (ed1.length() == 1) {
                    ed2.requestFocus();
                    digit1 = ed1.getText().toString();
                }
                if (ed2.length() == 1) {
                    ed3.requestFocus();
                    digit2 = ed2.getText().toString();
                }
                if (ed3.length() == 1) {
                    ed4.requestFocus();
                    digit3 = ed3.getText().toString();
                }
                if (ed4.length() == 1) {
                    digit4 = ed4.getText().toString();
                    // Done on ed4 submits the recorded digits immediately, but only when the
                    // action carries a key event. An IME action with a null event returns false.
                    ed4.setOnEditorActionListener((v, actionId, event) -> {
                        if (event != null) {
                            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                                afterOtpEntered(digit1, digit2, digit3, digit4);
                                return true;
                            }
                        }
                        return false;
                    });
                }
            }

            // Every change, including clearing, snapshots the four boxes and checks them 200 ms
            // later. afterOtpEntered ignores the snapshot unless it joins to four characters, so
            // partial entry does nothing.
            String[] typed = {ed1.getText().toString(), ed2.getText().toString(), ed3.getText().toString(), ed4.getText().toString()};
            handler.postDelayed(() -> afterOtpEntered(typed[0], typed[1], typed[2], typed[3]), 200);
        }

    }

    /**
     * Joins the four parts and compares the result with the code stored at submit. With 4827
     * stored and 4, 8, 2, 7 typed, the joined 4827 contains it and verification starts. Any other
     * four characters show a toast and clear the boxes. Since both strings then have four
     * characters, contains behaves as equality.
     */
    private void afterOtpEntered(String digit1, String digit2, String digit3, String digit4) {
        String otpCode = String.format("%s%s%s%s", digit1, digit2, digit3, digit4);
        String otpDB = String.valueOf(TinyDB.getInstance().getInt("otp"));
        if (otpCode.length() == 4) {
            Timber.tag("otpCode").w("OTP code entered");
            if (otpCode.contains(otpDB)) {
                Map<String, Object> params = new HashMap<>();
                params.put("pressed", "OTP entered");
                Constants.triggerEvent("OTPPage", params, true);
                // Shows the loading container and places a LoadingFragment into it through the
                // child fragment manager before the server step. selectWhereToSend or
                // cancelLoadingOtp reverses it later.
                rootView.findViewById(R.id.loadingFragLayoutCL).setVisibility(View.VISIBLE);
                loadingFragment = LoadingFragment.newInstance(getChildFragmentManager(), R.id.loadingFragLayoutCL);
                otpCodeEntered(mobileNumber);
            } else {
                ToastCompat.makeText(ApplicationClass.getContext(), "Incorrect OTP entered", Toast.LENGTH_LONG).show();
                clearOtp();
            }
        }
    }

    /**
     * Clearing each box fires its watcher, whose delayed check sees fewer than four characters and
     * does nothing. Focus then returns to the first box.
     */
    public void clearOtp() {
        ed1.getText().clear();
        ed2.getText().clear();
        ed3.getText().clear();
        ed4.getText().clear();
        ed1.requestFocus();
    }

    /**
     * Saves the number, shows the verified tick and text, then calls ServerHelper after 300 ms.
     * createOTPSignedUser runs when no user is logged in; otherwise usersPut runs after the number
     * is written into both models again.
     */
    public void otpCodeEntered(String number) {
        saveNumberAndExit(number);
                dotsImage.setVisibility(View.GONE);
        rocketImage.setVisibility(View.GONE);
        mailImage.setVisibility(View.GONE);
        tickImage.setVisibility(View.VISIBLE);
        otpAlreadySentLayout.setVisibility(View.INVISIBLE);
        enterOtpLayout.setVisibility(View.INVISIBLE);
        phoneNumberVerifiedText.setVisibility(View.VISIBLE);
        // Moves the image block down by a third of its height in integer pixels, so a 300 px block
        // moves 100 px. The verified text rises by its own height at the same time.
        imageTopLayout.animate().translationY(imageTopLayout.getHeight() / 3).withLayer().setDuration(500).start();
        phoneNumberVerifiedText.animate().translationY(-phoneNumberVerifiedText.getHeight()).withLayer().setDuration(500).start();

        if (!storeRetrieveDetails.isLoggedIn()) {
            handler.postDelayed(() -> ServerHelper.getInstance().createOTPSignedUser(this, number),300);
        } else {
            handler.postDelayed(() -> {
                storeRetrieveDetails.getUserModelUpdate().setPhoneNumber(number);
                storeRetrieveDetails.userModelComplete.setPhoneNumber(number);
                ServerHelper.getInstance().usersPut(false, null, this);
            }, 300);

        }

    }

    /**
     * Public finishing step. It persists all models to TinyDB, reverses the loading animation and
     * then routes by host type: SplashScreen gets loginComplete, the payment and mobile
     * verification hosts get handleSignInResult, and PenguinPackActivity has its fragmentHolder
     * fragment removed. Any other host gets no navigation.
     */
    public void selectWhereToSend() {
        ToastCompat.makeText(ApplicationClass.getContext(), "Mobile Login Complete.", Toast.LENGTH_SHORT).show();
        StoreRetrieveDetails.getInstance().storeToTinyDB(StoreRetrieveDetails.modelType.all, false);
        try {
            if (loadingFragment != null) {
                loadingFragment.reverseLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            rootView.findViewById(R.id.loadingFragLayoutCL).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity instanceof SplashScreen) {
            ((SplashScreen) activity).loginComplete();
        } else if (activity instanceof PaymentActivity) {
            ((PaymentActivity) activity).handleSignInResult();
        } else if (activity instanceof MobileVerificationActivity) {
            ((MobileVerificationActivity) activity).handleSignInResult();
        } else if (activity instanceof PenguinPackActivity) {

            Fragment signInMobileDialog = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
            signInMobilePage.setVisibility(View.GONE);
            // goToSubscriptionPage runs only when a fragment was found and its removal threw no
            // exception. It receives the plan from newInstance, which may be null.
            if (signInMobileDialog != null) {
                try {
                    activity.getSupportFragmentManager().beginTransaction()
                            .remove(signInMobileDialog)
                            .commit();
                    ((PenguinPackActivity)activity).goToSubscriptionPage(subscriptionPlanResponseModel);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        }
    }

    /**
     * Slides the page up from 65 percent of its height (1300 px on a 2000 px page) to 0 over 300
     * ms with a linear interpolator, while fading it in over 200 ms. When the fade starts,
     * middleLayout rises from a sixth of its height and the tree layout rises from one full height
     * below.
     */
    private void startEntryAnimation() {
        signInMobilePage.setTranslationY(signInMobilePage.getHeight() * 65 / 100);
        signInMobilePage.animate().translationY(0f).withLayer().setInterpolator(new LinearInterpolator()).setDuration(300).start();
        signInMobilePage.setAlpha(0f);
        signInMobilePage.animate().alpha(1f).withLayer().setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Payment and mobile verification hosts skip the middleLayout offset, so its
                // animation to 0 starts from its current position.
                if (!(activity instanceof PaymentActivity || activity instanceof MobileVerificationActivity))
                    middleLayout.setTranslationY(middleLayout.getHeight() / 6);
                middleLayout.animate().translationY(0f).withLayer().setDuration(300).start();
                bottomTreeLayout.setTranslationY(bottomTreeLayout.getHeight());
                bottomTreeLayout.setVisibility(View.VISIBLE);
                bottomTreeLayout.animate().translationY(0).withLayer().setDuration(300).start();

            }
        }).start();


    }

    /**
     * Reverses the entry: the page fades out in 200 ms, slides down 65 percent of its height in
     * 300 ms, then is hidden. After 150 ms, hosts other than PaymentActivity,
     * MobileVerificationActivity and PenguinPackActivity show their paymentTemplate view again.
     */
    private void startExitAnimation() {
        signInMobilePage.animate().alpha(0f).withLayer().setDuration(200).start();
        signInMobilePage.animate().translationY(signInMobilePage.getHeight() * 65 / 100).setInterpolator(new LinearInterpolator()).withLayer().setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                signInMobilePage.setVisibility(View.GONE);
            }
        }).start();

        handler.postDelayed(() -> {
            if (!(activity instanceof PaymentActivity || activity instanceof MobileVerificationActivity || activity instanceof PenguinPackActivity))
                activity.findViewById(R.id.paymentTemplate).setVisibility(View.VISIBLE);
        }, 150);

    }


    /**
     * Public undo step that does nothing once activity is null. The work goes through
     * runOnUiThread, so view changes happen on the UI thread whichever thread calls it. It
     * reverses the loading animation, then either shows a blocking update dialog when isError is
     * true or toasts errorShow and returns to the phone stage.
     */
    public void cancelLoadingOtp(String errorShow, boolean isError) {

        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (loadingFragment != null) {
                    loadingFragment.reverseLoading();
                }
                try {
                    rootView.findViewById(R.id.loadingFragLayoutCL).setVisibility(View.VISIBLE);
                    if (isError) {
                        LayoutInflater inflater = getLayoutInflater();
                        View alertLayout = inflater.inflate(R.layout.custom_dialog_update, null);
                        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                        // Neither an outside tap nor back dismisses the dialog; only the update
                        // button closes it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.setView(alertLayout);
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        LinearLayout updateLayoutCL = alertLayout.findViewById(R.id.updateLayoutCL);
                        ImageView updateImage = alertLayout.findViewById(R.id.updateImage);
                        TextView updateButton = alertLayout.findViewById(R.id.updateButton);
                        AppCompatTextView updateText = alertLayout.findViewById(R.id.updateText);
                        updateText.setTypeface(tfRegular);
                        // The text auto-sizes from 13 to 18 in steps of 3, each value converted by
                        // convertDptoPixels and passed in pixel units.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(updateText, CircularTextView.convertDptoPixels(activity, 13f), CircularTextView.convertDptoPixels(activity, 18f), CircularTextView.convertDptoPixels(activity, 3f), TypedValue.COMPLEX_UNIT_PX);
                        updateLayoutCL.setVisibility(View.VISIBLE);
                        Picasso.get().load(R.drawable.icon_update).into(updateImage);
                        updateButton.setOnClickListener(v -> {
                            dialog.dismiss();
                            dialog.cancel();
                            final String appPackageName = "com.zensatra.enterprise";
                            // Opens the store listing for the package through the market scheme.
                            // If no installed app handles that, the same listing opens as a web
                            // page.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        });
                    } else {
                        ToastCompat.makeText(ApplicationClass.getContext(), errorShow, Toast.LENGTH_SHORT).show();
                        // Restores the phone stage: the phone layout and submit button become
                        // visible, the OTP views and tick are hidden, and the dots and rocket
                        // return. The code stored in TinyDB is left unchanged.
                        enterPhoneNumberLayout.setVisibility(View.VISIBLE);
                        enterOtpLayout.setVisibility(View.GONE);
                        submitMobileNumber.setVisibility(View.VISIBLE);
                        sendingOtpButton.setVisibility(View.GONE);
                        phoneNumberVerifiedText.setVisibility(View.GONE);
                                                dotsImage.setVisibility(View.VISIBLE);
                        rocketImage.setVisibility(View.VISIBLE);
                        mailImage.setVisibility(View.INVISIBLE);
                        tickImage.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Passes the number, the picker's country code without the plus sign (for example 91) and this
     * fragment to ServerHelper.sendSMS.
     */
    private void sendOtp(String number) {
        ServerHelper.getInstance().sendSMS(number, ccp.getSelectedCountryCode(), this);
    }

    /**
     * Hides the soft keyboard using the window token of whichever view in the activity has focus.
     * With no focused view, nothing happens.
     */
    private void hideKeyBoard() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
    }


    /**
     * Public. Hides both didn't-receive views and the resend control, leaving the OTP stage
     * without a visible resend path.
     */
    public void clearOtpSection() {
        rootView.findViewById(R.id.didntReceiveOtpNew).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.didnotReceiveOtp).setVisibility(View.GONE);
        resendOtp.setVisibility(View.GONE);
    }
}
