/*
 * Runs one audio question in a bubble-shooting lesson. loadAudioViews inflates the layout for the
 * question type and plays an entry animation that splits a bubble into two play icons: the left
 * icon speaks the prompt through text-to-speech at normal speed and the right icon at half speed.
 * After the first playback, or after a three-second fallback, the answer controls appear: two
 * picture options for A10, otherwise mic and keyboard buttons. A spoken answer comes either from
 * an in-app SpeechRecognizer through SpeechListener or from a recognizer activity through
 * onActivityResult. Both paths reach answerMatcher, and A3 first passes through a score dialog.
 * Submit grades the answer for its type, reports it through the BubbleShootInterface callback and
 * drops the chosen bubble with translateToCenter. The listeners share mutable fields and the views
 * found in loadAudioViews, so loadAudioViews must run before any click can arrive.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.UnitPosition;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragmentActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.commonClasses.StaticFunctions;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.ThemeViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.CircularEditText;
import com.zensatra.enterprise.supportClasses.CircularImageView;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.OverlayPermission;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.blurView.Blur;
import com.zensatra.enterprise.supportClasses.blurView.Util;
import org.apmem.tools.layouts.FlowLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

/**
 * Plain helper created by the fragment with its root view. It holds no views until loadAudioViews
 * is called, and the fragment must forward onActivityResult, ttsInitialize and onPause to it.
 */
public class BubbleGameA3 implements Interfaces.FragmentLifeCycleInterface {

    /**
     * Host activity, used for resources, findViewById on activity-level layouts, system services,
     * starting intents and posting to the UI thread.
     */
    private FragmentActivity mActivity;
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    /**
     * Result of the latest grading or picture choice. translateToCenter hands it to onBubbleFall
     * when the drop animation ends, so each writer must set it before the drop starts.
     */
    private boolean mIsCorrect;
    private Typeface tf;
    private Typeface tfBold;
    /**
     * includedLayout holds the split-bubble audio widget. questionLayout is the inflated question
     * root, which translateToCenter searches for the bubble to drop.
     */
    private View includedLayout;
    private View questionLayout;
    private MediaPlayer mMediaPlayer;
    private ImageView mMiddleRect;
    private ImageView mMidFullCircle;
    private ImageView mLeftIcon, mRightIcon;
    private ImageView mLeftHalfCircle, mRightHalfCircle;
    private TextView unableToHearRight;
    private TextView unableToHearLeft;
    /**
     * mVisualizerView is shown while speech plays and replaces circularProgressLayout.
     * avlIndicator is shown while the in-app recognizer hears speech.
     */
    private AVLoadingIndicatorView mVisualizerView;
    private AVLoadingIndicatorView avlIndicator;
    /**
     * Zoom-in animations for the mic and keyboard buttons. They are loaded in loadAudioViews and
     * reused with different start offsets on each reveal.
     */
    private Animation micZoomIn;
    private Animation keyboardZoomIn;
    private Handler handler;
    private CircularImageView retry, submit;
    private RelativeLayout mainPage;
    private TTSManager ttsManager;
    private RelativeLayout circularProgressLayout;
    private SpeechRecognizer sr;
    private CircularTextView circularTextView;
    private CircularEditText circularEditText;
    private ImageButton micButton, typeButton;
    /**
     * Horizontal slide distance in pixels, always a fraction of densityDpi. At 480 dpi, 0.72 gives
     * 345.6 px for the initial half-circle offset and 0.36 gives 172.8 px for each icon slide.
     * rightAnimation and rightReverseAnimation read it without recomputing, so they rely on an
     * earlier write of the 0.36 value.
     */
    private float tpx;
    /**
     * mAnswer is the text spoken by default. genders is the voice choice passed to every speak
     * call. responseGot is the recognizer's top result, or the typed text on the keyboard path.
     * userAns is the answer string reported through onSelect.
     */
    private String mAnswer, genders, responseGot, userAns;
    private String questionType;
    private QuestionsModel questionModel;
    private RelativeLayout audioLayout, audioOptionsLayout, viewLinesLayout;
    /**
     * True from loadAudioViews until the first complete playback. While true, the entry animation
     * auto-taps the left icon and the end of speech reveals the answer controls.
     */
    private boolean playFirst = true;
    private TextView audioOptionInstruction;
    private CircularImageView audioT5Option1, audioT5Option2;
    /**
     * Click handler for the two A10 picture options, whose "correct" or "wrong" tags are set in
     * loadAudioViews. It reports the choice at once, then slides both options to the horizontal
     * centre of mainPage over 500 ms. For example, a width of 1080 and an option width of 300 give
     * x = 540 - 150 = 390. When anim2 ends it hides the untapped option and drops the tapped one.
     */
    private View.OnClickListener audioT5OptionClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            int id = v.getId();
            if (v.getTag().toString().equals("correct")) {
                mIsCorrect = true;
                mBubbleShootCallback.onSelect(id, true, 1, "");
            } else {
                mIsCorrect = false;
                mBubbleShootCallback.onSelect(id, false, 1, "");
            }
            // Raises the tapped option so it is drawn above the other when both meet in the
            // centre.
            v.bringToFront();
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(audioT5Option1, "x",
                    (((float) mainPage.getWidth() / 2) - (float) audioT5Option1.getWidth() / 2));
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(audioT5Option2, "x",
                    (((float) mainPage.getWidth() / 2 - (float) audioT5Option2.getWidth() / 2)));
            anim1.setDuration(500);
            anim1.start();
            anim2.setDuration(500);

            // Only anim2 has an end listener. Both animations run for 500 ms from the same moment,
            // so hiding the other option and dropping the bubble wait until both options have
            // arrived.
            anim2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (v == audioT5Option1) {
                        audioT5Option2.setVisibility(View.INVISIBLE);
                    } else {
                        audioT5Option1.setVisibility(View.INVISIBLE);
                    }
                    translateToCenter(id);

                }
            });
            anim2.start();

        }
    };
    /**
     * Records which icon started the last playback. The four icon animation builders pick their
     * pivots and scales from it, and iconReverseAnimation uses it to undo the two sides in the
     * order they were played.
     */
    private boolean isLeftFirst;
    View mRootView;
    private ThemeViewModel themeViewModel;
    /**
     * Clears the current answer attempt and returns to the choice between mic and keyboard. It
     * hides the listening indicator, cancels any recognition, collapses the retry and submit
     * buttons, empties whichever answer circle is showing, and zooms both input buttons back in.
     */
    private View.OnClickListener retryClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            avlIndicator.setVisibility(View.INVISIBLE);
            retry.reverseAnimations(0);
            retry.setEnabled(false);
            // Stopping and cancelling the recognizer here drops any pending result, so a late
            // onResults cannot refill the circle that is being cleared.
            if (sr != null) {
                sr.stopListening();
                sr.cancel();
            }
            if (submit.isShown()) {
                submit.reverseAnimations(0);
                submit.setEnabled(false);
            }
            // Only one answer circle is visible at a time. The text circle is used on the mic path
            // and the edit circle on the keyboard path, so the visible one decides what gets
            // reset.
            if (circularTextView.isShown()) {
                circularTextView.reverseAnimations();
                circularTextView.setCircleText("");
                userAns = "";
            } else if (circularEditText.isShown()) {
                circularEditText.clearText();
                circularEditText.reverseAnimations();
                circularEditText.setEditTextEnabled(false);
                userAns = "";
            }
            // inputTypeClicked moved the chosen button through its x property and shrank it to
            // zero scale, and it rotated the mic button. Scale and translation are restored here
            // before the zoom-in replays. Rotation is reset in inputTypeClicked when a button is
            // next tapped.
            micButton.setVisibility(View.VISIBLE);
            micButton.setScaleX(1f);
            micButton.setScaleY(1f);
            micButton.setTranslationX(0.0f);
            typeButton.setTranslationX(0.0f);
            typeButton.setScaleX(1f);
            typeButton.setScaleY(1f);
            // The replay uses a 200 ms start offset and an 800 ms duration for both buttons, so
            // the two buttons grow back together.
            micZoomIn.setStartOffset(200);
            keyboardZoomIn.setStartOffset(200);
            micZoomIn.setDuration(800);
            keyboardZoomIn.setDuration(800);
            typeButton.setVisibility(View.VISIBLE);
            micButton.startAnimation(micZoomIn);
            typeButton.startAnimation(keyboardZoomIn);
            typeButton.setEnabled(true);
            micButton.setEnabled(true);
        }
    };
    /**
     * True while the answer comes from the microphone. submitClicked reads it to decide whether
     * responseGot holds a recognizer result or must take the typed text. The A3 branch clears it
     * after use.
     */
    private boolean micType = false;
    /**
     * Shared handler for the mic and keyboard buttons, told apart by their view tags "mic" and
     * "keyboard". Each tap first clears the previous answer and grading, then runs the animation
     * for the chosen input.
     */
    private View.OnClickListener inputTypeClicked = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            circularTextView.setCircleText("");
            circularTextView.setVisibility(View.INVISIBLE);
            micButton.setVisibility(View.VISIBLE);
            typeButton.setVisibility(View.VISIBLE);
            userAns = "";
            micButton.setRotation(0f);
            typeButton.setRotation(0f);
            micType = true;
            mIsCorrect = false;
            // The two stored flags mirror the current permission state each time the mic is
            // tapped. Only the microphone flag is read back below to choose between recording and
            // the permission dialog.
            final StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            if (v.getTag().toString().equals("mic")) {
                final OverlayPermission overLayPermissions = ((ThemeActivity) mActivity).overLayPermissions;
                // Below Android M, permissions are granted at install, so both flags are stored as
                // true. The mic flow runs only when the audio permission is held. Otherwise the
                // overlay dialog is shown and asks for the audio permission.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                        || (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                    storeRetrieveDetails.storeBoolean("userShown", "show_microphone_overlay_permission", true);
                } else {
                    storeRetrieveDetails.storeBoolean("userShown", "show_microphone_overlay_permission", false);
                }
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                        || (ApplicationClass.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    storeRetrieveDetails.storeBoolean("userShown", "show_storage_overlay_permission", true);
                } else {
                    storeRetrieveDetails.storeBoolean("userShown", "show_storage_overlay_permission", false);
                }
                // With the microphone allowed, the mic button moves to the centre while spinning
                // 360 degrees over 700 ms. It then shrinks to zero over 500 ms, and the text
                // circle appears as the shrink starts. One second after retry and submit begin
                // animating in, both are enabled and listening starts.
                if (storeRetrieveDetails.getBoolean("userShown", "show_microphone_overlay_permission")) {
                    typeButton.setVisibility(View.INVISIBLE);

                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(micButton, "x",
                            (((float) mainPage.getWidth() / 2) - (float) micButton.getWidth() / 2));
                    ObjectAnimator anim3 = ObjectAnimator.ofFloat(micButton, "rotation", 360);
                    anim1.setDuration(700);
                    anim3.setDuration(700);

                    anim1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Only zoomOutX1 carries the start listener. The Y shrink starts right
                            // after it, so the text circle is set up once for both.
                            ObjectAnimator zoomOutX1 = ObjectAnimator.ofFloat(micButton, "scaleX", 0);
                            ObjectAnimator zoomOutY1 = ObjectAnimator.ofFloat(micButton, "scaleY", 0);
                            zoomOutX1.setDuration(500);
                            zoomOutY1.setDuration(500);
                            zoomOutX1.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    circularTextView.setVisibility(View.VISIBLE);
                                    circularEditText.setVisibility(View.INVISIBLE);
                                    circularTextView.setCircleText("");
                                    userAns = "";
                                    circularTextView.setAlpha(1f);
                                    circularTextView.startAnimation();
                                    circularTextView.stopRippleAnimation();
                                }
                            });
                            try {
                                zoomOutX1.start();
                                zoomOutY1.start();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            retry.setVisibility(View.VISIBLE);
                            retry.startAnimation();
                            submit.setVisibility(View.VISIBLE);
                            submit.startAnimation();
                            // The one-second delay lets the retry and submit entry animations run
                            // before they accept taps and before the recognizer starts.
                            handler.postDelayed(() -> {
                                retry.setEnabled(true);
                                submit.setEnabled(true);
                                try {
                                    // On Lollipop and above the in-app recognizer is used. Below
                                    // it, network access is required. With network, a device
                                    // without the voice search activity is first reset through
                                    // retry with both buttons hidden, and the recognizer activity
                                    // is started either way.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        askForOfflineSpeechInput();
                                    } else if (Constants.isNetworkAvailable()) {
                                        if (!voiceSearchExists()) {
                                            retry.performClick();
                                            retry.setVisibility(View.GONE);
                                            submit.setVisibility(View.GONE);
                                        }
                                        startSpeechRecognizer();
                                    } else {
                                        // Without network, the text circle shows the red
                                        // no-connection message. The edit circle cannot take focus
                                        // and the keyboard is hidden, but submit stays enabled so
                                        // the question can still be finished.
                                        circularTextView.setVisibility(View.VISIBLE);
                                        circularTextView.setAlpha(1f);
                                        circularTextView.setCircleTextColor(ContextCompat.getColor(mActivity,
                                                R.color.red));
                                        circularTextView.setCircleText(mActivity.getResources()
                                                .getText(R.string.no_internet_connection).toString());
                                        circularEditText.setFocusable(false);
                                        circularEditText.setFocusableInTouchMode(false);
                                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (imm != null) {
                                            imm.hideSoftInputFromWindow(circularEditText.getWindowToken(), 0);
                                        }
                                        submit.setVisibility(View.VISIBLE);
                                        submit.setEnabled(true);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, 1000);
                        }
                    });
                    try {
                        anim1.start();
                        anim3.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without the microphone permission, the overlay dialog is shown and asks for
                    // RECORD_AUDIO. Dismissing it just closes it, so the user taps the mic again
                    // after granting.
                    overLayPermissions.show(mActivity.getSupportFragmentManager(), "dialog");
                    overLayPermissions.askForPermission(mActivity, Manifest.permission.RECORD_AUDIO);
                    overLayPermissions.setOnDismissListener(dialogInterface -> overLayPermissions.dismiss());
                }
            } else if (v.getTag().toString().equals("keyboard")) {
                micType = false;
                micButton.setVisibility(View.INVISIBLE);
                // Disabled so further taps are ignored during the 700 ms move. retryClicked
                // enables it again.
                typeButton.setEnabled(false);
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(typeButton, "x",
                        (((float) mainPage.getWidth() / 2) - (float) typeButton.getWidth() / 2));
                ObjectAnimator anim3 = ObjectAnimator.ofFloat(v, "rotation", -360);
                anim1.setDuration(700);
                anim3.setDuration(700);

                anim1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ObjectAnimator zoomOutX1 = ObjectAnimator.ofFloat(typeButton, "scaleX", 0);
                        ObjectAnimator zoomOutY1 = ObjectAnimator.ofFloat(typeButton, "scaleY", 0);
                        zoomOutX1.setDuration(500);
                        zoomOutY1.setDuration(500);
                        zoomOutX1.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // When the shrink starts, the edit circle replaces the text circle
                                // and is emptied. Retry and submit animate in at once and are
                                // enabled one second later.
                                circularEditText.setVisibility(View.VISIBLE);
                                circularEditText.stopRippleAnimation();
                                circularTextView.setVisibility(View.INVISIBLE);
                                circularEditText.clearText();
                                circularEditText.startAnimation();
                                submit.setVisibility(View.VISIBLE);
                                retry.setVisibility(View.VISIBLE);
                                submit.startAnimation();
                                submit.stopRippleAnimation();
                                retry.startAnimation();
                                retry.stopRippleAnimation();
                                handler.postDelayed(() -> {
                                    retry.setEnabled(true);
                                    submit.setEnabled(true);
                                }, 1000);
                            }
                        });
                        try {
                            zoomOutX1.start();
                            zoomOutY1.start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                try {
                    anim1.start();
                    anim3.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Set when the user chooses to continue without audio on the help page. Closing the page
     * afterwards then skips reinitialising text-to-speech.
     */
    private boolean ttsStopped = false;
    /**
     * The bobbing arrow animator on the help page repeats forever. It must be cancelled whenever
     * the page is removed, because it never ends by itself.
     */
    private ObjectAnimator arrowAnimator;

    /**
     * Cancels the arrow animation and clears the field. A second call does nothing, so each close
     * path can call it.
     */
    private void cancelArrowAnimator() {
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
            arrowAnimator = null;
        }
    }

    /**
     * Handler for the "can't hear" labels. It logs a click event, loads fonts, inflates the help
     * page into the activity's ttsLayout, and after the first layout picks one of three variants:
     * text-to-speech engine missing, low volume, or engine not working.
     */
    private View.OnClickListener cantHearInitializeTTs = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ttsStopped = false;
            Map<String, Object> firebaseClickStreamEvent = new HashMap<>();
            firebaseClickStreamEvent.put("name", "can't hear");
            firebaseClickStreamEvent.put("parent", "BubbleGameA3");
            Constants.tagEvent("button", firebaseClickStreamEvent);

            tf = ResourcesCompat.getFont(mActivity, R.font.selawik_semi_bold);
            tfBold = ResourcesCompat.getFont(mActivity, R.font.selawik_bold);
            ttsManager = TTSManager.getInstance();
            FrameLayout ttsLayout = mActivity.findViewById(R.id.ttsLayout);
            ttsLayout.setVisibility(View.VISIBLE);
            View parentView = null;
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                parentView = inflater.inflate(R.layout.allow_music_layout, ttsLayout);
            }
            // Screen size in pixels. Every size and position on the help page below is a
            // percentage of it.
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int SCREEN_HEIGHT = metrics.heightPixels;
            int SCREEN_WIDTH = metrics.widthPixels;
            RelativeLayout ttsAudioLayout = parentView.findViewById(R.id.ttsAudioLayout);
            FrameLayout imageLayout = parentView.findViewById(R.id.imageLayout);
            LinearLayout continueWithoutAudioLayout = parentView.findViewById(R.id.continueWithoutAudioLayout);
            FlowLayout layout = parentView.findViewById(R.id.textLayout);
            ImageView pinkArrow = parentView.findViewById(R.id.pinkArrow);
            ImageView pinkArrowDown = parentView.findViewById(R.id.pinkArrowDown);
            ImageView closeTtsPage = parentView.findViewById(R.id.closeTtsPage);
            ImageView ttsMainImage = parentView.findViewById(R.id.ttsImage);
            TextView ttsText = parentView.findViewById(R.id.ttsText);
            TextView ttsText1 = parentView.findViewById(R.id.ttsText1);
            TextView ttsText2 = parentView.findViewById(R.id.ttsText2);
            TextView goToButton = parentView.findViewById(R.id.goToButton);
            TextView continueWithoutAudioText = parentView.findViewById(R.id.continueWithoutAudioText);
            Picasso.get().load(R.drawable.ic_close_tts_page).into(closeTtsPage);
            // The button's current label decides its action. The market label opens the store page
            // for Constants.ttsPackageName, falling back to the web store link when no app handles
            // the market: scheme. Any other label starts the platform's install-voice-data
            // activity.
            goToButton.setOnClickListener(view12 -> {
                Constants.playRawFile(R.raw.btn_click);
                if (goToButton.getText().toString().equalsIgnoreCase(mActivity.getResources().getText(R.string.go_to_m6arket).toString())) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.ttsPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.ttsPackageName)));
                    }

                } else {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    mActivity.startActivity(installIntent);
                }

            });
            // Stops any speech in progress, creating the manager with the activity as its init
            // listener if there was none. It removes the help page and sets ttsStopped so that
            // closing does not restart text-to-speech.
            continueWithoutAudioText.setOnClickListener(view1 -> {
                Constants.playRawFile(R.raw.btn_click);
                if (ttsManager == null) {
                    ttsManager = TTSManager.getInstance((TTSManager.InitListener) mActivity);
                }
                if (ttsManager != null) {
                    ttsManager.stop();
                }
                cancelArrowAnimator();
                ttsLayout.removeAllViews();
                ttsLayout.setVisibility(View.GONE);
                ttsStopped = true;
            });
            // Closing removes the page. Unless the user chose to continue without audio, it
            // records this screen through TTSisReinitializedFrom and fetches TTSManager with the
            // activity as its init listener.
            closeTtsPage.setOnClickListener(view13 -> {
                Constants.playRawFile(R.raw.btn_click);
                cancelArrowAnimator();
                ttsLayout.removeAllViews();
                ttsLayout.setVisibility(View.GONE);
                if (!ttsStopped) {
                    ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.BubbleA3);
                    ttsManager = TTSManager.getInstance((TTSManager.InitListener) mActivity);
                }
            });

            // Sizing waits for the first layout pass, and the listener removes itself so it runs
            // once. On a 2400 px tall screen, imageLayout sits at y = 312 with height 960, and the
            // close icon is 72 by 72.
            ttsAudioLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ttsAudioLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    imageLayout.setY((SCREEN_HEIGHT * 13) / 100.0f);
                    imageLayout.getLayoutParams().height = (SCREEN_HEIGHT * 40) / 100;
                    imageLayout.requestLayout();
                    imageLayout.invalidate();

                    closeTtsPage.getLayoutParams().height = (SCREEN_HEIGHT * 3) / 100;
                    closeTtsPage.getLayoutParams().width = (SCREEN_HEIGHT * 3) / 100;
                    closeTtsPage.requestLayout();
                    closeTtsPage.invalidate();

                    ttsMainImage.getLayoutParams().height = (SCREEN_HEIGHT * 35) / 100;
                    ttsMainImage.getLayoutParams().width = (SCREEN_WIDTH * 85) / 100;
                    ttsMainImage.requestLayout();
                    ttsMainImage.invalidate();

                    continueWithoutAudioLayout.getLayoutParams().height = (SCREEN_HEIGHT * 15) / 100;
                    continueWithoutAudioLayout.requestLayout();
                    continueWithoutAudioLayout.invalidate();

                    ttsText.getLayoutParams().height = (SCREEN_HEIGHT * 18) / 100;
                    ttsText.requestLayout();
                    ttsText.invalidate();

                    goToButton.getLayoutParams().width = (SCREEN_WIDTH * 40) / 100;
                    goToButton.getLayoutParams().height = (SCREEN_HEIGHT * 8) / 100;
                    goToButton.requestLayout();
                    goToButton.invalidate();

                    continueWithoutAudioText.getLayoutParams().width = (SCREEN_WIDTH * 90) / 100;
                    continueWithoutAudioText.getLayoutParams().height = (SCREEN_HEIGHT * 8) / 100;
                    continueWithoutAudioText.requestLayout();
                    continueWithoutAudioText.invalidate();

                    // The variants are checked in a fixed order: a missing engine wins over low
                    // volume, and the settings variant is the fallback. The missing-engine variant
                    // uses the downward arrow and labels the button for the market, which the
                    // goToButton handler checks.
                    if (Constants.isGoogleTTSNotInstalled()) {
                        pinkArrowDown.setY((SCREEN_HEIGHT * 19) / 100);
                        pinkArrowDown.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                        pinkArrowDown.getLayoutParams().width = (SCREEN_WIDTH * 7) / 100;
                        pinkArrowDown.requestLayout();
                        pinkArrowDown.invalidate();
                        pinkArrow.setVisibility(View.GONE);
                        pinkArrowDown.setVisibility(View.VISIBLE);

                        Picasso.get().load(R.drawable.ic_google_tts_not_installed).into(ttsMainImage);
                        Picasso.get().load(R.drawable.ic_down_arrow_white).into(pinkArrowDown);
                        goToButton.setVisibility(View.VISIBLE);
                        goToButton.setText(R.string.go_to_m6arket);

                        // Bobs the arrow 10 px up and back, 500 ms each way with reverse repeat.
                        // It is stored in arrowAnimator so that both close paths can stop it.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(pinkArrowDown, "translationY",
                                pinkArrowDown.getY(), pinkArrowDown.getY() - 10);
                        animator.setDuration(500);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.start();
                        arrowAnimator = animator;
                        ttsText.setText(mActivity.getResources().getText(R.string.google_voice_not_installed));
                        ttsText1.setText(mActivity.getResources().getText(R.string.goto_market_to));
                        ttsText2.setText(mActivity.getResources().getText(R.string.button_M6_ASR));
                        ttsText.setTypeface(tf);
                        ttsText1.setTypeface(tfBold);
                        ttsText2.setTypeface(tf);
                    } else if (Constants.isLowVolume()) {
                        // Floating-point percentages. On a 1080 by 2400 screen the arrow lands at
                        // x = 48.6 and y = 276.
                        pinkArrow.setX((float) ((SCREEN_WIDTH * 4.5) / 100));
                        pinkArrow.setY((float) ((SCREEN_HEIGHT * 11.5) / 100));
                        pinkArrow.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                        pinkArrow.getLayoutParams().width = (SCREEN_WIDTH * 12) / 100;
                        pinkArrow.requestLayout();
                        pinkArrow.invalidate();
                        pinkArrow.setVisibility(View.VISIBLE);
                        pinkArrowDown.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.ic_tts_low_volume).into(ttsMainImage);
                        Picasso.get().load(R.drawable.ic_pink_arrow).into(pinkArrow);
                        // The low-volume variant has no action button, so the user can only adjust
                        // the volume or leave the page.
                        goToButton.setVisibility(View.GONE);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(pinkArrow, "translationX",
                                pinkArrow.getX(), pinkArrow.getX() - 10);
                        animator.setDuration(500);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.start();
                        arrowAnimator = animator;
                        ttsText.setText(mActivity.getResources().getText(R.string.tts_low_volume));
                        ttsText1.setText(mActivity.getResources().getText(R.string.click_continue_while));
                        ttsText.setTypeface(tf);
                        ttsText1.setTypeface(tfBold);
                    } else {
                        // Integer percentages. On a 1080 by 2400 screen, (1080 * 6) / 100 = 64 and
                        // (2400 * 23) / 100 = 552, with any remainder truncated before the float
                        // conversion.
                        pinkArrow.setX((SCREEN_WIDTH * 6) / 100);
                        pinkArrow.setY((SCREEN_HEIGHT * 23) / 100);
                        pinkArrow.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                        pinkArrow.getLayoutParams().width = (SCREEN_WIDTH * 12) / 100;
                        pinkArrow.requestLayout();
                        pinkArrow.invalidate();
                        goToButton.setVisibility(View.VISIBLE);
                        goToButton.setText(R.string.setting_title);
                        pinkArrow.setVisibility(View.VISIBLE);
                        pinkArrowDown.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.ic_goto_tts_settings).into(ttsMainImage);
                        Picasso.get().load(R.drawable.ic_pink_arrow).into(pinkArrow);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(pinkArrow, "translationX",
                                pinkArrow.getX(), pinkArrow.getX() - 10);
                        animator.setDuration(500);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.start();
                        arrowAnimator = animator;
                        ttsText.setText(mActivity.getResources().getText(R.string.tts_not_working));
                        ttsText1.setText(mActivity.getResources().getText(R.string.goto_settings_to));
                        ttsText2.setText(mActivity.getResources().getText(R.string.button_M6_TTS));
                        ttsText.setTypeface(tf);
                        ttsText1.setTypeface(tfBold);
                        ttsText2.setTypeface(tf);
                    }

                }
            });

        }
    };
    /**
     * Speech rate of the latest playback: 1.0 from the left icon and 0.5 from the right.
     * ttsInitialize reuses it to replay at the same rate.
     */
    private float floatRate = 1.0f;
    /**
     * Half-speed playback. It clears isLeftFirst, resets both "can't hear" labels, slides the
     * right icon out and widens the rectangle. When that animation ends it slides the left side
     * too, swaps the left icon for its "can't hear" label and speaks according to the question
     * type.
     */
    private View.OnClickListener onClick_rightIcon = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isLeftFirst = false;
            unableToHearLeft.setVisibility(View.GONE);
            unableToHearRight.setVisibility(View.GONE);
            unableToHearLeft.setAlpha(0f);
            unableToHearRight.setAlpha(0f);
            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha(1f);
            mRightIcon.setAlpha(1f);
            // Icon listeners are removed so a second tap cannot start overlapping speech.
            // iconReverseAnimation or a speech error puts them back.
            mLeftIcon.setOnClickListener(null);

            // rightAnimation returns the rectangle's scale animation. Speech starts only when it
            // ends, so the icons finish moving before audio plays.
            rightAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearLeft.bringToFront();
                    unableToHearRight.setVisibility(View.GONE);
                    unableToHearRight.setAlpha(0f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    leftAnimation();
                    mLeftIcon.setVisibility(View.GONE);
                    mLeftIcon.setAlpha(0f);
                    unableToHearLeft.setVisibility(View.VISIBLE);
                    unableToHearLeft.setAlpha(1f);
                    mLeftIcon.setOnClickListener(null);
                    unableToHearLeft.setOnClickListener(cantHearInitializeTTs);
                    // The spinner shows while speech is being prepared. For A8 the visualizer
                    // replaces it at once, and for other types speakOutString's start callback
                    // swaps it.
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    floatRate = 0.5f;

                    switch (questionType) {
                        case "A8":
                            mVisualizerView.setVisibility(View.VISIBLE);
                            circularProgressLayout.setVisibility(View.GONE);
                            speakOutList(0, floatRate);
                            break;
                        case "A9":
                            String questionWithOutAnswer = StaticFunctions
                                    .removeAnswerFromQuestion(questionModel.getQuestion(), questionModel.getCorrectOption());

                            if (questionWithOutAnswer.equals("")) {
                                speakOutString(mAnswer, floatRate);
                            } else {
                                questionWithOutAnswer = questionWithOutAnswer.replaceAll("(_)+", "dash");
                                speakOutString(questionWithOutAnswer, floatRate);
                            }
                            break;
                        default:
                            speakOutString(mAnswer, floatRate);
                            break;

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
        }
    };
    /**
     * Words spoken one by one for A8. It is built and shuffled in loadAudioViews and walked by
     * index in speakOutList.
     */
    private ArrayList<String> questionList;
    /**
     * Normal-speed playback, mirroring onClick_rightIcon. It sets isLeftFirst, slides the left
     * side first and then the right, shows the right "can't hear" label, and speaks at rate 1.0.
     */
    private View.OnClickListener onClick_leftIcon = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isLeftFirst = true;
            unableToHearLeft.setVisibility(View.GONE);
            unableToHearRight.setVisibility(View.GONE);
            unableToHearLeft.setAlpha(0f);
            unableToHearRight.setAlpha(0f);
            mLeftIcon.setVisibility(View.VISIBLE);
            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha(1f);
            mRightIcon.setAlpha(1f);
            leftAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearRight.bringToFront();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightAnimation();
                    mRightIcon.setVisibility(View.GONE);
                    mRightIcon.setAlpha(0f);
                    unableToHearRight.setVisibility(View.VISIBLE);
                    unableToHearRight.setAlpha(1f);
                    mRightIcon.setOnClickListener(null);
                    unableToHearRight.setOnClickListener(cantHearInitializeTTs);
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    floatRate = 1.0f;
                    switch (questionType) {
                        case "A8":
                            mVisualizerView.setVisibility(View.VISIBLE);
                            circularProgressLayout.setVisibility(View.GONE);
                            speakOutList(0, floatRate);
                            break;
                        case "A9":
                            String questionWithOutAnswer = StaticFunctions
                                    .removeAnswerFromQuestion(questionModel.getQuestion(), questionModel.getCorrectOption());

                            if (questionWithOutAnswer.equals("")) {
                                speakOutString(mAnswer, floatRate);
                            } else {
                                questionWithOutAnswer = questionWithOutAnswer.replaceAll("(_)+", "dash");
                                speakOutString(questionWithOutAnswer, floatRate);
                            }
                            break;
                        default:
                            speakOutString(mAnswer, floatRate);
                            break;

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);

        }

    };
    /**
     * Entry animation, run once after the first layout. The full circle pops in over 500 ms. It is
     * then replaced by two half circles, pre-shifted toward each other by 0.72 x densityDpi, which
     * slide 0.36 x densityDpi outward while the rectangle grows between them. The icons pop in
     * last, receive their listeners, and on first load the left icon is tapped automatically.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayout_mMiddleRect = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener is removed at once because global layout fires on every later pass, and
            // replaying the entry would rebuild the bubble mid-question.
            includedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ScaleAnimation anim1 = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            anim1.setDuration(500);
            OvershootInterpolator interpolator = new OvershootInterpolator();
            anim1.setInterpolator(interpolator);
            anim1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLeftHalfCircle.setVisibility(View.VISIBLE);
                    mRightHalfCircle.setVisibility(View.VISIBLE);
                    mMidFullCircle.setVisibility(View.INVISIBLE);
                    // At 480 dpi the halves start 345.6 px inward and then slide 172.8 px outward,
                    // so they rest 172.8 px inward of their layout positions, framing a rectangle
                    // scaled to 0.51 width.
                    tpx = mActivity.getResources().getDisplayMetrics().densityDpi * 0.72f;
                    mLeftHalfCircle.setTranslationX(tpx);
                    mRightHalfCircle.setTranslationX(-tpx);
                    ScaleAnimation anim2 = new ScaleAnimation(0f, 0.51f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    anim2.setDuration(500);
                    anim2.setFillAfter(true);
                    OvershootInterpolator interpolator = new OvershootInterpolator();
                    anim2.setInterpolator(interpolator);
                    anim2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mMiddleRect.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Resets tpx to 0.36 x densityDpi. The icon slide builders, and
                            // rightAnimation in particular, read this value.
                            tpx = mActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
                            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                                    Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                            scaleAnimation.setDuration(250);
                            OvershootInterpolator interpolator = new OvershootInterpolator();
                            scaleAnimation.setInterpolator(interpolator);
                            ScaleAnimation anim4 = new ScaleAnimation(0f, 1f, 0f, 1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            anim4.setDuration(250);
                            OvershootInterpolator interpolator1 = new OvershootInterpolator();
                            anim4.setInterpolator(interpolator1);
                            mLeftIcon.startAnimation(anim4);
                            mRightIcon.startAnimation(scaleAnimation);
                            mLeftIcon.setVisibility(View.VISIBLE);
                            mRightIcon.setVisibility(View.VISIBLE);
                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                            // Automatic playback happens only while playFirst is true, which is
                            // cleared when the first playback completes.
                            if (playFirst) {
                                mLeftIcon.performClick();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    tpx = mActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
                    TranslateAnimation translateAnimationLeftHalf = new TranslateAnimation(0f, -tpx, 0f, 0f);
                    translateAnimationLeftHalf.setDuration(500);
                    translateAnimationLeftHalf.setFillAfter(true);
                    OvershootInterpolator interpolator2 = new OvershootInterpolator();
                    translateAnimationLeftHalf.setInterpolator(interpolator2);
                    TranslateAnimation translateAnimationRightHalf = new TranslateAnimation(0f, tpx, 0f, 0f);
                    translateAnimationRightHalf.setDuration(500);
                    translateAnimationRightHalf.setFillAfter(true);
                    OvershootInterpolator interpolator1 = new OvershootInterpolator();
                    translateAnimationRightHalf.setInterpolator(interpolator1);
                    mMiddleRect.startAnimation(anim2);
                    mLeftHalfCircle.startAnimation(translateAnimationLeftHalf);
                    mRightHalfCircle.startAnimation(translateAnimationRightHalf);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mMidFullCircle.startAnimation(anim1);

        }

    };
    /**
     * speakOutWorked is set once any speech starts. The three-second fallback in loadAudioViews
     * reveals the answer controls only if it is still false. animationDone records that the
     * controls were revealed, so the fallback and the first end of speech never both reveal them.
     */
    private boolean speakOutWorked = false;
    private boolean animationDone = false;
    /**
     * Stops recognition, collapses retry and submit, and reads the answer from whichever circle is
     * visible. It then grades by question type, reports through onSelect and drops that circle's
     * bubble.
     */
    private View.OnClickListener submitClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            avlIndicator.setVisibility(View.INVISIBLE);
            if (sr != null) {
                sr.stopListening();
                sr.cancel();
            }
            submit.reverseAnimations(0);
            submit.setEnabled(false);
            retry.reverseAnimations(0);
            retry.setEnabled(false);
            // If neither circle is visible, the text stays empty and the id stays -1.
            // translateToCenter then finds no view, and its catch reports onBubbleFall without an
            // animation.
            String buttonText = "";
            int buttonId = -1;
            if (circularTextView.isShown()) {
                buttonText = circularTextView.getCircleText();
                buttonId = circularTextView.getId();
                userAns = buttonText;
            } else if (circularEditText.isShown()) {
                circularEditText.setEditTextEnabled(false);
                buttonId = circularEditText.getId();
                buttonText = circularEditText.getCircleText();
                userAns = buttonText;
            }
            // Each question type grades differently. A8 needs an exact answer match. A9 also
            // accepts the adaptive A3-style check. The default branch accepts the typed text or
            // (for a spoken answer) the last recognizer response, and counts the answer as wrong only when checkWrong
            // flags both of them.
            if (questionType.equals("A8")) {
                mIsCorrect = questionModel.checkAnswer(buttonText);
            } else if (questionType.equals("A9")) {
                mIsCorrect = questionModel.checkAnswer(buttonText) || (questionModel.isAdaptive() && questionModel.checkAnswerA3(buttonText));
            } else if (questionType.equals("A3") && micType) {
                // the spoken answer was already graded in the response dialog
                micType = false;
            } else {
                // On the keyboard path responseGot becomes the typed text, so both checks grade
                // the same string. On the mic path it keeps the recognizer's top result, while
                // buttonText holds the circle text.
                if (!micType) {
                    responseGot = buttonText;
                }
                mIsCorrect = questionModel.checkAnswer(buttonText) || questionModel.checkAnswer(responseGot) ||
                        !(questionModel.checkWrong(buttonText) && questionModel.checkWrong(responseGot));
                // Only this branch copies the grade into the shared view model.
                themeViewModel.isCorrect = mIsCorrect;
            }
            // The report always goes out before the drop animation, and onBubbleFall follows when
            // the drop ends.
            mBubbleShootCallback.onSelect(buttonId, mIsCorrect, 1, userAns);
            translateToCenter(buttonId);
        }
    };

    /*
     * Constructor method to set callbacks
     */
    BubbleGameA3(BubbleGameFragment context, View mRootView) {
        mActivity = new WeakReference<>(context.getActivity()).get();
        this.mRootView = mRootView;
        this.themeViewModel = new ViewModelProvider(mActivity).get(ThemeViewModel.class);
        try {
            this.mBubbleShootCallback = ((Interfaces.BubbleShootInterface) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BubbleShootInterface");
        }
    }

    /* animateTextView
     *
     * Method that animates the text view
     */

    private void animateTextView(final int value, final TextView textView) {
        ValueAnimator va = ValueAnimator.ofInt(value);
        va.setDuration(1500); //in millis
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(animation -> {
            textView.setText(String.format("%s%%", animation.getAnimatedValue().toString()));
            if ((int) animation.getAnimatedValue() == value) {
                animation.cancel();
            }
        });
        va.start();
    }

    /**
     * Puts a recognizer result into the answer circle. It first tears down the in-app recognizer,
     * so askForOfflineSpeechInput creates a fresh one next time. A null or empty list, or a top
     * result without any lowercase ASCII letter, shows the red invalid message and hides submit.
     * Otherwise the top result fills the edit circle in blue and becomes userAns.
     */
    private void answerMatcher(ArrayList<String> text) {
        try {
            if (sr != null) {
                sr.cancel();
                sr.destroy();
                sr = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        submit.setVisibility(View.VISIBLE);
        submit.startAnimation();
        avlIndicator.setVisibility(View.INVISIBLE);
        // On the invalid paths the edit circle is made unfocusable and the keyboard hidden, so
        // only retry, which stays visible, starts a new attempt.
        if (text == null || text.size() <= 0) {
            circularEditText.reverseAnimations();
            circularTextView.startAnimation();
            circularTextView.setVisibility(View.VISIBLE);
            circularTextView.setCircleTextColor(ContextCompat.getColor(mActivity, R.color.red));
            circularTextView.setCircleText(mActivity.getResources().getText(R.string.not_valid_string).toString());
            submit.setVisibility(View.INVISIBLE);
            circularEditText.setFocusable(false);
            circularEditText.setFocusableInTouchMode(false);
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(circularEditText.getWindowToken(), 0);
            }
        } else {
            responseGot = text.get(0);
            // The pattern needs at least one character from a to z. "42" or "CAT" fails and "Cat"
            // passes.
            boolean isAlpha = responseGot.matches(".*[a-z].*");
            if (!isAlpha) {
                circularEditText.reverseAnimations();
                circularTextView.startAnimation();
                circularTextView.setVisibility(View.VISIBLE);
                circularTextView.setCircleTextColor(ContextCompat.getColor(mActivity, R.color.red));
                circularTextView.setCircleText(mActivity.getResources().getText(R.string.not_valid_string).toString());
                submit.setVisibility(View.INVISIBLE);
                circularEditText.setFocusable(false);
                circularEditText.setFocusableInTouchMode(false);
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(circularEditText.getWindowToken(), 0);
                }
            } else {
                circularTextView.setVisibility(View.INVISIBLE);
                circularEditText.setVisibility(View.VISIBLE);
                circularEditText.startAnimation();
                circularEditText.setCircleTextColor(ContextCompat.getColor(mActivity, R.color.app_blue_color));
                circularEditText.setCircleText(responseGot);
                userAns = responseGot;
            }
        }
    }

    /**
     * In-app recognition. If the platform reports recognition available but no RecognitionService
     * is found, it falls back to the recognizer activity. Otherwise it replaces any old recognizer
     * with a new one bound to the named service of the first package checked, or with the default
     * recognizer if only the second package is installed, and shows a toast when neither is
     * present.
     */
    private void askForOfflineSpeechInput() {
        try {
            if (SpeechRecognizer.isRecognitionAvailable(mActivity)) {
                Context context = ApplicationClass.getContext();
                List<ResolveInfo> services = context.getPackageManager()
                        .queryIntentServices(new Intent(RecognitionService.SERVICE_INTERFACE), 0);
                if (!(services.size() > 0)) {

                    startSpeechRecognizer();
                } else {
                    if (sr != null) {
                        sr.destroy();
                        sr = null;
                    }
                    // appInstalled tracks whether a recognizer was created, so the listen intent
                    // is sent only when sr is set.
                    boolean gAppInstalled = Constants.isAppInstalled("com.google.android.googlequicksearchbox");
                    boolean appInstalled = false;
                    if (gAppInstalled) {
                        appInstalled = true;
                        sr = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext(),
                                ComponentName.unflattenFromString("com.google.android.googlequicksearchbox" +
                                        "/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
                    } else {
                        gAppInstalled = Constants.isAppInstalled("com.google.android.apps.searchlite");
                        if (gAppInstalled) {
                            appInstalled = true;
                            sr = SpeechRecognizer.createSpeechRecognizer(ApplicationClass.getContext());
                        }
                    }
                    if (appInstalled) {
                        // Asks for English, free-form speech and at most three results.
                        // answerMatcher and the score dialog use only the first.
                        Intent listenIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
                        listenIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
                        listenIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                        sr.setRecognitionListener(new SpeechListener());
                        sr.startListening(listenIntent);
                    } else {
                        // Toast texts are fixed English strings, not resources.
                        ToastCompat.makeText(mActivity, "Package not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ToastCompat.makeText(mActivity, "Speech to text not available", Toast.LENGTH_SHORT).show();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints a view's background with a fixed colour at 20 percent of its alpha. A six-digit colour
     * parses with alpha 255, so the tint alpha is (int)(0.2 * 255) = 51. SRC_IN keeps the
     * drawable's shape and replaces its colour. The view must already have a background drawable.
     */
    private static void changeToBubbleBG(final ImageView imageView) {

        final int bgColor = Color.parseColor("#e040fb");
        final float alpha = 0.2f;
        int liquidColor = Color.argb((int) (alpha * Color.alpha(bgColor)),
                Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
        Drawable background = imageView.getBackground();
        background.setColorFilter(liquidColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Moves both audio icons back to their start positions and makes them clickable again.
     */
    private void iconReverseAnimation() {
        // Returns the bubble to its idle state before the slides: visualizer, spinner and both
        // "can't hear" labels are hidden, and both icons are raised and fully shown.
        mVisualizerView.setVisibility(View.GONE);
        circularProgressLayout.setVisibility(View.GONE);
        unableToHearLeft.setVisibility(View.GONE);
        unableToHearRight.setVisibility(View.GONE);
        unableToHearLeft.setAlpha(0f);
        unableToHearRight.setAlpha(0f);
        mLeftIcon.bringToFront();
        mRightIcon.bringToFront();
        mLeftIcon.setVisibility(View.VISIBLE);
        mRightIcon.setVisibility(View.VISIBLE);
        mLeftIcon.setAlpha(1f);
        mRightIcon.setAlpha(1f);
        // The side played first is undone first. The second reverse starts only when the first
        // ends, and icon listeners come back only when the second ends, so a tap cannot start
        // playback mid-reverse.
        if (isLeftFirst) {
            leftReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            unableToHearRight.setOnClickListener(null);
                            unableToHearLeft.setOnClickListener(null);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });
        } else {
            rightReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    leftReverseAnimation().setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            unableToHearRight.setOnClickListener(null);
                            unableToHearLeft.setOnClickListener(null);

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * @return: left animation if left audio option is played ...
     */
    private Animation leftAnimation() {
        float pivotX1;
        float scaleX1;
        float scaleX2;
        tpx = mActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
        mMiddleRect.setPivotX(mMiddleRect.getWidth() / 2f);
        if (isLeftFirst) {
            // setScaleX(0.5) on the view combines with the animation's scale, so the drawn width
            // goes from 0.5 to 0.75 of the layout width during this slide.
            pivotX1 = (mMiddleRect.getWidth() * 0.75f);
            mMiddleRect.setScaleX(0.5f);
            scaleX2 = 1.5f;
            scaleX1 = 1f;
        } else {
            pivotX1 = (mMiddleRect.getWidth());
            mMiddleRect.setPivotX(pivotX1);
            scaleX1 = 1.5f;
            scaleX2 = 2f;
        }
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation leftRectAnimation = new ScaleAnimation(scaleX1, scaleX2,
                1f, 1f, pivotX1, mMiddleRect.getPivotY());
        leftRectAnimation.setDuration(250L);
        leftRectAnimation.setFillAfter(true);
        OvershootInterpolator leftRectInterpolator = new OvershootInterpolator();
        leftRectAnimation.setInterpolator(leftRectInterpolator);
        TranslateAnimation leftAnimation = new TranslateAnimation(0f, -tpx, 0f, 0f);
        leftAnimation.setDuration(250L);
        leftAnimation.setFillAfter(true);
        OvershootInterpolator leftInterpolator = new OvershootInterpolator();
        leftAnimation.setInterpolator(leftInterpolator);
        mMiddleRect.startAnimation(leftRectAnimation);
        // One TranslateAnimation instance drives both the icon and the half circle, so they move
        // in step.
        mLeftIcon.startAnimation(leftAnimation);
        mLeftIcon.setClickable(false);
        // The label is pre-shifted by the same -tpx so it appears where the slid icon ends up.
        unableToHearLeft.setTranslationX(-tpx);
        mLeftHalfCircle.startAnimation(leftAnimation);
        return leftRectAnimation;
    }

    /**
     * Undoes leftAnimation. The left icon and half circle slide from -tpx back to 0, and the
     * rectangle shrinks: 1 to 0.75 about the right edge when the left was played first, otherwise
     * 1 to 0.67 about 0.75 of the width on top of a 0.75 view scale. The left label is hidden and
     * the icon made clickable again.
     */
    private Animation leftReverseAnimation() {
        float pivotX;
        float scaleX1;
        float scaleX2;
        tpx = mActivity.getResources().getDisplayMetrics().densityDpi * 0.36f;
        if (isLeftFirst) {
            pivotX = (mMiddleRect.getWidth());
            mMiddleRect.setPivotX(pivotX);
            mMiddleRect.setScaleX(1f);
            scaleX1 = 1f;
            scaleX2 = 0.75f;
        } else {
            pivotX = (mMiddleRect.getWidth() * 0.75f);
            mMiddleRect.setScaleX(0.75f);
            scaleX2 = 0.67f;
            scaleX1 = 1f;
        }
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation leftRectAnimation = new ScaleAnimation(scaleX1, scaleX2,
                1f, 1f, pivotX, mMiddleRect.getPivotY());
        leftRectAnimation.setDuration(250L);
        leftRectAnimation.setFillAfter(true);
        OvershootInterpolator leftRectInterpolator = new OvershootInterpolator();
        leftRectAnimation.setInterpolator(leftRectInterpolator);
        TranslateAnimation leftAnimation = new TranslateAnimation(-tpx, 0f, 0f, 0f);
        leftAnimation.setDuration(250L);
        leftAnimation.setFillAfter(true);
        OvershootInterpolator leftInterpolator = new OvershootInterpolator();
        leftAnimation.setInterpolator(leftInterpolator);
        mMiddleRect.startAnimation(leftRectAnimation);
        mLeftIcon.startAnimation(leftAnimation);
        mLeftHalfCircle.startAnimation(leftAnimation);
        unableToHearLeft.setVisibility(View.GONE);
        unableToHearLeft.setAlpha(0f);
        mLeftIcon.setVisibility(View.VISIBLE);
        mLeftIcon.setClickable(true);
        return leftRectAnimation;
    }

    /**
     * @return: animation to right icon to play
     */
    private Animation rightAnimation() {
        float pivotX1;
        float scaleX1;
        float scaleX2;
        mMiddleRect.setPivotX(mMiddleRect.getWidth() / 2f);
        if (isLeftFirst) {
            pivotX1 = 0f;
            mMiddleRect.setPivotX(pivotX1);
            mMiddleRect.setScaleX(0.75f);
            scaleX2 = 1f;
            scaleX1 = 1.34f;
        } else {
            pivotX1 = (mMiddleRect.getWidth() * 0.25f);
            mMiddleRect.setScaleX(0.5f);
            scaleX2 = 1f;
            scaleX1 = 1.5f;
        }
        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation rightRectAnimation = new ScaleAnimation(scaleX2, scaleX1, 1f, 1f,
                pivotX1, mMiddleRect.getPivotY());
        rightRectAnimation.setDuration(250L);
        rightRectAnimation.setFillAfter(true);
        OvershootInterpolator rightRectInterpolator = new OvershootInterpolator();
        rightRectAnimation.setInterpolator(rightRectInterpolator);
        TranslateAnimation rightAnimation = new TranslateAnimation(0f, tpx, 0f, 0f);
        rightAnimation.setDuration(250L);
        rightAnimation.setFillAfter(true);
        OvershootInterpolator rightInterpolator = new OvershootInterpolator();
        rightAnimation.setInterpolator(rightInterpolator);
        mMiddleRect.startAnimation(rightRectAnimation);
        mRightIcon.startAnimation(rightAnimation);
        // Pre-shifts the right label by tpx to sit where the slid icon stops.
        unableToHearRight.setTranslationX(tpx);
        mRightHalfCircle.startAnimation(rightAnimation);
        return rightRectAnimation;
    }

    /**
     * @return: reverse animation of clicking the right icon
     */
    private Animation rightReverseAnimation() {
        float scaleX1;
        float scaleX2;
        float pivotX1;
        if (isLeftFirst) {
            pivotX1 = (mMiddleRect.getWidth() * 0.25f);
            mMiddleRect.setScaleX(0.75f);
            scaleX1 = 0.67f;
            scaleX2 = 1f;
        } else {
            pivotX1 = 0f;
            mMiddleRect.setPivotX(pivotX1);
            mMiddleRect.setScaleX(1f);
            scaleX2 = 1f;
            scaleX1 = 0.75f;
        }
        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation leftRectAnimation = new ScaleAnimation(scaleX2, scaleX1, 1f, 1f,
                pivotX1, mMiddleRect.getPivotY());
        leftRectAnimation.setDuration(250L);
        leftRectAnimation.setFillAfter(true);
        OvershootInterpolator leftRectInterpolator = new OvershootInterpolator();
        leftRectAnimation.setInterpolator(leftRectInterpolator);
        TranslateAnimation rightAnimation = new TranslateAnimation(tpx, 0f, 0f, 0f);
        rightAnimation.setDuration(250L);
        rightAnimation.setFillAfter(true);
        OvershootInterpolator leftInterpolator = new OvershootInterpolator();
        rightAnimation.setInterpolator(leftInterpolator);
        mMiddleRect.startAnimation(leftRectAnimation);
        mRightIcon.startAnimation(rightAnimation);
        mRightHalfCircle.startAnimation(rightAnimation);
        unableToHearRight.setVisibility(View.GONE);
        unableToHearRight.setAlpha(0f);
        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setAlpha(1f);
        mRightIcon.setClickable(true);
        return leftRectAnimation;
    }

    /* setIconParams
     *
     * Method to provide margins to Icons for the given text view
     */

    private void setIconParams() {

        float lessMarginFromRadius = 1.0f / 4.0f;
        float circleRadius = circularTextView.getCircleRadius();
        int leftMargin = (int) (circleRadius * lessMarginFromRadius);
        int bottomMargin = leftMargin;

        RelativeLayout.LayoutParams leftIconParams = (RelativeLayout.LayoutParams) retry.getLayoutParams();
        leftIconParams.setMargins(leftMargin, leftIconParams.topMargin, leftIconParams.rightMargin, bottomMargin);
        retry.setLayoutParams(leftIconParams);

        RelativeLayout.LayoutParams rightIconParams = (RelativeLayout.LayoutParams) submit.getLayoutParams();
        rightIconParams.setMargins(rightIconParams.leftMargin, leftMargin, leftMargin, rightIconParams.bottomMargin);
        submit.setLayoutParams(rightIconParams);

    }

    /**
     * A3 only. Shows how closely the spoken text matches the answer before grading. An empty or
     * null list goes straight to answerMatcher, which shows the invalid message. Otherwise a
     * blurred screenshot is set behind a dialog with the answer, the words that matched
     * highlighted in red, and a ring that animates to the match percentage.
     */
    private void showDialogWithGoogleResponse(final ArrayList<String> text) {
        if (text == null || text.isEmpty()) {
            answerMatcher(text);
            return;
        }
        FrameLayout responseDialogLayout = mActivity.findViewById(R.id.responseDialogLayout);
        LinearLayout responseDialogParentLayout = mActivity.findViewById(R.id.responseDialogParentLayout);
        final TextView googleTextResponse = mActivity.findViewById(R.id.googleTextResponse);
        responseDialogLayout.setVisibility(View.VISIBLE);
        final ImageView blurDialogImageView = mActivity.findViewById(R.id.blurStudyGuideImageView);
        blurDialogImageView.setImageBitmap(null);
        Rect rect = new Rect();
        ViewGroup viewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        viewGroup.getWindowVisibleDisplayFrame(rect);
        Bitmap viewToBitmap = Util.drawViewToBitmap(viewGroup, rect.right, rect.bottom, rect.left, rect.top, 3);
        try {
            // A blurred screenshot is used only on Marshmallow and above with a captured bitmap.
            // Otherwise, or if blurring throws, a flat popup colour is used, and the exception is
            // recorded in Crashlytics.
            if ((viewToBitmap != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                final Bitmap blurredBitmap = Blur.apply(viewToBitmap);
                blurDialogImageView.setImageBitmap(blurredBitmap);
                viewToBitmap.recycle();
            } else {
                blurDialogImageView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.popup_background));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            blurDialogImageView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.popup_background));
        }
        responseDialogParentLayout.setVisibility(View.VISIBLE);
        LinearLayout okButtonGoogle = mActivity.findViewById(R.id.okButtonGoogle);
        LinearLayout dName = mActivity.findViewById(R.id.dName);
        TextView googleResponse = mActivity.findViewById(R.id.googleResponse);
        ImageView ttsButton = mActivity.findViewById(R.id.ttsButton);
        ImageView micGroundImage = mActivity.findViewById(R.id.micGroundImage);
        Picasso.get().load(R.drawable.ic_responder_mic_background).into(micGroundImage);
        Picasso.get().load(R.drawable.ic_responder_tts_background).into(ttsButton);
        final String googleResponseText = text.get(0);
        // Both strings are lower-cased with the English locale. The first key of the result is
        // taken as the match percentage, and its list as the matched fragments to highlight.
        final SparseArray<ArrayList<String>> matchingText = Constants.matching(mAnswer.toLowerCase(Locale.ENGLISH),
                googleResponseText.toLowerCase(Locale.ENGLISH));
        final int googlePercentage = matchingText.keyAt(0);
        int size = matchingText.valueAt(0).size();
        SpannableStringBuilder highlightedAnswer = new SpannableStringBuilder(mAnswer);
        for (int j = 0; j < size; j++) {
            String matchingSubString = String.valueOf(matchingText.valueAt(0).get(j));
            // Blank fragments are skipped because an empty search string would match at every
            // index.
            if (!(matchingSubString.trim().equals(""))) {
                int indexOfSubString = mAnswer.toLowerCase(Locale.ENGLISH).indexOf(matchingSubString.trim());
                while (indexOfSubString >= 0) {
                    // A match is highlighted only when it sits on word boundaries: it must start
                    // the answer or follow a non-letter/digit, and it must end the answer, be
                    // followed by a space, or be followed by a non-letter/digit.
                    // For answer "a cat sat" and match "cat" (index 2), 'a' and ' ' pass, so it is
                    // coloured. For match "at", both hits (inside "cat" and "sat") follow a letter
                    // and are skipped.
                    if (((indexOfSubString == 0) || (!Character.isLetterOrDigit(mAnswer.charAt(indexOfSubString - 1)))) &&
                            ((mAnswer.length() == (matchingSubString.length() + indexOfSubString))
                                    || ((mAnswer.length() > (matchingSubString.length() + indexOfSubString))
                                    && (String.valueOf(mAnswer.charAt(matchingSubString.length() + indexOfSubString)).equalsIgnoreCase(" ")
                                    || (!Character.isLetterOrDigit(mAnswer.charAt(matchingSubString.length() + indexOfSubString))))))) {
                        highlightedAnswer.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.red)), indexOfSubString,
                                indexOfSubString + matchingSubString.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // The search resumes one character after the previous hit, so overlapping hits
                    // are checked too. Indexes from the lower-cased copy are applied to the
                    // original mAnswer.
                    indexOfSubString = mAnswer.toLowerCase(Locale.ENGLISH).indexOf(matchingSubString.trim(), indexOfSubString + 1);
                }
            }
        }
        googleResponse.setText(highlightedAnswer, TextView.BufferType.SPANNABLE);
        CircleProgressView recognizerPercentage = mActivity.findViewById(R.id.recognizerPercentage);

        // The maximum starts at 99, and only scores above 50 switch it to 100 with a green bar. A
        // score of 40 draws red against 99, and 75 draws green against 100.
        recognizerPercentage.setMaxValue(99f);
        recognizerPercentage.setValue(0f);
        recognizerPercentage.setValueAnimated(googlePercentage);
        recognizerPercentage.setTextSize(45);
        recognizerPercentage.setUnitSize(35);

        if (googlePercentage <= 50) {
            recognizerPercentage.setBarColor(0xFFFF0000);
        } else {
            recognizerPercentage.setMaxValue(100f);
            recognizerPercentage.setBarColor(0xFF00FF00);
        }
        recognizerPercentage.setUnitPosition(UnitPosition.BOTTOM);
        recognizerPercentage.setRimColor(Color.parseColor("#66000000"));
        recognizerPercentage.setBarWidth(15);
        recognizerPercentage.setRimWidth(15);
        // A colour of 0 is fully transparent, which hides the ring's own number and unit.
        // googleTextResponse shows the counting value instead.
        recognizerPercentage.setTextColor(0);
        recognizerPercentage.setUnitColor(0);
        recognizerPercentage.setTextColorAuto(false);
        googleTextResponse.setText(String.valueOf(googlePercentage));
        animateTextView(googlePercentage, googleTextResponse);
        recognizerPercentage.spin();
        recognizerPercentage.stopSpinning();
        recognizerPercentage.setValueAnimated(googlePercentage);
        // OK accepts the spoken answer. answerMatcher fills the circle, responseGot and userAns
        // first. mIsCorrect is then set from the score, above 50 counting as correct, and the
        // submit click reports that value, because the A3 mic branch in submitClicked leaves
        // mIsCorrect untouched.
        okButtonGoogle.setOnClickListener(view -> {
            Constants.hideKeyboard(mActivity, circularEditText);
            Constants.playRawFile(R.raw.btn_click);
            ArrayList<String> list = new ArrayList<>(Collections.singletonList(googleResponseText));
            answerMatcher(list);
            if (googlePercentage > 50) {
                mIsCorrect = true;
            } else {
                mIsCorrect = false;
            }
            submit.performClick();
            responseDialogLayout.setVisibility(View.GONE);
            responseDialogParentLayout.setVisibility(View.GONE);
        });
        // Try-again closes the dialog through retryClicked, which resets the input buttons for a
        // new attempt.
        dName.setOnClickListener(view -> {
            Constants.playRawFile(R.raw.btn_click);
            retry.performClick();
            responseDialogLayout.setVisibility(View.GONE);
            responseDialogParentLayout.setVisibility(View.GONE);
        });
    }

    /**
     * @param index: position in the word list to speak next.
     * @param rate:  rate at which the tts has to speak.
     */
    private void speakOutList(final int index, final float rate) {
        if (index < questionList.size() && ttsManager != null) {
            ttsManager.speak(questionList.get(index), genders, rate, new TTSManager.MyUtteranceListener() {
                @Override public void onEndOfSpeech(String utteranceId) {
                    // Speech callbacks may arrive off the UI thread, so all view work is posted to
                    // it.
                    mActivity.runOnUiThread(() -> {
                        if (index + 1 >= questionList.size()) {
                            iconReverseAnimation();
                            // The first complete playback reloads the zoom-in animations and
                            // reveals the mic button at once and the keyboard button 200 ms later.
                            // Later replays only reverse the icons.
                            if (playFirst) {
                                playFirst = false;
                                micZoomIn = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in);
                                micZoomIn.setInterpolator(new OvershootInterpolator());
                                keyboardZoomIn = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in);
                                keyboardZoomIn.setInterpolator(new OvershootInterpolator());
                                micButton.startAnimation(micZoomIn);
                                typeButton.startAnimation(keyboardZoomIn);
                                micZoomIn.setStartOffset(200);
                                keyboardZoomIn.setStartOffset(400);
                                micButton.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(() -> typeButton.setVisibility(View.VISIBLE), 200);
                            }
                        } else {
                            speakOutList(index + 1, rate);
                        }
                    });
                }

                @Override
                public void onStartOfSpeech(String utteranceId) {
                    // Only marks that speech started. Unlike speakOutString, the A8 visualizer was
                    // already shown by the icon handler.
                    speakOutWorked = true;
                }

                @Override
                public void onErrorInSpeech(String utteranceId) {
                    // The icons take taps again, and "can't hear" stays on to reach the help page.
                    mActivity.runOnUiThread(() -> {
                        mLeftIcon.setOnClickListener(onClick_leftIcon);
                        mRightIcon.setOnClickListener(onClick_rightIcon);
                    });
                }
            });
        }
    }

    /**
     * @param listOfWords: string of words to be spoken out when big thematics image is clicked.
     * @param rate:        rate at which the tts has to speak.
     */
    private void speakOutString(final String listOfWords, final float rate) {
        if (ttsManager != null) {
            ttsManager.speak(listOfWords, genders, rate, new TTSManager.MyUtteranceListener() {
                @Override public void onEndOfSpeech(String utteranceId) {
                    mActivity.runOnUiThread(() -> {
                        iconReverseAnimation();
                        // animationDone is checked as well as playFirst because the three-second
                        // fallback in loadAudioViews may already have revealed the controls while
                        // speech was delayed.
                        if (playFirst && !animationDone) {
                            animationDone = true;
                            playFirst = false;
                            micZoomIn.setStartOffset(200);
                            keyboardZoomIn.setStartOffset(400);
                            if (questionType.equals("A10")) {
                                audioT5Option1.setVisibility(View.VISIBLE);
                                audioT5Option1.startAnimation();
                            } else {
                                micButton.setVisibility(View.VISIBLE);
                                micButton.startAnimation(micZoomIn);
                                typeButton.startAnimation(keyboardZoomIn);
                                if (questionType.equals("A9")) {
                                    audioOptionsLayout.setVisibility(View.VISIBLE);
                                    audioOptionsLayout.setAlpha(0f);
                                    audioOptionsLayout.animate()
                                            .alpha(1.0f)
                                            .setDuration(700)
                                            .withLayer()
                                            .start();
                                    audioOptionInstruction.setVisibility(View.VISIBLE);
                                    audioOptionInstruction.setAlpha(0f);
                                    audioOptionInstruction.animate()
                                            .alpha(.8f)
                                            .setDuration(700)
                                            .withLayer()
                                            .start();
                                }
                            }
                            handler.postDelayed(() -> {
                                if (questionType.equals("A10")) {
                                    audioT5Option2.setVisibility(View.VISIBLE);
                                    audioT5Option2.startAnimation();
                                } else {
                                    typeButton.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        }
                    });
                }

                @Override
                public void onStartOfSpeech(String utteranceId) {
                    mActivity.runOnUiThread(() -> {
                        // Setting speakOutWorked here stops the three-second fallback from
                        // revealing the controls, and the visualizer replaces the spinner.
                        speakOutWorked = true;
                        mVisualizerView.setVisibility(View.VISIBLE);
                        circularProgressLayout.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onErrorInSpeech(String utteranceId) {
                    // The icons take taps again, and "can't hear" stays on to reach the help page.
                    mActivity.runOnUiThread(() -> {
                        mLeftIcon.setOnClickListener(onClick_leftIcon);
                        mRightIcon.setOnClickListener(onClick_rightIcon);
                    });
                }
            });
        }
    }

    /**
     * Opens the speech recognizer activity, or the store page of a recognizer app
     * when no activity can handle the request.
     */
    private void startSpeechRecognizer() {
        Intent intent1 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent1.putExtra(RecognizerIntent.EXTRA_PROMPT, mActivity.getString(R.string.asr_google_prompt));

        try {
            mActivity.startActivityForResult(intent1, 200);
        } catch (final ActivityNotFoundException e) {
            e.printStackTrace();
            String recognizerPackage = "";
            if (Constants.isAppInstalled("com.google.android.googlequicksearchbox")) {
                recognizerPackage = "com.google.android.googlequicksearchbox";
            } else if (Constants.isAppInstalled("com.google.android.apps.searchlite")) {
                recognizerPackage = "com.google.android.apps.searchlite";
            }
            if (!(recognizerPackage.equals(""))) {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + recognizerPackage)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + recognizerPackage)));
                }
            }
        }
    }

    /**
     * @param requestCode : dialog request code
     * @param resultCode  : result code
     * @param data        : result data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (questionType.equals("A3")) {
                showDialogWithGoogleResponse(res);
            } else {
                answerMatcher(res);
            }
        }
    }

    /**
     * Drops the RelativeLayout with the given id inside questionLayout to the bottom of mainPage,
     * with a one-second bounce, and then reports onBubbleFall with mIsCorrect. A mainPage bottom
     * of 1800 and a view height of 300 give y = 1500. If the view is missing or of another type,
     * the catch reports at once with no animation.
     */
    private void translateToCenter(int id) {
        Constants.hideKeyboard(mActivity, circularEditText);
        try {
            RelativeLayout view = questionLayout.findViewById(id);
            ObjectAnimator moveXY = ObjectAnimator.ofFloat(view, "y", mainPage.getBottom() - view.getHeight());
            moveXY.setDuration(1000);
            moveXY.setInterpolator(new BounceInterpolator());
            moveXY.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Constants.hideKeyboard(mActivity, circularEditText);
                    mBubbleShootCallback.onBubbleFall(mIsCorrect);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            moveXY.start();

        } catch (Exception e) {
            e.printStackTrace();
            Constants.hideKeyboard(mActivity, circularEditText);
            mBubbleShootCallback.onBubbleFall(mIsCorrect);
        }

    }

    /**
     * @return : true if google voice search exists on device
     */
    private boolean voiceSearchExists() {
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager pm = mActivity.getPackageManager();
        boolean voiceSearchExist = false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<ResolveInfo> launchables = mActivity.getPackageManager().queryIntentActivities(mainIntent, 0);
        boolean packageFound = false;
        for (PackageInfo packageInfo : packages) {
            String packageName = packageInfo.applicationInfo.packageName;
            if (packageName != null && packageName.equals("com.google.android.googlequicksearchbox")) {
                packageFound = true;
                break;
            }
        }
        if (packageFound) {
            for (ResolveInfo resolveInfo : launchables) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo == null) {
                    continue;
                }
                String activityName = activityInfo.name;
                if (activityName != null && activityName.equals("com.google.android.googlequicksearchbox.VoiceSearchActivity")) {
                    voiceSearchExist = true;
                    break;
                }
            }
        }
        return voiceSearchExist;
    }

    /**
     * Main audio views ....
     */

    void loadAudioViews(QuestionsModel model) {
        this.questionModel = model;
        FrameLayout questionHolderLayout = mActivity.findViewById(R.id.question_holder_bubbles);
        questionHolderLayout.removeAllViews();
        questionType = questionModel.getQuestionType();
        // A8 speaks the question itself when the model is adaptive, otherwise the correct option.
        // Every other type speaks the question.
        if (questionType.equals("A8")) {
            if (model.isAdaptive()) {
                mAnswer = model.getQuestion();
            } else {
                mAnswer = questionModel.getCorrectOption();
            }
        } else {
            mAnswer = questionModel.getQuestion();
        }

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            if (questionType.equals("A9")) {
                questionLayout = inflater.inflate(R.layout.layout_bubble_audio_questions_a9, questionHolderLayout);
            } else {
                questionLayout = inflater.inflate(R.layout.layout_bubble_audio_questions, questionHolderLayout);
            }
        }
        playFirst = true;
        ttsManager = TTSManager.getInstance();
        includedLayout = questionLayout.findViewById(R.id.includedLayout);
        mMidFullCircle = includedLayout.findViewById(R.id.fullMiddleCircle);
        mLeftHalfCircle = includedLayout.findViewById(R.id.leftHalfMiddleCircle);
        mRightHalfCircle = includedLayout.findViewById(R.id.rightHalfMiddleCircle);
        circularProgressLayout = includedLayout.findViewById(R.id.circularProgressLayout);
        mMiddleRect = includedLayout.findViewById(R.id.middleRect);
        unableToHearRight = includedLayout.findViewById(R.id.unableToHearMeRight);
        unableToHearLeft = includedLayout.findViewById(R.id.unableToHearMeLeft);
        mLeftIcon = includedLayout.findViewById(R.id.leftIcon);
        Picasso.get().load(R.drawable.ic_pink_circle_1).into(mLeftIcon);
        mRightIcon = includedLayout.findViewById(R.id.rightIcon);
        Picasso.get().load(R.drawable.ic_dark_blue).into(mRightIcon);
        audioT5Option1 = questionLayout.findViewById(R.id.audio_option_a);
        audioT5Option2 = questionLayout.findViewById(R.id.audio_option_b);
        audioLayout = questionLayout.findViewById(R.id.audio_layout);
        // The word list is split on "/" first, then on "#", then on spaces, each tried only if the
        // previous one gives a single item. "red/blue/green" gives three words, "sun#moon" gives
        // two, and "big red ball" gives three. The list is shuffled so the words play in random
        // order.
        if (questionType.equals("A8")) {
            if (questionList != null) {
                questionList.clear();
            }
            questionList = new ArrayList<>(Arrays.asList(mAnswer.split("/")));
            if (questionList.size() == 1) {
                questionList = new ArrayList<>(Arrays.asList(mAnswer.split("#")));
            }
            if (questionList.size() == 1) {
                questionList = new ArrayList<>(Arrays.asList(mAnswer.split(" ")));
            }
            Collections.shuffle(questionList);
        }
        changeToBubbleBG(mMidFullCircle);
        changeToBubbleBG(mLeftHalfCircle);
        changeToBubbleBG(mRightHalfCircle);
        changeToBubbleBG(mMiddleRect);
        // Created here, on the calling thread, and used by the click handlers and the fallback for
        // delayed UI work.
        handler = new Handler();

        /* Local initialization */
        genders = StoreRetrieveDetails.getInstance().getUserGender();
        retry = questionLayout.findViewById(R.id.retry);
        submit = questionLayout.findViewById(R.id.submit);
        retry.stopRippleAnimation();
        submit.stopRippleAnimation();
        mainPage = questionLayout.findViewById(R.id.mainPage);
        micButton = questionLayout.findViewById(R.id.micButton);
        Picasso.get().load(R.drawable.ic_responder_mic).into(micButton);
        typeButton = questionLayout.findViewById(R.id.typeButton);
        Picasso.get().load(R.drawable.ic_responder_keyboard).into(typeButton);
        circularEditText = questionLayout.findViewById(R.id.circularEditText);
        circularEditText.stopRippleAnimation();
        circularTextView = questionLayout.findViewById(R.id.circularTextView);
        circularTextView.stopRippleAnimation();
        setIconParams();
        mVisualizerView = includedLayout.findViewById(R.id.visualizerView);
        avlIndicator = questionLayout.findViewById(R.id.avlProgress);
        submit.setImage(ContextCompat.getDrawable(mActivity, R.drawable.ic_submit));
        retry.setImage(ContextCompat.getDrawable(mActivity, R.drawable.ic_reset));
        // After layout, retry sits near the answer circle's bottom-left and submit near its
        // top-right. With a circle bottom of 900 and a retry height of 100, retry's y is 900 - 120
        // = 780.
        mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                retry.setY(circularTextView.getBottom() - retry.getHeight() * 1.2f);
                retry.setX(circularTextView.getLeft() + retry.getWidth() / 2f);
                retry.invalidate();
                retry.requestLayout();
                submit.setY(circularTextView.getTop() + submit.getHeight() / 2f);
                submit.setX(circularTextView.getRight() - retry.getWidth() * 1.2f);
                submit.invalidate();
                submit.requestLayout();
            }
        });

        if (questionType.equals("A9")) {
            TextView audioOption1, audioOption2, audioOption3;
            audioOptionsLayout = questionLayout.findViewById(R.id.audio_options_layout);
            viewLinesLayout = questionLayout.findViewById(R.id.viewLinesLayout);
            audioOption1 = questionLayout.findViewById(R.id.audio_option_1);
            audioOption2 = questionLayout.findViewById(R.id.audio_option_2);
            audioOption3 = questionLayout.findViewById(R.id.audio_option_3);
            audioOptionInstruction = questionLayout.findViewById(R.id.audio_option_instruction);
            mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    audioLayout.getLayoutParams().height = (mainPage.getHeight() * 20) / 100;
                    audioLayout.requestLayout();
                    audioLayout.invalidate();
                    audioOptionsLayout.getLayoutParams().height = (mainPage.getHeight() * 30) / 100;
                    audioOptionsLayout.requestLayout();
                    audioOptionsLayout.invalidate();
                    viewLinesLayout.getLayoutParams().height = (mainPage.getHeight() * 10) / 100;
                    viewLinesLayout.getLayoutParams().width = (mainPage.getWidth() * 60) / 100;
                    viewLinesLayout.requestLayout();
                    viewLinesLayout.invalidate();
                }
            });
            // The correct and two wrong options are shuffled, written back into texts, and shown
            // trimmed and upper-cased, so the correct one can land in any of the three slots.
            String[] texts = {questionModel.getCorrectOption(), questionModel.getWrongOption1(), questionModel.getWrongOption2()};
            ArrayList<String> arrayList = new ArrayList<>();
            Collections.addAll(arrayList, texts);
            Collections.shuffle(arrayList);
            for (int i = 0; i < arrayList.size(); i++) {
                texts[i] = arrayList.get(i);
            }
            audioOption1.setText(texts[0].trim().toUpperCase(Locale.ENGLISH));
            audioOption2.setText(texts[1].trim().toUpperCase(Locale.ENGLISH));
            audioOption3.setText(texts[2].trim().toUpperCase(Locale.ENGLISH));
        }
        if (questionType.equals("A10")) {
            // A correct option of "1" marks the first picture as correct; any other value marks
            // the second. audioT5OptionClicked reads these tags.
            if (questionModel.getCorrectOption().equals("1")) {
                audioT5Option1.setTag("correct");
                audioT5Option2.setTag("wrong");
            } else {
                audioT5Option1.setTag("wrong");
                audioT5Option2.setTag("correct");
            }
            audioT5Option1.setImage(ContextCompat.getDrawable(ApplicationClass.getContext(), R.drawable.pic_bat_black));
            audioT5Option2.setImage(ContextCompat.getDrawable(ApplicationClass.getContext(), R.drawable.pic_cat_small));
            audioT5Option1.setOnClickListener(audioT5OptionClicked);
            audioT5Option2.setOnClickListener(audioT5OptionClicked);
        }
        micButton.setOnClickListener(inputTypeClicked);
        typeButton.setOnClickListener(inputTypeClicked);
        retry.setOnClickListener(retryClicked);
        submit.setOnClickListener(submitClicked);
        micZoomIn = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in);
        micZoomIn.setInterpolator(new OvershootInterpolator());
        keyboardZoomIn = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_in);
        keyboardZoomIn.setInterpolator(new OvershootInterpolator());
        speakOutWorked = false;
        animationDone = false;
        // Fallback after three seconds. If no speech has started, the controls are revealed anyway
        // so the question can be answered without audio, and animationDone blocks a second reveal
        // from speakOutString.
        handler.postDelayed(() -> {
            if (!speakOutWorked) {
                animationDone = true;
                try {
                    if (questionType.equals("A10")) {
                        audioT5Option1.setVisibility(View.VISIBLE);
                        audioT5Option1.startAnimation();
                    } else {
                        micButton.setVisibility(View.VISIBLE);
                        micButton.startAnimation(micZoomIn);
                        typeButton.startAnimation(keyboardZoomIn);
                        if (questionType.equals("A9")) {
                            audioOptionsLayout.setVisibility(View.VISIBLE);
                            audioOptionsLayout.setAlpha(0f);
                            audioOptionsLayout.animate()
                                    .alpha(1.0f)
                                    .setDuration(700)
                                    .withLayer()
                                    .start();
                            audioOptionInstruction.setVisibility(View.VISIBLE);
                            audioOptionInstruction.setAlpha(0f);
                            audioOptionInstruction.animate()
                                    .alpha(.8f)
                                    .setDuration(700)
                                    .withLayer()
                                    .start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                micZoomIn.setStartOffset(200);
                keyboardZoomIn.setStartOffset(400);
                handler.postDelayed(() -> {
                    if (questionType.equals("A10")) {
                        audioT5Option2.setVisibility(View.VISIBLE);
                        audioT5Option2.startAnimation();
                    } else {
                        typeButton.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        }, 3000);
        // The split-bubble parts stay hidden until the entry animation shows them.
        mLeftHalfCircle.setVisibility(View.INVISIBLE);
        mRightHalfCircle.setVisibility(View.INVISIBLE);
        mMiddleRect.setVisibility(View.INVISIBLE);
        mLeftIcon.setVisibility(View.INVISIBLE);
        mRightIcon.setVisibility(View.INVISIBLE);
        // The entry animation waits for the first layout because it needs the measured sizes.
        mMiddleRect.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayout_mMiddleRect);
    }

    /**
     * The media player is released only when the activity is finishing, so a pause without
     * finishing keeps it.
     */
    @Override
    public void onPause() {
        if (mActivity.isFinishing()) {
            if (mMediaPlayer != null && mVisualizerView != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * Public so the host can pass the text-to-speech init result. A8 is not special-cased here, so
     * it replays mAnswer as one string rather than word by word. "A9".equals stays safe before
     * loadAudioViews has set questionType.
     */
    public void ttsInitialize(boolean isInitialize) {
        // A successful init replays the prompt at the last chosen rate, with the answer removed
        // for A9. A failed one clears the shared success flag.
        if (isInitialize) {
            if ("A9".equals(questionType)) {
                String questionWithOutAnswer = StaticFunctions
                        .removeAnswerFromQuestion(questionModel.getQuestion(), questionModel.getCorrectOption());
                if (questionWithOutAnswer.equals("")) {
                    speakOutString(mAnswer, floatRate);
                } else {
                    speakOutString(questionWithOutAnswer.replaceAll("(_)+", "dash"), floatRate);
                }
            } else {
                speakOutString(mAnswer, floatRate);
            }
        } else {
            BaseFragmentActivity.ttsInitializeSuccess = false;
        }
    }

    /**
     * Bridges the in-app recognizer to the answer circle. It shows "listening" when ready, the
     * loading indicator once speech begins, and a red message on error, and passes results to the
     * score dialog for A3 or to answerMatcher otherwise.
     */
    private class SpeechListener implements RecognitionListener {

        SpeechListener() {
        }

        @Override
        public void onBeginningOfSpeech() {
            circularTextView.setCircleText("");
            avlIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            // Stopping when speech ends, or on the first partial result, makes the recognizer
            // deliver its final results without waiting for its own timeout.
            sr.stopListening();
        }

        @Override
        public void onError(final int error) {
            // Error codes not listed below keep the generic error resource string.
            String errorMessage = mActivity.getString(R.string.error);
            switch (error) {

                case SpeechRecognizer.ERROR_AUDIO: {
                    errorMessage = " Error in the audio, try again";
                    break;
                }
                case SpeechRecognizer.ERROR_CLIENT: {
                    errorMessage = "Error while recording";
                    break;
                }
                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS: {
                    errorMessage = "Insufficient permission, please enable settings in settings page";
                    break;
                }
                case SpeechRecognizer.ERROR_NETWORK: {
                    errorMessage = "Please check your internet connection";
                    break;
                }
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT: {
                    errorMessage = "Network timeout, Please try again with proper internet";
                    break;
                }
                case SpeechRecognizer.ERROR_NO_MATCH: {
                    errorMessage = "No matches found. Try again";
                    break;
                }
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY: {
                    errorMessage = "Recognizer busy, please try again";
                    break;
                }
                case SpeechRecognizer.ERROR_SERVER: {
                    errorMessage = " Server error, Please try again";
                    break;
                }
                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT: {
                    errorMessage = "Speech timeout, Please try again.";
                    break;
                }
            }
            avlIndicator.setVisibility(View.INVISIBLE);
            circularTextView.setCircleTextColor(ContextCompat.getColor(mActivity, R.color.red));
            circularTextView.setCircleText(errorMessage);
            // Submit is shown again after an error, so the attempt can still be submitted or
            // retried.
            submit.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            sr.stopListening();
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            circularTextView.setVisibility(View.VISIBLE);
            circularTextView.setCircleTextColor(ContextCompat.getColor(mActivity, R.color.app_blue_color));
            circularTextView.setCircleText(mActivity.getResources().getText(R.string.listening).toString());
        }

        @Override
        public void onResults(Bundle results) {
            // Up to three results, as asked in askForOfflineSpeechInput. Only the first is used
            // downstream.
            ArrayList<String> resultsList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (questionType.equals("A3")) {
                showDialogWithGoogleResponse(resultsList);
            } else {
                answerMatcher(resultsList);
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

    }

}
