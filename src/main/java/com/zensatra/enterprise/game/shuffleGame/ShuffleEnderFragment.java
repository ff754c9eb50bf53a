/*
 * Shows the end-of-round report for the shuffle word game inside ShuffleActivity. onCreateView
 * reads the round's lives, hint count, coins and per-word results from the shared GameViewModel
 * and from the launching intent. It records score, coins, attempted questions and completion
 * through StoreRetrieveDetails and SharedPreferences, then builds one row per word and a combined
 * line-and-bar chart of past accuracy. Once the layout is measured, a one-shot global-layout
 * listener sizes the header views as fractions of the container, unlocks badges and starts
 * endPageAnimations, which chains a circle growth, a circular reveal and staggered fades. The
 * next/retry button relaunches ShuffleActivity, the done button animates out and opens a home or
 * games screen, the share icon captures a screenshot, and onOffsetChanged shrinks and fades the
 * chart as the app bar collapses.
 */
package com.zensatra.enterprise.game.shuffleGame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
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
import com.zensatra.enterprise.supportClasses.SupportAnimator;
import com.zensatra.enterprise.supportClasses.ViewAnimationUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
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
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Implements AppBarLayout.OnOffsetChangedListener so it can scale and fade the chart while the
 * graph app bar collapses; it registers itself on mGraphAppBarLayout in onCreateView.
 */
public class ShuffleEnderFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Points for the accuracy line; generateLineData appends to this list rather than replacing
     * it, and the chart reads it through the LineDataSet.
     */
    private ArrayList<Entry> list = new ArrayList<>(5);
    /**
     * Bars for past accuracy values; generateBarData appends to it, one entry per value in
     * accuracyOverTime.
     */
    private ArrayList<BarEntry> listBar = new ArrayList<>(5);
    private GameViewModel viewModel;
    /**
     * Lives left at the end of the round, read from the view model; 0 means the round was lost,
     * which picks the banner text and sound, hides "next", skips the attempted-question record and
     * sets hasFailed on exit.
     */
    private int lives;
    /**
     * Host activity, set in onAttach or onAttachToContext, or taken from getActivity in
     * onCreateView; its vocabTopic, questionIds and intent extras drive most decisions here.
     */
    private ShuffleActivity activity;
    private View rootView;
    private LinearLayout contentHolder;
    private ImageView shareIcon;
    private ImageView endPageGradient;
    private NestedScrollView scrollLayout;
    private CoordinatorLayout shuffleEnd;
    private RelativeLayout bottomButtonLayout;
    private RobotoBoldTextView shuffleBanner;
    private ImageView endCircle;
    private CombinedChart mChart;
    private AppBarLayout mGraphAppBarLayout;
    private View viewLineUnderGraph;
    private FrameLayout chartLayout;
    private ImageView masking;
    private LinearLayout scoreLinearLayout;
    private Toolbar scoreToolBar;
    private RelativeLayout contentReportLayout;
    private SharedPreferences userProgress;
    /**
     * True when the view model reports at least one hint used; it unlocks the curious george badge
     * once layout is done.
     */
    private boolean clickedHint;
    private SharedPreferences userSetScore;
    private SharedPreferences.Editor editor;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Earlier accuracy values for the shuffle game, read from StoreRetrieveDetails; both chart
     * builders index it from x = 3 upward.
     */
    private ArrayList<Integer> accuracyOverTime;
    /**
     * Coins earned this round (the view model's bonus coins); shown, stored as the newest accuracy
     * value, added to the total coins and used as the last line point.
     */
    private int currentScore;
    /**
     * fromRoadMapPosition, zoneName and roadMapSetId are copied from the launching intent so the
     * retry and done paths can pass them on unchanged.
     */
    private int fromRoadMapPosition;
    private String setID;
    private String zoneName;
    private String roadMapSetId;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restore.
     */
    public ShuffleEnderFragment() {
    }

    /**
     * Runs the whole entrance sequence as a chain of listeners: the end circle grows, then rises
     * to the top of the container, then a circular reveal fills the reveal layout, then the
     * banner, buttons, word rows, chart line and scores fade or pop in. It needs measured sizes,
     * so it is called only from the global-layout listener in onCreateView.
     */
    private void endPageAnimations() {
        // Sets the reveal layout to 45 percent of the container height; the new value applies at
        // the next layout pass, so the width and height read below come from the current layout.
        rootView.findViewById(R.id.reveal).getLayoutParams().height = shuffleEnd.getHeight() * 45 / 100;
        final RelativeLayout revealLayout = (RelativeLayout) rootView.findViewById(R.id.reveal);

        // The reveal grows from the horizontal centre, 10 pixels below the layout's top, out to a
        // radius equal to its larger side, which is enough to cover it.
        int revealX = (revealLayout.getWidth() / 2);
        int revealY = revealLayout.getTop() + 10;

        int finalRadius = Math.max(revealLayout.getWidth(), revealLayout.getHeight());
        revealLayout.setBackgroundColor(ContextCompat.getColor(ShuffleEnderFragment.this.getContext(),
                R.color.colorPrimaryDark));
        // The scaleX and scaleY animators run side by side with the same 300 ms duration, so the
        // listener on the scaleY one alone marks the point where both are done.
        ObjectAnimator animator = ObjectAnimator.ofFloat(endCircle, "scaleX", 3f);
        animator.setDuration(300);
        animator.start();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(endCircle, "scaleY", 3f);
        animator1.setDuration(300);
        animator1.start();
        final int cx = revealX;
        final int cy = revealY;
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Second stage: moves the tripled circle up to the container's top edge over 700
                // ms; the circular reveal starts only when this move ends.
                ObjectAnimator animator = ObjectAnimator.ofFloat(endCircle, "y", shuffleEnd.getTop());
                animator.setDuration(700);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // ViewAnimationUtils and SupportAnimator are this project's own reveal
                        // helpers; cx and cy were copied into final locals so the inner listener
                        // can capture them.
                        SupportAnimator animator_2 = ViewAnimationUtils.createCircularReveal(revealLayout, cx, cy, 0, finalRadius);
                        animator_2.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator_2.setDuration(700);
                        animator_2.addListener(new SupportAnimator.AnimatorListener() {
                            @Override
                            public void onAnimationStart() {
                                // The reveal layout becomes visible only as the reveal starts, so
                                // it is not seen at full size beforehand.
                                revealLayout.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onAnimationEnd() {
                                // Once the reveal is complete, the circle is hidden and the main
                                // layout takes the same dark colour, so the reveal layout can
                                // later be hidden without a visible change.
                                endCircle.setVisibility(View.GONE);

                                rootView.findViewById(R.id.main_layout).setBackgroundColor(ContextCompat.getColor(ShuffleEnderFragment.this.getContext(),
                                        R.color.colorPrimaryDark));
                                contentReportLayout.setVisibility(View.VISIBLE);
                                // Lost rounds (lives == 0) get the "nice try" text and sad sound,
                                // others the congratulations text and sound; if the string
                                // resource is missing, the catch sets the same choice with fixed
                                // English text.
                                try {
                                    if (lives == 0) {
                                        shuffleBanner.setText(getResources().getText(R.string.nice_try));
                                        Constants.playRawFile(R.raw.word_sad);
                                    } else {
                                        shuffleBanner.setText(getResources().getText(R.string.s_congratulations));
                                        Constants.playRawFile(R.raw.word_congratulations);
                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                    if (lives == 0) {
                                        shuffleBanner.setText("Nice Try!");
                                        Constants.playRawFile(R.raw.word_sad);

                                    } else {
                                        shuffleBanner.setText("Congratulations!");
                                        Constants.playRawFile(R.raw.word_congratulations);

                                    }
                                }
                                // Bottom buttons start fully transparent and fade in over 700 ms;
                                // the listener below uses this fade's start to pop the banner and
                                // its end to bring in everything else.
                                bottomButtonLayout.setVisibility(View.VISIBLE);
                                bottomButtonLayout.setAlpha(0.0f);
                                bottomButtonLayout.animate().alpha(1).withLayer().setDuration(700).setListener(new android.animation.AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(android.animation.Animator animation) {
                                        super.onAnimationEnd(animation);

                                        // The reveal layout is no longer needed because
                                        // main_layout now carries the same colour.
                                        revealLayout.setVisibility(View.GONE);
                                        rootView.findViewById(R.id.submitResponseButton).setVisibility(View.VISIBLE);
                                        rootView.findViewById(R.id.submitResponseButton).setAlpha(0.0f);
                                        rootView.findViewById(R.id.submitResponseButton).animate().alpha(1).withLayer().setDuration(700).start();
                                        rootView.findViewById(R.id.shareRoot).setVisibility(View.VISIBLE);
                                        rootView.findViewById(R.id.shareRoot).setAlpha(0.0f);
                                        rootView.findViewById(R.id.shareRoot).animate().alpha(1).withLayer().setDuration(700).start();

                                        endPageGradient.setVisibility(View.VISIBLE);
                                        endPageGradient.setAlpha(0.0f);
                                        endPageGradient.animate().alpha(1).withLayer().setDuration(700).start();

                                        // Staggers the word rows: row i fades and scales from 0.7
                                        // to 1 over 300*i ms after a 100*i ms delay, so with three
                                        // rows they finish at 0, 400 and 800 ms and row 0 appears
                                        // at once.
                                        for (int i = 0; i < contentHolder.getChildCount(); i++) {

                                            // Each row scales about a point one seventh across the
                                            // container width and at the row's bottom edge, so it
                                            // grows up and out from the left side.
                                            contentHolder.getChildAt(i).setPivotX(shuffleEnd.getWidth() / 7);
                                            contentHolder.getChildAt(i).setPivotY(contentHolder.getChildAt(i).getHeight());
                                            contentHolder.getChildAt(i).setAlpha(0.0f);
                                            contentHolder.getChildAt(i).setScaleX(0.7f);
                                            contentHolder.getChildAt(i).setScaleY(0.7f);
                                            final int finalI = i;
                                            contentHolder.getChildAt(i).animate().alpha(1).withLayer().setDuration(300 * i).setStartDelay(100 * i).setListener(new android.animation.AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationStart(android.animation.Animator animation) {
                                                    super.onAnimationStart(animation);
                                                    // Rows were created INVISIBLE in onCreateView; they
                                                    // are made visible only when their own delayed
                                                    // animation actually starts.
                                                    contentHolder.getChildAt(finalI).setVisibility(View.VISIBLE);

                                                }

                                                @Override
                                                public void onAnimationEnd(android.animation.Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    // The last row has both the longest delay and the
                                                    // longest duration, so its end is the last one; only
                                                    // then are the result icons faded in on every row.
                                                    if (finalI >= contentHolder.getChildCount() - 1) {
                                                        for (int i1 = 0; i1 < contentHolder.getChildCount(); i1++) {
                                                            // Child 1 of each row is the result ImageView,
                                                            // because onCreateView adds the text column first
                                                            // and the icon second; changing that order breaks
                                                            // this cast.
                                                            ImageView viewStroke = (ImageView) ((ViewGroup) contentHolder.getChildAt(i1)).getChildAt(1);
                                                            viewStroke.setVisibility(View.VISIBLE);
                                                            viewStroke.setAlpha(0.0f);
                                                            viewStroke.animate().alpha(1).withLayer().setDuration(500).start();
                                                        }


                                                    }


                                                }
                                            }).start();
                                            // Separate animate() calls on the same view share one
                                            // ViewPropertyAnimator, so alpha, scaleX and scaleY
                                            // run together with the same timing.
                                            contentHolder.getChildAt(i).animate().scaleX(1).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();
                                            contentHolder.getChildAt(i).animate().scaleY(1).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();

                                        }
                                        contentHolder.setVisibility(View.VISIBLE);
                                        viewLineUnderGraph.setAlpha(0.0f);
                                        // The line under the graph fades only to 0.8 alpha, after
                                        // a 400 ms delay, and is made visible when the fade
                                        // begins.
                                        viewLineUnderGraph.animate().alpha(0.8f).withLayer().setDuration(1000).setStartDelay(400).setListener(new android.animation.AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationStart(android.animation.Animator animation) {
                                                super.onAnimationStart(animation);
                                                viewLineUnderGraph.setVisibility(View.VISIBLE);
                                            }
                                        }).start();

                                        // Resets the masking image to its starting place and
                                        // slides it sideways by its own width over 3 seconds.
                                        masking.setTranslationX(0);
                                        masking.animate().translationX(masking.getWidth()).withLayer().setDuration(3000).start();
                                        chartLayout.setVisibility(View.VISIBLE);
                                        scoreLinearLayout.setVisibility(View.VISIBLE);
                                        scoreLinearLayout.setAlpha(0);
                                        scoreLinearLayout.animate().alpha(1).withLayer().setDuration(700).setStartDelay(450).start();
                                    }

                                    @Override
                                    public void onAnimationStart(android.animation.Animator animation) {
                                        super.onAnimationStart(animation);
                                        // Banner pops from zero size with an overshoot while the
                                        // bottom buttons start fading in.
                                        shuffleBanner.setVisibility(View.VISIBLE);
                                        shuffleBanner.setScaleY(0);
                                        shuffleBanner.setScaleX(0);
                                        shuffleBanner.animate().scaleX(1).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                                        shuffleBanner.animate().scaleY(1).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                                    }
                                }).start();

                            }

                            @Override
                            public void onAnimationCancel() {

                            }

                            @Override
                            public void onAnimationRepeat() {

                            }
                        });
                        animator_2.start();

                    }
                });
                animator.start();
            }
        });

    }

    /**
     * Builds one bar per stored accuracy value, placed at x = i + 3 so the first bar is at 3; for
     * values [40, 55, 60] the bars sit at x 3, 4 and 5. Bars are thin (0.03 wide),
     * semi-transparent white and drawn without values or a label.
     */
    private BarData generateBarData() {

        for (int i = 0; i < accuracyOverTime.size(); i++) {
            BarEntry entry = new BarEntry(i + 3, accuracyOverTime.get(i));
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
     * Builds the accuracy line: an anchor point at (0, 0), the stored values at x = i + 3, then
     * currentScore one step after the last. For stored [40, 55, 60] and a score of 70 the points
     * are (0,0), (3,40), (4,55), (5,60), (6,70), so the line ends one step past the last bar.
     */
    private LineData generateLineData() {

        LineData lineData = new LineData();

        // A BarEntry is an Entry subclass, so it can serve as the line's origin point.
        BarEntry entry = new BarEntry((float) 0, (float) 0);
        list.add(entry);

        for (int i = 0; i < accuracyOverTime.size(); i++) {
            Entry entry1 = new Entry(i + 3, accuracyOverTime.get(i));
            list.add(entry1);
        }
        Entry entry2 = new Entry(accuracyOverTime.size() + 3, (float) currentScore);
        list.add(entry2);
        // Any exception while styling the data set is printed and the LineData is returned with no
        // data set.
        try {
            LineDataSet set = new LineDataSet(list, "Line DataSet");
            set.setColor(ContextCompat.getColor(getContext(), R.color.stats_end_page_accuracy_line));
            set.setLineWidth(3f);
            set.setDrawCircles(true);
            set.setCircleColor(ContextCompat.getColor(getContext(), R.color.stats_end_page_accuracy_line));
            set.setCircleColorHole(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            set.setDrawValues(false);

            set.setMode(LineDataSet.Mode.LINEAR);
            lineData.addDataSet(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineData;
    }

    /**
     * Returns true only when lives are left, a vocab topic is set, both the available-topic map
     * and the unlocked-words map for "shuffle" are non-empty and contain the topic, and available
     * minus unlocked is above 0. For example 20 available and 15 unlocked gives 5, so true; 15 and
     * 15 gives false. Every other path returns false.
     */
    private boolean isNextSetAvailable() {
        boolean hasNextSet = false;
        if (lives == 0) {
            return false;
        } else if (activity.vocabTopic != null && !activity.vocabTopic.equals("")) {
            LinkedHashMap<String, Integer> gamesWordsPlayedMapCompleted = DatabaseHelper.getInstance().getWordsCountUnlocked("shuffle");
            if (AllGamesActivity.topicMapAvailable != null && !AllGamesActivity.topicMapAvailable.isEmpty()
                    && gamesWordsPlayedMapCompleted != null && !gamesWordsPlayedMapCompleted.isEmpty()) {
                if (AllGamesActivity.topicMapAvailable.containsKey(activity.vocabTopic) && gamesWordsPlayedMapCompleted.containsKey(activity.vocabTopic)

                        && (AllGamesActivity.topicMapAvailable.get(activity.vocabTopic)) -
                        (gamesWordsPlayedMapCompleted.get(activity.vocabTopic)) > 0) {
                    return true;
                }

            }

        } else {
            return false;
        }


        return hasNextSet;
    }

    /**
     * Builds the share message from the user's first name, then the stored userName, then a fixed
     * player name when both are missing, plus the setNo extra (0 when absent), and passes the
     * screenshot file and message to Constants.generateBranchLink.
     */
    private void shareScreenshot(File file) {
        // Shows the bottom buttons again; the share click hid them so they would not appear in the
        // screenshot.
        bottomButtonLayout.setVisibility(View.VISIBLE);
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String name = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (name == null) {
            name = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (name.equalsIgnoreCase(""))
                name = "lexiplay player";
        }

        int levelNo = activity.getIntent().getExtras().getInt("setNo");
        String message = name + " is now at level " + levelNo + " on lexiplay! Can you beat that?";
        Constants.generateBranchLink(activity, file, message);
    }

    /**
     * Before API 23 the activity form of onAttach is the one the framework calls, so it defers to
     * onAttachToContext; from API 23 on it takes the activity directly when it is a
     * ShuffleActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            onAttachToContext(activity);
        else if (activity instanceof ShuffleActivity)
            this.activity = (ShuffleActivity) activity;


    }

    /**
     * Clears the stored activity first so it is null rather than stale when the context is not a
     * ShuffleActivity.
     */
    protected void onAttachToContext(Context context) {
        this.activity = null;
        if (context instanceof ShuffleActivity)
            this.activity = (ShuffleActivity) context;

    }

    /**
     * Inflates the report and, only when a ShuffleActivity is available, wires everything: reads
     * round results, writes progress, builds word rows and the chart, defers sizing and animation
     * to the first layout, and sets the three click handlers. Without an activity it returns the
     * bare inflated layout.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shuffle_ender_page, container, false);
        Constants.tagScreen("Shuffle Ending");
        // Falls back to getActivity when onAttach did not set the field; the cast assumes the host
        // is a ShuffleActivity.
        if (activity == null && getActivity() != null)
            activity = (ShuffleActivity) getActivity();
        if (activity != null) {
            // The view model is scoped to the activity, so it holds the values the game screens
            // left for this round (lives, hints, coins, per-word results).
            viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
            this.userSetScore = activity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);
            this.userProgress = activity.getSharedPreferences("userProgress", Context.MODE_PRIVATE);
            // getInt returns 0 when the extra is missing; the string extras default to empty text.
            fromRoadMapPosition = activity.getIntent().getExtras().getInt("fromRoadMapPosition");

            zoneName = activity.getIntent().getExtras().getString("zoneName", "");
            roadMapSetId = activity.getIntent().getExtras().getString("roadMapSetId", "");
            scrollLayout = rootView.findViewById(R.id.scroll_layout);
            shuffleEnd = rootView.findViewById(R.id.shuffle_end);
            bottomButtonLayout = rootView.findViewById(R.id.bottom_button_layout);
            shuffleBanner = rootView.findViewById(R.id.shuffle_banner);
            lives = viewModel.getLivesRemaining();
            TextView nextText = rootView.findViewById(R.id.next_text);
            contentHolder = rootView.findViewById(R.id.content_holder);
            mChart = rootView.findViewById(R.id.chart);
            mGraphAppBarLayout = rootView.findViewById(R.id.graph_app_bar);
            scoreToolBar = rootView.findViewById(R.id.score_tool_bar);
            scoreLinearLayout = rootView.findViewById(R.id.score_linear_layout);
            mGraphAppBarLayout.addOnOffsetChangedListener(this);
            endCircle = rootView.findViewById(R.id.end_circle);
            masking = rootView.findViewById(R.id.image_stats_masking);
            chartLayout = rootView.findViewById(R.id.frame_chart_layout);
            contentReportLayout = rootView.findViewById(R.id.content_report_layout);
            viewLineUnderGraph = rootView.findViewById(R.id.view_line);
            shareIcon = rootView.findViewById(R.id.share_icon);
            clickedHint = viewModel.getHintCount() > 0;
            storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            accuracyOverTime = storeRetrieveDetails.retrieveAccuracyOverTime("shuffle");
            endPageGradient = rootView.findViewById(R.id.endPageGradient);

            // Picasso loads the gradient, done button and share icon drawables into their views
            // instead of setting them directly.
            Picasso.get().load(R.drawable.end_page_gradent).into(endPageGradient);

            ImageView endDoneButton = rootView.findViewById(R.id.button_done);
            Picasso.get().load(R.drawable.success_page_done_button).into(endDoneButton);

            Picasso.get().load(R.drawable.ic_share_bubble_24px).into(shareIcon);


            TextView earnedCoinsView = rootView.findViewById(R.id.button_earned);
            TextView highScoreView = rootView.findViewById(R.id.button_set_apart);
            TextView totalScoreView = rootView.findViewById(R.id.button_previous_earned);
            // The bonus coins serve as this round's score everywhere below.
            currentScore = viewModel.getBonusCoins();
            int highScore;
            earnedCoinsView.setText(String.valueOf(currentScore));
            // The high score comes from StoreRetrieveDetails, with currentScore passed in as the
            // second argument.
            highScore = storeRetrieveDetails.getHighScore("shuffle", currentScore);

            highScoreView.setText(String.valueOf(highScore));

            // Observed with the view lifecycle owner, so total-coin updates stop reaching the text
            // view once this view is destroyed.
            viewModel.getTotalCoins().observe(getViewLifecycleOwner(), aInteger -> {
                totalScoreView.setText(String.valueOf(aInteger));
            });

            // The score and coins are stored once, not again when the view is restored.
            if (savedInstanceState == null) {
                storeRetrieveDetails.storeAccuracyOverTime("shuffle", (float) currentScore);
                // Adds this round's coins to the running total: 120 stored plus 15 earned stores
                // 135.
                int earnedCounts = storeRetrieveDetails.getIntegerProgress("coins_earned_in_games", 0) + currentScore;
                storeRetrieveDetails.storeIntegerProgress("coins_earned_in_games", earnedCounts);
            }

            // Only winning rounds record attempted questions, and only when this round's
            // questionIds text is not already a substring of the stored string; e.g. stored "q1q2"
            // already contains "q2", so nothing is written twice. The practice progress is stored
            // in the same step.
            if (lives > 0 && !storeRetrieveDetails.getStringCompletion("games_questions_attempted").contains(activity.questionIds)) {
                storeRetrieveDetails.storeStringCompletion("games_questions_attempted",
                        storeRetrieveDetails.getStringCompletion("games_questions_attempted") + activity.questionIds);
                storeRetrieveDetails.storePracticeGameProgress(activity.progressRequestModelGameQuestionsItems);
                Timber.tag("value ").w("question ids %s", activity.questionIds);
            }


            setID = activity.getIntent().getExtras().getString("setId");
            // Keeps the best score per set under "game" plus the set id (set "7" uses key
            // "game7"); an equal or lower score leaves the stored value unchanged.
            if (currentScore > userSetScore.getInt("game" + setID, 0)) {
                editor = userSetScore.edit();
                editor.putInt("game" + setID, currentScore);
                editor.apply();
            }
            // The correct answers and words are read from the fragment arguments; getArguments
            // must be non-null here.
            ArrayList<String> answersList = getArguments().getStringArrayList("correct_list");
            getArguments().getStringArrayList("wrong_words");
            ArrayList<String> wordsList = getArguments().getStringArrayList("words_list");
            ArrayList<Integer> trueFalseList = viewModel.getScoreList();
            final String startTime = activity.getIntent().getExtras().getString("startTime");
            // Set completion is stored only on first creation and only outside topic mode, under
            // the set id plus "GA", with win state, words, score and start and end times.
            if (savedInstanceState == null && (activity.vocabTopic == null || activity.vocabTopic.equals(""))) {
                storeRetrieveDetails.storeGameCompletion(this, setID + "GA", lives > 0, wordsList,
                        "Shuffle", currentScore, startTime, Constants.getCurrentTime());
            }
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.roboto);
            if (trueFalseList != null) {
                // index walks wordsList and answersList in step with trueFalseList, so all three
                // are expected to hold the same number of items in the same order.
                int index = 0;
                // One row per word: the word, the correct answer when it was wrong, and a result icon
                for (int score : trueFalseList) {
                    // 5 dp converted to pixels; used as the row margin and as the base unit for
                    // icon margins.
                    int padding = CircularTextView.convertDptoPixels(getContext(), 5);
                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    rowLayoutParams.setMargins(padding, padding, padding, padding);
                    LinearLayout textViewLayout = new LinearLayout(activity);
                    textViewLayout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout.LayoutParams textviewLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textviewLayoutParam.weight =1;
                    textViewLayout.setLayoutParams(textviewLayoutParam);

                    ImageView imageView = new ImageView(getContext());
                    // Icon height is 40 raw pixels, not dp; its 1.5 weight against the text
                    // column's 1 splits the remaining row width between them.
                    LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 40);
                    iconLayoutParams.weight = 1.5f;
                    iconLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

                    LinearLayout.LayoutParams textviewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    TextView textViewAnswer = new TextView(activity);
                    if (wordsList != null) {
                        // Keeps the first character as given and lowercases the rest in English
                        // rules, so "APPLE" becomes "Apple".
                        String word = String.format("%s%s", wordsList.get(index).substring(0, 1), (wordsList.get(index).substring(1)).toLowerCase(Locale.ENGLISH));
                        textViewAnswer.setText(word);
                    }

                    textViewAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.global_text_large_2));
                    textViewAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.shuffle_end_question_color));
                    textViewAnswer.setTypeface(typeface);
                    textViewAnswer.setLayoutParams(textviewParam);

                    TextView textViewCorrectWord = new TextView(activity);
                    // The correct word in parentheses; it is added to the row only for wrong
                    // answers below.
                    textViewCorrectWord.setText(String.format("(%s)", answersList != null ? answersList.get(index) : ""));
                    textViewCorrectWord.setTextColor(ContextCompat.getColor(getContext(), R.color.shuffle_word_color));
                    textViewCorrectWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.global_text_large_3));
                    textViewCorrectWord.setTypeface(typeface);
                    textViewCorrectWord.setLayoutParams(textviewParam);

                    textViewLayout.addView(textViewAnswer, textviewParam);






                    // The icon stays invisible until endPageAnimations fades the icons in after
                    // the last row appears.
                    imageView.setVisibility(View.INVISIBLE);
                    // A result of 1 marks a correct word and shows the true icon with equal side
                    // margins; any other value shows the false icon, adds the correct word under
                    // the answer and uses a smaller left margin.
                    if (trueFalseList.get(index) == 1) {
                        Picasso.get().load(R.drawable.true_icon).into(imageView);
                        iconLayoutParams.setMargins(padding * 2, 0, padding * 2, 0);

                    } else {
                        Picasso.get().load(R.drawable.false_icon).into(imageView);
                        textViewLayout.addView(textViewCorrectWord, textviewLayoutParam);
                        iconLayoutParams.setMargins(padding, 0, padding * 2, 0);

                    }
                    // Order matters: the text column is child 0 and the icon child 1, which
                    // endPageAnimations relies on.
                    rowLayout.addView(textViewLayout);
                    rowLayout.addView(imageView, iconLayoutParams);
                    // Rows are added invisible; endPageAnimations makes each one visible when its
                    // staggered animation starts.
                    rowLayout.setVisibility(View.INVISIBLE);
                    contentHolder.addView(rowLayout, rowLayoutParams);

                    index++;
                }
            }

            // Strips the chart to its data: no axes, grid lines, legend, description, markers or
            // touch listener, and empty no-data text. Any failure is printed and the chart is left
            // as is.
            try {
                mChart.setOnTouchListener(null);

                mChart.getAxisLeft().setEnabled(false);
                mChart.getAxisRight().setEnabled(false);
                mChart.getXAxis().setDrawGridLines(false);
                mChart.getAxisLeft().setDrawGridLines(false);
                mChart.getXAxis().setEnabled(false);


                mChart.setNoDataText("");

                mChart.setNoDataTextDescription("");

                mChart.setContentDescription("");
                mChart.setDrawMarkerViews(false);

                Legend l = mChart.getLegend();
                l.setEnabled(false);

                mChart.setDescription("");


                CombinedData data = new CombinedData();

                // Line data is generated before bar data; both read accuracyOverTime and append to
                // the list fields.
                data.setData(generateLineData());
                data.setData(generateBarData());
                mChart.setData(data);

                mChart.notifyDataSetChanged();
                mChart.invalidate();


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sizes that depend on the container's measured height can only be set after layout,
            // so this listener runs once (it removes itself first) and then starts the animations.
            // With a 2000 px container: banner 200 tall, graph app bar at y 240 and 900 tall,
            // chart, masking and score row 360 tall, toolbar at y 380 and 320 tall.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Centres the circle vertically at two thirds of the container: 2000 / 1.5 =
                    // 1333, minus half of a 100 px circle gives y 1283.
                    endCircle.setY(((float) (shuffleEnd.getHeight() / 1.5)) - endCircle.getHeight() / 2);
                    shuffleBanner.getLayoutParams().height = shuffleEnd.getHeight() * 10 / 100;
                    mGraphAppBarLayout.setY(shuffleEnd.getHeight() * 12 / 100);
                    mGraphAppBarLayout.getLayoutParams().height = shuffleEnd.getHeight() * 45 / 100;
                    chartLayout.getLayoutParams().height = shuffleEnd.getHeight() * 18 / 100;
                    masking.getLayoutParams().height = shuffleEnd.getHeight() * 18 / 100;

                    // Chart width is 85 percent of the container width.
                    mChart.getLayoutParams().width = (int) (shuffleEnd.getWidth() * 0.85);
                    mChart.getLayoutParams().height = shuffleEnd.getHeight() * 18 / 100;

                    scoreLinearLayout.setY(shuffleEnd.getHeight() * 2 / 100);
                    scoreToolBar.setY(shuffleEnd.getHeight() * 19 / 100);
                    scoreToolBar.getLayoutParams().height = shuffleEnd.getHeight() * 16 / 100;
                    scoreLinearLayout.getLayoutParams().height = shuffleEnd.getHeight() * 18 / 100;
                    scoreLinearLayout.requestLayout();
                    scoreLinearLayout.invalidate();
                    rootView.findViewById(R.id.button_previous_earned_holder).getLayoutParams().height = shuffleEnd.getHeight() * 20 / 100;
                    // Badges are unlocked before the entrance animation starts: curious george
                    // when a hint was used, time traveller when retryClicked is set in
                    // userProgress.
                    if (clickedHint) {
                        CheckBadges.getInstance().unlockCommonBadges(ShuffleEnderFragment.this, "curiousGeorgeBadge",
                                Constants.getBadgePosition("curiousGeorgeBadge"), R.raw.word_curious_george);

                    }
                    if (userProgress.getBoolean("retryClicked", false)) {
                        CheckBadges.getInstance().unlockCommonBadges(ShuffleEnderFragment.this, "timeTravellerBadge",
                                Constants.getBadgePosition("timeTravellerBadge"), R.raw.word_time_traveller);

                    }
                    // Must run after the sizes above, because the reveal height and the circle's
                    // start position come from them.
                    endPageAnimations();
                }
            });

            // Decides the button label and whether the relaunch is tagged as a retry.
            boolean hasNextSet = isNextSetAvailable();

            if (hasNextSet) {
                nextText.setText(getString(R.string.next));

            } else {
                nextText.setText(getResources().getText(R.string.retry));

            }
            // Relaunches ShuffleActivity, passing on the set extras, the road map values and
            // vocabTopic, and marks a retry with the name "retry". It also stores retryClicked =
            // true, the flag the layout step checks for the time traveller badge on a later end
            // page.
            nextText.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, ShuffleActivity.class);
                        HashMap<String, Object> eventValue = new HashMap<>();
                        if (!hasNextSet) {
                            eventValue.put("name", "retry");
                            intent.putExtra("name", "retry");
                        } else {
                            intent.putExtra("name", "");
                        }

                        // If the launching intent has no extras, the exception is printed and the
                        // set extras are skipped, but vocabTopic is still added.
                        try {
                            intent.putExtra("setIDList", activity.getIntent().getExtras().getStringArrayList("setIDList"));
                            intent.putExtra("setId", activity.getIntent().getExtras().getString("setId"));
                            intent.putExtra("fromRoadMap", activity.getIntent().getBooleanExtra("fromRoadMap", false));
                            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                            intent.putExtra("zoneName", zoneName);
                            intent.putExtra("roadMapSetId", roadMapSetId);

                            intent.putExtra("setNo", activity.getIntent().getExtras().getInt("setNo"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("vocabTopic", activity.vocabTopic);
                        eventValue.put("parent", "ShuffleEnderFragment");
                        Constants.tagEvent("button", eventValue);
                        Constants.playRawFile(R.raw.button_click);
                        storeRetrieveDetails.storeBoolean("userProgress", "retryClicked", true);
                        // The current activity finishes before the new one starts, so the finished
                        // game screen is not left behind it.
                        activity.finish();

                        startActivity(intent);

                    }

            );
            // Done button: plays an exit animation, then opens the next screen once main_layout
            // has faded out.
            endDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the listener at once ignores repeat taps while the 500 ms exit
                    // animation runs.
                    endDoneButton.setOnClickListener(null);

                    HashMap<String, Object> eventValue = new HashMap<>();
                    eventValue.put("name", "done");
                    eventValue.put("parent", "ShuffleEnderFragment");
                    Constants.tagEvent("button", eventValue);
                    Constants.playRawFile(R.raw.button_click);

                    // Content and bottom buttons slide down by the root height while the toolbar,
                    // chart and banner slide up by it.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(scrollLayout, "translationY", rootView.getHeight());
                    animator1.setDuration(500);
                    animator1.start();

                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(bottomButtonLayout, "translationY", rootView.getHeight());
                    animator2.setDuration(500);
                    animator2.start();

                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(scoreToolBar, "translationY", -rootView.getHeight());
                    animator4.setDuration(500);
                    animator4.start();

                    ObjectAnimator animator5 = ObjectAnimator.ofFloat(chartLayout, "translationY", -rootView.getHeight());
                    animator5.setDuration(500);
                    animator5.start();
                    // The banner's slide is the shortest (300 ms); its end starts the fade of the
                    // scroll view, gradient and main layout.
                    ObjectAnimator animator6 = ObjectAnimator.ofFloat(shuffleBanner, "translationY", -rootView.getHeight());
                    animator6.setDuration(300);
                    animator6.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            scrollLayout.animate().alpha(0.0f).setDuration(500).withLayer().start();
                            endPageGradient.animate().alpha(0.0f).setDuration(500).withLayer().start();
                            rootView.findViewById(R.id.main_layout).animate().alpha(0.0f).setDuration(500).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    Intent intent;
                                    // Picks the destination: with a vocab topic, the all-games
                                    // screen on tab 4 opening shuffle; from the road map, the home
                                    // page on tab 1 with the road map values; otherwise the home
                                    // page on tab 0 with tabs shown and hasFailed true when no
                                    // lives are left.
                                    if (activity.vocabTopic != null && !activity.vocabTopic.equals("")) {
                                        intent = new Intent(activity, AllGamesActivity.class);
                                        intent.putExtra("tabSelected", 4);
                                        intent.putExtra("openGame", "shuffle");

                                    } else {
                                        if (activity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                                            intent = new Intent(activity, HomePageActivity.class);
                                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                            intent.putExtra("tabSelected", 1);
                                            intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                            intent.putExtra("zoneName", zoneName);
                                            intent.putExtra("roadMapSetId", roadMapSetId);
                                            intent.putExtra("fromRoadMap", true);

                                        } else {
                                            intent = new Intent(activity, HomePageActivity.class);
                                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                            intent.putExtra("tabSelected", 0);
                                            intent.putExtra("showTabs", true);

                                            if (lives > 0) {
                                                intent.putExtra("hasFailed", false);

                                            } else {
                                                intent.putExtra("hasFailed", true);

                                            }
                                        }
                                    }

                                    // Here the next screen is started before this activity
                                    // finishes, after the fade has completed.
                                    startActivity(intent);
                                    activity.finish();
                                }
                            }).start();

                        }
                    });
                    animator6.start();
                }
            });

            // Hides the bottom buttons so the screenshot leaves them out, then saves it as
            // screenshot.jpg and shares it; if no bitmap is produced, the buttons are shown again
            // and a retry toast appears.
            shareIcon.setOnClickListener(v -> {
                bottomButtonLayout.setVisibility(View.INVISIBLE);
                Bitmap bmp = ScreenshotUtils.getScreenShot(rootView);
                if (bmp != null) {
                    File file = ScreenshotUtils.store(bmp, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(activity));
                    shareScreenshot(file);
                } else {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.retry_articulate), Toast.LENGTH_SHORT).show();
                }
            });

        }
        return rootView;


    }

    /**
     * Maps how far the app bar has collapsed to the chart and underline: scaleUnit is |offset| /
     * total range, scale is 1 - 0.2 * scaleUnit, and alpha is 1 - scaleUnit. Half collapsed
     * (offset -150 of 300) gives scale 0.9 and alpha 0.5; fully collapsed gives 0.8 and 0.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        float scale = 1 - 0.8f;
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        float scaleUnit = (float) (Math.abs(verticalOffset)) / totalScrollRange;
        mChart.setScaleX(1 - scaleUnit * scale);
        mChart.setScaleY(1 - scaleUnit * scale);
        mChart.setAlpha(scaleUnit * (-1) + 1);
        viewLineUnderGraph.setScaleX(1 - scaleUnit * scale);
        viewLineUnderGraph.setScaleY(1 - scaleUnit * scale);
        viewLineUnderGraph.setAlpha(scaleUnit * (-1) + 1);
    }


    /**
     * Sends a "shuffle ending" screen view to the application's analytics tracker each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        Tracker mTracker = ((ApplicationClass) (getActivity().getApplication())).getDefaultTracker();
        mTracker.setScreenName("shuffle ending");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onResume();
    }
}
