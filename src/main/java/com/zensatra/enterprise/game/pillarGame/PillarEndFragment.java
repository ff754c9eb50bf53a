/*
 * Builds the pillar game's end-of-round screen inside PillarGameMainActivity and records the
 * round's results. onCreateView reads lives, bonus coins and per-answer results from the
 * activity-scoped GameViewModel, saves coins, accuracy history, the best score per set and
 * completion through StoreRetrieveDetails, and adds one word row per answer. A combined chart
 * plots the stored accuracy history as thin bars and a line that ends at the current score. Once
 * the root view has been measured, a one-shot layout listener sizes views as fractions of the
 * screen height and starts endPageAnimations. Buttons relaunch the game (next set or retry), leave
 * for the home or games screen, or share a screenshot, and scrolling the app bar shrinks and fades
 * the chart.
 */
package com.zensatra.enterprise.game.pillarGame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

/**
 * Implements OnOffsetChangedListener so that collapsing the graph app bar drives the chart fade;
 * onCreateView registers this fragment on that app bar.
 */
public class PillarEndFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener
{
    private View rootView;
    private RelativeLayout bottomButtonLayout, contentReportLayout;
    private AppBarLayout mGraphAppBarLayout;
    private CoordinatorLayout pillarGameEnd;
    private NestedScrollView scrollLayout;
    private ImageView masking;
    private ImageView pillarGameEndPlainImage, shareIcon;
    private FrameLayout chartLayout;
    private LinearLayout scoreParent, contentHolder;
    private RobotoBoldTextView pillarGameBanner;
    private View viewLineUnderGraph;
    private Toolbar scoreToolBar;
    private GameViewModel viewModel;
    /**
     * lives of 0 means the round was failed, which picks the banner text, blocks the next set and
     * sets hasFailed on exit; currentScore is taken from the view model's bonus coins.
     */
    private int currentScore, lives, fromRoadMapPosition;
    /**
     * The initial setId is replaced from the intent extras in onCreateView and is then used in
     * preference keys such as "game" + setId.
     */
    private String setId = "GEBL01", zoneName, roadMapSetId;
    private SharedPreferences.Editor editor;
    private SharedPreferences userSetScore;
    private StoreRetrieveDetails storeRetrieveDetails;
    private ArrayList<Integer> accuracyOverTime;
    private PillarGameMainActivity activity;
    private CombinedChart mChart;
    /**
     * Chart points are appended here by generateLineData and generateBarData, which onCreateView
     * calls once per view creation.
     */
    private ArrayList<Entry> list = new ArrayList<>(5);
    private ArrayList<BarEntry> listBar = new ArrayList<>(5);


    public PillarEndFragment() {
        // Required empty public constructor
    }


    /**
     * Runs once, from the global layout listener, after the view sizes are fixed. The plain image
     * fades in over 1 s and the bottom buttons over 700 ms; that fade's start pops the banner and
     * its end reveals the rest in a staggered order.
     */
    private void endPageAnimations()
    {
        pillarGameEndPlainImage.setVisibility(View.VISIBLE);
        pillarGameEndPlainImage.setAlpha(0.f);
        pillarGameEndPlainImage.animate().setDuration(1000).withLayer().alpha(1.f).start();

        contentReportLayout.setVisibility(View.VISIBLE);
        // Fragment.getResources needs an attached context and the sound call can fail; if either
        // throws, the banner falls back to fixed English text chosen by the same lives test.
        try {
            if (lives == 0) {
                pillarGameBanner.setText(getResources().getString(R.string.nice_try));
                Constants.playRawFile(R.raw.failure_sound_effect);
            } else {
                pillarGameBanner.setText(getResources().getString(R.string.congratulations));
                Constants.playRawFile(R.raw.success_sound_effect);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (lives == 0) {
                pillarGameBanner.setText("Nice Try!");
            } else {
                pillarGameBanner.setText("Congratulations!");

            }
        }


        bottomButtonLayout.setVisibility(View.VISIBLE);
        bottomButtonLayout.setAlpha(0);
        bottomButtonLayout.animate().alpha(1.0f).setDuration(700).withLayer().setListener(new AnimatorListenerAdapter() {
            // Both scale axes start at 0 and grow to 1 with an overshoot, so the banner pops
            // slightly past full size before it settles.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                pillarGameBanner.setVisibility(View.VISIBLE);
                pillarGameBanner.setScaleY(0);
                pillarGameBanner.setScaleX(0);
                pillarGameBanner.animate().setInterpolator(new OvershootInterpolator()).setDuration(700).scaleX(1.f).withLayer().start();
                pillarGameBanner.animate().setInterpolator(new OvershootInterpolator()).setDuration(700).scaleY(1.f).withLayer().start();
            }

            // Everything below waits for the bottom button fade to finish, so the rows, chart and
            // score appear only after the buttons are in place.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                rootView.findViewById(R.id.done_button_holder).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.done_button_holder).setAlpha(0);
                rootView.findViewById(R.id.done_button_holder).animate().setDuration(700).withLayer().alpha(1).start();
                rootView.findViewById(R.id.share_button_holder).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.share_button_holder).setAlpha(0);
                rootView.findViewById(R.id.share_button_holder).animate().setDuration(700).withLayer().alpha(1).start();


                // Rows are staggered by index: child i fades and scales from 0.7 to 1 over 300*i
                // ms after a 100*i ms delay. For example, row 0 appears at once and row 2 starts
                // at 200 ms and runs 600 ms; the pivot at a seventh of the screen width and the
                // row bottom makes rows grow from the lower left.
                for (int j = 0; j < contentHolder.getChildCount(); j++) {
                    // A final copy of the index is needed because the listener below captures it.
                    final int i = j;
                    contentHolder.getChildAt(i).setPivotX(pillarGameEnd.getWidth() / 7);
                    contentHolder.getChildAt(i).setPivotY(contentHolder.getChildAt(i).getHeight());
                    contentHolder.getChildAt(i).setAlpha(0);
                    contentHolder.getChildAt(i).setScaleX(.7f);
                    contentHolder.getChildAt(i).setScaleY(.7f);
                    contentHolder.getChildAt(i).animate().alpha(1).setDuration(300 * i).setStartDelay(100 * i).withLayer().setListener(new AnimatorListenerAdapter() {
                        // Rows are added INVISIBLE in onCreateView, so each row becomes visible
                        // only when its own animation starts.
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            contentHolder.getChildAt(i).setVisibility(View.VISIBLE);
                        }

                        // Only the last row's fade triggers this. It then reveals the icon of
                        // every row together.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (i >= contentHolder.getChildCount() - 1) {
                                for (int j = 0; j < contentHolder.getChildCount(); j++) {
                                    // This cast depends on the row layout built in onCreateView:
                                    // index 0 is the text column and index 1 is the tick or cross
                                    // ImageView.
                                    ImageView imgView = (ImageView) ((ViewGroup) contentHolder.getChildAt(j)).getChildAt(1);
                                    imgView.setVisibility(View.VISIBLE);
                                    imgView.setAlpha(0);
                                    imgView.animate().alpha(1).setDuration(500).withLayer().start();
                                }
                            }
                        }
                    }).start();
                    contentHolder.getChildAt(i).animate().scaleX(1).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();
                    contentHolder.getChildAt(i).animate().scaleY(1).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();


                }
                contentHolder.setVisibility(View.VISIBLE);
                viewLineUnderGraph.setAlpha(0);
                // The line under the graph fades to 0.8 rather than full opacity after a 400 ms
                // delay and becomes visible only when the fade starts.
                viewLineUnderGraph.animate().alpha(0.8f).setDuration(1000).setStartDelay(400).withLayer().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        viewLineUnderGraph.setVisibility(View.VISIBLE);
                    }
                }).start();

                // masking covers the chart. Sliding it right by its own measured width over 2 s
                // uncovers the chart from left to right, and the plain image then fades out and is
                // removed from the layout.
                masking.setTranslationX(0);
                masking.animate().translationX(masking.getWidth()).setDuration(2000).withLayer().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        pillarGameEndPlainImage.animate().alpha(0).setDuration(1000).withLayer().withEndAction(() -> pillarGameEndPlainImage.setVisibility(View.GONE)).start();

                    }
                }).start();
                chartLayout.setVisibility(View.VISIBLE);
                scoreParent.setVisibility(View.VISIBLE);
                scoreParent.setAlpha(0);
                // The score header fades in 450 ms after the rows start, so it follows the first
                // rows.
                scoreParent.animate().alpha(1).setStartDelay(450).setDuration(700).withLayer().start();

            }
        }).start();
    }

    /**
     * Adds one bar per stored accuracy value at x = index + 3. For example, history [40, 60] gives
     * bars at x = 3 and x = 4; the semi-transparent white colour and the 0.03 bar width make them
     * thin ticks behind the line.
     */
    private BarData generateBarData() {

        for (int i=0;i<accuracyOverTime.size();i++) {
            BarEntry entry = new BarEntry(i+3, accuracyOverTime.get(i));
            listBar.add(entry);
        }


        BarDataSet set1 = new BarDataSet(listBar, "Bar 1");
        set1.setColor(Color.parseColor("#7effffff"));
        set1.setLabel("");
        set1.setDrawValues(false);
        BarData barData = new BarData(set1);
        barData.setBarWidth(0.03f);
        return barData;
    }

    /**
     * Builds the line from (0, 0), then the same x positions as the bars, then currentScore at x =
     * size + 3. For example, history [40, 60] and a score of 70 give (0,0), (3,40), (4,60),
     * (5,70).
     */
    private LineData generateLineData() {

        LineData linedata = new LineData();

        // BarEntry is a subclass of Entry in the charting library, so it can start the line list.
        BarEntry entryDefault = new BarEntry(0,0);
        list.add(entryDefault);



        for (int i=0;i<accuracyOverTime.size();i++) {
            Entry entryList = new Entry(i+3, accuracyOverTime.get(i));
            list.add(entryList);
        }



        Entry entry = new Entry(accuracyOverTime.size()+3, currentScore);

        list.add(entry);

        // The colours need a context. If resolving them throws, the dataset is never added and an
        // empty LineData is returned.
        try
        {
            LineDataSet lineDataSet = new LineDataSet(list, "Line DataSet");
            lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.gold_B03));
            lineDataSet.setLineWidth(3f);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setCircleColor(ContextCompat.getColor(getContext(), R.color.gold_B03));
            lineDataSet.setCircleColorHole(ContextCompat.getColor(getContext(), R.color.chart_circle_hole));
            lineDataSet.setDrawValues(false);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            linedata.addDataSet(lineDataSet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return linedata;
    }
    /**
     * Returns true only when lives remain, a vocab topic is set, and that topic's available count
     * in AllGamesActivity.topicMapAvailable exceeds its unlocked pillar word count. For example,
     * 12 against 10 gives true and 10 against 10 gives false; set-based play always gets false, so
     * the button shows Retry.
     */
    private boolean isNextSetAvailable() {
        if (lives==0) {
            return false;
        }
        if(activity.vocabTopic!=null && !activity.vocabTopic.equals("")) {
            LinkedHashMap<String, Integer> replayWordLevel = DatabaseHelper.getInstance().getWordsCountUnlocked("pillar");
            LinkedHashMap<String, Integer> topicMap = AllGamesActivity.topicMapAvailable;

            // The null, empty and missing-key checks come before the subtraction, so no null
            // Integer is ever unboxed.
            if (topicMap == null || topicMap.isEmpty() || replayWordLevel == null || replayWordLevel.isEmpty() || !topicMap.containsKey(activity.vocabTopic) || !replayWordLevel.containsKey(activity.vocabTopic) || topicMap.get(activity.vocabTopic) - replayWordLevel.get(activity.vocabTopic) <= 0) {
                return false;
            }
        }
        else
        {
            return false;
        }
        return true;
    }

    /**
     * Restores the bottom buttons that the share click hid for the capture, then builds the
     * message from the profile first name, else the stored userName, else a default name, plus the
     * "setNo" extra as the level.
     */
    private void shareScreenshot(File imageFile) {
        bottomButtonLayout.setVisibility(View.VISIBLE);
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String username = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (username == null) {
            username = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (username.equalsIgnoreCase(""))
                username = "quizapp player";
        }
        String usermessage;
        usermessage = username+" is now at level "+activity.getIntent().getExtras().getInt("setNo") + " on quizapp! Can you beat that?";
        Constants.generateBranchLink(activity, imageFile, usermessage);
    }

    /**
     * Below API 23 this goes through onAttachToContext; on newer versions the host is cast
     * directly, but only when it is a PillarGameMainActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        } else if (activity instanceof PillarGameMainActivity){
            this.activity = (PillarGameMainActivity) activity;
        }
    }

    /**
     * Clears activity first, so a host of another type leaves it null instead of keeping an old
     * reference.
     */
    @SuppressWarnings("deprecation")
    protected void onAttachToContext(Context context) {
        activity = null;
        if (context instanceof PillarGameMainActivity) {
            activity = (PillarGameMainActivity) context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All setup runs only when a PillarGameMainActivity host is found; otherwise the inflated
     * layout is returned with no data and no listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.fragment_pillar_end, container, false);

        if(activity==null) {
            if(getActivity()!=null) {
                // This fallback casts without checking, so the host must be a
                // PillarGameMainActivity.
                activity = (PillarGameMainActivity) getActivity();
            }
        }
        if (activity!= null) {

            // Scoping the provider to the activity returns the same GameViewModel the game screens
            // filled, so lives, coins and scores come from the finished round.
            viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
            this.userSetScore = activity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);
            // The intent extras must be present; a missing "fromRoadMapPosition" reads as 0.
            fromRoadMapPosition = activity.getIntent().getExtras().getInt("fromRoadMapPosition");
            zoneName = activity.getIntent().getExtras().getString("zoneName", "");
            roadMapSetId = activity.getIntent().getExtras().getString("roadMapSetId", "");
            contentReportLayout = rootView.findViewById(R.id.ending_fragment_report_layout);
            scrollLayout = rootView.findViewById(R.id.pillarEndFragScrollView);
            mGraphAppBarLayout = rootView.findViewById(R.id.pillar_graph_appbar);
            scoreToolBar = rootView.findViewById(R.id.score_toolbar);
            scrollLayout.setFillViewport(true);
            // Registers this fragment so app bar scrolling reaches onOffsetChanged.
            mGraphAppBarLayout.addOnOffsetChangedListener(this);
            masking = rootView.findViewById(R.id.ending_fragment_chart_cover);
             pillarGameEndPlainImage=rootView.findViewById(R.id.pillar_end_image);
            ImageView mDone = rootView.findViewById(R.id.ending_fragment_done);
            shareIcon = rootView.findViewById(R.id.ending_fragment_share);
            Picasso.get().load(R.drawable.header_ic_correct).into(mDone);
            Picasso.get().load(R.drawable.share).into(shareIcon);
            pillarGameEnd = rootView.findViewById(R.id.pillar_game_end);
            pillarGameBanner = rootView.findViewById(R.id.pillar_game_end_banner);
         mChart = rootView.findViewById(R.id.pillar_graph_chart);
            chartLayout = rootView.findViewById(R.id.pillar_graph_chart_layout);
            bottomButtonLayout = rootView.findViewById(R.id.ending_fragment_button_layout);
            scoreParent = rootView.findViewById(R.id.pillarScoreParent);
            viewLineUnderGraph = rootView.findViewById(R.id.viewLineUnderGraph);
            contentHolder = rootView.findViewById(R.id.contentHolder);


            lives = viewModel.getLivesRemaining();

            storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            accuracyOverTime = (storeRetrieveDetails.retrieveAccuracyOverTime("pillar"));
            TextView mScore = rootView.findViewById(R.id.ending_fragment_top_parent_score_parent_score_value);
            TextView highScore = rootView.findViewById(R.id.ending_fragment_top_parent_score_parent_high_score_value);
            final TextView mWalletValue = rootView.findViewById(R.id.ending_fragment_top_parent_wallet_value);

            ArrayList<String> setIdList = activity.getIntent().getExtras().getStringArrayList("setId");
            setId = activity.getIntent().getExtras().getString("setId");
            String startTime = activity.getIntent().getExtras().getString("startTime");
            currentScore = (viewModel.getBonusCoins());
            mScore.setText(String.valueOf(currentScore));
            highScore.setText(String.valueOf(storeRetrieveDetails.getHighScore("pillar", currentScore)));
            // savedInstanceState is null only on first creation, so recreating the view, for
            // example after rotation, does not add the coins or the accuracy entry a second time.
            if (savedInstanceState == null) {
                storeRetrieveDetails.storeIntegerProgress("coins_earned_in_games", storeRetrieveDetails.getIntegerProgress("coins_earned_in_games", 0) + currentScore);
                storeRetrieveDetails.storeAccuracyOverTime("pillar", (float) currentScore);
            }
            // Observing with the view lifecycle owner keeps the wallet text live and stops updates
            // when this view is destroyed.
            storeRetrieveDetails.getWalletManager().getWalletBalance().observe(getViewLifecycleOwner(), balance -> mWalletValue.setText(String.valueOf(balance)));


            // Only on a won round whose questionIds string is not already contained in the stored
            // attempted string: the ids are appended and practice progress is saved, so replaying
            // the same questions is not counted twice.
            if (lives > 0 && !storeRetrieveDetails.getStringCompletion("games_questions_attempted").contains(activity.questionIds)) {
                storeRetrieveDetails.storeStringCompletion("games_questions_attempted", storeRetrieveDetails.getStringCompletion("games_questions_attempted") + activity.questionIds);
                storeRetrieveDetails.storePracticeGameProgress(activity.progressRequestModelGameQuestionsItems);
                String question_logs = "question ids "+activity.questionIds;
            }

            Typeface typeface = ResourcesCompat.getFont(activity, R.font.roboto_bold);

            TextView scoreText = rootView.findViewById(R.id.ending_fragment_top_parent_score_parent_score_text);
            TextView coinsText = rootView.findViewById(R.id.ending_fragment_top_parent_coins_parent_coins_text);
            TextView walletText = rootView.findViewById(R.id.ending_fragment_top_parent_wallet_text);
            scoreText.setTypeface(typeface);
            coinsText.setTypeface(typeface);
            walletText.setTypeface(typeface);


            // Keeps the best score per set in the "userSetScore" preferences and writes only when
            // the new score is strictly higher. For example, stored 50 and scored 50 writes
            // nothing.
            if ((currentScore) > userSetScore.getInt("game" + setId, 0)) {
                editor = userSetScore.edit();
                editor.putInt("game" + setId, (currentScore));
                editor.apply();
                editor.commit();


            }
            // The fragment must have been created with arguments holding these lists; missing keys
            // give null lists, which the row code below handles.
            ArrayList<String> correctWordList = getArguments().getStringArrayList("correct_list");
            ArrayList<String> wordList = getArguments().getStringArrayList("words_list");
            ArrayList<Integer> scoreList = viewModel.
                    getScoreList();
            //storing the game completion
            if(savedInstanceState == null && (activity.vocabTopic==null || activity.vocabTopic.equals(""))) {
                // Completion is recorded only for set-based play, not topic play, and only on
                // first creation; the success flag is lives > 0 and the id is setId with "GA"
                // appended.
                storeRetrieveDetails.storeGameCompletion(this, setId + "GA", lives > 0, wordList, "Pillar", currentScore, startTime, Constants.getCurrentTime());
            }




            //Adding the correct incorrect list to the frag view
            if (scoreList != null) {
                // scoreCounter indexes wordList and correctWordList in step with scoreList, so any
                // non-null word list must be at least as long as scoreList.
                int scoreCounter = 0;
                for (Integer symbol : scoreList) {

                    // Converts 5 dp to pixels and uses it as the base margin for every row.
                    int margins = CircularTextView.convertDptoPixels(activity, 5.f);



                    LinearLayout root = new LinearLayout(activity);
                    root.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rootParams.setMargins(margins, margins, margins, margins);

                    LinearLayout textHolder = new LinearLayout(activity);
                    textHolder.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linParams.weight = 1;
                    textHolder.setLayoutParams(linParams);
                    final ImageView iv = new ImageView(activity);

                    // The icon height of 40 is in raw pixels, not dp, and the icon takes weight
                    // 1.5 against the text column's 1.
                    LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40);
                    ivParams.weight = (float) 1.5;
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    textParams.weight = 1;


                    ivParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

                    TextView wordText = new TextView(activity);
                    if (wordList != null) {
                        // Shows the word with its first character unchanged and the rest in lower
                        // case, so "APPLE" becomes "Apple"; each word must be non-empty for
                        // substring(0, 1).
                        wordText.setText(String.valueOf((wordList.get(scoreCounter)).substring(0, 1) + (wordList.get(scoreCounter)).substring(1).toLowerCase() != null ? ((wordList.get(scoreCounter)).substring(0, 1) + (wordList.get(scoreCounter)).substring(1).toLowerCase()) : ""));
                    }

                    wordText.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_tolbar_h4man));
                    wordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_16sps));
                    wordText.setTypeface(typeface);
                    wordText.setLayoutParams(textParams);
                    final TextView correctAnswerText = new TextView(activity);
                    correctAnswerText.setText(String.format("(%s)", correctWordList != null ? correctWordList.get(scoreCounter) : ""));
                    correctAnswerText.setTextColor(ContextCompat.getColor(getContext(), R.color.sky));
                    correctAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_12sps));
                    correctAnswerText.setTypeface(typeface);
                    correctAnswerText.setLayoutParams(textParams);
                    textHolder.addView(wordText, textParams);
                    // The icon starts invisible; endPageAnimations fades it in after the last row
                    // has appeared.
                    iv.setVisibility(View.INVISIBLE);
                    // A score value of 1 marks a correct answer with a tick and doubled margins on
                    // both sides. Any other value shows a cross, adds the correct word in
                    // parentheses under the word, and doubles only the right margin.
                    if (scoreList.get(scoreCounter) == 1) {
                        Picasso.get().load(R.drawable.ic_common_right_answer).into(iv);
                        margins = margins * 2;
                        ivParams.setMargins(margins, 0, margins, 0);
                    } else {
                        Picasso.get().load(R.drawable.ic_common_wrong_answer).into(iv);
                        textHolder.addView(correctAnswerText, textParams);
                        ivParams.setMargins(margins, 0, margins * 2, 0);

                    }
                    root.addView(textHolder);
                    root.addView(iv, ivParams);
                    scoreCounter++;
                    root.setVisibility(View.INVISIBLE);
                    contentHolder.addView(root, rootParams);
                }
            }


            // The chart is made non-interactive and bare: no axes, grid, legend or description
            // text. If any of this setup throws, data stays null and the chart is given no data,
            // which shows the empty no-data text.
            CombinedData data = null;
            try {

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

                data = new CombinedData();
                data.setData(generateLineData());
                data.setData(generateBarData());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mChart.setData(data);
            mChart.invalidate();
            // Waits for the first layout pass so that pillarGameEnd has real dimensions, and
            // removes itself first so later layouts do not resize or animate again. For example, a
            // 2000 px tall screen gives a 200 px banner, an app bar at y 260 that is 900 px tall,
            // and a 400 px tall chart at 85% of the screen width.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    pillarGameBanner.getLayoutParams().height = (pillarGameEnd.getHeight() * 10 / 100);

                    mGraphAppBarLayout.setY(pillarGameEnd.getHeight() * 13 / 100);
                    mGraphAppBarLayout.getLayoutParams().height = (pillarGameEnd.getHeight() * 45 / 100);

                    chartLayout.getLayoutParams().height = (pillarGameEnd.getHeight() * 20 / 100);
                    masking.getLayoutParams().height = pillarGameEnd.getHeight() * 20 / 100;
                    mChart.getLayoutParams().width = (int) (pillarGameEnd.getWidth() * .85);
                    mChart.getLayoutParams().height = pillarGameEnd.getHeight() * 20 / 100;


                    scoreParent.setY(pillarGameEnd.getHeight() * 2 / 100);
                    scoreToolBar.setY(pillarGameEnd.getHeight() * 19 / 100);
                    scoreToolBar.getLayoutParams().height = pillarGameEnd.getHeight() * 16 / 100;
                    scoreParent.getLayoutParams().height = pillarGameEnd.getHeight() * 15 / 100;
                    scoreParent.requestLayout();
                    scoreParent.invalidate();


                    rootView.findViewById(R.id.viewPillarVacuum).getLayoutParams().height = pillarGameEnd.getHeight() * 18 / 100;

                    // retryClicked is set to true by the next/retry button before the game
                    // relaunches, so a round finished after such a relaunch unlocks this badge.
                    if(storeRetrieveDetails.getBoolean("userProgress","retryClicked")){
                        CheckBadges.getInstance().unlockCommonBadges(PillarEndFragment.this, "timeTravellerBadge",
                                Constants.getBadgePosition("timeTravellerBadge"), R.raw.badge_unlocked);
                    }

                    // Animations start only after sizing, because the row pivots and the mask
                    // slide distance use measured sizes.
                    endPageAnimations();
                }
            });

            TextView done = rootView.findViewById(R.id.ending_fragment_done_text);
            // Evaluated once when the view is created; the click lambda below reuses this value.
            boolean isNextSetAvailable = isNextSetAvailable();
            if (isNextSetAvailable) {
                done.setText(getString(R.string.next_set));
            } else {
                done.setText(getResources().getText(R.string.retry));
            }
            // Relaunches PillarGameMainActivity with the same set, road map and topic extras, and
            // "name" is "retry" when no next set exists. An exception while copying extras skips
            // the remaining copies, but the relaunch still happens.
            done.setOnClickListener(v -> {
                Intent new_try = new Intent(activity, PillarGameMainActivity.class);
                Map<String, Object> mapTracking = new HashMap<>();
                if (!isNextSetAvailable) {
                    mapTracking.put("name", "retry");
                    new_try.putExtra("name", "retry");
                } else {
                    new_try.putExtra("name", "");
                }
                try {
                    new_try.putExtra("setIDList", activity.getIntent().getExtras().getStringArrayList("setIDList"));
                    new_try.putExtra("setId", activity.getIntent().getExtras().getString("setId"));
                    new_try.putExtra("fromRoadMap", activity.getIntent().getBooleanExtra("fromRoadMap", false));
                    new_try.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                    new_try.putExtra("zoneName", zoneName);
                    new_try.putExtra("roadMapSetId", roadMapSetId);
                    new_try.putExtra("setNo", activity.getIntent().getExtras().getInt("setNo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new_try.putExtra("vocabTopic",activity.vocabTopic);
                mapTracking.put("parent", "PillarEndFragment");
                Constants.tagEvent("button", mapTracking);
                Constants.playRawFile(R.raw.click_sound_effect);
                // Set before finishing so that the next end screen can grant the badge checked in
                // the layout listener.
                storeRetrieveDetails.storeBoolean("userProgress","retryClicked",true);
                activity.finish();
                startActivity(new_try);

            });
            // Done button: animate the screen out and go back to the previous screen
            mDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Done button slides the scroll content and buttons down and the toolbar,
                    // chart and banner up by the root height over 1 s; it navigates only after the
                    // activity's background fade ends, which takes 600 ms of delay plus 800 ms.
                    Map<String, Object> mapTracking = new HashMap<>();
                    mapTracking.put("name", "done");
                    mapTracking.put("parent", "pillarGameEndingFragment");
                    Constants.tagEvent("button", mapTracking);
                    Constants.playRawFile(R.raw.click_sound_effect);

                    activity.optionsMainParent.setVisibility(View.GONE);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(scrollLayout, "translationY", rootView.getHeight());
                    objectAnimator.setDuration(1000);
                    objectAnimator.start();
                    ObjectAnimator bottomButtonAnimator = ObjectAnimator.ofFloat(bottomButtonLayout, "translationY", rootView.getHeight());
                    bottomButtonAnimator.setDuration(1000);
                    bottomButtonAnimator.start();


                    ObjectAnimator toolbolAnimator = ObjectAnimator.ofFloat(scoreToolBar, "translationY", -rootView.getHeight());
                    toolbolAnimator.setDuration(1000);
                    toolbolAnimator.start();
                    ObjectAnimator chartAnimator = ObjectAnimator.ofFloat(chartLayout, "translationY", -rootView.getHeight());
                    chartAnimator.setDuration(1000);
                    chartAnimator.start();
                    ObjectAnimator pillarAnimator = ObjectAnimator.ofFloat(pillarGameBanner, "translationY", -rootView.getHeight());
                    pillarAnimator.setDuration(1000);
                    pillarAnimator.start();

                    activity.findViewById(R.id.fade_in_sunshine).animate().alpha(0).setStartDelay(600).setDuration(800).start();
                    activity.findViewById(R.id.fade_in_gem_argument_patten).animate().alpha(0).setStartDelay(600).setDuration(800).withLayer().setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            Intent finalAccuracyIntent;
                            // Set play from the road map returns to home tab 1 with the road map
                            // extras. Other set play returns to home tab 0 with tabs shown and
                            // hasFailed set when lives <= 0. Topic play opens the games screen on
                            // tab 4 with the pillar game selected.
                            if(activity.vocabTopic==null || activity.vocabTopic.equals("")) {
                                if (activity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                                    finalAccuracyIntent = new Intent(activity, HomePageActivity.class);
                                    finalAccuracyIntent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                    finalAccuracyIntent.putExtra("tabSelected", 1);
                                    finalAccuracyIntent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                    finalAccuracyIntent.putExtra("zoneName", zoneName);
                                    finalAccuracyIntent.putExtra("roadMapSetId", roadMapSetId);
                                    finalAccuracyIntent.putExtra("fromRoadMap", true);

                                } else {
                                    finalAccuracyIntent = new Intent(activity, HomePageActivity.class);
                                    finalAccuracyIntent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                    finalAccuracyIntent.putExtra("tabSelected", 0);
                                    finalAccuracyIntent.putExtra("showTabs", true);
                                    if (lives <= 0) {
                                        finalAccuracyIntent.putExtra("hasFailed", true);
                                    } else {
                                        finalAccuracyIntent.putExtra("hasFailed", false);
                                    }

                                }
                            }else
                            {
                                finalAccuracyIntent = new Intent(activity, AllGamesActivity.class);
                                finalAccuracyIntent.putExtra("tabSelected", 4);
                                finalAccuracyIntent.putExtra("openGame","pillar");
                            }
                            startActivity(finalAccuracyIntent);
                            activity.finish();
                        }
                    }).start();
                }
            });

            // Hides the buttons so they are not captured, renders rootView to a bitmap, stores it
            // as screenshot.jpg and shares it. If the bitmap is null, the buttons come back and a
            // toast is shown.
            shareIcon.setOnClickListener(view ->
            {
                bottomButtonLayout.setVisibility(View.INVISIBLE);
                Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);
                File imagePathNew;
                if (bitmap != null) {
                    imagePathNew = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(activity));
                    shareScreenshot(imagePathNew);
                } else {
                    // If bitmap is null, show the buttons again and a toast message
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    ToastCompat.makeText(activity, getString(R.string.unable_to_take_screenshot), Toast.LENGTH_SHORT).show();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Turns the scroll offset into a collapse fraction and shrinks the chart and line from full
     * size towards 0.8 while fading them to 0. For example, a range of 400 and an offset of -200
     * give 0.5: scale 0.9 and alpha 0.5.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float precentage = Math.abs(offset) / (float) maxScroll;

        mChart.setScaleX(1f - (0.19999999f * precentage));
        mChart.setScaleY(1f - (0.19999999f * precentage));
        mChart.setAlpha(1f - (1f * precentage));

        viewLineUnderGraph.setScaleX(1f - (0.19999999f * precentage));
        viewLineUnderGraph.setScaleY(1f - (0.19999999f * precentage));
        viewLineUnderGraph.setAlpha(1f - (1f * precentage));

    }


    /**
     * Each time the screen resumes, it reports a "pillar Ending" screen view to the Google
     * Analytics tracker held by ApplicationClass; the fragment must still have its activity at
     * that point.
     */
    @Override
    public void onResume() {
        super.onResume();
        ApplicationClass application = (ApplicationClass) getActivity().getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("pillar Ending");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
