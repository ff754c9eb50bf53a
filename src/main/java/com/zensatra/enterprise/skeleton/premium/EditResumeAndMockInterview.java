/*
 * A two-tab screen, resume editing and mock interview, that sells each service, shows remaining
 * credits, or shows a contact form with a file picker for uploading a resume. Purchases open a
 * payment flow inside the host activity's R.id.container; the fragment found there is driven
 * through its animation calls, and paymentOpen tracks whether that flow is showing. An upload
 * sends the picked file to S3, records the product as uploaded, then posts the form fields and
 * object key to the server through ServerHelper. showAlert reports the result. The tab handlers,
 * buy buttons and back-key handler all branch on the same shared state: tabClicked, the static
 * purchase flags loaded in onCreateView, and the road-map and course-resume arguments. A YouTube
 * player shows a video for the current tab; its listener is registered once, and its state drives
 * the title overlay.
 */
package com.zensatra.enterprise.skeleton.premium;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.CustomProgressDialog;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.corporate.CompanyClass;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.interview.SchedulingActivity;
import com.zensatra.enterprise.jobPortal.FilePicker;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.IABController;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.payment.PaymentHandlerFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Depends on its host: browse clicks cast the activity to JobReadyActivity, and onCreateView looks
 * up R.id.video_view, R.id.jobReadyTitle, R.id.container and R.id.jobReadyTitleSub on the
 * activity, not in this fragment's layout, so the host layout must provide them.
 */
public class EditResumeAndMockInterview extends BaseFragment {
    /**
     * Set to true in the S3 completion callback for a plain resume upload. Because it is static,
     * the value lasts for the rest of the process and is visible to other classes, not just this
     * fragment instance.
     */
    public static boolean uploaded = false;
    /**
     * Counterparts of uploaded for the combo and mock-interview uploads, also set only in the S3
     * completion callback.
     */
    public static boolean specialResumeUploaded = false;
    public static boolean mockInterviewResumeUploaded = false;
    /**
     * The three payment flags are reloaded from stored completion values in every onCreateView, so
     * they follow the saved purchase state. The tab handlers, buy_now_clicked and the opening-tab
     * choice all branch on them.
     */
    public static boolean resumePayment = false;
    public static boolean mockInterviewPayment = false;
    public static boolean specialComboPayment = false;

    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * The fragment sitting in the activity's R.id.container when the view was created. The payment
     * paths call its opening and closing animations through a PaymentChooseFragment cast.
     */
    private Fragment fragment;

    /**
     * Original colours of filePath, kept so that picking a file can undo the red error colour that
     * uploadEditedResume applies when no file is chosen.
     */
    private ColorStateList oldColors;
    private TextView filePath;
    private FrameLayout buyLayout, buyMoreLayout;
    private RelativeLayout editResumeTab;
    /**
     * When true, the resume tab shows the upload form instead of the sales page, and
     * buy_now_clicked uploads using type plus "Resume". Set from the arguments or by
     * TakeToUploadResume.
     */
    private boolean isCourseResume;
    private RelativeLayout mockInterviewTab;
    private LinearLayout browseResume;
    /**
     * Holds either "resumeTab" or "mockInterviewTab". It decides which product buy_now_clicked and
     * buy_more_click act on, which video playVideo picks and which name the video-ended event
     * reports.
     */
    private String tabClicked = "mockInterviewTab";
    private EditText nameEdit, emailEdit, phoneNumEdit;
    private TextView resumePayButton;
    private Custom_ttf errorMessage, supportMessage;
    private File selectedFile = null;
    /**
     * Written only by onActivityResult: false when the picked file exists and is larger than 1
     * MiB, true otherwise. uploadEditedResume refuses to upload while it is false.
     */
    private boolean canSubmit = false;
    private Handler handler;

    private RelativeLayout videoLayout;
    private LinearLayout titleLayout, resumeVideoOverLay, editPageLayout;
    /**
     * Resume category. submitToS3 uses it to build the stored resume-ID key, and course uploads
     * pass it on as type plus "Resume". It stays "normal" until onCreateView, TakeToUploadResume
     * or submitToS3 replaces it.
     */
    private String type = "normal";
    /**
     * Prices in hundredths of a rupee: the defaults 5000, 24900 and 29900 show as ₹ 50, ₹ 249 and
     * ₹ 299 after dividing by 100. onCreateView replaces them with stored costs. A cost of 0 makes
     * the payment paths add PaymentHandlerFragment directly instead of animating to the chooser.
     */
    private int resumeFinalCost = 5000;
    private int mockInterviewFinalCost = 24900;
    private int specialComboFinalCost = 29900;
    /**
     * Host activity, read in onCreateView and used for dialogs, toasts, activity-level view
     * lookups and navigation; the credit buttons use currentActivity instead.
     */
    private FragmentActivity activity;
    /**
     * Set from the arguments for road-map entry. It forces the resume upload form, sends every
     * resume-tab buy tap straight to upload, and makes both leaving and a successful upload return
     * to HomePageActivity.
     */
    private boolean fromDailyLessonsRoadMap = false;
    private boolean fromRoadMap = false;
    /**
     * True while the payment UI in R.id.container is showing. exitPage checks it to close payment
     * instead of leaving the screen; updateUI and the back handler clear it.
     */
    private boolean paymentOpen = false;

    private RelativeLayout editResumePage;
    private CustomProgressDialog progressDialog;
    /**
     * Stored resume ID that submitToS3 looks up for the chosen product. It becomes part of the S3
     * object key.
     */
    private String resumeId;

    private String phoneNum, userEmail, userName;
    private LinearLayout wholeDescriptionLayout, featureInfoLayout;

    private TextView mockInterviewPriceText, editResumePriceText, jobReadyTitleSub;
    private Custom_ttf featureCountText, availFeatureBtn;
    /**
     * Road-map position, set ID and zone name from the arguments. They are forwarded to
     * HomePageActivity on exit and, except the set ID and zone, after a successful upload.
     */
    private int fromRoadMapPosition;
    private String roadMapSetId;
    private String zoneName;
    private FragmentActivity currentActivity;

    private View resumeViewLine, mockViewLine, tabUnderlined;
    private LinearLayout mockInterviewLayout, resumeDescriptionLayout, mockInterviewDescriptionLayout, tabsLayout;
    /**
     * YouTube video ID that the player loads. playVideo sets it for each tab before calling
     * initializeYouTube; the initial value matches the one playVideo uses for the mock-interview
     * tab.
     */
    private String VIDEO_ID = "GfihFeHuff4";

    private YouTubePlayerView youTubePlayerView;
    private Typeface tfSemi;
    /**
     * Records which picker browseFiles launched: true for the library picker, false for the
     * fallback FilePicker. onActivityResult reads the matching result extra.
     */
    private boolean normalFlow = true;

    /**
     * Updated by the player state listener and true only in PLAYING. The lifecycle methods and the
     * back key pause the video only when it is set.
     */
    private boolean isVideoPlaying = false;

    /**
     * Object key of the latest upload. It is built in submitToS3 and sent by submitData, so
     * submitData must not run before submitToS3 has assigned it.
     */
    private String s3Key;

    /**
     * Main button action. On the resume tab it uploads when the resume is owned but not yet
     * uploaded (road-map and course resumes always upload); otherwise it opens the resume payment
     * popup. On the mock-interview tab it uploads for an unused mock-interview or combo purchase;
     * otherwise it offers the purchase. The string passed to uploadEditedResume picks the stored
     * resume ID and completion key in submitToS3.
     */
    private View.OnClickListener buy_now_clicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Constants.playRawFile(R.raw.button_pressed_sound);
            if (tabClicked.equals("resumeTab")) {
                if (fromDailyLessonsRoadMap) {
                    uploadEditedResume("fromNormalResume");
                } else if (isCourseResume) {
                    // For a course resume, type holds a lower-cased career name. For example
                    // "retail" becomes "retailResume", which submitToS3 maps back to type "retail"
                    // and the stored key "retailResumeId".
                    uploadEditedResume(type + "Resume");
                } else if (resumePayment && tabClicked.equals("resumeTab") &&
                        !storeRetrieveDetails.getBooleanCompletion("resumeUploaded")) {
                    uploadEditedResume("fromNormalResume");
                } else if (specialComboPayment && !storeRetrieveDetails.getBooleanCompletion("specialResumeUploaded")) {
                    uploadEditedResume("fromSpecialResume");
                } else {
                    doResumePayment();
                }
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("name", "BuyNow");
                params.put("parent", "Mock Interview");
                Constants.tagEvent("button", params);
                // Mock-interview purchases are used first, then an unused combo. Only when neither
                // is available is the purchase popup shown.
                if (mockInterviewPayment && !storeRetrieveDetails.getBooleanCompletion("mockInterviewResumeUploaded")) {
                    uploadEditedResume("fromMockInterview");
                } else if (specialComboPayment && !storeRetrieveDetails.getBooleanCompletion("specialResumeUploaded")) {
                    uploadEditedResume("fromSpecialResume");
                } else {
                    buyMockInterview();
                }
            }
        }
    };
    /**
     * Combo button: starts combo payment unless the combo flag is already set, in which case it
     * only shows a toast. It logs the button event before either outcome.
     */
    private View.OnClickListener special_combo_buy_now_clicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, Object> params = new HashMap<>();
            params.put("name", "special_combo");
            params.put("parent", "EditResumeAndMockInterview");
            Constants.tagEvent("button", params);
            Constants.playRawFile(R.raw.button_pressed_sound);
            if (!specialComboPayment) {
                doComboPayment();
            } else {
                ToastCompat.makeText(activity, getString(R.string.you_already_brought_it), Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Buy-more is visible only while credits remain (see the tab handlers). It always opens the
     * purchase flow for the current tab and skips buy_now_clicked's upload checks. The
     * mock-interview branch runs only while the activity is alive, because buyMockInterview shows
     * a dialog on it.
     */
    private View.OnClickListener buy_more_click = view -> {
        Constants.playRawFile(R.raw.button_pressed_sound);
        if (tabClicked.equals("resumeTab")) {
            doResumePayment();
        } else {
            if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                buyMockInterview();
            }
        }
    };
    /**
     * Uses one resume credit (feature index 0). The career comes from the first two characters of
     * the first premium set ID, so that ID must be at least two characters long. The resume tab's
     * action, run again with isCourseResume set (the shown tab has no listener), then opens the
     * upload form instead of the sales page.
     */
    private View.OnClickListener TakeToUploadResume = view -> {
        if (PremiumFeatureInfoClass.getFeatureCount(0) > 0) {
            isCourseResume = true;
            type = CourseInfo.getInstance().getCareerName(PremiumFeatureInfoClass.getPremiumSetID(0).
                    substring(0, 2)).toLowerCase(Locale.ENGLISH);
            this.resumeTabClick.onClick(editResumeTab);
        } else {
            ToastCompat.makeText(currentActivity, "Already Uploaded", Toast.LENGTH_LONG).show();
        }

    };
    /**
     * Uses one mock-interview credit (feature index 1): it starts SchedulingActivity with
     * fromJobReady set and finishes the host activity. With no credit left it shows the
     * expired-dates toast and stays on the screen.
     */
    private View.OnClickListener takeMockInterview = view -> {
        if (PremiumFeatureInfoClass.getFeatureCount(1) > 0) {
            Intent intent = new Intent(currentActivity, SchedulingActivity.class);
            intent.putExtra("fromJobReady", true);
            startActivity(intent);
            if (currentActivity != null)
                currentActivity.finish();
        } else {
            ToastCompat.makeText(currentActivity, getString(R.string.dates_expired), Toast.LENGTH_LONG).show();
        }

    };
    /**
     * On the back key's down event it hides the keyboard and moves focus to the fragment root. The
     * root's key listener, installed in onResume, then handles the key-up event. Returning false
     * lets the event continue to other handlers.
     */
    private EditText.OnKeyListener editTextKeyListener = (v, keyCode, event) -> {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (getView() != null) {
                    getView().requestFocus();
                }
            }
        }
        return false;
    };
    /**
     * Cleared while an exit is in progress, so repeated back presses are ignored. It is set again
     * by exitPage, by backToPremiumPage when its fade ends, or by a back press that only paused
     * the video.
     */
    private boolean backpressEnabled = true;
    private YouTubePlayer videoView;
    private View rootView;
    /**
     * youtubeListenerAdded stops the player listener from being registered twice.
     * youtubeInitialized becomes true only when the player reports ready.
     */
    private boolean youtubeInitialized = false;
    private boolean youtubeListenerAdded = false;
    /**
     * Switches to the mock-interview tab. It removes its own listener and attaches the resume
     * tab's, so each tab responds only while the other one is active. With a mock-interview or
     * combo purchase it shows the prefilled upload form. Otherwise it shows the sales page, with
     * the credit panel and buy-more button when feature 1 has credits, or the buy button when it
     * has none.
     */
    private View.OnClickListener interviewTabClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mockInterviewTab.setOnClickListener(null);
            editResumeTab.setOnClickListener(resumeTabClick);
            tabClicked = "mockInterviewTab";
            resumeDescriptionLayout.setVisibility(View.GONE);
            // playVideo reads tabClicked, so tabClicked is set above before this call; that is how
            // the mock-interview video is chosen.
            playVideo();

            mockViewLine.setVisibility(View.VISIBLE);
            resumeViewLine.setVisibility(View.INVISIBLE);

            if (specialComboPayment || mockInterviewPayment) {
                wholeDescriptionLayout.setVisibility(View.GONE);
                featureInfoLayout.setVisibility(View.GONE);
                buyMoreLayout.setVisibility(View.GONE);
                buyLayout.setVisibility(View.VISIBLE);
                editPageLayout.setVisibility(View.VISIBLE);
                // Prefills each field from the stored profile only when the stored value is
                // non-empty. An empty or null value leaves whatever is already in the field.
                if (userName != null && !userName.equals("")) {
                    nameEdit.setText(userName);
                }

                if (userEmail != null && !userEmail.equals("")) {
                    emailEdit.setText(userEmail);
                }

                if (phoneNum != null && !phoneNum.equals("")) {
                    phoneNumEdit.setText(phoneNum);
                }
                resumePayButton.setText(getResources().getText(R.string.upload));
            } else {
                if (PremiumFeatureInfoClass.getFeatureCount(1) > 0) {
                    featureInfoLayout.setVisibility(View.VISIBLE);
                    buyMoreLayout.setVisibility(View.VISIBLE);
                    setFeatureInfo(1);
                    buyLayout.setVisibility(View.GONE);
                } else {
                    featureInfoLayout.setVisibility(View.GONE);
                    buyMoreLayout.setVisibility(View.GONE);
                    buyLayout.setVisibility(View.VISIBLE);
                }
                wholeDescriptionLayout.setVisibility(View.VISIBLE);
                mockInterviewLayout.setVisibility(View.VISIBLE);
                editPageLayout.setVisibility(View.GONE);
                supportMessage.setVisibility(View.GONE);
                resumePayButton.setText(getResources().getText(R.string.buy));
            }
        }
    };
    /**
     * Switches to the resume tab, swapping listeners in the same way as interviewTabClick. A
     * resume purchase, a combo purchase or course-resume mode shows the upload form. Otherwise it
     * shows the sales page, with feature 0 credits when there are any. The video is switched last,
     * after the layout has been updated.
     */
    private View.OnClickListener resumeTabClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            tabClicked = "resumeTab";
            editResumeTab.setOnClickListener(null);
            mockInterviewTab.setOnClickListener(interviewTabClick);
            mockInterviewLayout.setVisibility(View.GONE);
            resumeViewLine.setVisibility(View.VISIBLE);
            mockViewLine.setVisibility(View.INVISIBLE);

            if (resumePayment || specialComboPayment || isCourseResume) {
                wholeDescriptionLayout.setVisibility(View.GONE);
                featureInfoLayout.setVisibility(View.GONE);
                buyMoreLayout.setVisibility(View.GONE);
                buyLayout.setVisibility(View.VISIBLE);
                editPageLayout.setVisibility(View.VISIBLE);
                if (userName != null && !userName.equals("")) {
                    nameEdit.setText(userName);
                }

                if (userEmail != null && !userEmail.equals("")) {
                    emailEdit.setText(userEmail);
                }

                if (phoneNum != null && !phoneNum.equals("")) {
                    phoneNumEdit.setText(phoneNum);
                }
                resumePayButton.setText(getResources().getText(R.string.upload));
            } else {
                if (PremiumFeatureInfoClass.getFeatureCount(0) > 0) {
                    featureInfoLayout.setVisibility(View.VISIBLE);
                    buyMoreLayout.setVisibility(View.VISIBLE);
                    setFeatureInfo(0);
                    buyLayout.setVisibility(View.GONE);
                } else {
                    featureInfoLayout.setVisibility(View.GONE);
                    buyMoreLayout.setVisibility(View.GONE);
                    buyLayout.setVisibility(View.VISIBLE);
                    // Only the no-credit branch sets the button text back to buy; the credit
                    // branch hides buyLayout, so its text is not shown.
                    resumePayButton.setText(getResources().getText(R.string.buy));
                }
                wholeDescriptionLayout.setVisibility(View.VISIBLE);
                resumeDescriptionLayout.setVisibility(View.VISIBLE);
                editPageLayout.setVisibility(View.GONE);
                supportMessage.setVisibility(View.GONE);
            }
            playVideo();

        }
    };


    public EditResumeAndMockInterview() {
        // Required empty public constructor
    }

    /**
     * Slides the activity title up by its own height and fades the page out, both over one second.
     * When the fade ends it turns the back key and buy button back on, starts HomePageActivity on
     * tab 5 and finishes this activity. A failure while starting the activity is only printed.
     */
    private void backToPremiumPage() {
        titleLayout.animate().translationY(-titleLayout.getHeight()).setDuration(1000).withLayer().start();

        editResumePage.setAlpha(1.0f);
        editResumePage.animate().alpha(0.0f).withLayer().setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backpressEnabled = true;
                buyLayout.setEnabled(true);
                try {
                    Intent homeIntent = new Intent(activity, HomePageActivity.class);
                    homeIntent.putExtra("tabno", 5);
                    startActivity(homeIntent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Before a mock-interview purchase, offers the combo in a popup that cannot be dismissed and
     * shows the combo price. "No thanks" records that the popup was shown and, when online, starts
     * the mock-interview payment. "Yes" starts the combo payment through doComboPayment.
     */
    private void buyMockInterview() {
        @SuppressLint("InflateParams")
        final View alertLayout = getLayoutInflater().inflate(R.layout.alert_layout, null);
        TextView button = alertLayout.findViewById(R.id.no_thanks_text);
        TextView payButton = alertLayout.findViewById(R.id.pay_text);
        TextView comboPrice = alertLayout.findViewById(R.id.combo_price);
        TextView comboWarningText = alertLayout.findViewById(R.id.combo_warning_text);
        comboPrice.setTypeface(tfSemi);
        comboWarningText.setTypeface(tfSemi);
        // specialComboFinalCost is in hundredths, so 29900 / 100 shows as "₹ 299". Locale.US fixes
        // how the digits are formatted.
        comboPrice.setText(String.format(Locale.US, "₹ %d", specialComboFinalCost / 100));

        final AlertDialog alert = new AlertDialog.Builder(activity)
                .create();
        // Makes the dialog window background transparent, so only the inflated layout is drawn.
        // setView is called after create and before show.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Both outside taps and the back key are ignored, so the user has to press one of the two
        // buttons to leave.
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.setView(alertLayout);
        alert.show();

        button.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("name", "No, Thanks ");
            params.put("parent", "Combo popup");
            Constants.tagEvent("button", params);
            Constants.triggerEvent("comboPopup", new HashMap<String, Object>() {{
                put("pressed", "no");
            }}, true);
            storeRetrieveDetails.storeBoolean("userShown", "combo_popup", true);
            alert.dismiss();
            alert.cancel();
            if (Constants.isNetworkAvailable()) {

                Constants.triggerEvent("Buy Now", new HashMap<String, Object>() {{
                    put("pressed", "mockInterviewPayment");
                }}, true);

                // With a non-zero price the page slides away, and one second later the chooser's
                // animation starts and the container is shown. With a zero price
                // PaymentHandlerFragment is added to R.id.staticPaymentFragment at once, without
                // the delay.
                if (mockInterviewFinalCost != 0) {
                    // Records in StoreRetrieveDetails which product this payment is for, before
                    // any payment UI opens.
                    storeRetrieveDetails.setProductSKU("zensatra_mock_interview");
                    paymentStartAnimation();
                    // The one-second delay matches paymentStartAnimation's 1000 ms, so the
                    // container appears after the page has finished fading out.
                    handler.postDelayed(() -> {
                        if (fragment instanceof PaymentChooseFragment) {
                            ((PaymentChooseFragment) fragment).forceCallAnim();
                        }
                        // R.id.container is the activity view that holds the payment UI. The back
                        // handler checks its visibility to decide whether payment is open.
                        activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                        try {
                            if (videoView != null) {
                                videoView.pause();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }, 1000);
                    paymentOpen = true;
                } else {
                    storeRetrieveDetails.setProductSKU("zensatra_mock_interview");
                    PaymentHandlerFragment phf = new PaymentHandlerFragment();
                    FragmentManager fm1 = activity.getSupportFragmentManager();
                    FragmentTransaction ft1 = fm1.beginTransaction();
                    ft1.add(R.id.staticPaymentFragment, phf, "payment");
                    ft1.commit();
                    ((PaymentChooseFragment) fragment).forceCallAnim();
                    try {
                        if (videoView != null) {
                            videoView.pause();
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                }
                paymentOpen = true;
            } else {
                ToastCompat.makeText(activity, getString(R.string.no_internet_msg), Toast.LENGTH_LONG).show();
            }
        });
        payButton.setOnClickListener(v -> {
            doComboPayment();
            alert.dismiss();
            alert.cancel();
            Constants.triggerEvent("comboPopup", new HashMap<String, Object>() {{
                put("pressed", "yes");
            }}, true);
            Map<String, Object> params1 = new HashMap<>();
            params1.put("name", "Yes");
            params1.put("parent", "Combo popup");
            Constants.tagEvent("button", params1);
        });
    }

    /**
     * Starts the combo payment without a popup; when offline it only shows a toast. With a
     * non-zero price the page animates away, and after 500 ms the chooser animation runs and the
     * container appears. If anything in that delayed step throws, the activity finishes and
     * HomePageActivity starts with no tab extra. A zero price adds PaymentHandlerFragment
     * immediately.
     */
    private void doComboPayment() {
        if (Constants.isNetworkAvailable()) {

            Constants.triggerEvent("Buy Now", new HashMap<String, Object>() {{
                put("pressed", "comboPayment");
            }}, true);
            if (specialComboFinalCost != 0) {
                storeRetrieveDetails.setProductSKU("zensatra_combo_resume_interview");
                paymentStartAnimation();
                // The 500 ms delay is half of paymentStartAnimation's 1000 ms fade, so here the
                // container appears while the page is still fading.
                handler.postDelayed(() -> {
                    try {
                        ((PaymentChooseFragment) fragment).forceCallAnim();
                        try {
                            if (videoView != null) {
                                videoView.pause();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Intent homeIntent = new Intent(activity, HomePageActivity.class);
                            activity.finish();
                            startActivity(homeIntent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }, 500);
                paymentOpen = true;
            } else {
                storeRetrieveDetails.setProductSKU("zensatra_combo_resume_interview");
                PaymentHandlerFragment phf = new PaymentHandlerFragment();
                FragmentManager fm1 = activity.getSupportFragmentManager();
                FragmentTransaction ft1 = fm1.beginTransaction();
                ft1.add(R.id.staticPaymentFragment, phf, "payment");
                ft1.commit();
                ((PaymentChooseFragment) fragment).forceCallAnim();
                try {
                    if (videoView != null) {
                        videoView.pause();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
                activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                paymentOpen = true;
            }
        } else {
            ToastCompat.makeText(activity, getString(R.string.no_internet_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the same combo offer popup as buyMockInterview, but "No thanks" starts the edit-resume
     * payment instead. The whole decline path runs inside a try/catch, so any exception there is
     * printed and the payment UI may not open.
     */
    private void doResumePayment() {
        @SuppressLint("InflateParams")
        final View alertLayout = getLayoutInflater().inflate(R.layout.alert_layout, null);
        TextView button = alertLayout.findViewById(R.id.no_thanks_text);
        TextView payButton = alertLayout.findViewById(R.id.pay_text);
        TextView comboPrice = alertLayout.findViewById(R.id.combo_price);
        TextView comboWarningText = alertLayout.findViewById(R.id.combo_warning_text);

        comboPrice.setTypeface(tfSemi);
        comboWarningText.setTypeface(tfSemi);

        comboPrice.setText(String.format(Locale.US, "₹ %d", specialComboFinalCost / 100));
        final AlertDialog alert = new AlertDialog.Builder(activity)
                .create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        alert.setView(alertLayout);
        alert.show();

        button.setOnClickListener(v -> {
            Constants.triggerEvent("comboPopup", new HashMap<String, Object>() {{
                put("pressed", "no");
            }}, true);
            // Marks the combo popup as shown, under the userShown group, before any payment
            // starts.
            storeRetrieveDetails.storeBoolean("userShown", "combo_popup", true);

            alert.dismiss();
            alert.cancel();
            if (Constants.isNetworkAvailable()) {
                try {

                    Constants.triggerEvent("Buy Now", new HashMap<String, Object>() {{
                        put("pressed", "resumePayment");
                    }}, true);
                    // The branches mirror buyMockInterview: a non-zero cost waits 500 ms for the
                    // container, a zero cost adds PaymentHandlerFragment directly. Both set the
                    // edit-resume product first.
                    if (resumeFinalCost != 0) {
                        storeRetrieveDetails.setProductSKU("zensatra_edit_resume");

                        paymentStartAnimation();
                        handler.postDelayed(() -> {
                            ((PaymentChooseFragment) fragment).forceCallAnim();
                            try {
                                if (videoView != null) {
                                    videoView.pause();
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            activity.findViewById(R.id.container).setVisibility(View.VISIBLE);

                        }, 500);
                        paymentOpen = true;
                    } else {
                        storeRetrieveDetails.setProductSKU("zensatra_edit_resume");

                        PaymentHandlerFragment phf = new PaymentHandlerFragment();
                        FragmentManager fm1 = activity.getSupportFragmentManager();
                        FragmentTransaction ft1 = fm1.beginTransaction();
                        ft1.add(R.id.staticPaymentFragment, phf, "payment");
                        ft1.commit();
                        ((PaymentChooseFragment) fragment).forceCallAnim();
                        try {
                            if (videoView != null) {
                                videoView.pause();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        activity.findViewById(R.id.container).setVisibility(View.VISIBLE);
                    }
                    paymentOpen = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastCompat.makeText(activity, getString(R.string.no_internet_msg), Toast.LENGTH_LONG).show();
            }

        });
        payButton.setOnClickListener(v -> {
            doComboPayment();
            Constants.triggerEvent("comboPopup", new HashMap<String, Object>() {{
                put("pressed", "yes");
            }}, true);
            alert.dismiss();
            alert.cancel();
        });
    }

    /**
     * Back handling once no video is playing, checked in this order. Road-map entry returns to
     * HomePageActivity: tab 2 with the road-map extras, or tab 1 with tabs shown. An open payment
     * is closed with the chooser's end animation, and after one second the container is hidden and
     * the page fades back in. Otherwise the page leaves through backToPremiumPage.
     */
    private void exitPage() {
        if (fromDailyLessonsRoadMap) {
            buyLayout.setEnabled(true);
            backpressEnabled = true;
            Intent intent = new Intent(activity, HomePageActivity.class);
            if (fromRoadMap) {
                intent.putExtra("tabno", 2);
                intent.putExtra("fromRoadMap", true);
                intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                intent.putExtra("zoneName", zoneName);
                intent.putExtra("roadMapSetId", roadMapSetId);
            } else {
                intent.putExtra("tabno", 1);
                intent.putExtra("showTabs", true);
            }
            activity.finish();
            startActivity(intent);
        } else if (paymentOpen) {
            backpressEnabled = true;
            buyLayout.setEnabled(true);
            paymentOpen = false;
            // The instanceof check means a container holding some other fragment only skips the
            // end animation; the container is still hidden below.
            if (fragment instanceof PaymentChooseFragment) {
                ((PaymentChooseFragment) fragment).endAnimation();
            }
            handler.postDelayed(
                    () -> {
                        activity.findViewById(R.id.container).setVisibility(View.INVISIBLE);
                        paymentEndAnimation();
                    },
                    1000);
        } else {
            backToPremiumPage();
        }
    }

    /**
     * youtubeInitialized becomes true only in onReady. Later calls made before the player is ready
     * return early, and onReady loads the latest VIDEO_ID.
     */
    private void initializeYouTube() {
        // First call registers the player listener; once the player is ready only the video is switched
        if (!youtubeInitialized) {
            // The listener is registered only once, even when playVideo runs several times before
            // onReady.
            if (youtubeListenerAdded) {
                return;
            }
            youtubeListenerAdded = true;
            // Adds the player view as an observer of this fragment's lifecycle, as the player
            // library expects.
            getLifecycle().addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                // Shows player errors to the user as the error enum's name and also logs them.
                @Override
                public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                    String err = error.toString();
                    ToastCompat.makeText(activity, err, Toast.LENGTH_LONG).show();
                    Timber.d(err);
                }

                // Stores the ready player in videoView. Until then videoView is null, which is why
                // every pause call elsewhere checks it first.
                @Override
                public void onReady(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                    super.onReady(initializedYouTubePlayer);
                    youtubeInitialized = true;
                    videoView = initializedYouTubePlayer;

                    initializedYouTubePlayer.loadVideo(VIDEO_ID, 0f);
                    youTubePlayerView.getPlayerUiController().showFullscreenButton(false);
                    youTubePlayerView.enterFullScreen();
                    youTubePlayerView.getPlayerUiController().showYouTubeButton(false);
                    youTubePlayerView.getPlayerUiController().showMenuButton(false);

                    // Fades the activity title and the video overlay out over 500 ms. They are set
                    // to GONE only when the fade finishes, so they stay in place while it runs.
                    titleLayout.animate().alpha(0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            titleLayout.setVisibility(View.GONE);
                            resumeVideoOverLay.setVisibility(View.GONE);
                        }
                    }).start();
                    resumeVideoOverLay.animate().alpha(0f).setDuration(500).withLayer().start();

                }

                // PLAYING hides the title and overlay, but only if the title is fully opaque, so
                // repeated PLAYING events do not restart the fade. ENDED logs a video-ended event
                // named after the current tab and fades both back in. PAUSED fades them back in
                // without logging. Any other state only clears isVideoPlaying.
                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    switch (state) {
                        case PLAYING:
                            isVideoPlaying = true;
                            if (titleLayout.getAlpha() == 1.0f) {
                                titleLayout.animate().alpha(0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        titleLayout.setVisibility(View.GONE);
                                        resumeVideoOverLay.setVisibility(View.GONE);
                                    }
                                }).start();
                                resumeVideoOverLay.animate().alpha(0f).setDuration(500).withLayer().start();
                            }
                            break;
                        case ENDED:
                            isVideoPlaying = false;
                            Map<String, Object> params = new HashMap<>();
                            if (tabClicked.equalsIgnoreCase("resumeTab")) {
                                params.put("name", "Resume Edit");
                            } else {
                                params.put("name", "Mock Interview");
                            }
                            params.put("status", "ended");
                            Constants.tagEvent("Video", params);
                            titleLayout.animate().alpha(1.0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // Visibility is restored when the fade-in starts, so the views
                                    // can be seen while their alpha rises from 0 to 1.
                                    titleLayout.setVisibility(View.VISIBLE);
                                    resumeVideoOverLay.setVisibility(View.VISIBLE);
                                }
                            }).start();
                            resumeVideoOverLay.animate().alpha(1.0f).setDuration(500).withLayer().start();
                            break;
                        case PAUSED:
                            isVideoPlaying = false;
                            titleLayout.animate().alpha(1.0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    resumeVideoOverLay.setVisibility(View.VISIBLE);
                                }
                            }).start();
                            resumeVideoOverLay.animate().alpha(1.0f).setDuration(500).withLayer().start();
                            break;
                        default:
                            isVideoPlaying = false;
                            break;
                    }
                }

                // Only logs the reported duration; nothing else uses it.
                @Override
                public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                    super.onVideoDuration(youTubePlayer, duration);
                    Timber.tag("VideoDuration").w(String.valueOf(duration));
                }
            });
        } else {
            // This branch runs only after onReady, which sets youtubeInitialized and videoView
            // together, so videoView is non-null here.
            videoView.loadVideo(VIDEO_ID, 0f);
        }
    }


    /**
     * Reverses paymentStartAnimation: the title slides back to translationY 0 and the page fades
     * from 0 to 1 over one second.
     */
    private void paymentEndAnimation() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(titleLayout, "translationY",
                0);
        animation.setDuration(1000);
        animation.start();

        editResumePage.setAlpha(0f);
        editResumePage.animate().alpha(1.0f).withLayer().setDuration(1000).start();
    }

    /**
     * Slides the activity title up by its own height and fades the page from 1 to 0 over one
     * second, clearing the space for the payment container.
     */
    private void paymentStartAnimation() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(titleLayout, "translationY",
                -titleLayout.getHeight());
        animation.setDuration(1000);
        animation.start();

        editResumePage.setAlpha(1.0f);
        editResumePage.animate().alpha(0.0f).withLayer().setDuration(1000).start();
    }

    /**
     * Picks the video and the analytics name from tabClicked, logs a video-started event, then
     * loads the video. Exceptions from initializeYouTube are printed, so a player problem does not
     * stop a tab switch.
     */
    private void playVideo() {
        Map<String, Object> params = new HashMap<>();
        if (tabClicked.equalsIgnoreCase("resumeTab")) {
            params.put("name", "Resume Edit");
            VIDEO_ID = "9WZCXFh2Gyo";
        } else {
            params.put("name", "Mock Interview");
            VIDEO_ID = "GfihFeHuff4";
        }
        params.put("status", "started");
        Constants.tagEvent("Video", params);

        try {
            initializeYouTube();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the credit panel. Feature 0 is the resume; any other value is treated as the mock
     * interview. It sets the description, a count text such as "3 left", and the action button,
     * which is wired to TakeToUploadResume or takeMockInterview.
     */
    private void setFeatureInfo(int feature) {
        int count;
        String feautureInfo;
        if (feature == 0) {
            count = PremiumFeatureInfoClass.getFeatureCount(0);
            feautureInfo = getResources().getString(R.string.ultimate_tool);
            availFeatureBtn.setText(R.string.upload);
            availFeatureBtn.setOnClickListener(TakeToUploadResume);
        } else {
            count = PremiumFeatureInfoClass.getFeatureCount(1);
            feautureInfo = getResources().getString(R.string.interview_with_expert);
            availFeatureBtn.setText(R.string.take_interview);
            availFeatureBtn.setOnClickListener(takeMockInterview);
        }
        TextView featureInfoText = rootView.findViewById(R.id.feature_info_text);
        featureInfoText.setText(String.format(Locale.ENGLISH, feautureInfo));
        featureCountText.setText(String.format(Locale.ENGLISH, "%d left", count));
    }

    /**
     * Fades the page in from fully transparent over one second. onCreateView calls it at the end
     * of setup.
     */
    private void startAnim() {
        editResumePage.setAlpha(0f);
        editResumePage.setVisibility(View.VISIBLE);
        editResumePage.animate().alpha(1.0f).withLayer().setDuration(1000).start();
    }

    /**
     * Runs once, after the first layout pass. Over one second it changes the activity subtitle's
     * colour from the link colour to the list-background colour, and fades the page in from
     * transparent.
     */
    private void startAnimation() {

        jobReadyTitleSub = activity.findViewById(R.id.jobReadyTitleSub);

        int colorFrom = ContextCompat.getColor(activity, R.color.buttonLinkColor);
        int colorTo = ContextCompat.getColor(activity, R.color.listBack);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(1000); // milliseconds
        colorAnimation.addUpdateListener(animator -> jobReadyTitleSub.setTextColor((int) animator.getAnimatedValue()));
        colorAnimation.start();


        editResumePage.setAlpha(0f);
        editResumePage.setVisibility(View.VISIBLE);
        editResumePage.animate().alpha(1.0f).withLayer().setDuration(1000).start();


    }

    /**
     * Sends the trimmed email, phone and name, the latest s3Key and the product string to
     * ServerHelper.resumePost, passing this fragment as well. Any exception is printed, and no
     * alert is shown in that case.
     */
    private void submitData(String from) {
        try {
            ServerHelper.getInstance().resumePost(this,
                    emailEdit.getText().toString().trim(),
                    phoneNumEdit.getText().toString().trim(),
                    nameEdit.getText().toString().trim(), s3Key, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitToS3(final String from) {
        AmazonS3 s3 = new AmazonS3Client(ServerHelper.getInstance().credentialsProvider, Constants.AWS_BUCKET_REGION);
        S3ClientOptions.Builder s3Options = S3ClientOptions.builder();
        s3Options.setAccelerateModeEnabled(true);
        s3.setS3ClientOptions(s3Options.build());
        ServerHelper.useS3Setting(s3);
        TransferUtility.Builder transferUtilityBuilder = TransferUtility.builder();
        transferUtilityBuilder.s3Client(s3);
        transferUtilityBuilder.context(activity);
        TransferUtility transferUtility = transferUtilityBuilder.build();
        switch (from) {
            case "fromMockInterview":
                type = "mock_interview";
                resumeId = storeRetrieveDetails.getStringUserDetails("mockResumeId", "");
                break;
            case "fromSpecialResume":
                type = "mock_interview+resume";
                resumeId = storeRetrieveDetails.getStringUserDetails("specialResumeId", "");
                break;
            case "hospitalityResume":
            case "retailResume":
            case "bpoResume":
                // split("Resume")[0] removes the suffix: "bpoResume" gives "bpo", so the key read
                // is "bpoResumeId".
                type = from.split("Resume")[0];
                resumeId = storeRetrieveDetails.getStringUserDetails(type + "ResumeId", "");
                break;
            case "fromNormalResume":
            default:
                // Road-map uploads take the type from the current career instead, lower-cased: a
                // career named Retail gives "retail" and the key "retailResumeId". Other uploads
                // use the plain "resumeId" key.
                if (fromDailyLessonsRoadMap) {
                    type = CourseInfo.getInstance().getCareerName(storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH);
                    resumeId = storeRetrieveDetails.getStringUserDetails(type + "ResumeId", "");
                } else {
                    type = "resume";
                    resumeId = storeRetrieveDetails.getStringUserDetails("resumeId", "");
                }
                break;
        }

        // Keeps the text after the last slash: "/sdcard/Download/cv.pdf" gives "cv.pdf". A path
        // with no slash is kept whole, because lastIndexOf returns -1 and the substring starts at
        // 0.
        final String fileName = selectedFile.getPath().substring(selectedFile.getPath().lastIndexOf("/") + 1);
        // With user ID "u1", resume ID "r9" and file name "cv.pdf", the key begins
        // "Resume/u1/resume/r9_", followed by the file name after Constants.removeSpaces.
        s3Key = "Resume/" +
                storeRetrieveDetails.getStringUserDetails("userId", "") + "/resume/" + resumeId + "_" + Constants.removeSpaces(fileName);
        ObjectMetadata metadata = new ObjectMetadata();
        // Uploads with empty metadata and a private access setting. The returned observer reports
        // progress and state changes to the listener attached below.
        TransferObserver observer = transferUtility.upload("enguruapp-storage", s3Key, selectedFile, metadata, CannedAccessControlList.Private);
        observer.setTransferListener(new TransferListener() {
            // Each progress event sets the dialog's texts again and shows it, but only while the
            // activity exists and is not finishing.
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                progressDialog.setProgressTitle(getString(R.string.please_wait));
                progressDialog.setProgressDescription("Uploading Resume");
                if (activity != null && !activity.isFinishing()) {
                    progressDialog.showProgress();
                }
            }

            // Course types such as "retailResume" match no case in the switch below, so for them
            // only submitData runs and no completion key is stored here.
            @Override
            public void onStateChanged(int transferId, TransferState state) {
                if (state.equals(TransferState.COMPLETED)) {
                    switch (from) {
                        case "fromNormalResume":
                            storeRetrieveDetails.storeBooleanCompletion("resumeUploaded", true);
                            uploaded = true;
                            break;
                        case "fromMockInterview":
                            storeRetrieveDetails.storeBooleanCompletion("mockInterviewResumeUploaded", true);
                            mockInterviewResumeUploaded = true;
                            break;
                        case "fromSpecialResume":
                            storeRetrieveDetails.storeBooleanCompletion("specialResumeUploaded", true);
                            specialResumeUploaded = true;
                            break;
                    }
                    try {
                        submitData(from);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (state.equals(TransferState.FAILED)) {
                    // On FAILED, the transfer is cancelled and showAlert(false) closes the
                    // progress dialog and turns the buy and browse controls back on without
                    // showing a dialog.
                    transferUtility.cancel(transferId);
                    showAlert(false, from);
                }
            }

            // On an error, closes the progress dialog, shows a short toast with the exception
            // message, and restores the buy listener and browse button that uploadEditedResume
            // turned off.
            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.cancelProgress();
                    progressDialog.dismissProgress();
                }
                ToastCompat.makeText(activity, getString(R.string.error_try_after_some_time) + "\nError : " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                buyLayout.setOnClickListener(buy_now_clicked);
                browseResume.setEnabled(true);
            }
        });
    }

    /**
     * Checks the form before uploading. An empty or invalid name, email or Indian phone number
     * turns that field's hint red, a missing file turns the path text red, and one toast covers
     * all of them. A picked file that failed the size check gets its own toast. Only after both
     * checks pass is a new progress dialog created and the upload started.
     */
    private void uploadEditedResume(String from) {
        if (nameEdit.getText().toString().trim().equals("") ||
                emailEdit.getText().toString().trim().equals("") ||
                phoneNumEdit.getText().toString().trim().equals("") || !Constants.isValidEmail(emailEdit.getText().toString().trim()) ||
                !Constants.isValidIndianPhoneNumber(phoneNumEdit.getText().toString().trim()) || selectedFile == null) {
            if (nameEdit.getText().toString().trim().equals("")) {
                nameEdit.setHintTextColor(ContextCompat.getColor(activity, R.color.quantum_googred500));
            }
            if (emailEdit.getText().toString().trim().equals("") || !Constants.isValidEmail(emailEdit.getText().toString().trim())) {
                emailEdit.setHintTextColor(ContextCompat.getColor(activity, R.color.quantum_googred500));
            }
            if (phoneNumEdit.getText().toString().trim().equals("") || !Constants.isValidIndianPhoneNumber(phoneNumEdit.getText().toString().trim())) {
                phoneNumEdit.setHintTextColor(ContextCompat.getColor(activity, R.color.quantum_googred500));
            }
            if (selectedFile == null) {
                filePath.setTextColor(ContextCompat.getColor(activity, R.color.quantum_googred500));
            }
            ToastCompat.makeText(activity, "Please enter all the valid details", Toast.LENGTH_LONG).show();
        } else {
            if (!canSubmit) {
                ToastCompat.makeText(activity, "Please select a file within the given specifications.", Toast.LENGTH_LONG).show();
            } else {
                // Clears the buy listener and disables browse so a second tap cannot start another
                // upload. The upload callbacks restore both.
                buyLayout.setOnClickListener(null);
                browseResume.setEnabled(false);
                progressDialog = new CustomProgressDialog(activity);
                submitToS3(from);
            }
        }
    }

    /**
     * Opens the library file picker for one doc, docx or pdf file with request code 1024. If
     * launching it throws, it falls back to FilePicker with request code 1. normalFlow records
     * which picker was used, for onActivityResult.
     */
    public void browseFiles() {
        errorMessage.setVisibility(View.GONE);
        try {
            Intent intent = new Intent(activity, NormalFilePickActivity.class);
            intent.putExtra("MaxNumber", 1);
            intent.putExtra("Suffix", new String[]{"doc", "docx", "pdf"});
            startActivityForResult(intent, 1024);
            // Set only after a successful launch; the catch path sets it to false before starting
            // the fallback picker.
            normalFlow = true;
        } catch (Exception e) {
            e.printStackTrace();
            normalFlow = false;
            Intent intent = new Intent(activity, FilePicker.class);
            startActivityForResult(intent, 1);
        }

    }

    /**
     * Accepts OK results from either picker. From the fallback picker the path comes from the
     * file_path extra. Otherwise the loop keeps the last entry of the library's ResultPickFILE
     * list, which holds at most one file because MaxNumber is 1.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        String path = "";
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 1024)) {
            ArrayList<NormalFile> docPaths = intent.getParcelableArrayListExtra("ResultPickFILE");
            errorMessage.setVisibility(View.GONE);
            if (!normalFlow && intent.hasExtra("file_path")) {
                path = intent.getStringExtra("file_path");
                selectedFile = new File(path);
            } else {
                for (BaseFile file : docPaths) {
                    path = file.getPath();
                    selectedFile = new File(path);
                }
            }

            if (selectedFile != null) {
                if (selectedFile.exists()) {
                    // A file larger than 1024 * 1024 = 1,048,576 bytes shows the size error and
                    // blocks submission. A path that does not exist on disk is accepted without a
                    // size check.
                    if (selectedFile.length() > (1024 * 1024)) {
                        errorMessage.setVisibility(View.VISIBLE);
                        canSubmit = false;
                    } else
                        canSubmit = true;
                } else {
                    canSubmit = true;
                }
                // Restores the original colour in case validation had turned it red, then shows
                // the full path.
                filePath.setTextColor(oldColors);
                String fileName = selectedFile.getPath();
                filePath.setText(fileName);
            }
        }
    }

    /**
     * Builds the screen. It reads the arguments and stored purchase state, finds views, attaches
     * listeners, formats prices, then chooses the opening tab and starts the player. Several
     * lookups use the activity rather than rootView, so it needs a host that has those views.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.edit_resume_layout, container, false);

        Constants.tagScreen("Mock Interview");
        // currentActivity and activity both refer to the host activity: the credit buttons use
        // currentActivity, and everything else uses activity.
        currentActivity = new WeakReference<>(getActivity()).get();

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        CompanyClass.getInstance();
        if (getArguments() != null) {
            fromDailyLessonsRoadMap = getArguments().getBoolean("fromDailyLessonsRoadMap");
            fromRoadMap = getArguments().getBoolean("fromRoadMap");
            fromRoadMapPosition = getArguments().getInt("fromRoadMapPosition");
            roadMapSetId = getArguments().getString("roadMapSetId");
            zoneName = getArguments().getString("zoneName");
            isCourseResume = getArguments().getBoolean("isCourseResume");
            // Road-map and course entries take the resume type from the current career name,
            // lower-cased, so course uploads can use type plus "Resume".
            if (fromDailyLessonsRoadMap || isCourseResume) {
                type = CourseInfo.getInstance().getCareerName(storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH);
            }

        }

        activity = new WeakReference<>(getActivity()).get();
        final FragmentManager fm = activity.getSupportFragmentManager();
        // Saves whatever fragment is in R.id.container at this moment; the payment calls later use
        // this saved reference.
        fragment = fm.findFragmentById(R.id.container);
        userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        userEmail = storeRetrieveDetails.getUserModelComplete().getEmail();
        phoneNum = storeRetrieveDetails.getUserModelComplete().getPhoneNumber();
        youTubePlayerView = activity.findViewById(R.id.video_view);
        videoLayout = rootView.findViewById(R.id.mockInterviewVideoLayout);
        resumeVideoOverLay = rootView.findViewById(R.id.resumeVideoOverLay);
        handler = new Handler();
        // The purchase flags come from stored completion values each time the view is built,
        // replacing any earlier in-memory values.
        resumePayment = storeRetrieveDetails.getBooleanCompletion("normalResumePaid");
        specialComboPayment = storeRetrieveDetails.getBooleanCompletion("specialResumePaid");
        mockInterviewPayment = storeRetrieveDetails.getBooleanCompletion("mockInterviewPaid");
        storeRetrieveDetails.getBooleanUserDetails("resumeUploaded");
        storeRetrieveDetails.getBooleanUserDetails("mockInterviewResumeUploaded");
        storeRetrieveDetails.getBooleanUserDetails("specialResumeUploaded");

        tfSemi = ResourcesCompat.getFont(activity, R.font.bodoni_pt_semibold);
        Typeface tf = ResourcesCompat.getFont(activity, R.font.avenir_roman);

        // Stored costs replace the field defaults before any price text is built from them.
        resumeFinalCost = storeRetrieveDetails.getResumeCost();
        mockInterviewFinalCost = storeRetrieveDetails.getMockInterviewCost();
        specialComboFinalCost = storeRetrieveDetails.getSpecialComboCost();

        // Prices are shown in whole rupees. Integer division drops the remainder, so a cost of
        // 24950 would show as ₹ 249.
        String normalRupees = String.format(Locale.US, "₹ %d", resumeFinalCost / 100);
        String mockRupees = String.format(Locale.US, "₹ %d", mockInterviewFinalCost / 100);
        String rupees = String.format(Locale.US, "₹ %d", specialComboFinalCost / 100);

        tabUnderlined = rootView.findViewById(R.id.editResumeTabUnderlined);
        resumeViewLine = rootView.findViewById(R.id.resumeViewLine);
        mockViewLine = rootView.findViewById(R.id.mockViewLine);
        tabsLayout = rootView.findViewById(R.id.tabsLayout);
        editResumePriceText = rootView.findViewById(R.id.editResumePriceText);
        mockInterviewPriceText = rootView.findViewById(R.id.mockInterviewPriceText);
        featureInfoLayout = rootView.findViewById(R.id.featureInfoLayout);
        featureCountText = rootView.findViewById(R.id.feature_count_text);
        availFeatureBtn = rootView.findViewById(R.id.avail_feature_btn);
        buyMoreLayout = rootView.findViewById(R.id.buy_more_layout);

        mockInterviewLayout = rootView.findViewById(R.id.mockInterviewLayout);
        mockInterviewDescriptionLayout = rootView.findViewById(R.id.mockInterviewDescriptionLayout);
        resumeDescriptionLayout = rootView.findViewById(R.id.resumeDescriptionLayout);

        editResumeTab = rootView.findViewById(R.id.edit_resume_tab);
        // A road-map entry is treated as an owned resume purchase, so the resume tab shows the
        // upload form.
        if (fromDailyLessonsRoadMap)
            resumePayment = true;

        // Both tabs start with listeners; the first tab switch removes the listener from whichever
        // tab becomes active.
        editResumeTab.setOnClickListener(resumeTabClick);
        mockInterviewTab = rootView.findViewById(R.id.mock_interview_tab);
        mockInterviewTab.setOnClickListener(interviewTabClick);

        ImageView imageNewApp, imageSpecialTool;
        imageNewApp = rootView.findViewById(R.id.pay_icon);
        imageSpecialTool = rootView.findViewById(R.id.pay_special_combo);
        Picasso.get().load(R.drawable.check).into(imageNewApp);
        Picasso.get().load(R.drawable.check_special_combo).into(imageSpecialTool);
        editResumePriceText.setText(normalRupees);
        mockInterviewPriceText.setText(mockRupees);

        filePath = rootView.findViewById(R.id.selected);
        oldColors = filePath.getTextColors();

        ImageView absoluteImageViewForPay = rootView.findViewById(R.id.absolute_text_for_pay);

        editPageLayout = rootView.findViewById(R.id.edit_page_layout);
        buyLayout = rootView.findViewById(R.id.buy_full_resume_package);
        browseResume = rootView.findViewById(R.id.browseResume);
        editResumePage = rootView.findViewById(R.id.edit_resume_page);
        resumePayButton = rootView.findViewById(R.id.pay);

        // buyLayout's listener is later cleared during an upload and restored by showAlert or the
        // S3 error callback.
        buyLayout.setOnClickListener(buy_now_clicked);
        buyMoreLayout.setOnClickListener(buy_more_click);
        buyLayout.setEnabled(true);
        buyMoreLayout.setEnabled(true);

        ImageView userNameIcon = rootView.findViewById(R.id.user_name_icon);
        ImageView userEmailIcon = rootView.findViewById(R.id.user_email_icon);
        ImageView phoneNumberIcon = rootView.findViewById(R.id.user_phone_icon);

        nameEdit = rootView.findViewById(R.id.user_name);
        nameEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
        emailEdit = rootView.findViewById(R.id.user_email);
        phoneNumEdit = rootView.findViewById(R.id.user_phone);
        errorMessage = rootView.findViewById(R.id.error_message);
        supportMessage = rootView.findViewById(R.id.support_message_for_resume);

        titleLayout = activity.findViewById(R.id.jobReadyTitle);

        TextView headLine1 = rootView.findViewById(R.id.headline_1);
        ImageView mockImage1 = rootView.findViewById(R.id.image_mock_interview_1);
        ImageView mockImage2 = rootView.findViewById(R.id.image_mock_interview_2);
        ImageView mockImage3 = rootView.findViewById(R.id.image_mock_interview_3);
        TextView mockTitle1 = rootView.findViewById(R.id.text_mock_interview_1);
        TextView mockTitle2 = rootView.findViewById(R.id.text_mock_interview_2);
        mockTitle1.setTypeface(tf);
        mockTitle2.setTypeface(tf);
        Picasso.get().load(R.drawable.one_one_coaching).into(mockImage1);
        Picasso.get().load(R.drawable.scroll_pencil).into(mockImage2);
        Picasso.get().load(R.drawable.book).into(mockImage3);

        TextView headLine2 = rootView.findViewById(R.id.headline_2);
        ImageView resumeImage1 = rootView.findViewById(R.id.image_resume_image_1);
        ImageView resumeImage2 = rootView.findViewById(R.id.image_resume_image_2);
        ImageView resumeImage3 = rootView.findViewById(R.id.image_resume_image_3);
        ImageView resumeDays = rootView.findViewById(R.id.resume_days_icon);
        ImageView resumeCorrection = rootView.findViewById(R.id.resume_corrections_icon);
        TextView resumeTitle1 = rootView.findViewById(R.id.text_resume_image_1);
        TextView resumeTitle2 = rootView.findViewById(R.id.text_resume_image_2);
        TextView resumeTitle3 = rootView.findViewById(R.id.text_resume_image_3);
        TextView mock1 = rootView.findViewById(R.id.text_pay_order_1);

        LinearLayout specialComboLayout = rootView.findViewById(R.id.special_combo_layout);
        wholeDescriptionLayout = rootView.findViewById(R.id.whole_description_layout);

        resumeTitle1.setTypeface(tf);
        resumeTitle3.setTypeface(tf);
        resumeTitle2.setTypeface(tf);
        mock1.setTypeface(tf);
        Picasso.get().load(R.drawable.medal).into(resumeImage1);
        Picasso.get().load(R.drawable.book).into(resumeImage2);
        Picasso.get().load(R.drawable.one_one_coaching).into(resumeImage3);
        Picasso.get().load(R.drawable.scroll_pencil).into(resumeCorrection);
        Picasso.get().load(R.drawable.hour_glass).into(resumeDays);

        // Both headlines are built the same way: the headline text, the price and a closing text,
        // each coloured by its own span. headLine1 uses the resume price and headLine2 the
        // mock-interview price.
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getText(R.string.headline_resume));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.buttonLinkColor)), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder builderRupee = new SpannableStringBuilder(normalRupees);
        builderRupee.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, builderRupee.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(getResources().getText(R.string.compact));
        builder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.buttonLinkColor)), 0, builder2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder builderRupee3 = new SpannableStringBuilder(mockRupees);
        builderRupee3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, builderRupee3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        CharSequence mockInterviewTitle = TextUtils.concat(builder, " ", builderRupee3, " ", builder2);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(mockInterviewTitle);

        CharSequence title1 = TextUtils.concat(builder, " ", builderRupee, " ", builder2);

        SpannableStringBuilder resumeTitle = new SpannableStringBuilder(title1);

        headLine1.setText(resumeTitle, TextView.BufferType.SPANNABLE);
        headLine2.setText(builder1, TextView.BufferType.SPANNABLE);
        TextView mockInterviewComboPrice1 = rootView.findViewById(R.id.special_combo_price);
        mockInterviewComboPrice1.setText(rupees);

        specialComboLayout.setOnClickListener(special_combo_buy_now_clicked);

        Picasso.get().load(R.drawable.name).into(userNameIcon);
        Picasso.get().load(R.drawable.email).into(userEmailIcon);
        Picasso.get().load(R.drawable.call).into(phoneNumberIcon);
        Picasso.get().load(R.drawable.zensatra_special_tool__driver_exampleartboard_11).into(absoluteImageViewForPay);

        // Starts on the sales page; the tab choice below may replace this.
        wholeDescriptionLayout.setVisibility(View.VISIBLE);
        editPageLayout.setVisibility(View.GONE);
        supportMessage.setVisibility(View.GONE);
        resumePayButton.setText(getResources().getText(R.string.buy));

        // Waits for the first layout, when editResumePage has a real height, then sets the tabs to
        // 19% and the video area to 30% of it; a 1000 px page gives 190 px and 300 px. The
        // listener removes itself, so this happens only once.
        ViewTreeObserver vto = editResumePage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                editResumePage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tabsLayout.getLayoutParams().height = editResumePage.getHeight() * 19 / 100;
                videoLayout.getLayoutParams().height = editResumePage.getHeight() * 30 / 100;
                videoLayout.requestLayout();
                videoLayout.invalidate();
                startAnimation();
            }
        });

        // Chooses the opening view. Road-map and course entries click the resume tab, which shows
        // the form. An owned combo or mock interview shows the form without clicking a tab, so
        // both tabs keep their listeners and the player later loads the default VIDEO_ID.
        // Otherwise the mock-interview tab is clicked.
        if (fromDailyLessonsRoadMap || isCourseResume) {
            editResumeTab.performClick();
        } else if (specialComboPayment || mockInterviewPayment) {
            wholeDescriptionLayout.setVisibility(View.GONE);
            featureInfoLayout.setVisibility(View.GONE);
            buyMoreLayout.setVisibility(View.GONE);
            buyLayout.setVisibility(View.VISIBLE);
            editPageLayout.setVisibility(View.VISIBLE);

            if (userName != null && !userName.equals("")) {
                nameEdit.setText(userName);
            }

            if (userEmail != null && !userEmail.equals("")) {
                emailEdit.setText(userEmail);
            }

            if (phoneNum != null && !phoneNum.equals("")) {
                phoneNumEdit.setText(phoneNum);
            }
            resumePayButton.setText(getResources().getText(R.string.upload));
        } else {
            mockInterviewTab.performClick();
        }
        try {
            startAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Browse is turned off at once so a double tap does nothing; onResume and the upload
        // callbacks turn it back on. On API 23 and later without storage write permission, it asks
        // through the host's OverlayPermission helper instead of browsing; otherwise it opens the
        // picker. Each branch sets a dismiss listener that closes the helper only while the
        // activity is alive and the fragment attached.
        browseResume.setOnClickListener(v -> {
            browseResume.setEnabled(false);
            Map<String, Object> params = new HashMap<>();
            params.put("name", "choose file");
            params.put("parent", "EditResumeAndMockInterview");
            Constants.tagEvent("button", params);
            // Objects.requireNonNull throws when the fragment is detached, and the cast ties the
            // fragment to a JobReadyActivity host.
            OverlayPermission overlayPermission = ((JobReadyActivity) Objects.requireNonNull(getActivity())).overlayPermission;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    overlayPermission.askForPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    overlayPermission.setOnDismissListener(dialogInterface -> {
                        if (getActivity() != null && !getActivity().isFinishing() && !isDetached())
                            overlayPermission.dismiss();
                    });
                } else {
                    browseFiles();
                    overlayPermission.setOnDismissListener(dialogInterface -> {
                        if (getActivity() != null && !getActivity().isFinishing() && !isDetached())
                            overlayPermission.dismiss();
                    });
                }
            } else {
                browseFiles();
                overlayPermission.setOnDismissListener(dialogInterface -> {
                    if (getActivity() != null && !getActivity().isFinishing() && !isDetached())
                        overlayPermission.dismiss();
                });
            }
        });
        // Registers the player listener. The first video loads when the player reports ready,
        // using whatever VIDEO_ID holds by then.
        initializeYouTube();
        return rootView;
    }

    /**
     * Same pause and release as onDestroyView, run inside a try/catch that only prints a failure;
     * both are skipped while videoView is still null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            try {
                if (isVideoPlaying) {
                    videoView.pause();
                    isVideoPlaying = false;
                }
                youTubePlayerView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses a playing video and releases the player view before the view hierarchy is torn down.
     * Failures are logged; nothing is done if the player never became ready.
     */
    @Override
    public void onDestroyView() {
        if (videoView != null) {
            try {
                if (isVideoPlaying) {
                    videoView.pause();
                    isVideoPlaying = false;
                }
                youTubePlayerView.release();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        super.onDestroyView();
    }

    /**
     * Pauses a playing video when the fragment leaves the foreground. isVideoPlaying is left for
     * the player's PAUSED callback to clear.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            try {
                if (isVideoPlaying) {
                    videoView.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String permissions[], @NonNull final int[] grantResults) {
        // A granted request with code 2 opens the picker. A denial leaves browse turned off until
        // the next onResume.
        if (requestCode == 2) {
            // If request is cancelled, result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                browseFiles();
            }
        }
    }

    /**
     * Reports a screen view to Google Analytics. If the view exists, it then attaches the
     * text-field key listeners, turns browse back on, and makes the root view focusable and
     * focused so it receives back presses.
     */
    @Override
    public void onResume() {
        super.onResume();
        Tracker tracker = ((ApplicationClass) activity
                .getApplication()).getDefaultTracker();
        tracker.setScreenName("editResume Tab");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (getView() == null) {
            return;
        }
        nameEdit.setOnKeyListener(editTextKeyListener);
        emailEdit.setOnKeyListener(editTextKeyListener);
        phoneNumEdit.setOnKeyListener(editTextKeyListener);
        browseResume.setEnabled(true);
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the back key's up event while backpressEnabled is set. If the payment
            // container is showing, it hides it and restores the page the same way
            // paymentEndAnimation does. Otherwise it blocks the back key and the buy button: a
            // playing video is paused and back is allowed again, so the next press exits;
            // otherwise exitPage runs. Returning true consumes the event.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && backpressEnabled) {
                if (activity.findViewById(R.id.container).getVisibility() == View.VISIBLE) {
                    activity.findViewById(R.id.container).setVisibility(View.INVISIBLE);
                    paymentOpen = false;
                    ObjectAnimator animation = ObjectAnimator.ofFloat(titleLayout, "translationY",
                            0);
                    animation.setDuration(1000);
                    animation.start();
                    editResumePage.setAlpha(0f);
                    editResumePage.animate().alpha(1.0f).withLayer().setDuration(1000).start();
                } else {
                    buyLayout.setEnabled(false);
                    backpressEnabled = false;
                    if (videoView != null) {
                        try {
                            if (isVideoPlaying) {
                                videoView.pause();
                                backpressEnabled = true;
                            } else {
                                exitPage();
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                            exitPage();
                        }
                    } else {
                        exitPage();
                    }
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Public, so it can be called from outside the class with the upload result; inside this class
     * it is called with false on upload failure. It always closes the progress dialog and restores
     * the buy listener and browse. A dialog is shown only for a success while the activity is
     * alive, so a failure shows nothing more.
     */
    public void showAlert(boolean success, final String from) {
        if (progressDialog != null) {
            progressDialog.cancelProgress();
            progressDialog.dismissProgress();
        }
        buyLayout.setOnClickListener(buy_now_clicked);
        browseResume.setEnabled(true);
        final StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        if (success && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.showCancelButton(false);
            sweetAlertDialog.setTitleText((String) getResources()
                    .getText(R.string.upload_success));
            sweetAlertDialog.setContentText((String) getResources().getText(
                    R.string.details_upload_success));
            sweetAlertDialog.setConfirmText("OK");
            sweetAlertDialog
                    .setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        // On confirm, road-map and course uploads mark the career resume and the
                        // current set as complete, then after 500 ms return to HomePageActivity:
                        // tab 2 with the road-map position, or tab 1. Other uploads mark the
                        // product as uploaded and consume its stored purchase token through the
                        // billing manager, so the product can be bought again, then restart the
                        // activity.
                        if (fromDailyLessonsRoadMap || isCourseResume) {
                            storeRetrieveDetails.storeBooleanCompletion(CourseInfo.getInstance().getCareerName
                                    (storeRetrieveDetails.getCurrentCareer()).toLowerCase(Locale.ENGLISH) + "Resume", true);
                            storeRetrieveDetails.storeSetCompleted(storeRetrieveDetails.getCurrentSetID());
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(activity, HomePageActivity.class);
                                if (fromRoadMap) {
                                    intent.putExtra("tabno", 2);
                                    intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                    intent.putExtra("fromRoadMap", fromRoadMap);
                                } else {
                                    intent.putExtra("tabno", 1);
                                }
                                activity.finish();
                                startActivity(intent);
                            }, 500);
                        } else {
                            String sku;
                            // Any value other than the normal-resume and mock-interview strings,
                            // including the course strings, is treated as the combo.
                            switch (from) {
                                case "fromNormalResume":
                                    storeRetrieveDetails.storeBooleanUserDetails("resumeUploaded", true);
                                    sku = "zensatra_edit_resume";
                                    break;
                                case "fromMockInterview":
                                    storeRetrieveDetails.storeBooleanUserDetails("mockInterviewResumeUploaded", true);
                                    sku = "zensatra_mock_interview";
                                    break;
                                default:
                                    storeRetrieveDetails.storeBooleanUserDetails("specialResumeUploaded", true);
                                    sku = "zensatra_combo_resume_interview";
                                    break;
                            }
                            IABController.getInstance(activity, this).getBillingManager().consumeAsync(storeRetrieveDetails.getPurchaseToken(sku));
                            try {
                                activity.finish();
                                // The tab extra is added to the finishing activity's own intent,
                                // which is then started again as a new instance opening on tab 5.
                                activity.getIntent().putExtra("tabno", 5);
                                startActivity(activity.getIntent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            try {
                sweetAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches from the payment container to the upload form. It clears paymentOpen and undoes
     * paymentStartAnimation's title shift and page fade. Then it shows the support message, fades
     * the form in over one second, and prefills any non-empty profile values.
     */
    public void updateUI() {
        activity.findViewById(R.id.container).setVisibility(View.INVISIBLE);
        paymentOpen = false;
        resumePayButton.setText(getResources().getText(R.string.upload));
        wholeDescriptionLayout.setVisibility(View.GONE);
        featureInfoLayout.setVisibility(View.GONE);
        buyMoreLayout.setVisibility(View.GONE);
        buyLayout.setVisibility(View.VISIBLE);
        supportMessage.setVisibility(View.VISIBLE);
        editPageLayout.setVisibility(View.VISIBLE);
        titleLayout.setTranslationY(0);
        editResumePage.setAlpha(1.0f);
        editPageLayout.setAlpha(0f);
        editPageLayout.animate().alpha(1.0f).withLayer().setDuration(1000).start();
        if (userName != null && !userName.equals("")) {
            nameEdit.setText(userName);
        }

        if (userEmail != null && !userEmail.equals("")) {
            emailEdit.setText(userEmail);
        }

        if (phoneNum != null && !phoneNum.equals("")) {
            phoneNumEdit.setText(phoneNum);
        }
    }
}
