/*
 * Shows the end-of-round screen of the flash card game as a fragment laid over the host activity.
 * It hides the host's game views, records the round's score and completion, and animates the
 * result in. onCreateView reads scores from the arguments and navigation values from the host
 * intent, binds the views and waits for the first layout pass. The layout listener sizes the views
 * from the screen size and calls wellDoneAnimation, whose score row starts startCountAnimation.
 * Retry, continue and share taps go through exitAnim, then after 800 ms restart FlashCardActivity
 * or open HomePageActivity, chosen by the "hasWon" argument.
 */
package com.zensatra.enterprise.flashCard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.ScreenshotUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

/**
 * All fields are filled in onCreateView and then shared by the click handlers, the animations and
 * the layout listener, so each handler assumes onCreateView has already run.
 */
public class FlashCardEndFragment extends BaseFragment {
    private FragmentActivity currentActivity;
    private LinearLayout endPageLayout, reloadLayout, reloadShareLayout, shareLayout, scoreLayout, totalScoreLayout;
    /**
     * Starts as an empty list and is replaced by the "answerList" argument when arguments exist.
     * It is passed unchanged to storeGameCompletion.
     */
    private ArrayList<String> answerList = new ArrayList<>();
    private TextView livesLeft, totalScore, bonusScore, levelScore, congratsText, livesLeftText, fcContinueText, retryText;
    /**
     * The two score values stay 0 when there are no arguments. fromRoadMapPosition comes from the
     * host intent (0 if absent) and is forwarded on retry and on going back.
     */
    private int bonusScoreValue, levelScoreValue, fromRoadMapPosition;
    /**
     * setID comes from the host intent and builds the completion key. setId comes from the
     * arguments and only feeds setNo, which is an index kept as a string and parsed back to an int
     * in reloadAgain.
     */
    private String setID, setNo, setId, startTime, zoneName, roadMapSetId;
    private RelativeLayout fcEndPage, backgroundLayout, fcContinueLayout;
    private FrameLayout fcQuestionBg, retrySkipLayout;
    private ImageView fcRetryButton, fcContinueBtn, fcShare, fcReload, fcLivesHeart;
    private AppCompatTextView fcSkipLayout;
    private View afterScoreViewLine, wellDoneView, aboveSkipLayoutViewLine;
    /**
     * Screen height in pixels, set in onCreateView. It drives every percentage size in the layout
     * listener and the slide distance in exitAnim.
     */
    private int height;
    private StoreRetrieveDetails storeRetrieveDetails;

    /**
     * Retry handler. It runs on a direct tap of reloadLayout and also through performClick from
     * the continue layout when the round was lost.
     */
    private View.OnClickListener reloadAgain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is cleared first so that a second tap during the 800 ms delay cannot
            // start a second FlashCardActivity.
            reloadLayout.setOnClickListener(null);
            Constants.playRawFile(2131755018);
            exitAnim();
            // The 800 ms delay matches the exit animation's duration, so the activity is replaced
            // only after the page has slid away.
            new Handler().postDelayed(() -> {
                try {
                    Intent intent = new Intent(getActivity(), FlashCardActivity.class);
                    // Copies the lesson extras from the host intent, each with a default, so the
                    // new FlashCardActivity reopens the same set.
                    intent.putExtra("set_id", getActivity().getIntent().getExtras().getString("set_id", "GEBL03"));
                    intent.putExtra("lessonKeywords",
                            getActivity().getIntent().getExtras().getString("lessonKeywords", ""));
                    intent.putExtra("lessonName",
                            getActivity().getIntent().getExtras().getString("lessonName", "Lesson"));
                    intent.putExtra("lessonContext",
                            getActivity().getIntent().getExtras().getString("lessonContext", null));
                    intent.putExtra("fromRoadMap", getActivity().getIntent().getExtras().getBoolean("fromRoadMap"));
                    intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                    intent.putExtra("zoneName", zoneName);
                    intent.putExtra("roadMapSetId", roadMapSetId);
                    // setNo was built with String.valueOf on an int, so it parses back. Only
                    // NumberFormatException is caught here.
                    intent.putExtra("setNo", Integer.parseInt(setNo));
                    // The current activity is finished before the replacement starts, so the retry
                    // does not stack a second game screen.
                    getActivity().finish();
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }, 800);
        }
    };

    /**
     * Slides the end page and the host's question background up by a full screen height over 800
     * ms. AnticipateInterpolator with tension 0.7 first pulls each view slightly down before it
     * leaves. The continue layout fades out in parallel.
     */
    private void exitAnim() {
        ObjectAnimator endPageSlide = ObjectAnimator.ofFloat(endPageLayout, "translationY", -height);
        endPageSlide.setDuration(800);
        endPageSlide.setInterpolator(new AnticipateInterpolator(0.7f));
        endPageSlide.start();
        ObjectAnimator questionBgSlide = ObjectAnimator.ofFloat(fcQuestionBg, "translationY", -height);
        questionBgSlide.setDuration(800);
        questionBgSlide.setInterpolator(new AnticipateInterpolator(0.7f));
        questionBgSlide.start();
        // Uses a hardware layer only for the fade. The end listener turns it back to none so the
        // layer is not kept after the view is gone.
        fcContinueLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator continueFade = ObjectAnimator.ofFloat(fcContinueLayout, "alpha", 1f, 0f);
        continueFade.setDuration(800);
        continueFade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fcContinueLayout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        continueFade.start();
    }

    /**
     * Runs after a tap on the continue layout when the round was won. It uses the same 800 ms
     * delay as reloadAgain so navigation follows the exit slide.
     */
    private void goBack() {
        exitAnim();
        new Handler().postDelayed(() -> {
            try {
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("completed module", 0);
                intent.putExtra("set_id", getActivity().getIntent().getExtras().getString("set_id", "GEBL03"));
                // A road-map launch goes back to tab 1 with the road-map position, zone and set
                // id. Any other launch goes to tab 0 with showTabs set.
                if (getActivity().getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                    intent.putExtra("tabSelected", 1);
                    intent.putExtra("fromRoadMap", true);
                    intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                    intent.putExtra("zoneName", zoneName);
                    intent.putExtra("roadMapSetId", roadMapSetId);
                } else {
                    intent.putExtra("tabSelected", 0);
                    intent.putExtra("showTabs", true);
                }
                // hasFailed is the inverse of hasWon, and missing arguments count as a failure.
                // For example, hasWon=true gives hasFailed=false.
                if (getArguments() != null && getArguments().getBoolean("hasWon", false)) {
                    intent.putExtra("hasFailed", false);
                } else {
                    intent.putExtra("hasFailed", true);
                }
                // Starts the home activity before finishing this one, the reverse of reloadAgain's
                // order. Any exception inside the delayed block is printed and navigation is
                // dropped.
                startActivity(intent);
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 800);
    }

    /**
     * The first name is used when it is non-null, even if it is empty. Otherwise the stored
     * userName is used, and "zensatra player" when that is empty. The level is the host intent's
     * setNo, which is 0 if absent.
     */
    private void shareScreenshot(File file) {
        // This local shadows the field, but both come from StoreRetrieveDetails.getInstance().
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (userName.equalsIgnoreCase("")) {
                userName = "zensatra player";
            }
        }
        // The level read here is the host intent's setNo extra, not the setNo field computed from
        // the set index. The text and the saved screenshot file go to
        // Constants.generateBranchLink.
        String shareText = userName + " is now at level " + currentActivity.getIntent().getExtras().getInt("setNo") +
                " on zensatra! Can you beat that?";
        Constants.generateBranchLink(getActivity(), file, shareText);
    }

    /**
     * Called once, from the start of the score layout's slide-in. The lives figure is shown at
     * once, while the level and bonus figures count up from 0 in parallel over 500 ms with
     * nineoldandroids ValueAnimators.
     */
    private void startCountAnimation() {
        livesLeft.setText(String.valueOf(bonusScoreValue));
        try {
            final ValueAnimator levelScoreAnimator = ValueAnimator.ofInt(0, levelScoreValue);
            levelScoreAnimator.setDuration(500);
            levelScoreAnimator.addUpdateListener(animation -> levelScore.setText(animation.getAnimatedValue().toString()));
            levelScoreAnimator.start();

            final ValueAnimator bonusScoreAnimator = ValueAnimator.ofInt(0, bonusScoreValue);
            bonusScoreAnimator.setDuration(500);
            bonusScoreAnimator.addUpdateListener(animation -> bonusScore.setText(animation.getAnimatedValue().toString()));
            bonusScoreAnimator.start();

            // The round total is added to the career score and to the wallet each time this method
            // runs. For example, level 40 plus bonus 10 adds 50 to both.
            StoreRetrieveDetails.getInstance().storeCareerTotalScore(levelScoreValue + bonusScoreValue);
            StoreRetrieveDetails.getInstance().getWalletManager().addToWallet((levelScoreValue + bonusScoreValue));
            // Observes the wallet balance with this fragment as lifecycle owner. Each emitted
            // balance restarts the total count from 0, so a balance of 350 counts 0 to 350 in 500
            // ms.
            StoreRetrieveDetails.getInstance().getWalletManager().getWalletBalance()
                    .observe(this, totalScoreValue -> {
                        final ValueAnimator totalScoreAnimator = ValueAnimator.ofInt(0, totalScoreValue);
                        totalScoreAnimator.setDuration(500);
                        totalScoreAnimator.addUpdateListener(animation -> {
                            totalScore.setText(animation.getAnimatedValue().toString());
                        });
                        totalScoreAnimator.start();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the layout listener after the sizes are set. It reads measured heights to place
     * views below the page before sliding them in. Entrance delays are staggered: score 300 ms,
     * total 600 ms, retry/skip 900 ms, continue 1000 ms.
     */
    private void wellDoneAnimation() {
        // The hasWon argument picks the heading text and the sound. Absent arguments take the
        // second branch.
        if (getArguments() != null && getArguments().getBoolean("hasWon", false)) {
            congratsText.setText(ApplicationClass.getContext().getResources().getText(2131820921));
            Constants.playRawFile(2131755022);
        } else {
            congratsText.setText(ApplicationClass.getContext().getResources().getText(2131821560));
            Constants.playRawFile(2131755047);
        }
        endPageLayout.setVisibility(View.VISIBLE);
        congratsText.setVisibility(View.VISIBLE);
        // Starts the heading below fcEndPage's height plus its own, so it rises from off the page
        // with a slight overshoot.
        congratsText.setTranslationY(fcEndPage.getHeight() + congratsText.getHeight());
        congratsText.animate().translationY(0f).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f)).withLayer().start();
        // The fade-in runs alongside the slide but finishes earlier, at 300 ms.
        congratsText.setAlpha(0f);
        congratsText.animate().alpha(1f).setDuration(300).withLayer().start();

        // The three separator views fade in at 500, 700 and 900 ms. Each is made visible in
        // onAnimationStart, so it stays as it was during its start delay. Each uses a hardware
        // layer only while fading.
        wellDoneView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator wellDoneViewAnim = ObjectAnimator.ofFloat(wellDoneView, "alpha", 0, 1);
        wellDoneViewAnim.setDuration(500);
        wellDoneViewAnim.setStartDelay(500);
        wellDoneViewAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                wellDoneView.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                wellDoneView.setVisibility(View.VISIBLE);
            }
        });
        wellDoneViewAnim.start();

        afterScoreViewLine.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator afterScoreViewLineAnim = ObjectAnimator.ofFloat(afterScoreViewLine, "alpha", 0, 1);
        afterScoreViewLineAnim.setDuration(500);
        afterScoreViewLineAnim.setStartDelay(700);
        afterScoreViewLineAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                afterScoreViewLine.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                afterScoreViewLine.setVisibility(View.VISIBLE);
            }
        });
        afterScoreViewLineAnim.start();

        aboveSkipLayoutViewLine.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator aboveSkipLayoutViewLineAnim = ObjectAnimator.ofFloat(aboveSkipLayoutViewLine, "alpha", 0, 1);
        aboveSkipLayoutViewLineAnim.setDuration(500);
        aboveSkipLayoutViewLineAnim.setStartDelay(900);
        aboveSkipLayoutViewLineAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                aboveSkipLayoutViewLine.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                aboveSkipLayoutViewLine.setVisibility(View.VISIBLE);
            }
        });
        aboveSkipLayoutViewLineAnim.start();

        // When this slide actually begins after its 300 ms delay, its start callback shows the
        // layout and starts the score counting, so the numbers tick while the row arrives.
        scoreLayout.setTranslationY(fcEndPage.getHeight() + scoreLayout.getHeight());
        scoreLayout.animate().translationY(0f).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f))
                .setStartDelay(300).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                scoreLayout.setVisibility(View.VISIBLE);
                startCountAnimation();
            }
        }).start();

        totalScoreLayout.setTranslationY(fcEndPage.getHeight() + totalScoreLayout.getHeight());
        totalScoreLayout.animate().translationY(0f).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f))
                .setStartDelay(600).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                totalScoreLayout.setVisibility(View.VISIBLE);
            }
        }).start();

        // A win shows the continue button and the reload/share row and hides skip and retry. A
        // loss shows skip and the retry button and hides the share row.
        if (getArguments() != null && getArguments().getBoolean("hasWon", false)) {
            fcContinueText.setText(ApplicationClass.getContext().getResources().getText(2131820931));
            fcSkipLayout.setVisibility(View.GONE);
            fcContinueBtn.setVisibility(View.VISIBLE);
            fcRetryButton.setVisibility(View.GONE);
            Picasso.get().load(2131231300).into(fcContinueBtn);
            reloadShareLayout.setVisibility(View.VISIBLE);
        } else {
            // The continue layout's click handler compares against this same text resource to
            // choose retry over going back, so both places must use the same resource.
            fcContinueText.setText(ApplicationClass.getContext().getResources().getText(2131821905));
            reloadShareLayout.setVisibility(View.GONE);
            fcSkipLayout.setVisibility(View.VISIBLE);
            fcRetryButton.setVisibility(View.VISIBLE);
            fcContinueBtn.setVisibility(View.GONE);
            Picasso.get().load(2131232275).into(fcRetryButton);
        }

        retrySkipLayout.setTranslationY(fcEndPage.getHeight() + retrySkipLayout.getHeight());
        retrySkipLayout.animate().translationY(0f).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f))
                .setStartDelay(900).withLayer().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                retrySkipLayout.setVisibility(View.VISIBLE);
            }
        }).start();

        // Offset by half of fcEndPage's bottom coordinate plus the layout's own height. For a
        // bottom of 1600 px and a height of 160 px, it starts 960 px lower. It is made visible at
        // once, unlike the other rows.
        fcContinueLayout.setTranslationY((fcEndPage.getBottom() / 2) + fcContinueLayout.getHeight());
        fcContinueLayout.setVisibility(View.VISIBLE);
        fcContinueLayout.animate().translationY(0f).setDuration(500).setInterpolator(new OvershootInterpolator(0.7f))
                .setStartDelay(1000).withLayer().start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558625, container, false);
        // The activity is dereferenced directly, so this fragment must be attached when its view
        // is created.
        currentActivity = (FragmentActivity) new WeakReference(getActivity()).get();
        Typeface typface = ResourcesCompat.getFont(currentActivity, 2131296257);

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Hides the host's card container and tab switch so the end page replaces the game UI.
        // fcQuestionBg is a host view that exitAnim later slides away.
        FrameLayout fcParent = currentActivity.findViewById(R.id.fcParent);
        fcParent.setVisibility(View.GONE);
        backgroundLayout = currentActivity.findViewById(R.id.questionFormatLayout);
        fcQuestionBg = currentActivity.findViewById(R.id.questionLayout);
        currentActivity.findViewById(R.id.switchTab).setVisibility(View.GONE);
        // The host intent must carry extras, since getExtras() is dereferenced here and below
        // without a null check.
        if (getArguments() != null) {
            setID = currentActivity.getIntent().getExtras().getString("set_id", "GEBL03");
            startTime = getActivity().getIntent().getExtras().getString("startTime");
            setId = getArguments().getString("setId");
            levelScoreValue = getArguments().getInt("levelScore");
            bonusScoreValue = getArguments().getInt("bonusScore");
            answerList = getArguments().getStringArrayList("answerList");
        }

        // The index of setId in CourseInfo, kept as text for the retry intent.
        setNo = String.valueOf(CourseInfo.getInstance().getSetIDIndex(setId));

        getActivity().getSharedPreferences("userSetScore", Context.MODE_PRIVATE);

        // getInt gives 0 when the key is absent, and zoneName defaults to an empty string.
        // roadMapSetId has no default.
        fromRoadMapPosition = getActivity().getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = getActivity().getIntent().getExtras().getString("zoneName", "");
        roadMapSetId = getActivity().getIntent().getExtras().getString("roadMapSetId");

        scoreLayout = view.findViewById(R.id.scoreLayout);
        levelScore = view.findViewById(R.id.levelScore);
        bonusScore = view.findViewById(R.id.bonusLife);
        livesLeftText = view.findViewById(R.id.lifeLeft);
        totalScore = view.findViewById(R.id.totalScore);
        livesLeft = view.findViewById(R.id.levelLife);
        totalScoreLayout = view.findViewById(R.id.totalScoreLayout);
        reloadLayout = view.findViewById(R.id.reloadLayout);
        reloadLayout.setOnClickListener(reloadAgain);
        shareLayout = view.findViewById(R.id.shareLayout);
        afterScoreViewLine = view.findViewById(R.id.afterScoreViewLine);
        wellDoneView = view.findViewById(R.id.viewWellDone);
        aboveSkipLayoutViewLine = view.findViewById(R.id.aboveSkipLayoutViewLine);
        retrySkipLayout = view.findViewById(R.id.fcRetrySkipLayout);

        livesLeftText.setTypeface(typface);

        // Runs once, not again when the view is restored. The completion key is the set id with
        // "FL" appended, and the flag passed is whether any bonus was earned.
        storeRetrieveDetails.getHighScore("FlashCard", levelScoreValue);
        if (savedInstanceState == null)
            storeRetrieveDetails.storeGameCompletion(this,
                    setID + "FL", bonusScoreValue > 0, answerList,
                    "FlashCard", levelScoreValue, startTime, Constants.getCurrentTime());

        // Captures the fragment's own root view, saves it as screenshot.jpg in ScreenshotUtils'
        // main directory and shares it. A null bitmap shows a toast instead.
        shareLayout.setOnClickListener(v -> {
            Constants.playRawFile(2131755018);
            Bitmap bitmap = ScreenshotUtils.getScreenShot(view);
            if (bitmap != null) {
                shareScreenshot(ScreenshotUtils.store(bitmap, "screenshot.jpg",
                        ScreenshotUtils.getMainDirectoryName(currentActivity)));
            } else {
                ToastCompat.makeText(getActivity(),
                        getString(2131821111), Toast.LENGTH_SHORT).show();
            }
        });

        reloadShareLayout = view.findViewById(R.id.reloadShareLayout);
        fcContinueLayout = view.findViewById(R.id.fcContinueLayout);
        // The listener is cleared on the first tap to block repeats. In the lost state it fires
        // reloadLayout's listener via performClick, which plays its own sound, even though that
        // row is hidden. Otherwise it plays the sound and calls goBack.
        fcContinueLayout.setOnClickListener(view1 -> {
            fcContinueLayout.setOnClickListener(null);
            if (fcContinueText.getText().equals(ApplicationClass.getContext().getResources()
                    .getText(2131821905))) {
                reloadLayout.performClick();
            } else {
                Constants.playRawFile(2131755018);
                goBack();
            }
        });
        endPageLayout = view.findViewById(R.id.endPageLayout);
        fcEndPage = view.findViewById(R.id.fcEndPage);

        fcRetryButton = view.findViewById(R.id.fcRetryButton);
        fcContinueBtn = view.findViewById(R.id.fcContinueBtn);
        fcShare = view.findViewById(R.id.fcShare);
        fcReload = view.findViewById(R.id.fcReload);
        fcLivesHeart = view.findViewById(R.id.lifeLeftHeart);
        Picasso.get().load(2131231676).into(fcLivesHeart);
        Picasso.get().load(2131232275).into(fcReload);
        Picasso.get().load(2131232428).into(fcShare);
        congratsText = view.findViewById(R.id.congratsText);
        retryText = view.findViewById(R.id.fcRetryText);
        retryText.setTypeface(typface);
        fcContinueText = view.findViewById(R.id.fcContinueText);
        fcSkipLayout = view.findViewById(R.id.fcSkipLayout);
        fcSkipLayout.setTypeface(typface);

        // Screen metrics from the default display. The height is kept in the field for exitAnim,
        // and the width is used only for the page and continue widths.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Waits for the first layout so the getHeight values used by wellDoneAnimation are
        // measured. It removes itself first, so the layouts caused by the resizing below do not
        // run the entrance animation again.
        fcEndPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fcEndPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Sizes are percentages of the screen. On a 2000 x 1080 px screen, the page is
                // 1200 x 918, the continue and retry buttons are 80 px square, and share, reload
                // and the heart are 60 px square.
                endPageLayout.getLayoutParams().height = (height * 60) / 100;
                endPageLayout.getLayoutParams().width = (width * 85) / 100;
                endPageLayout.invalidate();
                endPageLayout.requestLayout();

                congratsText.getLayoutParams().height = (height * 15) / 100;
                congratsText.invalidate();
                congratsText.requestLayout();

                scoreLayout.getLayoutParams().height = (height * 15) / 100;
                scoreLayout.invalidate();
                scoreLayout.requestLayout();

                totalScoreLayout.getLayoutParams().height = (height * 10) / 100;
                totalScoreLayout.invalidate();
                totalScoreLayout.requestLayout();

                retrySkipLayout.getLayoutParams().height = (height * 15) / 100;
                retrySkipLayout.invalidate();
                retrySkipLayout.requestLayout();

                fcContinueBtn.getLayoutParams().height = (height * 4) / 100;
                fcContinueBtn.getLayoutParams().width = (height * 4) / 100;
                fcContinueBtn.invalidate();
                fcContinueBtn.requestLayout();

                fcRetryButton.getLayoutParams().height = (height * 4) / 100;
                fcRetryButton.getLayoutParams().width = (height * 4) / 100;
                fcRetryButton.invalidate();
                fcRetryButton.requestLayout();

                fcShare.getLayoutParams().height = (height * 3) / 100;
                fcShare.getLayoutParams().width = (height * 3) / 100;
                fcShare.invalidate();
                fcShare.requestLayout();

                // Float arithmetic truncated to int gives the same result as the integer form used
                // for the other icons.
                fcLivesHeart.getLayoutParams().height = (int) ((height * 3f) / 100);
                fcLivesHeart.getLayoutParams().width = (int) ((height * 3f) / 100);
                fcLivesHeart.invalidate();
                fcLivesHeart.requestLayout();

                fcReload.getLayoutParams().height = (height * 3) / 100;
                fcReload.getLayoutParams().width = (height * 3) / 100;
                fcReload.invalidate();
                fcReload.requestLayout();

                fcContinueLayout.getLayoutParams().height = (height * 10) / 100;
                fcContinueLayout.getLayoutParams().width = (width * 85) / 100;
                fcContinueLayout.invalidate();
                fcContinueLayout.requestLayout();

                // The new sizes apply on the next layout pass, so the offsets computed in
                // wellDoneAnimation use the heights measured in this pass.
                wellDoneAnimation();
            }
        });

        return view;
    }
}
