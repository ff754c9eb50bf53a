/*
 * Shows the result screen after a Hot Seat round. It reads round counts and scores from the
 * fragment arguments and from the host activity's intent, sizes its panels as shares of the screen
 * height once layout is done, then slides the panels in, counts the scores up, credits the level
 * score plus bonus to the career total and wallet, and offers continue, reload and share actions.
 * Control runs from onCreateView to a one-shot global layout listener, then to
 * startEntryAnimation, and a tap on the continue area runs exitAnim. When exitAnim ends it either
 * restarts the round through reloadLayout or returns home through goBack. A bonus above zero marks
 * the round as passed: it picks the texts, sounds, buttons and the hasFailed extra.
 */
package com.zensatra.enterprise.hotSeat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

/**
 * Fragment state is filled once in onCreateView and then read by the animation, navigation and
 * share helpers, so those helpers assume onCreateView has already run.
 */
public class HotSeatEndFragment extends BaseFragment {
    private TextView totalScore, levelScore, levelCompletedStatus, niceTryText;
    /**
     * Round counts and scores default to 0 when there are no arguments; screenHeight is the
     * display height in pixels, used both for panel sizing and as the exit slide distance.
     */
    private int correctAnswers, correctWords, keyWordSize, bonusScoreValue, quesPageTotalScore, cluePageTotalScore, questionsSize, screenHeight, fromRoadMapPosition;
    private ProgressBar clueProgress, answerProgress;
    private FrameLayout retrySkipLayout;
    private LinearLayout progressLayout;
    private RelativeLayout hsContinueLayout, hsEndPage;
    private TextView bonusScore, hsContinueText;
    private ImageView hsContinueBtn, hsRetryButton, hsShare, hsReload;
    private LinearLayout reloadLayout;
    private LinearLayout endPageDetailsLayout, levelScoreLayout, totalScoreLayout, reloadShareLayout;
    private StoreRetrieveDetails storeRetrieveDetails;
    private FragmentActivity currentActivity;
    private String startTime, setNo, roadMapSetId;
    private String zoneName;

    /**
     * Replaced by the argument list when arguments exist, then passed to storeGameCompletion;
     * Bundle.getStringArrayList yields null when the key is absent.
     */
    private ArrayList<String> answerList = new ArrayList<>();
    /**
     * Restarts HotSeatActivity for the same set, copying the lesson extras from the current intent
     * (falling back to fixed defaults) and adding the road-map position, zone, road-map set id and
     * numeric set number.
     */
    private View.OnClickListener reloadAgain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Detaches itself first so a second tap cannot launch the round twice.
            reloadLayout.setOnClickListener(null);
            Constants.playRawFile(R.raw.base_tap);

            try {
                Intent lessonIntent = new Intent(getActivity(), HotSeatActivity.class);
                lessonIntent.putExtra("set_id", getActivity().getIntent().getExtras().getString("set_id", "GEBL03"));
                lessonIntent.putExtra("lessonKeywords", getActivity().getIntent().getExtras().getString("lessonKeywords", ""));
                lessonIntent.putExtra("lessonName", getActivity().getIntent().getExtras().getString("lessonName", "Lesson"));
                lessonIntent.putExtra("lessonContext", getActivity().getIntent().getExtras().getString("lessonContext", null));
                lessonIntent.putExtra("theme", "flashCard");
                lessonIntent.putExtra("fromRoadMap", getActivity().getIntent().getExtras().getBoolean("fromRoadMap"));
                lessonIntent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                lessonIntent.putExtra("zoneName", zoneName);
                lessonIntent.putExtra("roadMapSetId", roadMapSetId);
                // setNo holds the decimal text of an int index (see onCreateView), so parsing
                // turns it back into the number the new activity expects.
                lessonIntent.putExtra("setNo", Integer.parseInt(setNo));
                // The finished round's activity is closed before the new one starts, so the old
                // round does not remain beneath the new one.
                getActivity().finish();
                startActivity(lessonIntent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Overwritten from the intent's set_id extra when arguments exist; used to look up setNo and,
     * with an HT suffix, as the completion key.
     */
    private String setID = "";
    /**
     * Sum of the clue page and question page totals, set in onCreateView; for example 40 + 60
     * gives 100. It drives the level score counter, the high score call and the credited amount.
     */
    int totalLevelScoreAdded;

    /**
     * Slides both panels up by one screen height over 800 ms with a slight anticipate pull, and
     * fades the continue area out at the same time. The fade's end decides the next screen.
     */
    private void exitAnim() {

        ObjectAnimator animation = ObjectAnimator.ofFloat(hsEndPage, "translationY", -screenHeight);
        animation.setDuration(800);
        animation.setInterpolator(new AnticipateInterpolator(0.7f));
        animation.start();

        animation = ObjectAnimator.ofFloat(endPageDetailsLayout, "translationY", -screenHeight);
        animation.setDuration(800);
        animation.setInterpolator(new AnticipateInterpolator(0.7f));
        animation.start();

        // A hardware layer is kept only for the fade and is dropped in the end callback.
        hsContinueLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animation = ObjectAnimator.ofFloat(hsContinueLayout, "alpha", 1f, 0f);
        animation.setDuration(800);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hsContinueLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                // The continue text is what startEntryAnimation set: ReloadGame appears only after
                // a failed round, so a failed round restarts through reloadAgain and a passed
                // round goes home.
                if (hsContinueText.getText().equals(ApplicationClass.getContext().getResources().getText(R.string.ReloadGame))) {
                    reloadLayout.performClick();
                }else {
                    Constants.playRawFile(R.raw.base_tap);
                    goBack();
                }
            }
        });
        animation.start();
    }

    /**
     * Fades a view from transparent to opaque over 500 ms after the given delay, with a mild
     * overshoot, on a hardware layer that is removed once the fade ends.
     */
    private void fadeInObject(final View view, int delay) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.setStartDelay(delay);
        animator.setInterpolator(new OvershootInterpolator(0.7f));
        animator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is set when the fade actually starts, so a hidden view stays hidden
                // through its stagger delay instead of showing at full alpha first.
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Opens the home screen and finishes this activity. Road-map rounds return to tab 1 with their
     * road-map position, zone and set id; other rounds open tab 0 with the tabs shown. Any
     * exception, for example from a missing intent extras bundle, is printed and leaves this
     * screen in place.
     */
    private void goBack() {
        Intent homeIntent;
        try {
            homeIntent = new Intent(getActivity(), HomePageActivity.class);
            homeIntent.putExtra("completed module", 0);
            homeIntent.putExtra("set_id", getActivity().getIntent().getExtras().getString("set_id", "GEBL03"));
            if (getActivity().getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                homeIntent.putExtra("tabSelected", 1);
                homeIntent.putExtra("fromRoadMap", true);
                homeIntent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                homeIntent.putExtra("zoneName", zoneName);
                homeIntent.putExtra("roadMapSetId", roadMapSetId);
            } else {
                homeIntent.putExtra("tabSelected", 0);
                homeIntent.putExtra("showTabs", true);
            }

            // A bonus of 25 sends hasFailed false; a bonus of 0 or below sends true, matching the
            // pass rule used for the texts.
            if (bonusScoreValue > 0)
                homeIntent.putExtra("hasFailed", false);
            else
                homeIntent.putExtra("hasFailed", true);

            startActivity(homeIntent);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a share message and hands it, with the saved screenshot file, to
     * Constants.generateBranchLink.
     */
    private void shareScreenshot(File imagePath) {

        String userName;
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        // The name is chosen in order: the user model's first name, then the stored userName
        // detail, then the fixed fallback when that is empty.
        if (userName == null){
            userName = storeRetrieveDetails.getStringUserDetails("userName","");
            if (userName.equalsIgnoreCase(""))
                userName = "zensatra player";
        }

        // The level number is read from the intent's setNo int extra, not from the setNo field
        // computed in onCreateView.
        String shareMessage = userName + " is now at level " +
                currentActivity.getIntent().getExtras().getInt("setNo")
                + " on zensatra! Can you beat that?";

        Constants.generateBranchLink(getActivity(), imagePath, shareMessage);
    }

    /**
     * Sets the pass or fail heading and sound, then slides the details panel up from below by the
     * end page's height over 500 ms. When it lands, the children fade in, the counters and
     * progress bars animate, and the score is credited. The continue area follows 900 ms later.
     */
    private void startEntryAnimation() {
        endPageDetailsLayout.setVisibility(View.VISIBLE);
        if (bonusScoreValue > 0) {
            niceTryText.setText(ApplicationClass.getContext().getResources().getText(R.string.RightOne));
            Constants.playRawFile(R.raw.bouquet_fanfare);
        } else {
            niceTryText.setText(ApplicationClass.getContext().getResources().getText(R.string.NiceTry));
            Constants.playRawFile(R.raw.game_over_chinese_music);
        }
        // hsEndPage.getHeight() is only meaningful after layout, which is why this runs from the
        // global layout listener; a height of 0 would mean no visible slide.
        com.nineoldandroids.animation.ObjectAnimator animation = com.nineoldandroids.animation.ObjectAnimator.ofFloat(endPageDetailsLayout, "translationY", hsEndPage.getHeight(), 0);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator(0.7f));
        animation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationEnd(animation);
                for (int i = 0; i < endPageDetailsLayout.getChildCount(); i++) {
                    // Children are staggered 100 ms apart, so with four children the last one
                    // starts fading at 300 ms.
                    fadeInObject(endPageDetailsLayout.getChildAt(i), 100 * i);
                }
                ValueAnimator countAnimator = ValueAnimator.ofInt(0, totalLevelScoreAdded);
                countAnimator.setDuration(500);
                countAnimator.setStartDelay(300);
                countAnimator.addUpdateListener(valueAnimator -> levelScore.setText(valueAnimator.getAnimatedValue().toString()));
                countAnimator.start();

                // The scoreCredited flag is stored in the arguments, which stay with the fragment,
                // so a rebuilt view does not credit the same round again. Without arguments there
                // is no flag, and the credit runs each time the entry animation ends.
                Bundle args = getArguments();
                if (args == null || !args.getBoolean("scoreCredited", false)) {
                    if (args != null)
                        args.putBoolean("scoreCredited", true);
                    storeRetrieveDetails.storeCareerTotalScore(totalLevelScoreAdded + bonusScoreValue);

                    storeRetrieveDetails.getWalletManager().addToWallet(totalLevelScoreAdded + bonusScoreValue);
                }

                // With this fragment as the lifecycle owner, each balance value the wallet emits
                // restarts the total score counter from 0 up to that value after a 500 ms delay.
                storeRetrieveDetails.getWalletManager().getWalletBalance().observe(HotSeatEndFragment.this, career_total_score -> {

                    ValueAnimator balanceAnimator = ValueAnimator.ofInt(0, career_total_score);
                    balanceAnimator.setDuration(500);
                    balanceAnimator.setStartDelay(500);
                    balanceAnimator.addUpdateListener(valueAnimator -> totalScore.setText(valueAnimator.getAnimatedValue().toString()));
                    balanceAnimator.start();
                });


                countAnimator = ValueAnimator.ofInt(0, bonusScoreValue);
                countAnimator.setDuration(500);
                countAnimator.addUpdateListener(valueAnimator -> bonusScore.setText(valueAnimator.getAnimatedValue().toString()));
                countAnimator.start();

                // Both bars use whole percentages, truncated: 3 of 4 keywords gives 75, 2 of 3
                // answers gives 66. A 0/0 ratio is NaN, which intValue turns into 0.
                int progress = Double.valueOf(((double) correctWords / (double) keyWordSize) * 100).intValue();
                int answerProgressInt = Double.valueOf(((double) correctAnswers / (double) questionsSize) * 100).intValue();

                // Animates the bar's progress property from its current value to the percentage;
                // the maximum of 100 is set in onCreateView.
                com.nineoldandroids.animation.ObjectAnimator progressAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(clueProgress, "progress", progress);
                progressAnimator.setDuration(1000);
                progressAnimator.setStartDelay(300);
                progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                progressAnimator.start();

                progressAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(answerProgress, "progress", answerProgressInt);
                progressAnimator.setDuration(1000);
                progressAnimator.setStartDelay(300);
                progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                progressAnimator.start();
            }
        });
        animation.start();

        // The continue area slides in after a 900 ms delay. Its start callback sets the text that
        // exitAnim later compares against, so the compare only works once this animation has
        // started.
        animation = com.nineoldandroids.animation.ObjectAnimator.ofFloat(hsContinueLayout, "translationY", hsEndPage.getHeight(), 0);
        animation.setDuration(500);
        animation.setStartDelay(900);
        animation.setInterpolator(new OvershootInterpolator(0.7f));
        animation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                hsContinueLayout.setVisibility(View.VISIBLE);
                // Passed round: continue text and icon with the reload and share row shown. Failed
                // round: ReloadGame text, retry icon and the completion status label, with that
                // row hidden.
                if (bonusScoreValue > 0) {
                    hsContinueText.setText(ApplicationClass.getContext().getResources().getText(R.string.HS_Continue));
                    levelCompletedStatus.setVisibility(View.GONE);
                    hsContinueBtn.setVisibility(View.VISIBLE);
                    hsRetryButton.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.continue_img).into(hsContinueBtn);
                    reloadShareLayout.setVisibility(View.VISIBLE);
                } else {
                    hsContinueText.setText(ApplicationClass.getContext().getResources().getText(R.string.ReloadGame));
                    reloadShareLayout.setVisibility(View.GONE);
                    levelCompletedStatus.setVisibility(View.VISIBLE);
                    hsRetryButton.setVisibility(View.VISIBLE);
                    hsContinueBtn.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.x_icon_).into(hsRetryButton);
                }
            }
        });
        animation.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hot_seat_end_page_layout, container, false);
        Constants.tagScreen("Flash Card Main");
        currentActivity = new WeakReference<>(getActivity()).get();
        Typeface FuturaBook = ResourcesCompat.getFont(currentActivity, R.font.futura_dt_book);
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        DisplayMetrics metrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Round results come from the fragment arguments, while the set id and start time come
        // from the host activity's intent.
        if (getArguments() != null) {
            this.setID = currentActivity.getIntent().getExtras().getString("set_id", "GEBL03");
            startTime = getActivity().getIntent().getExtras().getString("startTime");
            keyWordSize = getArguments().getInt("keyWordsSize");
            questionsSize = getArguments().getInt("questionCount");
            correctWords = getArguments().getInt("correctWords");
            correctAnswers = getArguments().getInt("correctAnswers");
            bonusScoreValue = getArguments().getInt("bonusScore");
            quesPageTotalScore = getArguments().getInt("questionPageTotalScore");
            cluePageTotalScore = getArguments().getInt("cluePageTotalScore");
            answerList = getArguments().getStringArrayList("answerList");
        }

        // The set number is the set id's index in CourseInfo, kept as text and parsed back to an
        // int when the round is reloaded.
        setNo = String.valueOf(CourseInfo.getInstance().getSetIDIndex(setID));

        screenHeight = metrics.heightPixels;
        fromRoadMapPosition = getActivity().getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = getActivity().getIntent().getExtras().getString("zoneName", "");
        roadMapSetId = getActivity().getIntent().getExtras().getString("roadMapSetId", "");

        // Hides the host activity's toolbar container while the result screen is shown.
        LinearLayout linearLayout = currentActivity.findViewById(R.id.toolBarContainer);
        linearLayout.setVisibility(View.GONE);

        reloadShareLayout = view.findViewById(R.id.reloadShareLayout);
        hsContinueBtn = view.findViewById(R.id.hsContinueButton);
        hsRetryButton = view.findViewById(R.id.hsRetryButton);

        hsContinueLayout = view.findViewById(R.id.hsContinueLayout);
        endPageDetailsLayout = view.findViewById(R.id.endPageDetailsLayout);
        hsEndPage = view.findViewById(R.id.hsEndPage);
        niceTryText = view.findViewById(R.id.niceTryText);
        levelScoreLayout = view.findViewById(R.id.levelScoreLayout);
        totalScoreLayout = view.findViewById(R.id.totalScoreLayout);
        progressLayout = view.findViewById(R.id.progressLayout);
        levelCompletedStatus = view.findViewById(R.id.levelCompletedStatus);

        clueProgress = view.findViewById(R.id.clueProgress);
        answerProgress = view.findViewById(R.id.answerProgress);
        TextView clueCount = view.findViewById(R.id.clueCount);
        TextView answerCount = view.findViewById(R.id.answerCount);

        levelScore = view.findViewById(R.id.levelScore);
        TextView levelScoreTxt = view.findViewById(R.id.levelScoreTxt);
        TextView totalScoreTxt = view.findViewById(R.id.totalScoreTxt);
        totalScore = view.findViewById(R.id.totalScore);
        bonusScore = view.findViewById(R.id.bonusScore);
        TextView clueTxt = view.findViewById(R.id.clueTxt);
        TextView answerText = view.findViewById(R.id.answerText);
        hsContinueText = view.findViewById(R.id.hsContinueText);

        retrySkipLayout = view.findViewById(R.id.retrySkipLayout);
        hsShare = view.findViewById(R.id.hsShare);
        hsReload = view.findViewById(R.id.hsReload);
        reloadLayout = view.findViewById(R.id.reloadLayout);
        // A reload can also be triggered from code: exitAnim calls performClick on this layout
        // after a failed round.
        reloadLayout.setOnClickListener(reloadAgain);
        LinearLayout shareLayout = view.findViewById(R.id.shareLayout);

        totalLevelScoreAdded = cluePageTotalScore + quesPageTotalScore;

        // Captures the fragment's root view as a bitmap, saves it as screenshot.jpg in the app's
        // screenshot directory and shares it; if no bitmap can be made, a toast is shown instead.
        shareLayout.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.base_tap);
            Bitmap bitmap = ScreenshotUtils.getScreenShot(view);
            if (bitmap != null) {
                File savedFile = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(currentActivity));
                shareScreenshot(savedFile);
            } else {
                ToastCompat.makeText(getActivity(), getString(R.string.took_share_screenshot), Toast.LENGTH_SHORT).show();
            }
        });

        niceTryText.setTypeface(FuturaBook);
        levelScoreTxt.setTypeface(FuturaBook);
        levelScore.setTypeface(FuturaBook);
        totalScoreTxt.setTypeface(FuturaBook);
        totalScore.setTypeface(FuturaBook);
        clueCount.setTypeface(FuturaBook);
        answerCount.setTypeface(FuturaBook);
        answerText.setTypeface(FuturaBook);
        clueTxt.setTypeface(FuturaBook);
        levelCompletedStatus.setTypeface(FuturaBook);
        hsContinueText.setTypeface(FuturaBook);

        // The listener removes itself so the exit animation, and the navigation at its end, run
        // once.
        hsContinueLayout.setOnClickListener(v -> {
            hsContinueLayout.setOnClickListener(null);
            exitAnim();
        });

        // A maximum of 100 matches the whole-number percentages computed in startEntryAnimation.
        clueProgress.setMax(100);
        answerProgress.setMax(100);
        Picasso.get().load(R.drawable.x_icon_).into(hsReload);
        Picasso.get().load(R.drawable.share_icon).into(hsShare);
        // Locale.US keeps ASCII digits in the counts, for example 3/4.
        clueCount.setText(String.format(Locale.US, "%d/%d", correctWords, keyWordSize));
        answerCount.setText(String.format(Locale.US, "%d/%d", correctAnswers, questionsSize));
        storeRetrieveDetails.getHighScore("HotSeat", totalLevelScoreAdded);

        //Getting heights for adjusting the components based on screen
        hsEndPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing and the entry animation run on the
                // first layout pass only.
                hsEndPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Heights follow screen height: on a 2000 px screen the continue area and heading
                // get 200 px, the level score 300 px, the total score row and the retry row 140 px
                // each, the progress block 600 px, and the reload and share icons 80 px squares.
                hsContinueLayout.getLayoutParams().height = ((screenHeight * 10) / 100);
                hsContinueLayout.invalidate();
                hsContinueLayout.requestLayout();

                niceTryText.getLayoutParams().height = ((screenHeight * 10) / 100);
                niceTryText.invalidate();
                niceTryText.requestLayout();

                levelScoreLayout.getLayoutParams().height = ((screenHeight * 15) / 100);
                levelScoreLayout.invalidate();
                levelScoreLayout.requestLayout();

                totalScoreLayout.getLayoutParams().height = ((screenHeight * 7) / 100);
                totalScoreLayout.invalidate();
                totalScoreLayout.requestLayout();

                progressLayout.getLayoutParams().height = ((screenHeight * 30) / 100);
                progressLayout.invalidate();
                progressLayout.requestLayout();

                retrySkipLayout.getLayoutParams().height = ((screenHeight * 7) / 100);
                retrySkipLayout.invalidate();
                retrySkipLayout.requestLayout();

                hsReload.getLayoutParams().height = (screenHeight * 4) / 100;
                hsReload.getLayoutParams().width = (screenHeight * 4) / 100;
                hsReload.invalidate();
                hsReload.requestLayout();

                hsShare.getLayoutParams().height = (screenHeight * 4) / 100;
                hsShare.getLayoutParams().width = (screenHeight * 4) / 100;
                hsShare.invalidate();
                hsShare.requestLayout();

                // The 4.5 percent is computed in double and then truncated: 2000 × 4.5 / 100 gives
                // 90 px.
                hsContinueBtn.getLayoutParams().height = (int) ((screenHeight * 4.5) / 100);
                hsContinueBtn.getLayoutParams().width = (int) ((screenHeight * 4.5) / 100);
                hsContinueBtn.invalidate();
                hsContinueBtn.requestLayout();

                hsRetryButton.getLayoutParams().height = (int) ((screenHeight * 4.5) / 100);
                hsRetryButton.getLayoutParams().width = (int) ((screenHeight * 4.5) / 100);
                hsRetryButton.invalidate();
                hsRetryButton.requestLayout();

                //Animation
                startEntryAnimation();
            }
        });

        //Store completion details
        storeRetrieveDetails.storeGameCompletion(this, this.setID + "HT", bonusScoreValue > 0, answerList, "HotSeat", totalLevelScoreAdded, startTime, Constants.getCurrentTime());

        // The completion record is written every time the view is created, with passed meaning a
        // bonus above zero; only the career and wallet credit is guarded by the scoreCredited
        // flag.
        return view;
    }
}
