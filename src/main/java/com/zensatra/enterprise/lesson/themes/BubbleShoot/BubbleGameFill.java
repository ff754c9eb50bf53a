/*
 * Runs one fill-in-the-blank listening question inside the bubble-shoot game. loadQuestion
 * inflates the question layout into the activity's placeholder and sets the heading by question
 * type. For type "A1" it also builds an audio panel in stages: a circle pops in, splits into two
 * half circles around a stretching bar, and two icons appear. Tapping the left icon speaks the
 * question text at normal speed, and the right icon speaks it at half speed; the bar widens, a
 * "can't hear" link opens a help overlay, and the bar collapses when speech ends. Submit grades
 * the shown input, calls onSelect, drops the bubble and then calls onBubbleFall. The listeners
 * share isLeftFirst, tpx, floatRate, playFirst and mIsCorrect, and loadQuestion must run before
 * any of them because it binds every view they touch.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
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
import com.zensatra.enterprise.supportClasses.TTSManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the views and state of the current question between loadQuestion calls; its
 * fragment-lifecycle part is only an empty onPause.
 */
public class BubbleGameFill implements Interfaces.FragmentLifeCycleInterface {
    private FragmentActivity mActivity;
    /**
     * Activity-scoped ViewModel shared with the rest of the lesson; submit writes the grading
     * result into its isCorrect field.
     */
    private final ThemeViewModel themeViewModel;
    /**
     * The fragment passed to the constructor; it receives onSelect right after grading and
     * onBubbleFall after the drop animation.
     */
    private Interfaces.BubbleShootInterface mBubbleShootCallback;
    /**
     * Set by submit and read later by translateToCenter, both when the drop ends and in its
     * exception path, so it must be assigned before the drop starts.
     */
    private boolean mIsCorrect;
    /**
     * The audio panel inside the question layout; all circle, bar, icon and link views are looked
     * up inside it.
     */
    private View includedLayout;
    private ImageView mMidFullCircle, mLeftHalfCircle, mRightHalfCircle, mMiddleRect;
    /**
     * True when the left (normal speed) icon was tapped last, false for the right one. All four
     * bar animations read it to pick pivots and scales, and iconReverseAnimation reads it to
     * choose which side collapses first.
     */
    private boolean isLeftFirst;
    /**
     * Horizontal offset in pixels derived from screen density: 0.36 × densityDpi, or 0.72 × in the
     * first split. At 480 dpi that is 172.8 px and 345.6 px. The right-side animations do not
     * recompute it and rely on the value left by the intro or a left animation.
     */
    private float tpx;
    private RelativeLayout circularProgressLayout;
    private ImageView mLeftIcon, mRightIcon;
    private TextView unableToHearRight, unableToHearLeft;
    private AVLoadingIndicatorView mVisualizerView;
    private TTSManager ttsManager;
    /**
     * Text passed to TTS; loadQuestion fills it from the question, and ttsInitialize speaks it
     * again after a successful TTS init.
     */
    private String mAnswer;
    /**
     * True after each loadQuestion, which makes the panel's intro auto-tap the left icon once; a
     * left tap clears it.
     */
    private boolean playFirst = true;
    /**
     * User gender from stored details, passed to every speak call.
     */
    private String genders;
    private CircularImageView submit;
    private CircularEditText circularEditText;
    private CircularTextView circularTextView;
    private View questionLayout;
    private RelativeLayout mainPage;
    private QuestionsModel questionModel;
    /**
     * Grades the answer from whichever input circle is visible, reports it, then starts the drop
     * animation.
     */
    private View.OnClickListener submitClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The submit button is disabled and made unclickable before grading so a second tap
            // cannot report the same answer twice; it is not re-enabled here.
            submit.reverseAnimations(0);
            submit.setEnabled(false);
            submit.setClickable(false);
            String answer = "";
            int clickedId = -1;
            // The text circle wins if both are shown. If neither is shown, answer stays "" and
            // clickedId stays -1, which makes translateToCenter fall back to the edit-text circle.
            if (circularTextView.isShown()) {
                answer = circularTextView.getCircleText();
                clickedId = circularTextView.getId();
            } else if (circularEditText.isShown()) {
                // The edit text is locked and the keyboard hidden so the submitted text cannot
                // change while the bubble falls.
                circularEditText.setEditTextEnabled(false);
                clickedId = circularEditText.getId();
                answer = circularEditText.getCircleText();
                Constants.hideKeyboard(mActivity, circularEditText);
            }
            // An answer counts as correct when checkAnswer accepts it or when checkWrong does not
            // flag it. Only an answer that checkAnswer rejects and checkWrong flags is marked
            // wrong.
            mIsCorrect = questionModel.checkAnswer(answer) || !questionModel.checkWrong(answer);
            themeViewModel.isCorrect = mIsCorrect;

            // The callback hears the result with the constant 1 before the drop animation starts;
            // onBubbleFall follows only after the drop.
            mBubbleShootCallback.onSelect(clickedId, mIsCorrect, 1, answer);
            translateToCenter(clickedId);
        }
    };
    /**
     * Set to true by "continue without audio" and reset each time the help overlay opens; closing
     * the overlay reinitializes TTS only while it is false.
     */
    private boolean ttsStopped;
    /**
     * Speech rate of the last tap, 1 for left and 0.5 for right. It starts at 1 and is reused by
     * ttsInitialize.
     */
    private float floatRate = 1f;
    /**
     * The overlay arrow animator repeats forever, so it is kept here to be cancelled whenever the
     * overlay is dismissed.
     */
    private ObjectAnimator arrowAnimator;

    /**
     * Safe to call repeatedly: it cancels only a live animator and clears the field so a later
     * call does nothing.
     */
    private void cancelArrowAnimator() {
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
            arrowAnimator = null;
        }
    }
    /**
     * Opens the full-screen help overlay for users who cannot hear the audio. It picks one of
     * three pages: TTS engine missing, volume low, or TTS present but needing settings.
     */
    private View.OnClickListener cantHearInitializeTTs = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each opening starts with TTS counted as not stopped and logs a button event tagged
            // with this class as parent.
            ttsStopped = false;
            Map<String, Object> params = new HashMap<>();
            params.put("name", "can't hear");
            params.put("parent", "BubbleGameFill");
            Constants.tagEvent("button", params);
            ttsManager = TTSManager.getInstance();
            // Fonts are kept in fields because the deferred layout callback below applies them to
            // the overlay texts.
            tf = ResourcesCompat.getFont(mActivity, R.font.ub_uni_utsaha);
            tfBold = ResourcesCompat.getFont(mActivity, R.font.ub_uni_utsaha_b);

            // inflate with a root attaches the layout into this frame and returns the frame
            // itself, so the lookups below search inside the overlay container.
            final FrameLayout layout = mActivity.findViewById(R.id.layout_tts);
            layout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater)
                    mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;

            if (inflater != null) {
                view = inflater.inflate(R.layout.layout_tts_audio, layout);
            }

            // Every overlay size and position below is a whole-number percentage of these screen
            // dimensions.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
            final int SCREEN_HEIGHT = displayMetrics.heightPixels;
            final int SCREEN_WIDTH = displayMetrics.widthPixels;
            final RelativeLayout ttsAudioLayout = view.findViewById(R.id.tts_audio_layout);
            final FrameLayout imageLayout = view.findViewById(R.id.tts_image_layout);
            final LinearLayout continueWithoutAudioLayout = view.findViewById(R.id.continue_without_audio_layout);
            final ImageView pinkArrow = view.findViewById(R.id.tts_image_pins_icon);
            final ImageView pinkArrowDown = view.findViewById(R.id.tts_image_pins_icon_down);
            final ImageView closeTtsPage = view.findViewById(R.id.tts_close_page);
            final ImageView ttsMainImage = view.findViewById(R.id.tts_main_image);
            final TextView ttsText = view.findViewById(R.id.tts_text_view_1);
            final TextView ttsText1 = view.findViewById(R.id.tts_text_view_2);
            final TextView ttsText2 = view.findViewById(R.id.tts_text_view_3);
            final TextView goToButton = view.findViewById(R.id.go_to_setting_text);
            TextView continueWithoutAudioText = view.findViewById(R.id.continue_without_audio_text);


            Picasso.get().load(R.drawable.close_tts).into(closeTtsPage);


            // The button's label decides the action. The Play Store label opens the store page of
            // the TTS package, falling back to the web store URL when no app handles market:
            // links. Any other label opens the system screen for installing TTS voice data.
            goToButton.setOnClickListener(clickedView -> {
                Constants.playRawFile(R.raw.button_audio);
                if (goToButton.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.go_to_playstore))) {
                    try {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.ttsPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.ttsPackageName)));
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    mActivity.startActivity(intent);
                }
            });

            // Stops any current speech, dismisses the overlay and marks TTS as stopped, so the
            // game continues silently.
            continueWithoutAudioText.setOnClickListener(clickedView -> {
                Constants.playRawFile(R.raw.button_audio);
                // The activity must implement TTSManager.InitListener for these casts to succeed.
                if (ttsManager == null) {
                    ttsManager = TTSManager.getInstance((TTSManager.InitListener) mActivity);
                }
                if (ttsManager != null) {
                    ttsManager.stop();
                }
                cancelArrowAnimator();
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
                ttsStopped = true;
            });


            // Dismisses the overlay. Unless the user chose to continue without audio, it records
            // BubbleFill as the source of the re-init and requests a new TTS instance with the
            // activity as init listener.
            closeTtsPage.setOnClickListener(clickedView -> {
                Constants.playRawFile(R.raw.button_audio);
                cancelArrowAnimator();
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
                if (!ttsStopped) {
                    ThemeActivity.TTSisReinitializedFrom(ThemeActivity.TTSFrom.BubbleFill);
                    ttsManager = TTSManager.getInstance((TTSManager.InitListener) mActivity);
                }
            });

            // Sizing waits for the first layout pass so the views exist with layout params; the
            // listener removes itself so the sizing runs only once per overlay.
            ttsAudioLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ttsAudioLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            // Integer percentages of height: on a 2000 px tall screen the image
                            // block sits at y = 260 and is 800 px tall.
                            imageLayout.setY((SCREEN_HEIGHT * 13) / 100);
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


                            goToButton.getLayoutParams().width = (SCREEN_WIDTH * 50) / 100;
                            goToButton.getLayoutParams().height = (SCREEN_HEIGHT * 8) / 100;
                            goToButton.requestLayout();
                            goToButton.invalidate();

                            continueWithoutAudioText.getLayoutParams().width = (SCREEN_WIDTH * 90) / 100;
                            continueWithoutAudioText.getLayoutParams().height = (SCREEN_HEIGHT * 8) / 100;
                            continueWithoutAudioText.requestLayout();
                            continueWithoutAudioText.invalidate();

                            // Checked in priority order: a missing Google TTS engine outranks low
                            // volume, and the settings page is the fallback when neither applies.
                            if (Constants.isGoogleTTSNotInstalled()) {
                                pinkArrowDown.setY((SCREEN_HEIGHT * 19) / 100);
                                pinkArrowDown.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                                pinkArrowDown.getLayoutParams().width = (SCREEN_WIDTH * 7) / 100;
                                pinkArrowDown.requestLayout();
                                pinkArrowDown.invalidate();

                                pinkArrow.setVisibility(View.GONE);
                                pinkArrowDown.setVisibility(View.VISIBLE);

                                Picasso.get().load(R.drawable.need_to_download_tts).into(ttsMainImage);
                                Picasso.get().load(R.drawable.down_arrow).into(pinkArrowDown);
                                goToButton.setVisibility(View.VISIBLE);
                                goToButton.setText(R.string.go_to_playstore);
                                // The down arrow bobs between its current Y and 10 px above it,
                                // 500 ms each way, reversing forever until cancelArrowAnimator
                                // stops it.
                                ObjectAnimator yTrans = ObjectAnimator
                                        .ofFloat(pinkArrowDown, "translationY",
                                                pinkArrowDown.getY(), pinkArrowDown.getY() - 10);
                                yTrans.setDuration(500);
                                yTrans.setRepeatCount(ObjectAnimator.INFINITE);
                                yTrans.setRepeatMode(ObjectAnimator.REVERSE);
                                yTrans.start();
                                arrowAnimator = yTrans;
                                ttsText.setText(mActivity.getResources().getText(R.string.tts_download_text_1));
                                ttsText1.setText(mActivity.getResources().getText(R.string.tts_download_text_2));
                                ttsText2.setText(mActivity.getResources().getText(R.string.tts_download_text_3));
                                ttsText.setTypeface(tf);
                                ttsText1.setTypeface(tfBold);
                                ttsText2.setTypeface(tf);
                            } else if (Constants.isLowVolume()) {
                                // Fractional percentages need double math: on a 1080 × 2000 screen
                                // the arrow lands at x = 48.6, y = 230.
                                pinkArrow.setX((float) ((SCREEN_WIDTH * 4.5) / 100));
                                pinkArrow.setY((float) ((SCREEN_HEIGHT * 11.5) / 100));
                                pinkArrow.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                                pinkArrow.getLayoutParams().width = (SCREEN_WIDTH * 12) / 100;
                                pinkArrow.requestLayout();
                                pinkArrow.invalidate();

                                pinkArrow.setVisibility(View.VISIBLE);
                                pinkArrowDown.setVisibility(View.GONE);

                                Picasso.get().load(R.drawable.set_volume_high_tts).into(ttsMainImage);
                                Picasso.get().load(R.drawable.right_arrow).into(pinkArrow);
                                // The low-volume page has no action button and shows only two
                                // texts; the third text view is left as the layout sets it.
                                goToButton.setVisibility(View.GONE);
                                ObjectAnimator xTrans = ObjectAnimator
                                        .ofFloat(pinkArrow, "translationX",
                                                pinkArrow.getX(), pinkArrow.getX() - 10);
                                xTrans.setDuration(500);
                                xTrans.setRepeatCount(ObjectAnimator.INFINITE);
                                xTrans.setRepeatMode(ObjectAnimator.REVERSE);
                                xTrans.start();
                                arrowAnimator = xTrans;
                                ttsText.setText(mActivity.getResources().getText(R.string.tts_text_1_low));
                                ttsText1.setText(mActivity.getResources().getText(R.string.increase_volume));
                                ttsText.setTypeface(tf);
                                ttsText1.setTypeface(tfBold);
                            } else {
                                // Integer math here truncates: a 1080 px width gives x = 64 (64.8
                                // truncated), and a 2000 px height gives y = 460.
                                pinkArrow.setX((SCREEN_WIDTH * 6) / 100);
                                pinkArrow.setY((SCREEN_HEIGHT * 23) / 100);
                                pinkArrow.getLayoutParams().height = (SCREEN_HEIGHT * 7) / 100;
                                pinkArrow.getLayoutParams().width = (SCREEN_WIDTH * 12) / 100;
                                pinkArrow.requestLayout();
                                pinkArrow.invalidate();

                                goToButton.setVisibility(View.VISIBLE);
                                goToButton.setText(R.string.go_to_settings);
                                pinkArrow.setVisibility(View.VISIBLE);
                                pinkArrowDown.setVisibility(View.GONE);

                                Picasso.get().load(R.drawable.enable_free_tts).into(ttsMainImage);
                                Picasso.get().load(R.drawable.right_arrow).into(pinkArrow);
                                ObjectAnimator xTrans = ObjectAnimator
                                        .ofFloat(pinkArrow, "translationX",
                                                pinkArrow.getX(), pinkArrow.getX() - 10);
                                xTrans.setDuration(500);
                                xTrans.setRepeatCount(ObjectAnimator.INFINITE);
                                xTrans.setRepeatMode(ObjectAnimator.REVERSE);
                                xTrans.start();
                                arrowAnimator = xTrans;

                                ttsText.setText(mActivity.getResources().getText(R.string.tts_downloaded_text_1));
                                ttsText1.setText(mActivity.getResources().getText(R.string.tts_downloaded_text_2));
                                ttsText2.setText(mActivity.getResources().getText(R.string.tts_downloaded_text_3));
                                ttsText.setTypeface(tf);
                                ttsText1.setTypeface(tfBold);
                                ttsText2.setTypeface(tf);
                            }
                        }
                    }
            );
        }
    };
    /**
     * Right icon: plays the question at half speed. The bar first stretches toward the right, then
     * the left side opens, and the left icon is replaced by the "can't hear" link.
     */
    private View.OnClickListener onClick_rightIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isLeftFirst = false;
            unableToHearLeft.setVisibility(View.GONE);
            unableToHearRight.setVisibility(View.GONE);
            unableToHearLeft.setAlpha(0f);
            unableToHearRight.setAlpha(0f);

            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha(1f);
            mRightIcon.setAlpha(1f);
            // The left icon is detached at once so a tap during the 250 ms stretch cannot start a
            // second playback.
            mLeftIcon.setOnClickListener(null);
            Animation a = rightAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearLeft.bringToFront();
                    unableToHearRight.setVisibility(View.GONE);
                    unableToHearRight.setAlpha(0f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The second stretch widens the bar to full. Only after both stretches does
                    // speech start, at rate 0.5, with the progress spinner shown until
                    // onStartOfSpeech swaps in the visualizer.
                    leftAnimation();
                    mVisualizerView.setVisibility(View.GONE);
                    mVisualizerView.setAlpha(0f);
                    mLeftIcon.setVisibility(View.GONE);
                    mLeftIcon.setAlpha(0f);
                    unableToHearLeft.setVisibility(View.VISIBLE);
                    unableToHearLeft.setAlpha(1f);
                    mLeftIcon.setOnClickListener(null);
                    unableToHearLeft.setOnClickListener(cantHearInitializeTTs);
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    floatRate = 0.5f;
                    speakOutString(mAnswer, floatRate);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Both icons stay without listeners until speech ends or fails, which blocks
            // overlapping playbacks.
            mLeftIcon.setOnClickListener(null);
            mRightIcon.setOnClickListener(null);
        }
    };
    /**
     * Left icon, also auto-tapped by the intro on a new question: plays at normal speed. It
     * mirrors the right handler, with the bar stretching left first and the right icon swapped for
     * the "can't hear" link.
     */
    private View.OnClickListener onClick_leftIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isLeftFirst = true;
            // Clearing playFirst means later intros for this question will not auto-play again.
            playFirst = false;
            unableToHearLeft.setVisibility(View.GONE);
            unableToHearRight.setVisibility(View.GONE);
            unableToHearLeft.setAlpha(0f);
            unableToHearRight.setAlpha(0f);

            mLeftIcon.setVisibility(View.VISIBLE);
            mRightIcon.setVisibility(View.VISIBLE);
            mLeftIcon.setAlpha(1f);
            mRightIcon.setAlpha(1f);
            Animation a = leftAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    unableToHearRight.bringToFront();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The right-side stretch follows so the bar reaches full width. Rate 1 is
                    // stored in floatRate before speaking so a TTS re-init replays at the same
                    // speed.
                    rightAnimation();
                    mVisualizerView.setVisibility(View.GONE);
                    mVisualizerView.setAlpha(0f);
                    mRightIcon.setVisibility(View.GONE);
                    mRightIcon.setAlpha(0f);
                    mRightIcon.setOnClickListener(null);
                    unableToHearRight.setVisibility(View.VISIBLE);
                    unableToHearRight.setAlpha(1f);
                    unableToHearRight.setOnClickListener(cantHearInitializeTTs);
                    circularProgressLayout.setVisibility(View.VISIBLE);
                    floatRate = 1f;
                    speakOutString(mAnswer, floatRate);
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
     * Builds the audio panel in three stages once the layout is measured. The centre circle pops
     * in, then it is swapped for two half circles that slide apart while the bar grows between
     * them, and finally both icons pop in and get their listeners.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayout_mMiddleRect = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removes itself first so later layout passes do not replay the intro.
            includedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Stage one: scales the full circle from nothing to full size about its centre over
            // 500 ms, with overshoot.
            ScaleAnimation s = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            s.setDuration(500);
            s.setInterpolator(new OvershootInterpolator());

            s.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLeftHalfCircle.setVisibility(View.VISIBLE);
                    mRightHalfCircle.setVisibility(View.VISIBLE);
                    mMidFullCircle.setVisibility(View.INVISIBLE);

                    // The half circles start 0.72 × densityDpi in from their positions. At 480 dpi
                    // the left one sits +345.6 px and the right one −345.6 px, overlapping the
                    // hidden full circle.
                    tpx = 0.72f * mActivity.getResources().getDisplayMetrics().densityDpi;
                    mLeftHalfCircle.setTranslationX(tpx);
                    mRightHalfCircle.setTranslationX(-tpx);

                    // Widens the bar from 0 to 0.51 of its width about its centre, keeping full
                    // height. setFillAfter holds the 0.51 width, which is the resting width the
                    // reverse animations return to.
                    ScaleAnimation s1 = new ScaleAnimation(0f, 0.51f, 1f, 1f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    s1.setDuration(500);
                    s1.setFillAfter(true);
                    s1.setInterpolator(new OvershootInterpolator());

                    s1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mMiddleRect.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Stage three: both icons pop in over 250 ms, and only then do they
                            // get click listeners, so nothing can be tapped mid-intro.
                            tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;
                            ScaleAnimation s2 = new ScaleAnimation(0f, 1f, 0f, 1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            s2.setDuration(250);
                            s2.setInterpolator(new OvershootInterpolator());
                            ScaleAnimation s3 = new ScaleAnimation(0f, 1f, 0f, 1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            s3.setDuration(250);
                            s3.setInterpolator(new OvershootInterpolator());

                            mLeftIcon.startAnimation(s3);
                            mRightIcon.startAnimation(s2);
                            mLeftIcon.setVisibility(View.VISIBLE);
                            mRightIcon.setVisibility(View.VISIBLE);

                            mLeftIcon.setOnClickListener(onClick_leftIcon);
                            mRightIcon.setOnClickListener(onClick_rightIcon);

                            //If Boolean is True then play with auto play else act as usual
                            if (playFirst) {
                                mLeftIcon.performClick();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Half circles slide 0.36 × densityDpi outward and hold there. At 480 dpi each
                    // one ends at ±172.8 px, half its starting offset.
                    tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;
                    TranslateAnimation ta = new TranslateAnimation(0, -tpx, 0, 0);
                    ta.setDuration(500);
                    ta.setFillAfter(true);
                    ta.setInterpolator(new OvershootInterpolator());

                    TranslateAnimation ta1 = new TranslateAnimation(0, tpx, 0, 0);
                    ta1.setDuration(500);
                    ta1.setFillAfter(true);
                    ta1.setInterpolator(new OvershootInterpolator());

                    mMiddleRect.startAnimation(s1);
                    mLeftHalfCircle.startAnimation(ta);
                    mRightHalfCircle.startAnimation(ta1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mMidFullCircle.startAnimation(s);
        }
    };
    private Typeface tfBold;
    private Typeface tf;

    /**
     * Takes the host activity and the activity-scoped ThemeViewModel from the fragment, so the
     * fragment must already be attached; the fragment also serves as the game callback.
     */
    BubbleGameFill(BubbleGameFragment bubbleShootInterface) {
        mActivity = bubbleShootInterface.getActivity();
        themeViewModel = new ViewModelProvider(mActivity).get(ThemeViewModel.class);
        try {
            mBubbleShootCallback = bubbleShootInterface;
        } catch (ClassCastException e) {
            throw new ClassCastException(bubbleShootInterface.toString()
                    + " must implement BubbleShootInterface");
        }
    }

    /**
     * Tints a view's background with the pink #e040fb at 20 % of its alpha (255 × 0.2 gives 51).
     * SRC_IN keeps the drawable's own shape, and the view must have a background drawable.
     */
    private static void changeToBubbleBG(ImageView imageA) {
        int mHexColor = Color.parseColor("#e040fb");
        int c = Color.argb((int) (Color.alpha(mHexColor) * 0.2),
                Color.red(mHexColor), Color.green(mHexColor),
                Color.blue(mHexColor));
        imageA.getBackground().setColorFilter(c, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Runs on end of speech. It hides the visualizer, spinner and "can't hear" links, brings both
     * icons back, and collapses the bar in the reverse order of the expansion. Click listeners are
     * reattached only after the second collapse ends, so icons cannot be tapped mid-animation.
     */
    private void iconReverseAnimation() {
        mVisualizerView.setVisibility(View.GONE);
        mVisualizerView.setAlpha(0f);
        circularProgressLayout.setVisibility(View.GONE);
        circularProgressLayout.setAlpha(0f);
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
        if (isLeftFirst) {
            Animation aq = leftReverseAnimation();
            aq.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation a = rightReverseAnimation();
                    a.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Dropping the link listeners here stops the help overlay from being
                            // opened once the bar is collapsing.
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
            Animation a = rightReverseAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation aq = leftReverseAnimation();
                    aq.setAnimationListener(new Animation.AnimationListener() {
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
     * Expands the bar toward the left and slides the left icon and left half circle outward by
     * tpx; the returned scale animation lets callers chain on its end. Effective width is scaleX ×
     * animated scale. As the first step, 0.5 × 1 grows to 0.5 × 1.5 = 0.75. As the second step
     * after rightAnimation, 0.5 × 1.5 grows to 0.5 × 2.0 = 1.0.
     */
    private Animation leftAnimation() {
        tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;

        //default
        float pivot = mMiddleRect.getWidth() / 2;
        float mRscaleFrom = 1f;
        float mRscaleTo = 1.5f;

        mMiddleRect.setPivotX(pivot);
        if (isLeftFirst) {
            pivot = mMiddleRect.getWidth() * 0.75f;
            mMiddleRect.setScaleX(0.5f);
            mRscaleFrom = 1f;
            mRscaleTo = 1.5f;
        } else {
            pivot = mMiddleRect.getWidth();
            mMiddleRect.setPivotX(pivot);
            mRscaleFrom = 1.5f;
            mRscaleTo = 2.0f;
        }

        // Resetting the half circle to +tpx before animating it by −tpx moves it from tpx to 0,
        // that is, outward by tpx from its intro position.
        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation s2 = new ScaleAnimation(mRscaleFrom, mRscaleTo, 1f, 1f, pivot, mMiddleRect.getPivotY());
        s2.setDuration(250);
        s2.setFillAfter(true);
        s2.setInterpolator(new OvershootInterpolator());

        TranslateAnimation ta = new TranslateAnimation(0, -tpx, 0, 0);
        ta.setDuration(250);
        ta.setFillAfter(true);
        ta.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(s2);
        mLeftIcon.startAnimation(ta);
        mLeftIcon.setClickable(false);
        // The link is placed where the sliding icon ends, so it appears in the icon's spot when
        // the icon is hidden.
        unableToHearLeft.setTranslationX(-tpx);
        mLeftHalfCircle.startAnimation(ta);
        return s2;
    }

    /**
     * Collapses the left side and slides the left icon and half circle back inward by tpx. If the
     * left side expanded first it collapses second: scaleX is set to 1 and animated to 0.75.
     * Otherwise it collapses last: 0.75 × 0.67 ≈ 0.5, back near the intro's 0.51.
     */
    private Animation leftReverseAnimation() {
        tpx = 0.36f * mActivity.getResources().getDisplayMetrics().densityDpi;

        //default
        float pivot = 0;
        float mRscaleFrom = 1f;
        float mRscaleTo = 0.75f;

        if (isLeftFirst) {
            pivot = mMiddleRect.getWidth();
            mMiddleRect.setPivotX(pivot);
            mMiddleRect.setScaleX(1f);
            mRscaleTo = 0.75f;
        } else {
            pivot = mMiddleRect.getWidth() * 0.75f;
            mMiddleRect.setScaleX(0.75f);
            mRscaleTo = 0.67f;
        }


        mLeftHalfCircle.setTranslationX(tpx);
        ScaleAnimation s2 = new ScaleAnimation(mRscaleFrom, mRscaleTo, 1f, 1f, pivot, mMiddleRect.getPivotY());
        s2.setDuration(250);
        s2.setFillAfter(true);
        s2.setInterpolator(new OvershootInterpolator());

        TranslateAnimation ta = new TranslateAnimation(-tpx, 0, 0, 0);
        ta.setDuration(250);
        ta.setFillAfter(true);
        ta.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(s2);
        mLeftIcon.startAnimation(ta);
        mLeftHalfCircle.startAnimation(ta);
        unableToHearLeft.setVisibility(View.GONE);
        unableToHearLeft.setAlpha(0f);
        mLeftIcon.setVisibility(View.VISIBLE);
        mLeftIcon.setClickable(true);
        return s2;
    }

    /**
     * Hides all panel parts and waits for layout to run the intro animation that reveals them.
     */
    private void loadAudioViews() {
        mLeftHalfCircle.setVisibility(View.INVISIBLE);
        mRightHalfCircle.setVisibility(View.INVISIBLE);
        mMiddleRect.setVisibility(View.INVISIBLE);
        mLeftIcon.setVisibility(View.INVISIBLE);
        mRightIcon.setVisibility(View.INVISIBLE);


        mMiddleRect.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayout_mMiddleRect);
    }

    /**
     * Expands the bar toward the right and slides the right icon and right half circle outward by
     * tpx. If the left side opened first, 0.75 × 1.34 ≈ 1.0 fills the bar. Otherwise it is the
     * first step, and 0.5 × 1.5 = 0.75.
     */
    private Animation rightAnimation() {

        //default
        float pivot = mMiddleRect.getWidth() / 2;
        float mRscaleFrom = 1f;
        float mRscaleTo = 1.5f;

        mMiddleRect.setPivotX(pivot);
        if (isLeftFirst) {
            mMiddleRect.setPivotX(0);
            mMiddleRect.setScaleX(0.75f);
            mRscaleFrom = 1f;
            mRscaleTo = 1.34f;
            pivot = 0;
        } else {
            mRscaleFrom = 1f;
            mRscaleTo = 1.5f;
            pivot = mMiddleRect.getWidth() * 0.25f;
            mMiddleRect.setScaleX(0.5f);
        }

        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation s2 = new ScaleAnimation(mRscaleFrom, mRscaleTo, 1f, 1f, pivot, mMiddleRect.getPivotY());
        s2.setDuration(250);
        s2.setFillAfter(true);
        s2.setInterpolator(new OvershootInterpolator());

        TranslateAnimation ta = new TranslateAnimation(0, tpx, 0, 0);
        ta.setDuration(250);
        ta.setFillAfter(true);
        ta.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(s2);
        mRightIcon.startAnimation(ta);
        // Puts the right link where the sliding icon ends, mirroring the left side.
        unableToHearRight.setTranslationX(tpx);
        mRightHalfCircle.startAnimation(ta);
        return s2;
    }

    /**
     * Collapses the right side and slides the right icon and half circle back by tpx. Going first,
     * scaleX 1 is animated to 0.75. Going second, 0.75 × 0.67 ≈ 0.5.
     */
    private Animation rightReverseAnimation() {
        //default
        float pivot = 0f;
        float mRscaleFrom = 1f;
        float mRscaleTo = 0.75f;

        if (isLeftFirst) {
            pivot = mMiddleRect.getWidth() * 0.25f;
            mMiddleRect.setScaleX(0.75f);
            mRscaleTo = 0.67f;
        } else {
            mMiddleRect.setPivotX(0);
            mMiddleRect.setScaleX(1f);
            mRscaleTo = 0.75f;
            pivot = 0;
        }

        mRightHalfCircle.setTranslationX(-tpx);
        ScaleAnimation s2 = new ScaleAnimation(mRscaleFrom, mRscaleTo, 1f, 1f, pivot, mMiddleRect.getPivotY());
        s2.setDuration(250);
        s2.setFillAfter(true);
        s2.setInterpolator(new OvershootInterpolator());

        TranslateAnimation ta = new TranslateAnimation(tpx, 0, 0, 0);
        ta.setDuration(250);
        ta.setFillAfter(true);
        ta.setInterpolator(new OvershootInterpolator());

        mMiddleRect.startAnimation(s2);
        mRightIcon.startAnimation(ta);
        mRightHalfCircle.startAnimation(ta);
        unableToHearRight.setVisibility(View.GONE);
        unableToHearRight.setAlpha(0f);
        mRightIcon.setVisibility(View.VISIBLE);
        mRightIcon.setAlpha(1f);
        mRightIcon.setClickable(true);
        return s2;
    }

    /**
     * Sets the submit button's top and right margins to a quarter of the input circle's radius; a
     * radius of 200 px gives 50 px margins.
     */
    private void setIconParams() {
        int margin = (int) (circularEditText.getCircleRadius() * 0.25);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) submit.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, margin, margin, layoutParams.bottomMargin);
        submit.setLayoutParams(layoutParams);
    }

    private void speakOutString(String str, final float rate) {
        if (ttsManager != null) {
            // The view changes are posted with runOnUiThread before they touch any views. An error
            // callback only makes the icons take taps again, so they stay expanded. With a null
            // ttsManager nothing is spoken at all.
            ttsManager.speak(str, genders, rate, new TTSManager.MyUtteranceListener() {
                @Override
                public void onStartOfSpeech(String utteranceId) {
                    // The spinner shown since the tap gives way to the visualizer only once audio
                    // actually starts.
                    mActivity.runOnUiThread(() -> {
                        mVisualizerView.setVisibility(View.VISIBLE);
                        mVisualizerView.setAlpha(1f);
                        circularProgressLayout.setVisibility(View.GONE);
                    });
                }

                @Override
                public void onEndOfSpeech(String utteranceId) {
                    // Collapsing the bar on the UI thread also restores the icon listeners when it
                    // finishes.
                    mActivity.runOnUiThread(() -> iconReverseAnimation());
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
     * Nothing is paused here; speech and animations keep running when the fragment pauses.
     */
    @Override
    public void onPause() {

    }

    /**
     * Drops the clicked bubble to the bottom of the page and notifies the callback
     * once the drop has finished.
     */
    private void translateToCenter(int clickedId) {

        try {
            // The clicked id is looked up inside the question layout; when nothing matches,
            // including the -1 id from an empty submit, the edit-text circle drops instead.
            RelativeLayout buttonView = questionLayout.findViewById(clickedId);
            if (buttonView == null) {
                buttonView = circularEditText;
            }

            // Animates absolute Y so the bubble's bottom edge meets the main page's bottom: a
            // bottom of 1800 and a height of 300 give Y = 1500, bounced in over one second.
            ObjectAnimator translateY = ObjectAnimator.ofFloat(buttonView,
                    "Y", mainPage.getBottom() - buttonView.getHeight());
            translateY.setDuration(1000L);
            translateY.setInterpolator(new BounceInterpolator());

            translateY.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    // Reported only on a normal end; a cancelled drop reaches onAnimationEnd only
                    // through the animator's own rules, not through onAnimationCancel here.
                    mBubbleShootCallback.onBubbleFall(mIsCorrect);
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }
            });

            translateY.start();
        } catch (Exception e) {
            e.printStackTrace();
            mBubbleShootCallback.onBubbleFall(mIsCorrect);
        }
    }

    /**
     * Shows a question: it replaces the placeholder contents, restores auto-play, reads the user's
     * gender and binds every view the listeners use. It must run before any tap or TTS callback
     * reaches this object.
     */
    void loadQuestion(QuestionsModel questionsModel) {
        questionModel = questionsModel;
        FrameLayout layout = (FrameLayout) mActivity.findViewById(R.id.placeholder);
        layout.removeAllViews();
        playFirst = true;
        // This local font shadows the tf field, so the field is still set only by the help
        // overlay.
        Typeface tf = ResourcesCompat.getFont(mActivity, R.font.ub_uni_utsaha);
        genders = StoreRetrieveDetails.getInstance().getUserGender();
        LayoutInflater inflater = (LayoutInflater)
                mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root, inflate returns the placeholder itself, so questionLayout is that frame and
        // the lookups search the new content.
        questionLayout = inflater.inflate(R.layout.bubbleshoot_fill_main, layout);
        AppCompatTextView speakersTextView = mActivity.findViewById(R.id.statement_header);
        speakersTextView.setVisibility(View.VISIBLE);
        speakersTextView.setTypeface(tf);
        submit = questionLayout.findViewById(R.id.bubbleShootSubmit);
        mainPage = questionLayout.findViewById(R.id.main_page);
        // After the first layout, submit is placed relative to the text circle. A circle top of
        // 400 and a submit height of 100 give Y = 450. A circle right edge of 900 and a submit
        // width of 100 give X = 780.
        mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                submit.setY(circularTextView.getTop() + (submit.getHeight() / 2f));
                submit.setX(circularTextView.getRight() - ((submit.getWidth()) * 1.2f));
                submit.invalidate();
                submit.requestLayout();
            }
        });
        submit.setImage(ContextCompat.getDrawable(mActivity, R.drawable.birdie));
        submit.startAnimation();
        ttsManager = TTSManager.getInstance();
        includedLayout = questionLayout.findViewById(R.id.audio_question);
        TextView questionHeading = (TextView) mActivity.findViewById(R.id.listening_question_header);
        questionHeading.setVisibility(View.VISIBLE);
        String type = questionModel.getQuestionType();
        // "A1" shows the question with the correct option removed and "T10" shows the
        // local-language text; the other types show the full question. The activity must be a
        // ThemeActivity for the setWords casts.
        switch (type) {
            case "A1":
                ((ThemeActivity) mActivity).setWords(questionHeading, StaticFunctions.removeAnswerFromQuestion(questionModel.getQuestion(), questionModel.getCorrectOption()), " ");
                break;
            case "T10":
                questionHeading.setText(questionModel.getQuestionLocal());
                break;
            default:
                ((ThemeActivity) mActivity).setWords(questionHeading, questionModel.getQuestion(), " ");
                break;
        }

        // The text spoken on each icon tap and on TTS re-init.
        mAnswer = questionModel.getQuestion();
        RelativeLayout inputLayout = questionLayout.findViewById(R.id.input_panel_layout);
        mMidFullCircle = includedLayout.findViewById(R.id.centerCircle);
        mLeftHalfCircle = includedLayout.findViewById(R.id.leftCircle);
        mRightHalfCircle = includedLayout.findViewById(R.id.rightCircle);
        mMiddleRect = includedLayout.findViewById(R.id.layoutContent);
        unableToHearRight = includedLayout.findViewById(R.id.unablToHearRight);
        unableToHearLeft = includedLayout.findViewById(R.id.unablToHearLeft);
        circularProgressLayout = includedLayout.findViewById(R.id.circularProgress);
        mLeftIcon = includedLayout.findViewById(R.id.user);
        Picasso.get().load(R.drawable.speaker).into(mLeftIcon);
        mRightIcon = includedLayout.findViewById(R.id.chatbot);
        Picasso.get().load(R.drawable.headphone).into(mRightIcon);

        CircularImageView cancelButton = questionLayout.findViewById(R.id.bubbleShootCancel);
        cancelButton.setVisibility(View.INVISIBLE);

        submit = questionLayout.findViewById(R.id.bubbleShootSubmit);
        submit.setVisibility(View.VISIBLE);
        // Submit is re-enabled by attaching the listener again on each question, because the
        // previous submit left it disabled.
        submit.setOnClickListener(submitClicked);

        changeToBubbleBG(mMidFullCircle);
        changeToBubbleBG(mLeftHalfCircle);
        changeToBubbleBG(mRightHalfCircle);
        changeToBubbleBG(mMiddleRect);

        ImageButton ttsIcon = questionLayout.findViewById(R.id.tts_auto_instruction);
        Picasso.get().load(R.drawable.guide_tts).into(ttsIcon);
        ttsIcon.setVisibility(View.GONE);

        ImageButton voicesIcon = questionLayout.findViewById(R.id.go_to_voice_settings);
        Picasso.get().load(R.drawable.need_free_tts).into(voicesIcon);
        voicesIcon.setVisibility(View.GONE);
        circularEditText = questionLayout.findViewById(R.id.bubblePanelInput);
        circularEditText.setVisibility(View.VISIBLE);
        circularEditText.stopRippleAnimation();
        circularTextView = questionLayout.findViewById(R.id.bubbleShootCircle);

        setIconParams();

        mVisualizerView = includedLayout.findViewById(R.id.visualizer);

        // Only "A1" shows the input panel and builds the audio panel, revealed through the
        // layout-driven intro. Other types hide every audio part, so no tap can start speech.
        if (type.equals("A1")) {
            speakersTextView.setText(mActivity.getResources().getText(R.string.chose_audio_to_hear));
            inputLayout.setVisibility(View.VISIBLE);
            mLeftHalfCircle.setVisibility(View.INVISIBLE);
            mRightHalfCircle.setVisibility(View.INVISIBLE);
            mMiddleRect.setVisibility(View.INVISIBLE);
            mLeftIcon.setVisibility(View.INVISIBLE);
            mRightIcon.setVisibility(View.INVISIBLE);
            mMiddleRect.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayout_mMiddleRect);
            loadAudioViews();
        } else {
            speakersTextView.setText(mActivity.getResources().getText(R.string.chose_audio_to_hear_problem));
            inputLayout.setVisibility(View.GONE);
            // These lookups return the same views bound above; this branch only hides them.
            mMidFullCircle = includedLayout.findViewById(R.id.centerCircle);
            mLeftHalfCircle = includedLayout.findViewById(R.id.leftCircle);
            mRightHalfCircle = includedLayout.findViewById(R.id.rightCircle);
            mMiddleRect = includedLayout.findViewById(R.id.layoutContent);
            mMidFullCircle.setVisibility(View.GONE);
            mLeftHalfCircle.setVisibility(View.GONE);
            mRightHalfCircle.setVisibility(View.GONE);
            mMiddleRect.setVisibility(View.GONE);
            circularProgressLayout = includedLayout.findViewById(R.id.circularProgress);
            unableToHearRight = includedLayout.findViewById(R.id.unablToHearRight);
            unableToHearLeft = includedLayout.findViewById(R.id.unablToHearLeft);
            mLeftIcon = includedLayout.findViewById(R.id.user);
            Picasso.get().load(R.drawable.speaker).into(mLeftIcon);
            mLeftIcon.setVisibility(View.GONE);
            mRightIcon = includedLayout.findViewById(R.id.chatbot);
            Picasso.get().load(R.drawable.headphone).into(mRightIcon);
            mRightIcon.setVisibility(View.GONE);
        }


    }

    /**
     * Called with the TTS init result. Success replays the question at the last chosen rate: 1 by
     * default, 0.5 after a right-icon tap. Failure records it in the shared activity flag.
     */
    public void ttsInitialize(boolean success) {
        if (success) {
            speakOutString(mAnswer, floatRate);
        } else {
            BaseFragmentActivity.ttsInitializeSuccess = false;
        }
    }
}
