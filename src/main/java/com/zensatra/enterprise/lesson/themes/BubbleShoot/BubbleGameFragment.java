/*
 * Runs one bubble-shooting quiz question inside ThemeActivity. It reads the question id, mode and
 * set id from its arguments and loads a QuestionsModel from the database, or from the revision
 * list in daily mode. It then hands the question to the helper chosen by question type, kept in
 * mBubbleCallBack. The helper reports a choice through onSelect, which records how many shots to
 * expect and aims the guns. Each finished shot calls onBubbleShoot, which at the last shot shows a
 * wrong or typo dialog, or reports right to the ThemeListener. First-run help overlays are queued
 * in overlayStack and shown one at a time.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.Interfaces;
import com.zensatra.enterprise.lesson.QuestionsModel;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.zensatra.enterprise.supportClasses.blurView.BlurredDialog;
import com.zensatra.enterprise.supportClasses.supportClasses.CompressDecompress;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * The Bubble Game Fragment.
 * Inflate the Attached Layout file.
 * Fetches and updates the layout based on the current question Type.
 * Instantiates the BubbleGunShoot, as well as Launches the Relevant Game types.
 */
public class BubbleGameFragment extends BaseFragment implements Interfaces.BubbleShootInterface {


    /**
     * Shared across instances. onBubbleShoot rebuilds it for each wrong answer and passes it to
     * the wrong dialog as that dialog's raw file key; for adaptive questions it stays empty.
     */
    public static String audio = "";
    /**
     * Answer text shown in the result dialogs and spoken by speakOut. loadNext sets it per
     * question type, and onBubbleShoot may rebuild and capitalise it.
     */
    public static String mAnswer;
    /**
     * Static model whose isAdaptive flag decides whether onBubbleShoot builds an audio key.
     * onCreateView resets it to an empty model, and only the wordsLearnt branch of getDetails
     * replaces it with the loaded question.
     */
    private static QuestionsModel referQuestionsModel;
    Fragment mFragment;
    TextView questionText;
    Typeface tf;
    Typeface tfBold;
    String setId;
    Interfaces.ThemeListener mCallback;
    View rootView;
    /**
     * Shots finished so far for the current question; loadNext resets it to 0 and onBubbleShoot
     * increments it.
     */
    int mCurrentBubbleCount;
    /**
     * Shots expected for the current question, set from onSelect's shotCount. The answer is judged
     * when mCurrentBubbleCount reaches it.
     */
    int mTotalBubbleCount;
    ImageView questionSpeak;
    /**
     * Rebuilt for every question in loadNext, so the guns start fresh each time.
     */
    BubbleGunShoot bubbleGunShoot;
    private BubbleGameI4 bubbleI4;
    private ThemeActivity currentActivity;
    private String mQType = "";
    private String genders;
    private String mQuestionId;
    private AppCompatTextView instruction;
    private QuestionsModel questionsModel;
    private BlurredDialog mBlurredDialog;
    private String wrongAns;
    private BubbleGameA3 bubbleGameAudio;
    private BubbleGameOptions bubbleGameOptions;
    private TTSManager ttsManager;
    private BubbleGameFill bubbleFill;
    /**
     * Helper that owns the current question. speakOut and the TTS popup compare it by identity
     * against the shared helpers, and onPause is forwarded to it. A question type with no switch
     * case leaves the previous helper in place.
     */
    Interfaces.FragmentLifeCycleInterface mBubbleCallBack;
    private BubbleGameI2 bubbleI2;
    private FrameLayout overlayContainer;
    /**
     * Queue of overlay keys still to show; only the head entry is ever displayed, and each
     * dismissal removes it.
     */
    ArrayList<String> overlayStack;
    /**
     * True while an overlay is on screen. callOverlay does nothing while it is set, so a second
     * request waits in the queue instead of stacking another overlay.
     */
    private boolean overLayCalled = false;

    /**
     * Assigned in loadNext before any overlay is shown; the overlay buttons use it to store their
     * shown flags.
     */
    private StoreRetrieveDetails store;
    /**
     * Root of the overlay most recently inflated into overlayContainer; the OK buttons hide it.
     */
    private View overLayLayout;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay; callers use newInstance to supply the arguments.
     */
    public BubbleGameFragment() {
    }

    /**
     * Builds the fragment with question id, mode (qType) and set id in its arguments. onCreate
     * reads them back.
     */
    public static BubbleGameFragment newInstance(String questionId, String qType, String setId) {
        BubbleGameFragment fragment = new BubbleGameFragment();
        Bundle args = new Bundle();
        args.putString("question_id", questionId);
        args.putString("qType", qType);
        args.putString("setId", setId);
        fragment.setArguments(args);
        // setId is kept in a field and in the arguments bundle, so a recreated instance restores it.
        fragment.setId = setId;
        return fragment;
    }

    /**
     * Shows the overlay named by the head of overlayStack, unless one is already showing. Each OK
     * button clears the container, stores that overlay's shown flag, drops the head, clears
     * overLayCalled and calls this method again. The queue therefore drains one overlay per tap
     * until it is empty and the default branch hides the parent layout.
     */
    private void callOverlay() {

        //Layout FrameLayout
        final FrameLayout overlayLayout = currentActivity.findViewById(R.id.overlay_layout_parent);

        //Container FrameLayout
        overlayContainer = currentActivity.findViewById(R.id.overlay_container);
        LayoutInflater inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout ll = currentActivity.findViewById(R.id.bubbleHeight);
        Typeface overlayTypeface = ResourcesCompat.getFont(currentActivity, R.font.exo_bold);

        if (overLayCalled == false) {

            // An empty queue maps to the empty string, which falls to the default branch and hides
            // the overlay parent.
            switch (overlayStack.size() > 0 ? overlayStack.get(0) : "") {
                case "instruction":
                    overLayCalled = true;
                    overlayLayout.setVisibility(View.VISIBLE);
                    if (inflater != null) {
                        overLayLayout = inflater.inflate(R.layout.a1_a4_instruction_overlay, overlayContainer);
                    }
                    overLayLayout.setVisibility(View.VISIBLE);
                    TextView okayButtonOne = currentActivity.findViewById(R.id.option_set_done_btn);
                    AppCompatTextView contentText = currentActivity.findViewById(R.id.content_instruction_text);
                    // Copies the instruction text that loadNext set for this question type, so the
                    // help overlay repeats the current instruction.
                    contentText.setText(instruction.getText());
                    contentText.setTypeface(tf);
                    okayButtonOne.setTypeface(overlayTypeface);

                    okayButtonOne.setOnClickListener(v -> {
                        overlayContainer.removeAllViews();
                        overlayContainer.setVisibility(View.GONE);
                        overLayLayout.setVisibility(View.GONE);
                        // Order matters: the flag is stored and the head removed before
                        // overLayCalled is cleared, so the recursive call shows the next entry
                        // rather than this one again.
                        store.storeBooleanCompletion("overlay_shown_instruction", true);
                        overlayStack.remove(0);
                        overLayCalled = false;
                        callOverlay();

                    });
                    //round the drawable background
                    contentText.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_IN);
                    break;
                case "A":
                    overLayCalled = true;
                    overlayLayout.setVisibility(View.VISIBLE);
                    overlayContainer.setVisibility(View.VISIBLE);
                    if (inflater != null) {
                        overLayLayout = inflater.inflate(R.layout.layout_a2audio_overlay, overlayContainer);
                    }
                    overLayLayout.setVisibility(View.VISIBLE);

                    TextView okayButton = currentActivity.findViewById(R.id.okay_audio_button);
                    okayButton.setTypeface(overlayTypeface);
                    final RelativeLayout overlayA3Parent = currentActivity.findViewById(R.id.parent_a3_bubble);
                    ViewTreeObserver vto_bubble_a3 = overlayA3Parent.getViewTreeObserver();
                    vto_bubble_a3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            overlayA3Parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // The listener removes itself first so it runs once. It then sets the
                            // A3 demo panel to 77% of the overlay parent's laid-out height; for
                            // example, a 1000 px parent gives 770 px.
                            overlayA3Parent.getLayoutParams().height = (overlayLayout.getHeight() * 77) / 100;
                            overlayA3Parent.requestLayout();
                            overlayA3Parent.invalidate();
                        }
                    });
                    ImageView falseFilter = currentActivity.findViewById(R.id.false_a3_image_filter);
                    falseFilter.getBackground().setColorFilter(Color.parseColor("#e040fb"), PorterDuff.Mode.SRC_IN);

                    okayButton.setOnClickListener(v -> {
                        overlayContainer.removeAllViews();
                        overlayContainer.setVisibility(View.GONE);
                        overLayLayout.setVisibility(View.GONE);
                        overlayStack.remove(0);
                        store.storeBooleanCompletion("overlay_shown_audio", true);
                        overLayCalled = false;
                        callOverlay();

                    });
                    break;
                case "A3":
                    overLayCalled = true;
                    overlayLayout.setVisibility(View.VISIBLE);
                    overlayContainer = currentActivity.findViewById(R.id.overlay_container);
                    overlayContainer.setVisibility(View.VISIBLE);
                    LayoutInflater a4Inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (a4Inflater != null) {
                        overLayLayout = a4Inflater.inflate(R.layout.layout_a4_overlay, overlayContainer);
                    }
                    overLayLayout.setVisibility(View.VISIBLE);
                    TextView okayButtonA4 = currentActivity.findViewById(R.id.okay_a4_button);
                    RelativeLayout overLayA4 = currentActivity.findViewById(R.id.overlay_a4_layout);
                    overLayA4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            overLayA4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Pins the A4 overlay height to the value measured at its first
                            // layout.
                            overLayA4.getLayoutParams().height = overLayA4.getHeight();
                            overLayA4.requestLayout();
                            overLayA4.invalidate();
                        }
                    });

                    ImageView redVolumeImg = currentActivity.findViewById(R.id.volume_false_a4_image);
                    ImageView greenVolumeImg = currentActivity.findViewById(R.id.volume_correct_a4_image);

                    Picasso.get().load(R.drawable.volume_a4_red).into(redVolumeImg);
                    Picasso.get().load(R.drawable.volume_a4_green).into(greenVolumeImg);

                    okayButtonA4.setTypeface(overlayTypeface);
                    okayButtonA4.setOnClickListener(v -> {
                        overlayContainer.removeAllViews();
                        overlayContainer.setVisibility(View.GONE);
                        overLayLayout.setVisibility(View.GONE);
                        // Unlike the instruction and A buttons, this one also hides the outer
                        // overlay layout before asking for the next queued overlay.
                        overlayLayout.setVisibility(View.GONE);
                        store.storeBooleanCompletion("overlay_shown_a3", true);
                        overlayStack.remove(0);
                        overLayCalled = false;
                        callOverlay();
                    });
                    break;
                case "T6":
                    overLayCalled = true;
                    overlayLayout.setVisibility(View.VISIBLE);
                    overlayContainer = currentActivity.findViewById(R.id.overlay_container);
                    overlayContainer.setVisibility(View.VISIBLE);
                    LayoutInflater t6Inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (t6Inflater != null) {
                        overLayLayout = t6Inflater.inflate(R.layout.layout_t6_overlay, overlayContainer);
                        overLayLayout.setVisibility(View.VISIBLE);
                        // Sizes the T6 overlay to the bubble area's height as measured at this
                        // moment.
                        overLayLayout.getLayoutParams().height = ll.getHeight();
                        overLayLayout.requestLayout();
                        overLayLayout.invalidate();
                        final ImageView arrowBlueOverlay = currentActivity.findViewById(R.id.arrow_blue_overlay);
                        final TextView textBubbleOverlay1 = currentActivity.findViewById(R.id.bubble_overlay_1);
                        final TextView textBubbleOverlay2 = currentActivity.findViewById(R.id.bubble_overlay_2);
                        final ImageView handSlide = currentActivity.findViewById(R.id.handSlide);
                        final TextView textCombo = currentActivity.findViewById(R.id.game_score_overlay);
                        TextView okayTextButton = currentActivity.findViewById(R.id.okay_t6_bubble_button);

                        okayTextButton.setTypeface(overlayTypeface);
                        okayTextButton.setOnClickListener(v -> {
                            overlayContainer.removeAllViews();
                            overlayContainer.setVisibility(View.GONE);
                            overLayLayout.setVisibility(View.GONE);
                            overlayLayout.setVisibility(View.GONE);
                            store.storeBooleanCompletion("overlay_shown_t6_bubble", true);
                            overlayStack.remove(0);
                            overLayCalled = false;
                            callOverlay();

                        });

                        // The demo positions depend on the first bubble's laid-out x and y, so the
                        // animations are built only after its first global layout.
                        ViewTreeObserver vto_bubble_t6 = textBubbleOverlay1.getViewTreeObserver();

                        vto_bubble_t6.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                textBubbleOverlay1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                final float xPositionOne = textBubbleOverlay1.getX();
                                final float yPositionOne = textBubbleOverlay1.getY();
                                // The hand slides from the first bubble to the second, offset by
                                // half its width to the right and half its height up. For example,
                                // bubble x 100 and hand width 60 gives a start of 130. The halves
                                // use integer division.
                                final ObjectAnimator animatorX = ObjectAnimator.ofFloat(handSlide, "translationX", xPositionOne + (handSlide.getWidth()) / 2, textBubbleOverlay2.getX() + (handSlide.getWidth() / 2));
                                final ObjectAnimator animatorY = ObjectAnimator.ofFloat(handSlide, "translationY", yPositionOne - ((handSlide.getHeight()) / 2), textBubbleOverlay2.getY() - (handSlide.getHeight() / 2));

                                // Drags the first bubble along with the hand, shifted left by one
                                // and a half bubble widths and up by one height. With x 100 and
                                // width 80, (3*80)/2 is 120, so it starts at -20.
                                final ObjectAnimator animatorXReset = ObjectAnimator.ofFloat(textBubbleOverlay1, "translationX", xPositionOne - (3 * textBubbleOverlay1.getWidth()) / 2, textBubbleOverlay2.getX() - (3 * textBubbleOverlay1.getWidth()) / 2);
                                final ObjectAnimator animatorYReset = ObjectAnimator.ofFloat(textBubbleOverlay1, "translationY", yPositionOne - (textBubbleOverlay1.getHeight()), textBubbleOverlay2.getY() - (textBubbleOverlay1.getHeight()));

                                // Pulses the combo score from 1 to 0.9 and back in 200 ms, with an
                                // overshoot, when the bubbles meet.
                                final ObjectAnimator xScale = ObjectAnimator.ofFloat(textCombo, "scaleX", 1f, 0.9f, 1f);
                                final ObjectAnimator yScale = ObjectAnimator.ofFloat(textCombo, "scaleY", 1f, 0.9f, 1f);
                                final ObjectAnimator arrowFade = ObjectAnimator.ofFloat(arrowBlueOverlay, "alpha", 1f, 0f);
                                xScale.setDuration(200);
                                yScale.setDuration(200);
                                xScale.setInterpolator(new OvershootInterpolator());
                                yScale.setInterpolator(new OvershootInterpolator());
                                arrowFade.setDuration(800);
                                animatorX.setDuration(1000);
                                animatorY.setDuration(1000);
                                animatorXReset.setDuration(1000);
                                animatorYReset.setDuration(1000);
                                // Only animatorX has a listener, and all four moves share a 1000
                                // ms duration, so its end marks the end of the whole slide. It
                                // then swaps the bubbles for the combo text, and after 700 ms
                                // restores positions and restarts all five animations, looping the
                                // demo.
                                animatorX.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        textBubbleOverlay1.setVisibility(View.INVISIBLE);
                                        textBubbleOverlay2.setVisibility(View.INVISIBLE);
                                        textCombo.setVisibility(View.VISIBLE);
                                        xScale.start();
                                        yScale.start();
                                        Handler h1 = new Handler();
                                        h1.postDelayed(() -> {
                                            // Ends the loop once the hand is no longer shown, as
                                            // after the OK button removes the overlay views.
                                            if (!handSlide.isShown()) {
                                                return;
                                            }
                                            arrowBlueOverlay.setAlpha(1.0f);
                                            textBubbleOverlay1.setVisibility(View.VISIBLE);
                                            textBubbleOverlay2.setVisibility(View.VISIBLE);
                                            textCombo.setVisibility(View.INVISIBLE);
                                            // Puts the first bubble and the hand back at the same
                                            // starting offsets used when the animators were built,
                                            // so each loop begins from the same place.
                                            textBubbleOverlay1.setTranslationX(xPositionOne - (3 * textBubbleOverlay1.getWidth()) / 2);
                                            textBubbleOverlay1.setTranslationY(yPositionOne - (textBubbleOverlay1.getHeight()));
                                            handSlide.setTranslationX(textBubbleOverlay1.getX() + (handSlide.getWidth() / 2));
                                            handSlide.setTranslationY(textBubbleOverlay1.getY() - ((handSlide.getHeight()) / 2));
                                            animatorX.start();
                                            animatorY.start();
                                            animatorXReset.start();
                                            animatorYReset.start();
                                            arrowFade.start();
                                        }, 700);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                // Starts the first run of the demo; later runs are started by the
                                // delayed block above.
                                arrowFade.start();
                                animatorX.start();
                                animatorY.start();
                                animatorXReset.start();
                                animatorYReset.start();
                            }
                        });
                    }
                    break;
                default:
                    overlayLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows a one-time popup when the Google TTS engine is missing and the "tts_popup" flag is
     * unset, then sets the flag. The else branch also runs when the popup was already shown, and
     * it clears the flag. While TTS stays missing, the popup therefore appears on every second
     * call.
     */
    private void checkTTSInstalled() {

        if (Constants.isGoogleTTSNotInstalled() && !StoreRetrieveDetails.getInstance().getBoolean("userShown", "tts_popup")) {
            StoreRetrieveDetails.getInstance().storeBoolean("userShown", "tts_popup", true);

            final FrameLayout ll = currentActivity.findViewById(2131362736);
            ll.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View ttsLayouView = null;
            if (inflater != null) {
                ttsLayouView = inflater.inflate(R.layout.layout_no_tts_installed, ll);
            }

            // Screen size in pixels; every size in the layout listener below is a percentage of
            // these values.
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int SCREEN_HEIGHT = displayMetrics.heightPixels;
            final int SCREEN_WIDTH = displayMetrics.widthPixels;
            RelativeLayout ttsAudioLayout = ttsLayouView.findViewById(R.id.parent_tts_installed);

            final FrameLayout imageLayout = ttsLayouView.findViewById(R.id.image_holder_layout);
            final LinearLayout continueWithoutAudioLayout = ttsLayouView.findViewById(R.id.without_audio_layout);
            final ImageView pinkArrowDown = ttsLayouView.findViewById(R.id.pink_gradient_arrow_down);
            ImageView closeTtsPage = ttsLayouView.findViewById(R.id.tts_exit_page);
            ImageView ttsMainImage = ttsLayouView.findViewById(R.id.tts_main_image);
            TextView ttsText = ttsLayouView.findViewById(R.id.tts_girl_text_1);
            TextView ttsText1 = ttsLayouView.findViewById(R.id.tts_girl_text_2);
            TextView ttsText2 = ttsLayouView.findViewById(R.id.tts_girl_text_3);
            TextView goToButton = ttsLayouView.findViewById(R.id.go_to_install_page);
            TextView continueWithoutAudioText = ttsLayouView.findViewById(R.id.text_without_audio);


            Picasso.get().load(R.drawable.close_pink_icon).into(closeTtsPage);
            // Acts only when the label equals the install text, which the layout listener sets. It
            // tries the store app's market: URI first, and falls back to the store web page when
            // no activity can handle that intent.
            goToButton.setOnClickListener(view -> {
                Constants.playRawFile(R.raw.click_sound);
                if (goToButton.getText().toString().equalsIgnoreCase(currentActivity.getString(R.string.install_tts_text))) {
                    try {
                        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.ttsPackageName)));
                    } catch (ActivityNotFoundException ignored) {
                        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.ttsPackageName)));
                    }
                }
            });
            // Stops any speech in progress and removes the popup. It leaves the popup flag as it
            // is.
            continueWithoutAudioText.setOnClickListener(view -> {
                Constants.playRawFile(R.raw.click_sound);

                // Fetches a TTSManager with the activity when none is held yet, so stop() has an
                // instance to act on.
                if (ttsManager == null) {
                    ttsManager = TTSManager.getInstance(currentActivity);
                }
                if (ttsManager != null) {
                    ttsManager.stop();
                }
                ll.removeAllViews();
                ll.setVisibility(View.GONE);

            });

            // Removes the popup and, if the current helper is one of the three shared ones, tells
            // ThemeActivity which of them should have TTS reinitialised before fetching a
            // TTSManager with the activity. The jumbled, match, I2 and I4 helpers get no
            // reinitialisation here.
            closeTtsPage.setOnClickListener(view -> {
                Constants.playRawFile(R.raw.click_sound);

                ll.removeAllViews();
                ll.setVisibility(View.GONE);
                if (mBubbleCallBack == bubbleGameOptions) {
                    ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.BubbleOption);
                    ttsManager = TTSManager.getInstance(currentActivity);
                } else if (mBubbleCallBack == bubbleFill) {
                    ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.BubbleFill);
                    ttsManager = TTSManager.getInstance(currentActivity);
                } else if (mBubbleCallBack == bubbleGameAudio) {
                    ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.BubbleA3);
                    ttsManager = TTSManager.getInstance(currentActivity);
                }

            });


            ViewTreeObserver vto_tts_audio_layout = ttsAudioLayout.getViewTreeObserver();
            vto_tts_audio_layout.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself so the sizing runs once. Worked with a 2000 px tall screen:
                    // the image block sits at y 260 and is 800 px tall, and the close icon is 60
                    // by 60 px.
                    ttsAudioLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    imageLayout.setY((13 * SCREEN_HEIGHT / 100));
                    imageLayout.getLayoutParams().height = (40 * SCREEN_HEIGHT) / 100;
                    imageLayout.requestLayout();
                    imageLayout.invalidate();

                    closeTtsPage.getLayoutParams().height = (3 * SCREEN_HEIGHT) / 100;
                    closeTtsPage.getLayoutParams().width = (3 * SCREEN_HEIGHT) / 100;
                    closeTtsPage.requestLayout();
                    closeTtsPage.invalidate();

                    ttsMainImage.getLayoutParams().height = (35 * SCREEN_HEIGHT) / 100;
                    // The main image is 35% of screen height by 85% of screen width; on a 1000 by
                    // 2000 px screen that is 850 by 700 px.
                    ttsMainImage.getLayoutParams().width = (85 * SCREEN_WIDTH) / 100;
                    ttsMainImage.requestLayout();
                    ttsMainImage.invalidate();

                    continueWithoutAudioLayout.getLayoutParams().height = (15 * SCREEN_HEIGHT) / 100;
                    continueWithoutAudioLayout.requestLayout();
                    continueWithoutAudioLayout.invalidate();

                    goToButton.getLayoutParams().width = (50 * SCREEN_WIDTH) / 100;
                    goToButton.getLayoutParams().height = (8 * SCREEN_HEIGHT) / 100;
                    goToButton.requestLayout();
                    goToButton.invalidate();

                    continueWithoutAudioText.getLayoutParams().width = (90 * SCREEN_WIDTH) / 100;
                    continueWithoutAudioText.getLayoutParams().height = (8 * SCREEN_HEIGHT) / 100;
                    continueWithoutAudioText.requestLayout();
                    continueWithoutAudioText.invalidate();


                    // Places the arrow at 19% of screen height, 380 px on a 2000 px screen, before
                    // the bobbing animation reads its y.
                    pinkArrowDown.setY((19 * SCREEN_HEIGHT) / 100);
                    pinkArrowDown.getLayoutParams().height = (7 * SCREEN_HEIGHT) / 100;
                    pinkArrowDown.getLayoutParams().width = (7 * SCREEN_WIDTH) / 100;
                    pinkArrowDown.requestLayout();
                    pinkArrowDown.invalidate();
                    pinkArrowDown.setVisibility(View.VISIBLE);


                    Picasso.get().load(R.drawable.bg_tts_image).into(ttsMainImage);
                    Picasso.get().load(R.drawable.arrow_pink_gradient).into(pinkArrowDown);
                    goToButton.setVisibility(View.VISIBLE);
                    goToButton.setText(R.string.install_tts_text);

                    // Bobs the arrow 10 px up and back every 500 ms with no end, starting from the
                    // y just set.
                    final ObjectAnimator animatorY = ObjectAnimator.ofFloat(pinkArrowDown, "translationY", pinkArrowDown.getY(), pinkArrowDown.getY() - 10.0f);
                    animatorY.setDuration(500);
                    animatorY.setRepeatCount(ObjectAnimator.INFINITE);
                    animatorY.setRepeatMode(ObjectAnimator.REVERSE);
                    animatorY.start();

                    ttsText.setText(currentActivity.getResources().getText(R.string.tts_main_text_1));
                    ttsText1.setText(currentActivity.getResources().getText(R.string.tts_main_text_2));
                    ttsText2.setText(currentActivity.getResources().getText(R.string.tts_main_text_3));
                    ttsText.setTypeface(tf);
                    ttsText1.setTypeface(tfBold);
                    ttsText2.setTypeface(tf);
                }
            });
        } else {
            StoreRetrieveDetails.getInstance().storeBoolean("userShown", "tts_popup", false);
        }
    }

    /**
     * Loads questionsModel according to the mode in mQType.
     */
    private void getDetails() {
        DatabaseHelper db = DatabaseHelper.getInstance();

        // Only the database branches assign a cursor, and each branch closes it when it is not
        // null.
        Cursor mCursor = null;
        // "daily" builds the question from the revision IDs passed in the "Options" argument.
        // Errors are printed, questionsModel is cleared and the screen is closed.
        if (mQType.equalsIgnoreCase("daily")) {
            try {
                if (getArguments() != null) {
                    String mRevisionQIDs = getArguments().getString("Options");
                    questionsModel = QuestionsModel.getDailyQuestion(mQuestionId, mRevisionQIDs);
                }
            } catch (Exception e) {
                e.printStackTrace();
                questionsModel = null;
                currentActivity.finish();
            }
        } else if (mQType.equalsIgnoreCase("wordsLearnt")) {
            // With no arguments the lookup id is the empty string. Only the first row is read, and
            // its QID column replaces mQuestionId.
            String qID = getArguments() != null ? getArguments().getString("wordsLearntQID") : "";
            mCursor = db.getQuestionDetails(qID);
            if (mCursor != null) {
                mCursor.moveToFirst();
                try {
                    mQuestionId = mCursor.getString(mCursor.getColumnIndex("QID"));
                    // The flag tells the classification lookup whether the stored language is
                    // "en". The model key is the QID followed by the first two classification
                    // values.
                    String[] classification = db.getStaticClassification(mQuestionId, StoreRetrieveDetails.getInstance().getLang().equals("en"));
                    questionsModel = QuestionsModel.createQuestionFromCursor(mCursor, mQuestionId + classification[0] + classification[1]);
                    // This is the only place the static reference model receives a loaded
                    // question; onBubbleShoot reads its adaptive flag.
                    referQuestionsModel = questionsModel;
                } catch (Exception e) {
                    Timber.e(e);
                }
                // Runs even when parsing fails, because the exception is caught above, so the
                // cursor is closed on both paths.
                mCursor.close();
            } else {
                // No cursor for the words-learnt id ends the activity.
                currentActivity.finish();
            }
        } else {
            // The database is queried with the first 11 characters of the id, while the model gets
            // the full id. The id must therefore be at least 11 characters, since the substring
            // runs outside the try. A null id loads nothing and keeps the previous questionsModel.
            if (mQuestionId != null) {
                mCursor = db.getQuestionDetails(mQuestionId.substring(0, 11));
                try {
                    questionsModel = QuestionsModel.createQuestionFromCursor(mCursor, mQuestionId);
                } catch (Exception e) {
                    e.printStackTrace();
                    questionsModel = null;
                    currentActivity.finish();
                }
                if (mCursor != null) {
                    mCursor.close();
                }
            }
        }

    }

    /**
     * Loads the question set by setQuestionId and prepares the screen: it resets shot counts,
     * rebuilds the guns, and picks a helper and instruction per question type. It then runs the
     * TTS check and queues the first-run overlays. A null model stops it before any view is
     * touched.
     */
    private void loadNext() {

        getDetails();
        if (questionsModel == null) {
            return;
        }
        mCurrentBubbleCount = 0;
        mTotalBubbleCount = 0;
        bubbleGunShoot = new BubbleGunShoot(this, rootView);
        bubbleGunShoot.loadGuns();
        wrongAns = "";
        // The default answer is the question text; several question types below overwrite it.
        mAnswer = questionsModel.getQuestion();
        questionText.setVisibility(View.VISIBLE);
        questionText.setEnabled(true);
        if (currentActivity == null) {
            return;
        }
        switch (questionsModel.getQuestionType()) {
            case "T1":
                mBubbleCallBack = bubbleGameOptions;
                instruction.setText(getResources().getText(R.string.text_instruction));
                bubbleGameOptions.inflateOptions(questionsModel);
                break;

            case "T2":
                // T2 uses the correct option as the answer, except for adaptive questions, which
                // keep the question text.
                mAnswer = questionsModel.getCorrectOption();
                if (questionsModel.isAdaptive()) {
                    mAnswer = questionsModel.getQuestion();
                }
                BubbleGameJumbled bubbleJumbled = new BubbleGameJumbled(this, rootView, questionsModel);
                mBubbleCallBack = bubbleJumbled;
                questionSpeak.setVisibility(View.GONE);
                instruction.setText(getResources().getText(R.string.question_type_t2));
                bubbleJumbled.loadBubbles();
                break;

            case "T5":
                // The correct option "0" reads as No and any other value as Yes. For example,
                // question "Is it cold" with option "1" gives "Is it cold : Yes".
                String optionT5 = questionsModel.getCorrectOption().equals("0") ? "No" : "Yes";
                mAnswer = questionsModel.getQuestion() + " : " + optionT5;
                mBubbleCallBack = bubbleGameOptions;
                instruction.setText(getResources().getText(R.string.question_type_t5));
                bubbleGameOptions.inflateOptions(questionsModel);
                break;

            case "T6":
                // Question, correct and wrong option are split on "#". The answer pairs the first
                // question part with the first correct part, and the second with the first wrong
                // part. For example, "cat#dog", "chat#x" and "chien#y" give "cat : chat and dog :
                // chien". The question needs at least two parts.
                String[] qSplit = questionsModel.getQuestion().split("#");
                String[] opSplit = questionsModel.getCorrectOption().split("#");
                String[] wrSplit = questionsModel.getWrongOption1().split("#");
                mAnswer = qSplit[0] + " : " + opSplit[0] + " and " + qSplit[1] + " : " + wrSplit[0];

                questionText.setVisibility(View.INVISIBLE);
                questionSpeak.setVisibility(View.INVISIBLE);
                // T6, T2, I2 and I4 get a new helper built for each question. The options, fill
                // and audio helpers are the shared ones created in onCreateView.
                BubbleGameMatch bubbleGameMatch = new BubbleGameMatch(this, rootView, questionsModel);
                mBubbleCallBack = bubbleGameMatch;
                instruction.setText(getResources().getText(R.string.question_type_t6));
                bubbleGameMatch.loadBubbles();
                break;

            case "T10":
                // The answer shows the local question on one line and the correct option under it.
                mAnswer = questionsModel.getQuestionLocal() + "\n" + questionsModel.getCorrectOption();
                mBubbleCallBack = bubbleFill;
                questionSpeak.setVisibility(View.GONE);
                bubbleFill.loadQuestion(questionsModel);
                break;

            case "T9":
                mAnswer = questionsModel.getQuestionLocal() + "\n" + questionsModel.getCorrectOption();
                mBubbleCallBack = bubbleGameOptions;
                instruction.setText(getResources().getText(R.string.question_type_t9));
                bubbleGameOptions.inflateOptions(questionsModel);
                break;

            case "I1":
                mAnswer = questionsModel.getQuestionLocal() + "\n" + questionsModel.getCorrectOption();
                mBubbleCallBack = bubbleGameOptions;
                instruction.setText(getResources().getText(R.string.question_type_i1));
                bubbleGameOptions.inflateOptions(questionsModel);
                break;

            case "I4":
                bubbleI4 = new BubbleGameI4(this, rootView, questionsModel);
                mBubbleCallBack = bubbleI4;
                instruction.setText(getResources().getText(R.string.question_type_i4));
                bubbleI4.inflateOptions();
                break;

            case "A9":
                mBubbleCallBack = bubbleGameAudio;
                // The audio types hide the question text and speaker, since the helper presents
                // the question as sound.
                questionText.setVisibility(View.GONE);
                questionSpeak.setVisibility(View.GONE);
                instruction.setText(getResources().getText(R.string.question_type_a9));
                bubbleGameAudio.loadAudioViews(questionsModel);
                break;

            case "A8":
                mBubbleCallBack = bubbleGameAudio;
                questionText.setVisibility(View.GONE);
                questionSpeak.setVisibility(View.GONE);
                instruction.setText(getResources().getText(R.string.question_type_a8));
                bubbleGameAudio.loadAudioViews(questionsModel);
                break;

            case "A3":
                mBubbleCallBack = bubbleGameAudio;
                questionText.setVisibility(View.GONE);
                questionSpeak.setVisibility(View.GONE);
                instruction.setText(getResources().getText(R.string.question_type_a3));
                bubbleGameAudio.loadAudioViews(questionsModel);
                break;

            case "A6":
                mBubbleCallBack = bubbleGameOptions;
                instruction.setText(getResources().getText(R.string.question_type_a6));
                bubbleGameOptions.inflateOptions(questionsModel);
                break;

            case "A1":
                mBubbleCallBack = bubbleFill;
                instruction.setText(getResources().getText(R.string.question_type_a1));
                questionSpeak.setVisibility(View.GONE);
                bubbleFill.loadQuestion(questionsModel);
                break;

            case "A10":
                mBubbleCallBack = bubbleGameAudio;
                questionText.setVisibility(View.GONE);
                questionSpeak.setVisibility(View.GONE);
                instruction.setText(getResources().getText(R.string.question_type_a10));
                bubbleGameAudio.loadAudioViews(questionsModel);
                break;

            case "I2":
                bubbleI2 = new BubbleGameI2(this, rootView, questionsModel);
                mBubbleCallBack = bubbleI2;
                instruction.setText(getResources().getText(R.string.question_type_i2));
                bubbleI2.loadQuestion();
                break;

            default:
                break;
        }

        // Check if TTS is installed or not in the device.
        checkTTSInstalled();

        store = StoreRetrieveDetails.getInstance();

        // Overlays are considered only until the "overlays_called_carplane" flag is stored, and
        // the queue is rebuilt for each question.
        if(store.getBooleanCompletion("overlays_called_carplane") == false) {

            overlayStack = new ArrayList<>();
            overLayCalled = false;

            // The instruction overlay is queued first and shown at once. Later callOverlay calls
            // in this method do nothing while it is open, so their entries wait behind it.
            if (store.getBooleanCompletion("overlay_shown_instruction") == false) {
                overlayStack.add("instruction");
                callOverlay();
            }

            // Any type containing "A" queues the audio overlay, and only A3 also queues the A3
            // overlay. On a first A3 question the queue becomes instruction, A, A3, shown in that
            // order.
            if ((store.getBooleanCompletion("overlay_shown_audio") == false ||
                    store.getBooleanCompletion("overlay_shown_a3") == false) &&
                    questionsModel.getQuestionType().contains("A")) {

                if (store.getBooleanCompletion("overlay_shown_audio") == false)
                    overlayStack.add("A");
                if(store.getBooleanCompletion("overlay_shown_a3") == false &&
                        questionsModel.getQuestionType().equals("A3"))
                    overlayStack.add("A3");
                callOverlay();
            }
            // Every type containing "T" reaches callOverlay, but only T6 adds an entry. For other
            // T types, an empty queue just hides the overlay parent.
            if (store.getBooleanCompletion("overlay_shown_t6_bubble") == false &&
                    questionsModel.getQuestionType().contains("T")) {
                if (store.getBooleanCompletion("overlay_shown_t6_bubble") == false &&
                        questionsModel.getQuestionType().equals("T6"))
                    overlayStack.add("T6");
                callOverlay();
            }

            // The completion flag is stored only when all four shown flags are true. Because the
            // A3 and T6 flags are set only by those question types, overlays keep being checked
            // until both have been seen.
            if( store.getBooleanCompletion("overlay_shown_t6_bubble") == true &&
            store.getBooleanCompletion("overlay_shown_audio") == true &&
            store.getBooleanCompletion("overlay_shown_a3") == true &&
            store.getBooleanCompletion("overlay_shown_instruction") == true)
        {
            store.storeBooleanCompletion("overlays_called_carplane",true);
        }
    }
    }

    /**
     * Shows the blurred "oops" dialog with the correct word. Its dismissal resets the answer
     * checks and reports the answer as right. An exception is only printed, so no dialog and no
     * dismiss callback follow.
     */
    private void typoDialog(String correctWord, String explanation, BubbleGameFragment
            fragment) {
        try {
            mBlurredDialog = BlurredDialog.newInstance();
            mBlurredDialog.setCorrectWord(correctWord);
            mBlurredDialog.setExplanation(explanation);
            mBlurredDialog.setDescription((String) getResources().getText(R.string.typo_popup_description));
            mBlurredDialog.setTitle(getString(R.string.game_label_oops));
            mBlurredDialog.setOnDismissListener(mOnDismiss_TypoDialog);
            mBlurredDialog.show(fragment.getFragmentManager(), "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the blurred wrong-answer dialog with the audio key as its raw file. Its dismissal
     * reports the wrong answer to the ThemeListener. Exceptions are printed and nothing is
     * reported.
     */
    private void wrongDialog(String correctWord, String explanation, Fragment fragment, String
            raw) {
        try {
            mBlurredDialog = BlurredDialog.newInstance();
            mBlurredDialog.setRawFile(raw);
            mBlurredDialog.setCorrectWord(correctWord);
            mBlurredDialog.setExplanation(explanation);
            mBlurredDialog.setTitle((String) getResources().getText(R.string.game_label_wrong), false);
            mBlurredDialog.setDescription(getString(R.string.try_again_barphone));
            mBlurredDialog.setOnDismissListener(mOnDismiss_BlurredDialog);
            mBlurredDialog.show(fragment.getFragmentManager(), "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the container with the game-over screen, passing the win flag, the set id and the
     * setNo argument. setNo becomes 0 when missing, by Bundle.getInt's default.
     * commitAllowingStateLoss lets the replace run even after state has been saved, at the cost of
     * that change being lost on restore.
     */
    public void endGame(boolean isWon) {
        try {
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment gameOverFragment = new BubbleGameOverFragment();
            Bundle args = new Bundle();
            args.putBoolean("hasWon", isWon);
            args.putString("setId", setId);
            if( getArguments() != null){
                args.putInt("setNo", getArguments().getInt("setNo"));
            }
            gameOverFragment.setArguments(args);
            fragmentTransaction.replace(us.zoom.androidlib.R.id.container, gameOverFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the model loaded by the most recent loadNext; it can be null if none loaded yet.
     */
    public QuestionsModel getQuestionsModel() {
        return questionsModel;
    }

    @Override
    public Bitmap getSVGCanvas(String path) {
        Bitmap newBM = null;
        SVG svg = null;
        try {
            svg = SVG.getFromInputStream(new FileInputStream(currentActivity.getApplicationInfo().dataDir + "/images/" + path + ".svg"));
        } catch (SVGParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Images not extracted yet: unzip them from the assets and retry
            CompressDecompress.unzipFromAssets(currentActivity, "app_images/images.zip",
                    currentActivity.getApplicationInfo().dataDir + "/images/");
            try {
                svg = SVG.getFromInputStream(new FileInputStream(currentActivity.getApplicationInfo().dataDir + "/images/" + path + ".svg"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
        if (svg != null) {
            int width = (int) Math.ceil(svg.getDocumentViewBox().width());
            int height = (int) Math.ceil(svg.getDocumentViewBox().height());
            try {
                newBM = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                svg.renderToCanvas(new Canvas(newBM));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return newBM;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 200 is forwarded to the audio helper; any other result stops at the
        // superclass.
        if (requestCode == 200) {
            bubbleGameAudio.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Requires the host to implement ThemeListener, rethrowing a ClassCastException that names the
     * host and this fragment. When the context is not a FragmentActivity, activity stays null and
     * casting null does not throw, so mCallback ends up null.
     */
    protected void onAttachToContext(Context context) {
        FragmentActivity activity = null;
        mFragment = this;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        try {
            mCallback = (Interfaces.ThemeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ThemeListener for " + mFragment.toString());
        }
    }

    @Override
    public void onBubbleFall(boolean isCorrect) {
        bubbleGunShoot.shootGuns(isCorrect);
    }

    /**
     * Counts each finished shot and judges the answer exactly once, when the count equals the
     * total set in onSelect. Wrong answers get the wrong dialog; right ones get the typo dialog or
     * a direct right callback.
     */
    public void onBubbleShoot(boolean match) {
        mCurrentBubbleCount++;
        if ((mQType.equals("daily") && questionsModel.getQuestionType().equalsIgnoreCase("T1")) || mAnswer == null) {
            mAnswer = questionsModel.getQuestion().replaceFirst("_+", questionsModel.getCorrectOption());
        }

        // Capitalises the first character with the English locale; mAnswer must be non-empty here
        // or substring throws.
        mAnswer = mAnswer.substring(0, 1).toUpperCase(Locale.ENGLISH) + mAnswer.substring(1);
        if (mCurrentBubbleCount == mTotalBubbleCount) {
            if (!match) {
                audio = "";
                String explanation;
                try {
                    // For non-adaptive questions the audio key is the first 11 characters of the
                    // id plus "WO2" or "WO1", and T9 adds "T9". An id starting "12345678901" with
                    // wrong option 2 on a T9 question gives "12345678901WO2T9".
                    if (!referQuestionsModel.isAdaptive()) {
                        audio = mQuestionId.substring(0, 11);
                    }
                    // The chosen wrong answer is matched against wrong option 2 ignoring case;
                    // anything else, including an empty string, uses option 1's explanation and
                    // key.
                    if (wrongAns.equalsIgnoreCase(questionsModel.getWrongOption2())) {
                        explanation = QuestionsModel.getWrongAns2Explanation();
                        if (!referQuestionsModel.isAdaptive())
                            audio = audio.concat("WO2");
                    } else {
                        explanation = QuestionsModel.getWrongAns1Explanation();
                        if (!referQuestionsModel.isAdaptive())
                            audio = audio.concat("WO1");
                    }
                } catch (Exception e) {
                    // On any failure the first wrong-option explanation is used, and audio keeps
                    // whatever was built before the failure.
                    e.printStackTrace();
                    explanation = QuestionsModel.getWrongAns1Explanation();
                }
                if (!referQuestionsModel.isAdaptive() && questionsModel.getQuestionType().equalsIgnoreCase("T9"))
                    audio = audio.concat("T9");

                wrongDialog(mAnswer, explanation, this, audio);
            } else {
                // All Correct but check for Typo
                if (QuestionsModel.getIfTypo())
                    typoDialog(mAnswer, QuestionsModel.getWrongAns1Explanation(), this);
                else
                    mCallback.right(this, mAnswer);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQuestionId = getArguments().getString("question_id");
            mQType = getArguments().getString("qType");
            setId = getArguments().getString("setId", setId);
        }
        // After this, mQType is never null, so the string comparisons on it cannot throw.
        if (mQType == null) {
            mQType = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bubble_game, container, false);
        currentActivity = (getActivity() != null && getActivity() instanceof ThemeActivity) ? (new
                WeakReference<>((ThemeActivity) getActivity())).get() : (ThemeActivity) getActivity();
        tf = ResourcesCompat.getFont(getActivity(), R.font.exo_regular);
        tfBold = ResourcesCompat.getFont(getActivity(), R.font.exo_bold);

        Constants.tagScreen("Bubble Game fragment");

        StoreRetrieveDetails store = StoreRetrieveDetails.getInstance();
        ttsManager = TTSManager.getInstance();
        genders = store.getUserGender();

        //Question Details Bubble Title and Speaker
        questionText = currentActivity.findViewById(R.id.tvQuestionTitle);
        questionSpeak = currentActivity.findViewById(R.id.ivSpeak);
        instruction = currentActivity.findViewById(R.id.question_instruction);
        instruction.setVisibility(View.VISIBLE);
        instruction.setTypeface(tf);
        // Resets the shared reference model each time the view is built; only a wordsLearnt load
        // replaces it.
        referQuestionsModel = new QuestionsModel();

        bubbleGameAudio = new BubbleGameA3(this, rootView);
        currentActivity.setBubbleGameA3Instance(bubbleGameAudio);

        bubbleGameOptions = new BubbleGameOptions(this, rootView);
        currentActivity.setBubbleGameOptionInstance(bubbleGameOptions);

        bubbleFill = new BubbleGameFill(this);
        currentActivity.setBubbleFillInstance(bubbleFill);

        // Called last, after the helpers exist, so anything the listener triggers can already use
        // them.
        mCallback.startGame(mFragment);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ttsManager != null) {
            ttsManager.stop();
        }
    }

    @Override
    public void onPause() {
        if (mBubbleCallBack != null) {
            mBubbleCallBack.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker mTracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("Bubble Game fragment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onSelect(int clickedId, boolean isCorrect, int shotCount, String wrongAnswer) {
        questionText.setEnabled(false);
        // The shot count becomes the number of shots expected before onBubbleShoot judges the
        // answer.
        mTotalBubbleCount = shotCount;
        if (!mQType.equalsIgnoreCase("daily")) {
            speakOut(mAnswer, false);
        }

        bubbleGunShoot.pointGuns(clickedId);
        if (!isCorrect) {
            this.wrongAns = wrongAnswer;
        }
    }

    /**
     * Stores the id and loads it at once only while the fragment is added and has an activity;
     * otherwise only the id is kept.
     */
    public void setQuestionId(String questionId1) {

        mQuestionId = questionId1;
        if (isAdded() && getActivity() != null) {
            loadNext();
        }
    }

    public void speakOut(String text, boolean autoSpeak) {

        String qType = questionsModel.getQuestionType();

        ttsManager = TTSManager.getInstance();
        if (qType.equals("T9") || qType.equals("T10")) {
            // No speech for these question types
        } else if (mBubbleCallBack == bubbleFill && (autoSpeak || !qType.equals("A1"))) {
            if (StoreRetrieveDetails.getInstance().audioGuideEnabled()) {
                if (ttsManager != null) {
                    ttsManager.speak(text, genders, 1, null);
                }
            }
        } else if (mBubbleCallBack == bubbleGameOptions && !qType.equals("I1") && (autoSpeak || !qType.equals("A6") && !qType.equals("T5"))) {
            if (StoreRetrieveDetails.getInstance().audioGuideEnabled()) {
                if (ttsManager != null) {
                    ttsManager.speak(text, genders, 1, null);
                }
            }
        } else if (mBubbleCallBack == bubbleI2) {
            if (StoreRetrieveDetails.getInstance().audioGuideEnabled()) {
                if (ttsManager != null) {
                    ttsManager.speak(text, genders, 1, null);
                }
            }
        } else if (mBubbleCallBack == bubbleI4) {
            if (StoreRetrieveDetails.getInstance().audioGuideEnabled()) {
                if (ttsManager != null) {
                    ttsManager.speak(text, genders, 1, null);
                }
            }
        }
    }


    /**
     * Reports the wrong answer to the ThemeListener once the wrong dialog closes.
     */
    private final DialogInterface.OnDismissListener mOnDismiss_BlurredDialog = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            mCallback.wrong(BubbleGameFragment.this, wrongAns);
        }
    };

    /**
     * Resets the answer checks before reporting the answer as right, so the typo state does not
     * carry into the next question.
     */
    private final DialogInterface.OnDismissListener mOnDismiss_TypoDialog = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            QuestionsModel.resetAnswerChecks();
            mCallback.right(BubbleGameFragment.this, mAnswer);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }
}
