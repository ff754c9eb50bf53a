/*
 * Shows the Moonwalk game's end screen. It reads the round's result from the shared GameViewModel
 * and the host activity's intent, then, only on a fresh creation, saves coins, score history,
 * attempted questions, a local high score and completion data. onCreateView wires everything
 * together: a one-shot global layout listener builds one row per answered word, fills the combined
 * line and bar chart, sizes views as percentages of the root container and only then calls
 * endPageAnimations, because those sizes need measured dimensions. The app bar's scroll offset
 * drives onOffsetChanged, which shrinks and fades the chart. Three buttons end the round: next or
 * retry relaunches the game, done animates the screen away and opens a home or games screen, and
 * share captures a screenshot.
 */
package com.zensatra.enterprise.game.moonWalk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.CheckBadges;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.ScreenshotUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import us.zoom.androidlib.R;

/**
 * Holds the host MoonWalkActivity in a field, set by onAttach or by getActivity in onCreateView,
 * and reads its public vocabTopic, questionIds and progress items, so it works only inside that
 * activity; it also listens to its own app bar so it can react as the bar collapses.
 */
public class MoonWalkEndFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Host game activity; it is null when the fragment is attached to another activity, and then
     * onCreateView returns the bare inflated layout.
     */
    private MoonWalkActivity activity;
    private CombinedChart mChart;
    private FrameLayout chartLayout;
    /**
     * Score history for the game, read from StoreRetrieveDetails before this round's score is
     * stored; both chart builders plot it from x = 3 onward.
     */
    private ArrayList<Integer> accuracyOverTime;
    /**
     * This round's bonus coins from the view model; used as the displayed score, the coin
     * increment, the final chart point and the high score candidate.
     */
    private int currentScore;
    /**
     * Replaced in onCreateView by the intent's setId extra, which keys the local high score, the
     * completion record and the relaunch intent.
     */
    private String setId = "GEBL01";

    private RelativeLayout bottomButtonLayout;
    private View rootView;
    private ImageView endPagePattern, masking;    //End Page Animation Components
    private CoordinatorLayout moonWalkEnd;
    private RobotoBoldTextView moonWalkBanner;
    private NestedScrollView scrollLayout;
    private LinearLayout contentHolder, scoreLinearLayout;
    private RelativeLayout contentReportLayout;


    private AppBarLayout mGraphAppBarLayout;
    private Toolbar scoreToolBar;
    private View viewLineUnderGraph;

    /**
     * Chart entry buffers that the generate methods append to; the starting capacity of 5 only
     * presizes them.
     */
    private ArrayList<Entry> list = new ArrayList<Entry>(5);
    private ArrayList<BarEntry> listBar = new ArrayList<BarEntry>(5);

    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Copied from the launching intent so that both the relaunch and the done navigation can pass
     * it on unchanged.
     */
    private int fromRoadMapPosition;
    private String zoneName, roadMapSetId;
    /**
     * Lives left at the end of the round; zero selects the nice-try banner, rules out a next set
     * and marks the round as failed.
     */
    private int lives;
    private GameViewModel viewModel;

    /**
     * Runs the reveal sequence after layout. It sets the spacer to 55% of the container height (a
     * 1600 px container gives 880 px) and picks the banner text and sound by outcome. It then
     * fades in the button bar, popping the banner in as that fade starts. When the fade ends, it
     * fades in finish and share, cascades the word rows, fades in the line under the graph, slides
     * the mask and fades in the score block. It relies on the rows that the layout listener has
     * already added to contentHolder.
     */
    private void endPageAnimations() {
        (rootView.findViewById(R.id.space)).getLayoutParams().height = (55 * moonWalkEnd.getHeight() / 100);
        endPagePattern.setVisibility(View.VISIBLE);
        contentReportLayout.setVisibility(View.VISIBLE);
        // If resources or audio playback throw, the fallback sets the same banner choice as
        // literal text, without sound.
        try {
            if (lives == 0) {
                moonWalkBanner.setText(getResources().getString(R.string.nice_try));
                Constants.playRawFile(R.raw.nice_try);
            } else {
                moonWalkBanner.setText(getResources().getString(R.string.text_congratulations));
                Constants.playRawFile(R.raw.congrats);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (lives == 0) {
                moonWalkBanner.setText("Nice Try!");
            } else {
                moonWalkBanner.setText("Congratulations!");
            }
        }


        //MOONWALK BANNER ANIMATION
        bottomButtonLayout.setVisibility(View.VISIBLE);
        // Alpha starts at 0 so the 700 ms fade runs from fully transparent; the banner pop is
        // chained to the fade's start and everything else to its end.
        bottomButtonLayout.setAlpha(0f);
        bottomButtonLayout.animate().alpha(1f).withLayer().setDuration(700).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);


                moonWalkBanner.setVisibility(View.VISIBLE);
                moonWalkBanner.setScaleY(0f);
                moonWalkBanner.setScaleX(0f);
                // Scale starts at 0 and OvershootInterpolator carries it past 1 before it settles,
                // which gives a pop; both axes use the same 700 ms so they stay in step.
                moonWalkBanner.animate().scaleX(1).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                moonWalkBanner.animate().scaleY(1).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                rootView.findViewById(R.id.finish).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.finish).setAlpha(0f);
                rootView.findViewById(R.id.finish).animate().alpha(1f).withLayer().setDuration(700).start();
                rootView.findViewById(R.id.share).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.share).setAlpha(0f);
                rootView.findViewById(R.id.share).animate().alpha(1f).withLayer().setDuration(700).start();
                // Each row i fades in and grows from 0.7 to full size around a pivot at one
                // seventh of the container width and at its own bottom edge, with a delay of 100·i
                // ms and a duration of 300·i ms; row 0 therefore appears at once, while row 3
                // starts after 300 ms and takes 900 ms.
                for (int i = 0; i < contentHolder.getChildCount(); i++) {
                    contentHolder.getChildAt(i).setPivotX(moonWalkEnd.getWidth() / 7);
                    contentHolder.getChildAt(i).setPivotY(contentHolder.getChildAt(i).getHeight());
                    contentHolder.getChildAt(i).setAlpha(0f);
                    contentHolder.getChildAt(i).setScaleX(0.7f);
                    contentHolder.getChildAt(i).setScaleY(0.7f);
                    final int finalI = i;
                    contentHolder.getChildAt(i).animate().alpha(1f).withLayer().setDuration(300 * i).setStartDelay(100 * i).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The layout listener adds rows as invisible, so each row's visibility
                            // is switched on only when its own animation begins.
                            contentHolder.getChildAt(finalI).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Only the last row's end starts the tick fade; since later rows start
                            // later and run longer, every row is shown by then. Child 1 of each
                            // row is the check or cross image that the layout listener added
                            // second.
                            if (finalI >= contentHolder.getChildCount() - 1) {
                                for (int i = 0; i < contentHolder.getChildCount(); i++) {
                                    ImageView tickImage = (ImageView) ((ViewGroup) contentHolder.getChildAt(i)).getChildAt(1);
                                    tickImage.setVisibility(View.VISIBLE);
                                    tickImage.setAlpha(0);
                                    tickImage.animate().alpha(1f).withLayer().setDuration(500).start();
                                }
                            }


                        }
                    }).start();
                    contentHolder.getChildAt(i).animate().scaleX(1f).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();
                    contentHolder.getChildAt(i).animate().scaleY(1f).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();
                }
                contentHolder.setVisibility(View.VISIBLE);

                //------------------------------graphBackground-----------------------------------------//
                viewLineUnderGraph.setAlpha(0f);
                // Fades the line under the graph to 0.8 rather than to full opacity, 400 ms after
                // the rows start.
                viewLineUnderGraph.animate().alpha(0.8f).withLayer().setDuration(1000).setStartDelay(400).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        viewLineUnderGraph.setVisibility(View.VISIBLE);
                    }
                }).start();
                //---------------------------------------------------------------//

                masking.setTranslationX(0);
                masking.animate().translationX(masking.getWidth()).withLayer().setDuration(2000).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                }).start();
                chartLayout.setVisibility(View.VISIBLE);
                scoreLinearLayout.setVisibility(View.VISIBLE);
                scoreLinearLayout.setAlpha(0f);
                // The score block fades in after a 450 ms delay, once the chart layout has been
                // made visible.
                scoreLinearLayout.animate().alpha(1f).withLayer().setDuration(700).setStartDelay(450).start();
            }
        }).start();
    }

    /**
     * Turns each history value into a thin bar at x = index + 3, so [40, 55, 70] gives bars at x
     * 3, 4 and 5 with heights 40, 55 and 70. The bars use a translucent white, draw no values and
     * have width 0.03, so they read as thin lines beneath the line chart's points.
     */
    private BarData generateBarData() {
        for (int i = 0; i < accuracyOverTime.size(); i++) {
            BarEntry barEntry = new BarEntry(i + 3, (accuracyOverTime.get(i)));
            listBar.add(barEntry);
        }
        BarDataSet dataSet = new BarDataSet(listBar, "Bar 1");
        dataSet.setColor(Color.parseColor("#7effffff"));
        dataSet.setLabel("");
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.03f);
        return data;
    }

    /**
     * Builds the line data from the stored accuracy history followed by the current score.
     *
     * @return Line data
     */
    private LineData generateLineData() {
        LineData lineData = new LineData();
        // A BarEntry works here because it is a subclass of Entry; it anchors the line at (0, 0),
        // so the drawn line crosses the empty stretch from x 0 to x 3.
        BarEntry initialBar = new BarEntry(0f, 0f);
        list.add(initialBar);
        for (int i = 0; i < accuracyOverTime.size(); i++) {
            Entry entry = new Entry(i + 3, (accuracyOverTime.get(i)));
            list.add(entry);
        }
        // This round's score closes the line one step after the last history point: history [40,
        // 55, 70] with a score of 62 gives (0,0), (3,40), (4,55), (5,70), (6,62).
        Entry highScoreLine = new Entry((accuracyOverTime.size() + 3), currentScore);
        list.add(highScoreLine);

        // If styling throws, the catch returns lineData without any data set, so the chart draws
        // no line.
        try {
            LineDataSet set = new LineDataSet(list, "Line DataSet");

            set.setColor(ContextCompat.getColor(getContext(), R.color.score_blue));
            set.setLineWidth(3f);
            set.setDrawCircles(true);
            set.setCircleColor(ContextCompat.getColor(getContext(), R.color.score_blue));
            set.setCircleColorHole(ContextCompat.getColor(getContext(), R.color.duo_bg_color));
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.LINEAR);

            lineData.addDataSet(set);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lineData;
    }

    /**
     * Returns true only in vocabulary topic mode with lives left, when the topic appears both in
     * AllGamesActivity's available word counts and in the database's unlocked counts for moonwalk,
     * and total minus unlocked is positive. For example, 20 available and 15 unlocked leaves 5,
     * which gives true; 20 and 20 gives false. Any null map, empty map or missing key falls
     * through to false, and the button then reads retry.
     */
    private boolean isNextSetAvailable() {
        if (lives != 0 && !(activity.vocabTopic == null || activity.vocabTopic.equals(""))) {
            LinkedHashMap<String, Integer> wordsCountUnlockedMap = DatabaseHelper.getInstance().getWordsCountUnlocked("moonwalk");
            LinkedHashMap<String, Integer> wordCountMap = AllGamesActivity.topicMapAvailable;
            if (wordCountMap != null && !wordCountMap.isEmpty() && wordsCountUnlockedMap != null && !wordsCountUnlockedMap.isEmpty()) {
                if (wordCountMap.containsKey(activity.vocabTopic) && wordsCountUnlockedMap.containsKey(activity.vocabTopic)) {
                    int availableWordsCount = (wordCountMap.get(activity.vocabTopic) - wordsCountUnlockedMap.get(activity.vocabTopic));
                    return availableWordsCount > 0;
                }
            }
        }
        return false;
    }

    public MoonWalkEndFragment() {
    }

    /**
     * Packs the values into the arguments bundle so they survive fragment re-creation;
     * onCreateView reads the word lists from this same bundle under correct_list and words_list.
     */
    public static MoonWalkEndFragment newInstance(String param1, String param2, int lives) {
        MoonWalkEndFragment fragment = new MoonWalkEndFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("lives", lives);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_moon_walk_end, container, false);

        // Falls back to the hosting activity when neither onAttach overload has stored it; the
        // cast assumes the host is a MoonWalkActivity.
        if (activity == null && getActivity() != null) {
            activity = new WeakReference<>((MoonWalkActivity) getActivity()).get();
        }
        // The view model is scoped to the activity, so it holds the lives, bonus coins and
        // per-word scores that the game screen left there.
        viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
        if (activity == null) {
            return rootView;
        }

        // Mode 0 is MODE_PRIVATE; this preferences file holds the per-set local high scores that
        // are read and written further down.
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("userSetScore", 0);
        // getExtras() is expected to be non-null here; a missing int extra reads as 0 and the
        // string extras fall back to empty.
        fromRoadMapPosition = activity.getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = activity.getIntent().getExtras().getString("zoneName", "");
        roadMapSetId = activity.getIntent().getExtras().getString("roadMapSetId", "");
        contentReportLayout = (RelativeLayout) rootView.findViewById(R.id.moonwalkEnding_layout);
        scrollLayout = (NestedScrollView) rootView.findViewById(R.id.scroll_view);
        mGraphAppBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
        scoreToolBar = (Toolbar) rootView.findViewById(R.id.score_tool_bar);
        scrollLayout.setFillViewport(true);
        // Registers onOffsetChanged so that collapsing the app bar shrinks and fades the chart.
        mGraphAppBarLayout.addOnOffsetChangedListener(this);


        masking = (ImageView) rootView.findViewById(R.id.masking);
        endPagePattern = (ImageView) rootView.findViewById(R.id.endpage_pattern);

        ImageView letsgoButton = (ImageView) rootView.findViewById(R.id.done_button);
        ImageView shareButton = (ImageView) rootView.findViewById(R.id.share_button);
        Picasso.get().load(R.drawable.zensatra_button).into(letsgoButton);
        Picasso.get().load(R.drawable.share_button).into(shareButton);

        Picasso.get().load(R.drawable.endpage_stars_pattern).into(endPagePattern);


        moonWalkEnd = (CoordinatorLayout) rootView.findViewById(R.id.moonwalkEnding_container);
        moonWalkBanner = (RobotoBoldTextView) rootView.findViewById(R.id.moonwalk_banner);
        mChart = (CombinedChart) rootView.findViewById(R.id.chart);
        chartLayout = (FrameLayout) rootView.findViewById(R.id.line_chart_layout);
        bottomButtonLayout = (RelativeLayout) rootView.findViewById(R.id.buttonsLayout);
        scoreLinearLayout = (LinearLayout) rootView.findViewById(R.id.scoreLinearLayout);
        viewLineUnderGraph = rootView.findViewById(R.id.background_view_under_graph);
        contentHolder = (LinearLayout) rootView.findViewById(R.id.content_holder);

        // Lives must be read before isNextSetAvailable and the banner logic run, since both branch
        // on zero.
        lives = viewModel.getLivesRemaining();
        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Read before this round's score is stored below; generateLineData then adds the current
        // score as its own final point.
        accuracyOverTime = storeRetrieveDetails.retrieveAccuracyOverTime("moonwalk");

        final TextView score_numerator_text, score_denominator_text, walletTextView;
        score_numerator_text = (TextView) rootView.findViewById(R.id.score_numerator);
        score_denominator_text = (TextView) rootView.findViewById(R.id.score_denominator);
        walletTextView = (TextView) rootView.findViewById(R.id.score_coins);

        setId = activity.getIntent().getExtras().getString("setId");
        // The round's bonus coins serve as its score for display, history and the high score
        // check.
        currentScore = viewModel.getBonusCoins();
        // Adds this round's bonus coins to the running total once, not when the view is restored.
        if (savedInstanceState == null)
            storeRetrieveDetails.storeIntegerProgress("coins_earned_in_games", (storeRetrieveDetails.getIntegerProgress("coins_earned_in_games", 0) + currentScore));
        String setIndex = setId;
        String startTime = activity.getIntent().getExtras().getString("startTime");
        score_numerator_text.setText(String.valueOf(currentScore));
        score_denominator_text.setText(String.valueOf(storeRetrieveDetails.getHighScore("moonwalk", currentScore)));

        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed and
        // the text shows the latest wallet balance until then.
        storeRetrieveDetails.getWalletManager().getWalletBalance().observe(getViewLifecycleOwner(), walletAmount -> walletTextView.setText(String.valueOf(walletAmount)));

        // Like the coin total, the history is appended only on first creation, so a restored view
        // does not add the same score twice.
        if (savedInstanceState == null)
            storeRetrieveDetails.storeAccuracyOverTime("moonwalk", (float) currentScore);   //Score for the progress chart
        // Question ids are recorded only on a first creation with lives left, and only when the
        // stored string does not already contain them; the new ids are appended to the existing
        // string, and the practice progress items are stored alongside.
        if (savedInstanceState == null && lives > 0 && !storeRetrieveDetails.getStringCompletion("games_questions_attempted").contains(((activity.questionIds)))) {
            storeRetrieveDetails.storeStringCompletion("games_questions_attempted", storeRetrieveDetails.getStringCompletion("games_questions_attempted") + (activity.questionIds));
            storeRetrieveDetails.storePracticeGameProgress(activity.progressRequestModelGameQuestionsItems);
        }

        // The same condensed font goes on the static labels here and later on the words in each
        // row.
        Typeface tf = ResourcesCompat.getFont(activity, R.font.robotocondesenormal);
        AppCompatTextView scoreLabelText = (AppCompatTextView) rootView.findViewById(R.id.score_label);
        AppCompatTextView tempScoreDenominatorText = (AppCompatTextView) rootView.findViewById(R.id.temp_score_denominator);
        AppCompatTextView scoreDenominatorText = (AppCompatTextView) rootView.findViewById(R.id.score_denominator_text);
        scoreLabelText.setTypeface(tf);
        tempScoreDenominatorText.setTypeface(tf);
        scoreDenominatorText.setTypeface(tf);

        // The local high score is keyed by "game" plus the set id and defaults to 0. It is written
        // only when strictly beaten: a previous 12 and a score of 15 stores 15, while a tie keeps
        // the old value.
        int oldHighScore = sharedPreferences.getInt("game" + setIndex, 0);
        if (currentScore > oldHighScore) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("game" + setIndex, currentScore);
            editor.apply();
            editor.commit();
        }


        // The word lists come from the fragment arguments and the per-word scores from the view
        // model; the rows below index all three by the same position.
        final ArrayList<String> correctWordList = getArguments().getStringArrayList("correct_list");
        final ArrayList<String> yourWordList = getArguments().getStringArrayList("words_list");
        final ArrayList<Integer> scoreList = viewModel.getScoreList();

        // Game completion is only recorded outside of vocabulary topic practice
        if (savedInstanceState == null && (activity.vocabTopic == null || activity.vocabTopic.equals(""))) {
            // The completion key is the set id with GA appended; lives > 0 is passed as the pass
            // flag, together with the player's words, the score and the start and end times.
            storeRetrieveDetails.storeGameCompletion(this, (setIndex + "GA"), lives > 0, yourWordList, "Moonwalk", currentScore, startTime, Constants.getCurrentTime());
        }

        // View sizes are percentages of moonWalkEnd's measured height, which is 0 before the first
        // layout pass, so all sizing, row building and the start of the animations wait for this
        // callback.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that later layout passes do not add the rows or restart the
                // animations.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);


                // Builds one row per score: a left column holds the player's word, plus the
                // correct word in green when the answer was wrong, and a check or cross image sits
                // on the right; position walks the word lists in step with scoreList.
                if (scoreList != null) {
                    int position = 0;
                    for (int scoreItem : scoreList) {

                        // 5 dp converted to pixels; used as the row margin and, doubled, as the
                        // image margins.
                        int padding = CircularTextView.convertDptoPixels(activity, 5);
                        LinearLayout.LayoutParams scoreLayoutParams;

                        LinearLayout layout = new LinearLayout(activity);
                        layout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams linearparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearparam.setMargins(padding, padding, padding, padding);


                        LinearLayout linearLayoutLeft = new LinearLayout(activity);
                        linearLayoutLeft.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams linearLayoutLeftparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutLeftparam.weight = 1f;
                        linearLayoutLeft.setLayoutParams(linearLayoutLeftparam);

                        ImageView scoreImage = new ImageView(activity);
                        // The height of 40 is in raw pixels, since LayoutParams take pixels.
                        scoreLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 40);
                        scoreLayoutParams.weight = 1.5f;
                        scoreLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;


                        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tvParam.weight = 1f;


                        TextView yourWordTv = new TextView(activity);

                        if (yourWordList != null) {
                            try {

                                // Keeps the first character and lowercases the rest, so APPLE
                                // shows as Apple; an empty word, or a list shorter than scoreList,
                                // throws here, and the catch leaves the text blank.
                                yourWordTv.setText(yourWordList.get(position).substring(0, 1) + yourWordList.get(position).substring(1).toLowerCase() != null ? yourWordList.get(position).substring(0, 1) + yourWordList.get(position).substring(1).toLowerCase() : "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        yourWordTv.setTextColor(ContextCompat.getColor(getContext(), R.color.subTextColor));
                        yourWordTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_22sp));
                        yourWordTv.setTypeface(tf);
                        yourWordTv.setLayoutParams(tvParam);


                        TextView correctWordTv = new TextView(activity);
                        // Shown in parentheses, for example (apple); a null list shows ().
                        correctWordTv.setText(String.format("(%s)", correctWordList != null ? correctWordList.get(position) : ""));
                        correctWordTv.setTextColor(ContextCompat.getColor(getContext(), R.color.green_game));
                        correctWordTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_25sp));
                        correctWordTv.setTypeface(tf);
                        correctWordTv.setLayoutParams(tvParam);




                        linearLayoutLeft.addView(yourWordTv, tvParam);

                        scoreImage.setVisibility(View.INVISIBLE);
                        // A score of 1 means correct and shows the check icon with a wider left
                        // margin, since that row has no correct-word line. Any other value shows
                        // the cross and adds the correct word under the player's word.
                        if (scoreList.get(position) == 1) {
                            Picasso.get().load(R.drawable.moon_check_icon).into(scoreImage);
                            scoreLayoutParams.setMargins(2 * padding, 0, (2 * padding), 0);

                        } else {
                            Picasso.get().load(R.drawable.moon_cross_icon).into(scoreImage);
                            linearLayoutLeft.addView(correctWordTv, linearLayoutLeftparam);
                            scoreLayoutParams.setMargins(padding, 0, (2 * padding), 0);

                        }

                        layout.addView(linearLayoutLeft);
                        layout.addView(scoreImage, scoreLayoutParams);
                        // Rows start invisible; endPageAnimations makes each one visible as its
                        // fade begins.
                        layout.setVisibility(View.INVISIBLE);
                        contentHolder.addView(layout, linearparam);

                        position = position + 1;
                    }
                }


                CombinedData data = null;
                try {
                    // Clears any custom touch listener and turns off the axes, grid lines, legend,
                    // description and markers, so only the line and the bars are drawn.
                    mChart.setOnTouchListener(null);
                    mChart.getXAxis().setEnabled(false);
                    mChart.getAxisLeft().setEnabled(false);
                    mChart.getAxisRight().setEnabled(false);
                    mChart.getAxisLeft().setDrawGridLines(false);
                    mChart.getXAxis().setDrawGridLines(false);
                    mChart.setNoDataText("");
                    mChart.setNoDataTextDescription("");
                    mChart.setContentDescription("");

                    mChart.setDrawMarkerViews(false);


                    mChart.getLegend().setEnabled(false);
                    mChart.setDescription("");

                    // Line data is built before bar data; both use x = index + 3, so each bar sits
                    // under its line point.
                    data = new CombinedData();
                    data.setData(generateLineData());
                    data.setData(generateBarData());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mChart.setData(data);
                mChart.invalidate();

                //*****-----------------------------ELEMENTS ON THE TOP OF THE VIEW-------------------------*****/

                moonWalkBanner.getLayoutParams().height = 10 * moonWalkEnd.getHeight() / 100;
                mGraphAppBarLayout.setY(13 * moonWalkEnd.getHeight() / 100);
                mGraphAppBarLayout.getLayoutParams().height = 45 * moonWalkEnd.getHeight() / 100;

                chartLayout.getLayoutParams().height = 20 * moonWalkEnd.getHeight() / 100;
                masking.getLayoutParams().height = 20 * moonWalkEnd.getHeight() / 100;
                // The chart is 85% of the container width, for example 765 px on a 900 px wide
                // screen.
                mChart.getLayoutParams().width = (int) (0.85 * moonWalkEnd.getWidth());
                mChart.getLayoutParams().height = 20 * moonWalkEnd.getHeight() / 100;
                scoreLinearLayout.setY(2 * moonWalkEnd.getHeight() / 100);
                scoreToolBar.setY(19 * moonWalkEnd.getHeight() / 100);
                scoreToolBar.getLayoutParams().height = 16 * moonWalkEnd.getHeight() / 100;
                scoreLinearLayout.getLayoutParams().height = 15 * moonWalkEnd.getHeight() / 100;
                scoreLinearLayout.requestLayout();
                scoreLinearLayout.invalidate();
                rootView.findViewById(R.id.buttonsSpace).getLayoutParams().height = 18 * moonWalkEnd.getHeight() / 100;
                // retryClicked is set when the next or retry button is pressed, so reaching this
                // end screen after such a relaunch unlocks the time traveller badge.
                if (storeRetrieveDetails.getBoolean("userProgress", "retryClicked")) {

                    CheckBadges.getInstance().unlockCommonBadges(MoonWalkEndFragment.this, "timeTravellerBadge", Constants.getBadgePosition("timeTravellerBadge"), R.raw.ui_16);

                }
                // Started last, after the rows exist and the sizes are set, since the animations
                // read the row count and view widths.
                endPageAnimations();

            }
        });
        TextView nextButton = (TextView) rootView.findViewById(R.id.proceed);
        // Evaluated once when the view is created; the same value decides both the button label
        // and the branch taken on click.
        final boolean isNexSetAvailable = isNextSetAvailable();

        if (isNexSetAvailable) {
            nextButton.setText(getString(R.string.next));
        } else {
            nextButton.setText(getResources().getText(R.string.retry));
        }

        // Relaunches MoonWalkActivity with the set and road map extras copied from the current
        // intent; the analytics name is retry only when no next set is available.
        nextButton.setOnClickListener(v -> {
            Intent i = new Intent(activity, MoonWalkActivity.class);
            Map<String, Object> properties = new HashMap<>();

            if (!isNexSetAvailable) {
                properties.put("name", "retry");
                i.putExtra("name", "retry");
            } else {
                i.putExtra("name", "");
            }
            // Extra copying is guarded because getExtras() can return null; on failure, the intent
            // is still sent with whatever was added before the exception.
            try {
                i.putExtra("setIDList", activity.getIntent().getExtras().getStringArrayList("setIDList"));
                i.putExtra("setId", setId);
                i.putExtra("fromRoadMap", activity.getIntent().getBooleanExtra("fromRoadMap", false));
                i.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                i.putExtra("zoneName", zoneName);
                i.putExtra("roadMapSetId", roadMapSetId);
                i.putExtra("setNo", activity.getIntent().getExtras().getInt("setNo"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            i.putExtra("vocabTopic", activity.vocabTopic);

            properties.put("parent", "MoonWalkEndFragment");
            Constants.tagEvent("button", properties);

            Constants.playRawFile(R.raw.next_level);

            // Marks the relaunch so that the next end screen unlocks the badge checked in the
            // layout listener.
            storeRetrieveDetails.storeBoolean("userProgress", "retryClicked", true);

            // Finishes this game instance before starting the new one, so the old game is not left
            // behind it.
            activity.finish();
            startActivity(i);
        });


        // Plays the sounds and slides the scroll content and buttons down, and the toolbar, chart
        // and banner up, by the root height over 1 s; it then fades the activity container and
        // navigates when that fade ends.
        letsgoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.playRawFile(R.raw.done);
                Map<String, Object> properties = new HashMap<>();
                properties.put("name", "done");
                properties.put("parent", "MoonWalkEndingFragment");
                Constants.tagEvent("button", properties);

                Constants.playRawFile(R.raw.next_level);


                // Given a single value, the ObjectAnimator animates from the current translation
                // to that value.
                ObjectAnimator scrollAnimation = ObjectAnimator.ofFloat(scrollLayout, "translationY", new float[]{(rootView.getHeight())});
                scrollAnimation.setDuration(1000);
                scrollAnimation.start();

                ObjectAnimator bottomLayoutAnimation = ObjectAnimator.ofFloat(bottomButtonLayout, "translationY", new float[]{(rootView.getHeight())});
                bottomLayoutAnimation.setDuration(1000);
                bottomLayoutAnimation.start();

                ObjectAnimator scoreLayoutAnimation = ObjectAnimator.ofFloat(scoreToolBar, "translationY", new float[]{(-rootView.getHeight())});
                scoreLayoutAnimation.setDuration(1000);
                scoreLayoutAnimation.start();

                ObjectAnimator chartAnimation = ObjectAnimator.ofFloat(chartLayout, "translationY", new float[]{(-rootView.getHeight())});
                chartAnimation.setDuration(1000);
                chartAnimation.start();

                ObjectAnimator bannerAnimation = ObjectAnimator.ofFloat(moonWalkBanner, "translationY", new float[]{(-rootView.getHeight())});
                bannerAnimation.setDuration(1000);
                bannerAnimation.start();


                // The container fade waits 600 ms, so the slides are mostly done, and then runs
                // for 800 ms.
                activity.findViewById(R.id.container).animate().alpha(0f).setStartDelay(600).setDuration(800).withLayer().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        Intent intent;
                        // Destinations are checked in this order: vocabulary topic practice
                        // returns to the games list on tab 4 with moonwalk open; a road map launch
                        // returns to the home road map tab with its position and zone; otherwise
                        // home opens on tab 0, with hasFailed true when no lives are left.
                        if (activity.vocabTopic != null && !activity.vocabTopic.equals("")) {
                            intent = new Intent(activity, AllGamesActivity.class);
                            intent.putExtra("tabno", 4);
                            intent.putExtra("openGame", "moonwalk");
                        } else if (activity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                            intent = new Intent(activity, HomePageActivity.class);
                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                            intent.putExtra("tabno", 2);
                            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                            intent.putExtra("zoneName", zoneName);
                            intent.putExtra("roadMapSetId", roadMapSetId);
                            intent.putExtra("fromRoadMap", true);
                        } else {
                            intent = new Intent(activity, HomePageActivity.class);
                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                            intent.putExtra("tabSelected", 0);
                            intent.putExtra("showTabs", true);
                            if (lives <= 0) {
                                intent.putExtra("hasFailed", true);
                            } else {
                                intent.putExtra("hasFailed", false);
                            }
                        }
                        // The listener fires about 1.4 s after the tap, so it starts the next
                        // screen only if the fragment is still added and the activity is neither
                        // finishing nor destroyed.
                        if (activity != null && isAdded() && !activity.isFinishing() && !activity.isDestroyed()) {
                            startActivity(intent);
                            activity.finish();
                        }
                    }
                }).start();
            }
        });

        // The button bar is hidden before capture so it stays out of the screenshot; on success
        // shareScreenshot shows it again, and on failure it is restored here along with a toast.
        shareButton.setOnClickListener(v -> {
            Constants.playRawFile(R.raw.done);
            bottomButtonLayout.setVisibility(View.INVISIBLE);

            Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);

            if (bitmap != null) {
                // The bitmap is saved as screenshot.jpg in the directory that ScreenshotUtils
                // names for the activity.
                File imageFile = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(activity));
                shareScreenshot(imageFile);
            } else {
                bottomButtonLayout.setVisibility(View.VISIBLE);
                ToastCompat.makeText(activity, getString(R.string.share_error), Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof MoonWalkActivity) {
            activity = (MoonWalkActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int maxScroll = appBarLayout.getTotalScrollRange();

        float percentage = (float) Math.abs(i) / (float) maxScroll;
        mChart.setScaleX(((0.80f - 1f) * percentage) + 1f);
        mChart.setScaleY(((0.80f - 1f) * percentage) + 1f);
        mChart.setAlpha(1f * (1 - percentage));


        viewLineUnderGraph.setScaleX(((0.80f - 1f) * percentage) + 1f);
        viewLineUnderGraph.setScaleY(((0.80f - 1f) * percentage) + 1f);
        viewLineUnderGraph.setAlpha(1f * (1 - percentage));

    }


    /**
     * Restores the button bar, builds a share message from the player's name with the setNo extra
     * as the level, and passes it with the image to Constants.generateBranchLink.
     */
    private void shareScreenshot(File imageFile) {
        bottomButtonLayout.setVisibility(View.VISIBLE);


        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String username = storeRetrieveDetails.getUserModelComplete().getFirstName();

        // The name falls back from the user model's first name to the stored userName, and then to
        // a fixed default when that is empty.
        if (username == null) {
            username = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (username.equalsIgnoreCase("")) username = "Lexora player";
        }
        // A missing setNo extra reads as 0.
        int levelCompleted = activity.getIntent().getExtras().getInt("setNo");
        String message = username + " is now at level " + levelCompleted + " on Lexora! Can you beat that?";

        Constants.generateBranchLink(activity, imageFile, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker t = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();

        // Set screen name.
        t.setScreenName("moonwalk Ending");

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = context instanceof MoonWalkActivity ? (MoonWalkActivity) context : null;
        }
    }
}
