/*
 * Shows the results screen that closes a swipe game round. It reads lives, bonus coins and the
 * per-word score list from the activity-scoped GameViewModel, reads set and road-map details from
 * the launching intent, records coins, accuracy history, best scores and completion through
 * StoreRetrieveDetails and shared preferences, and builds one row per answered word plus a
 * combined line and bar chart. Layout heights are set as percentages of the root coordinator once
 * the first layout pass gives real sizes, and only then does the staged reveal animation run. The
 * action button relaunches SwipeActivity for a next set or a retry, the done button slides the
 * screen away and routes to a home or games screen, and the share icon captures a screenshot.
 * Chart scale and alpha follow the collapse offset of the graph app bar.
 */
package com.zensatra.enterprise.game.swipeGame;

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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Locale;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

/**
 * Fragment hosted by SwipeActivity; it registers itself as the offset listener of the graph app
 * bar so the chart shrinks and fades as that bar collapses.
 */
public class SwipeEndingFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * currentScore holds the bonus coin count from the view model and is what gets stored, charted
     * and compared as this round's score; lives at or below 0 means the round was lost;
     * fromRoadMapPosition is read from the intent and passed on unchanged.
     */
    private int currentScore, lives, fromRoadMapPosition;
    private ImageView shareIcon;
    private StoreRetrieveDetails storeRetrieveDetails;
    /**
     * Accuracy history for the swipe game, read before this round's score is stored, so the chart
     * plots these past values and then appends currentScore as its own final point.
     */
    private ArrayList<Integer> accuracyOverTime;
    private CombinedChart mChart;
    private AppBarLayout mGraphAppBarLayout;
    private NestedScrollView scrollLayout;
    /**
     * masking slides right across the chart to uncover it; swipeEndPlainImage and endPagePattern
     * fade in during the reveal and are faded out and set GONE once the masking slide ends.
     */
    private ImageView masking, swipeEndFragment, swipeEndPlainImage, endPagePattern;
    private View viewLineUnderGraph, rootView;
    /**
     * Set in onAttach, onAttachToContext and again in onCreateView; when it is null, onCreateView
     * skips all setup and returns only the inflated layout.
     */
    private SwipeActivity activity;
    private FrameLayout chartLayout;
    private RelativeLayout bottomButtonLayout, contentReportLayout;
    private String zoneName, roadMapSetId;
    private CoordinatorLayout swipeEnd;
    private RobotoBoldTextView swipeBanner;
    private LinearLayout contentHolder, scoreLinearLayout;
    /**
     * Per-set best-score store; the key is "game" plus the setId extra, and editor is only created
     * when a new best is written.
     */
    private SharedPreferences userSetScore;
    private Toolbar scoreToolBar;
    private SharedPreferences.Editor editor;
    private GameViewModel viewModel;

    /**
     * Chart entry lists filled by generateLineData and generateBarData; both methods only append,
     * so their contents build up across calls on the same instance.
     */
    private ArrayList<Entry> list = new ArrayList<>(5);
    private ArrayList<BarEntry> listBar = new ArrayList<>(5);

    /**
     * Below API 23 the work goes to onAttachToContext; on newer releases activity is assigned only
     * when the host is a SwipeActivity and is otherwise left as it was.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        } else {
            if (activity instanceof SwipeActivity) {
                this.activity = (SwipeActivity) activity;
            }
        }
    }

    /**
     * Clears activity before the type check, so a host that is not a SwipeActivity leaves the
     * field null rather than holding an earlier value.
     */
    protected void onAttachToContext(Context context) {
        activity = null;
        if (context instanceof SwipeActivity) {
            activity = (SwipeActivity) context;
        }
    }

    /**
     * Runs once from the global layout callback in onCreateView, after swipeEnd has real
     * dimensions. It circularly reveals a white container, then sets the result banner and sound,
     * fades in the buttons, and from the buttons' end listener fades in the rows, line, chart and
     * score block. For example, a 2000 px tall swipeEnd gives the reveal container a requested
     * height of 1100 px.
     */
    private void endPageAnimations() {
        RelativeLayout revealLayout = rootView.findViewById(R.id.revealViewContainer);
        revealLayout.getLayoutParams().height = (swipeEnd.getHeight() * 55) / 100;
        swipeEndPlainImage.setVisibility(View.VISIBLE);
        endPagePattern.setVisibility(View.VISIBLE);
        swipeEndPlainImage.setAlpha(0.0f);
        endPagePattern.setAlpha(0.0f);
        // Both background images fade from transparent to opaque over one second while the reveal
        // runs.
        swipeEndPlainImage.animate().alpha(1.0f).withLayer().setDuration(1000).start();
        endPagePattern.animate().alpha(1.0f).withLayer().setDuration(1000).start();
        // The centre and radius come from the container's current laid-out size; the new height
        // requested just above only takes effect on a later layout pass. Using the larger side as
        // the end radius makes the circle cover the whole container from its centre.
        int cx = (revealLayout.getWidth()) / 2;
        int cy = (revealLayout.getHeight()) / 2;
        int finalRadius = Math.max(revealLayout.getWidth(), revealLayout.getHeight());
        revealLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        try {
            // If creating or configuring the reveal throws, the catch at the bottom runs the same
            // end-of-reveal sequence directly, without the circle.
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(revealLayout, cx, cy, 0, (float) finalRadius);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(700);
            animator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                    revealLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd() {
                    // The banner and sound depend on lives: 0 or fewer gives the "nice try" string
                    // and the wrong-answer sound, and any positive count gives the winner string
                    // and the win sound. getResources throws when the fragment is no longer
                    // attached, and the catch then sets literal text without a sound.
                    contentReportLayout.setVisibility(View.VISIBLE);
                    try {
                        if (lives <= 0) {
                            swipeBanner.setText(getResources().getText(R.string.swipeNiceTry));
                            Constants.playRawFile(R.raw.wrong_04_a);
                        } else {
                            swipeBanner.setText(getResources().getText(R.string.winner));
                            Constants.playRawFile(R.raw.challenge_won);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (lives <= 0) {
                            swipeBanner.setText("Nice Try!");
                        } else {
                            swipeBanner.setText("Congratulations!");
                        }
                    }
                    // The buttons fade in over 700 ms; their start listener pops the banner in,
                    // and their end listener hides the reveal container and starts every remaining
                    // element.
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    bottomButtonLayout.setAlpha(0.0f);
                    bottomButtonLayout.animate().alpha(1.0f).withLayer().setDuration(700).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            revealLayout.setVisibility(View.GONE);
                            rootView.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.bottomLine).setAlpha(0.0f);
                            rootView.findViewById(R.id.bottomLine).animate().alpha(1.0f).withLayer().setDuration(700).start();
                            rootView.findViewById(R.id.indicatorLayout).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.indicatorLayout).setAlpha(0.0f);
                            rootView.findViewById(R.id.indicatorLayout).animate().alpha(1.0f).withLayer().setDuration(700).start();
                            // Each row starts transparent at 70% scale and grows back with a delay
                            // of i*100 ms and a duration of 300*i ms. For example, row 0 appears
                            // at once, and row 3 starts after 300 ms and takes 900 ms. The pivot x
                            // is one seventh of the screen width.
                            for (int i = 0; i < contentHolder.getChildCount(); i++) {
                                final int finalI = i;
                                contentHolder.getChildAt(finalI).setPivotX(swipeEnd.getWidth() / 7);
                                contentHolder.getChildAt(finalI).setPivotY(contentHolder.getChildAt(finalI).getBottom());
                                contentHolder.getChildAt(i).setAlpha(0.0f);
                                contentHolder.getChildAt(i).setScaleX(0.7f);
                                contentHolder.getChildAt(i).setScaleY(0.7f);
                                contentHolder.getChildAt(i).animate().alpha(1.0f).withLayer().setDuration(300 * i).setStartDelay(i * 100).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        contentHolder.getChildAt(finalI).setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Only the last row's fade end runs this. That row has the
                                        // longest delay and the longest duration, so its end comes
                                        // after all the others, and it then fades in every row's
                                        // icon. Index 1 of each row is the tick or cross ImageView
                                        // added in onCreateView after the text column at index 0.
                                        if (finalI >= contentHolder.getChildCount() - 1) {
                                            for (int j = 0; j < contentHolder.getChildCount(); j++) {
                                                ImageView imageView = (ImageView) ((ViewGroup) contentHolder.getChildAt(j)).getChildAt(1);
                                                imageView.setVisibility(View.VISIBLE);
                                                imageView.setAlpha(0.0f);
                                                imageView.animate().alpha(1f).withLayer().setDuration(500).start();
                                            }
                                        }
                                    }
                                }).start();
                                contentHolder.getChildAt(i).animate().scaleX(1.0F).withLayer().setDuration(300 * i).setStartDelay(i * 100).start();
                                contentHolder.getChildAt(i).animate().scaleY(1.0F).withLayer().setDuration(300 * i).setStartDelay(i * 100).start();
                            }
                            contentHolder.setVisibility(View.VISIBLE);
                            viewLineUnderGraph.setAlpha(0f);
                            // The line under the graph fades to 80% opacity after a 400 ms delay
                            // and is made visible only when its fade starts.
                            viewLineUnderGraph.animate().alpha(0.8f).withLayer().setDuration(1000).setStartDelay(400).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    viewLineUnderGraph.setVisibility(View.VISIBLE);
                                }
                            }).start();
                            // The mask is reset to 0 and slid right by its own width over two
                            // seconds to uncover the chart; after that slide, the two background
                            // images fade out and are removed from layout.
                            masking.setTranslationX(0);
                            masking.animate().translationX(masking.getWidth()).withLayer().setDuration(2000).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    swipeEndPlainImage.animate().alpha(0.0f).withLayer().setDuration(1000).start();
                                    endPagePattern.animate().alpha(0.0f).withLayer().setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            swipeEndPlainImage.setVisibility(View.GONE);
                                            endPagePattern.setVisibility(View.GONE);
                                        }
                                    }).start();

                                }
                            }).start();
                            chartLayout.setVisibility(View.VISIBLE);
                            scoreLinearLayout.setVisibility(View.VISIBLE);
                            scoreLinearLayout.setAlpha(0.0f);
                            scoreLinearLayout.animate().alpha(1f).withLayer().setDuration(700).setStartDelay(450).start();
                        }

                        // The banner grows from zero scale on both axes with an overshoot, so it
                        // briefly passes full size before settling.
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            swipeBanner.setVisibility(View.VISIBLE);
                            swipeBanner.setScaleY(0);
                            swipeBanner.setScaleX(0);
                            swipeBanner.animate().scaleX(1.0F).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                            swipeBanner.animate().scaleY(1.0F).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                        }
                    }).start();
                }

                // Cancel and repeat need no handling; the sequence is driven only by the start and
                // end callbacks.
                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            // A failure when starting is only logged here, so the outer fallback sequence below
            // does not run for it.
            try {
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
            contentReportLayout.setVisibility(View.VISIBLE);
            try {
                if (lives <= 0) {
                    swipeBanner.setText(getResources().getText(R.string.swipeNiceTry));
                    Constants.playRawFile(R.raw.wrong_04_a);
                } else {
                    swipeBanner.setText(getResources().getText(R.string.winner));
                    Constants.playRawFile(R.raw.challenge_won);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (lives <= 0) {
                    swipeBanner.setText("Nice Try!");
                    Constants.playRawFile(R.raw.wrong_04_a);
                } else {
                    swipeBanner.setText("Congratulations!");
                    Constants.playRawFile(R.raw.challenge_won);
                }
            }
            // Same button fade as the animated path; its end listener starts the rows, line, mask
            // slide, chart and score block with the same timings.
            bottomButtonLayout.setVisibility(View.VISIBLE);
            bottomButtonLayout.setAlpha(0f);
            bottomButtonLayout.animate().alpha(1.0f).withLayer().setDuration(700).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    revealLayout.setVisibility(View.GONE);
                    rootView.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.bottomLine).setAlpha(0.0f);
                    rootView.findViewById(R.id.bottomLine).animate().alpha(1.0f).withLayer().setDuration(700).start();
                    rootView.findViewById(R.id.indicatorLayout).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.indicatorLayout).setAlpha(0.0f);
                    rootView.findViewById(R.id.indicatorLayout).animate().alpha(1.0f).withLayer().setDuration(700).start();
                    // Same staggered row timing: delay i*100 ms and duration 300*i ms, with the
                    // last row's fade end revealing every icon.
                    for (int i = 0; i < contentHolder.getChildCount(); i++) {
                        final int finalI = i;
                        contentHolder.getChildAt(finalI).setPivotX(swipeEnd.getWidth() / 7);
                        contentHolder.getChildAt(finalI).setPivotY(contentHolder.getChildAt(finalI).getBottom());
                        contentHolder.getChildAt(i).setAlpha(0.0f);
                        contentHolder.getChildAt(i).setScaleX(0.7f);
                        contentHolder.getChildAt(i).setScaleY(0.7f);
                        contentHolder.getChildAt(i).animate().alpha(1.0f).withLayer().setDuration(300 * i).setStartDelay(i * 100).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                contentHolder.getChildAt(finalI).setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (finalI >= contentHolder.getChildCount() - 1) {
                                    for (int j = 0; j < contentHolder.getChildCount(); j++) {
                                        ImageView imageView = (ImageView) ((ViewGroup) contentHolder.getChildAt(j)).getChildAt(1);
                                        imageView.setVisibility(View.VISIBLE);
                                        imageView.setAlpha(0.0f);
                                        imageView.animate().alpha(1f).withLayer().setDuration(500).start();
                                    }
                                }
                            }
                        }).start();
                        contentHolder.getChildAt(i).animate().scaleX(1.0F).withLayer().setDuration(300 * i).setStartDelay(i * 100).start();
                        contentHolder.getChildAt(i).animate().scaleY(1.0F).withLayer().setDuration(300 * i).setStartDelay(i * 100).start();
                    }
                    contentHolder.setVisibility(View.VISIBLE);
                    viewLineUnderGraph.setAlpha(0f);
                    viewLineUnderGraph.animate().alpha(0.8f).withLayer().setDuration(1000).setStartDelay(400).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            viewLineUnderGraph.setVisibility(View.VISIBLE);
                        }
                    }).start();
                    masking.setTranslationX(0);
                    masking.animate().translationX(masking.getWidth()).withLayer().setDuration(2000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            swipeEndPlainImage.animate().alpha(0.0f).withLayer().setDuration(1000).start();
                            endPagePattern.animate().alpha(0.0f).withLayer().setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    swipeEndPlainImage.setVisibility(View.GONE);
                                    endPagePattern.setVisibility(View.GONE);
                                }
                            }).start();

                        }
                    }).start();
                    chartLayout.setVisibility(View.VISIBLE);
                    scoreLinearLayout.setVisibility(View.VISIBLE);
                    scoreLinearLayout.setAlpha(0.0f);
                    scoreLinearLayout.animate().alpha(1f).withLayer().setDuration(700).setStartDelay(450).start();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    swipeBanner.setVisibility(View.VISIBLE);
                    swipeBanner.setScaleY(0);
                    swipeBanner.setScaleX(0);
                    swipeBanner.animate().scaleX(1.0F).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                    swipeBanner.animate().scaleY(1.0F).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                }
            }).start();
        }


    }

    /**
     * Inflates the results layout and, when the host is a SwipeActivity, records the round's
     * results, builds the word rows and chart, defers sizing and animation to the first layout
     * pass, and wires the action, done and share buttons. The steps that persist progress are
     * guarded by savedInstanceState so they run only on first creation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.swipe_ending_fragment, container, false);
        // Screen tagging here runs once per view creation; onResume separately sends an analytics
        // screen view on every resume.
        Constants.tagScreen("Swipe Ending");
        // The weak reference is dereferenced right away, so activity ends up as an ordinary
        // reference to the host; the cast throws if the host is a different activity type.
        activity = new WeakReference<SwipeActivity>((SwipeActivity) getActivity()).get();
        if (activity != null) {
            // Scoped to the activity, so this fragment reads the same lives, bonus coins, score
            // list and total coins that the game screens wrote.
            viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
            userSetScore = activity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);
            // The launching intent must carry extras, since getExtras is dereferenced directly; a
            // missing fromRoadMapPosition reads as 0, and missing zone or road-map ids read as
            // empty strings.
            fromRoadMapPosition = activity.getIntent().getExtras().getInt("fromRoadMapPosition");
            zoneName = activity.getIntent().getExtras().getString("zoneName", "");
            roadMapSetId = activity.getIntent().getExtras().getString("roadMapSetId", "");
            ((ImageView) activity.findViewById(R.id.gameDifficultyHappy)).setVisibility(View.INVISIBLE);
            ((ImageView) activity.findViewById(R.id.gameDifficultyNeutral)).setVisibility(View.INVISIBLE);
            contentReportLayout = (RelativeLayout) rootView.findViewById(R.id.content_report_layout);
            scrollLayout = rootView.findViewById(R.id.scrollLayout);
            mGraphAppBarLayout = rootView.findViewById(R.id.graph_app_bar_layout);
            scoreToolBar = rootView.findViewById(R.id.scoreToolBar);
            // Makes the scroll view's content fill the viewport height even when the rows are
            // short.
            scrollLayout.setFillViewport(true);
            // Registers this fragment so onOffsetChanged drives the chart's scale and alpha from
            // the app bar's collapse.
            mGraphAppBarLayout.addOnOffsetChangedListener(this);
            masking = rootView.findViewById(R.id.masking);
            endPagePattern = rootView.findViewById(R.id.endPagePattern);
            swipeEndFragment = rootView.findViewById(R.id.swipe_end_fragment_image);
            swipeEndPlainImage = rootView.findViewById(R.id.swipe_end_fragment_plain_image);
            ImageView buttonImageView = rootView.findViewById(R.id.button_image);
            shareIcon = rootView.findViewById(R.id.share_icon);
            // Drawable resources are loaded through Picasso into the button, share icon and
            // background images.
            Picasso.get().load(R.drawable.curved_white_btn).into(buttonImageView);
            Picasso.get().load(R.drawable.share_icon).into(shareIcon);
            Picasso.get().load(R.drawable.white_pattern).into(endPagePattern);
            Picasso.get().load(R.drawable.swipe_end_background).into(swipeEndFragment);
            Picasso.get().load(R.drawable.star_scores_pattern).into(swipeEndPlainImage);
            swipeEnd = (CoordinatorLayout) rootView.findViewById(R.id.swipeEnd);
            swipeBanner = rootView.findViewById(R.id.swipeBanner);
            mChart = rootView.findViewById(R.id.chart);
            chartLayout = rootView.findViewById(R.id.chartLayout);
            bottomButtonLayout = rootView.findViewById(R.id.bottom_button_layout);
            scoreLinearLayout = rootView.findViewById(R.id.score_linear_layout);
            viewLineUnderGraph = rootView.findViewById(R.id.line);
            contentHolder = (LinearLayout) rootView.findViewById(R.id.content_holder);
            lives = viewModel.getLivesRemaining();
            storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            // Read before storeAccuracyOverTime runs below, so the chart's history excludes this
            // round until the next visit.
            accuracyOverTime = storeRetrieveDetails.retrieveAccuracyOverTime("swipe");
            TextView scoreTextView = (TextView) rootView.findViewById(R.id.scoreTextView);
            TextView highScoreTextView = (TextView) rootView.findViewById(R.id.highScoreTextView);
            TextView goldCoins = (TextView) rootView.findViewById(R.id.goldcoins);
            String setId = activity.getIntent().getExtras().getString("setId");
            String startTime = activity.getIntent().getExtras().getString("startTime");
            // The bonus coin count is treated as the round score for display, storage and the
            // chart's last point.
            currentScore = viewModel.getBonusCoins();
            scoreTextView.setText(String.valueOf(currentScore));
            highScoreTextView.setText(String.valueOf(storeRetrieveDetails.getHighScore("swipe", currentScore)));
            // Observed with the view's lifecycle owner, so coin updates stop when this view is
            // destroyed.
            viewModel.getTotalCoins().observe(getViewLifecycleOwner(), totalCoins -> goldCoins.setText(String.valueOf(totalCoins)));
            // Only on first creation: a recreated view gets a non-null bundle and skips these, so
            // coins are not added twice. For example, 12 coins earned with 100 stored gives 112,
            // and a later rotation leaves it at 112.
            if (savedInstanceState == null) {
                storeRetrieveDetails.storeIntegerProgress("coins_earned_in_games", storeRetrieveDetails.getIntegerProgress("coins_earned_in_games", 0) + currentScore);
                storeRetrieveDetails.storeAccuracyOverTime("swipe", (float) currentScore);
            }
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.medium);
            // The per-set best is written only when strictly greater; a round equal to the stored
            // best changes nothing. A missing setId extra makes the key "gamenull" through string
            // concatenation.
            if (currentScore > userSetScore.getInt("game" + setId, 0)) {
                editor = userSetScore.edit();
                editor.putInt("game" + setId, currentScore);
                editor.apply();
                editor.commit();
            }
            //storing the questions attempted
            if (lives > 0) {
                // Only a won round records its question ids. The ids are appended to one growing
                // string, and the substring check skips the append and the progress save when the
                // same id text is already present.
                String gamesQuestionsAttempted = storeRetrieveDetails.getStringCompletion("games_questions_attempted");
                if (!gamesQuestionsAttempted.contains(activity.questionIds)) {
                    storeRetrieveDetails.storeStringCompletion("games_questions_attempted", gamesQuestionsAttempted + activity.questionIds);
                    storeRetrieveDetails.storePracticeGameProgress(activity.progressRequestModelGameQuestionsItems);

                    Timber.tag("Swipe game ").w("question ids %s", activity.questionIds);
                }
            }
            // The fragment must be created with arguments, since getArguments is dereferenced
            // directly; either list may still be null, and that case is handled per row below.
            ArrayList<String> correctArrayList = getArguments().getStringArrayList("correct_list");
            ArrayList<String> wordsArrayList = getArguments().getStringArrayList("words_list");
            ArrayList<Integer> scoresArrayList = viewModel.getScoreList();
            // Game completion is stored only on first creation and only outside a vocabulary-topic
            // session, under the set id with a "GA" suffix, passing whether the round was won.
            if (savedInstanceState == null && (activity.vocabTopic==null || activity.vocabTopic.equals(""))) {
                storeRetrieveDetails.storeGameCompletion(SwipeEndingFragment.this, setId + "GA", (lives > 0), wordsArrayList, "Swipe", currentScore, startTime, Constants.getCurrentTime());
            }
            // One row per score. wordsArrayList and correctArrayList are read in parallel at the
            // same index. An index past either list throws inside the try, and the text
            // is left empty.
            if (scoresArrayList != null) {
                // index walks in step with the loop, so it addresses the same position in the
                // score, word and correct-answer lists.
                int index = 0;
                for (int scoreValue : scoresArrayList) {
                    // Five dp converted to pixels is used for the row margins and as the unit for
                    // the icon margins below.
                    int padding = CircularTextView.convertDptoPixels(activity, 5);

                    //adding views to the setscoreView
                    LinearLayout containerLayout = new LinearLayout(activity);
                    containerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // The margins apply when the row is added to contentHolder, which gets
                    // containerParam rather than a params object set on the row itself.
                    LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    containerParam.setMargins(padding, padding, padding, padding);

                    LinearLayout bodyLayout = new LinearLayout(activity);
                    bodyLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams bodyLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bodyLayoutParam.weight = 1f;
                    bodyLayout.setLayoutParams(bodyLayoutParam);

                    ImageView imageView = new ImageView(activity);
                    // The icon height is 40 raw pixels, not dp, and its weight of 1.5 against the
                    // text column's weight of 1 sets how the row width is shared.
                    LinearLayout.LayoutParams imageparameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40);
                    imageparameter.weight = 1.5f;
                    imageparameter.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textParams.weight = 1f;
                    TextView textView = new TextView(activity);
                    if (wordsArrayList != null) {
                        try {
                            // Keeps the first character and lowercases the rest in English rules,
                            // so "APPLE" shows as "Apple". An empty word makes substring throw,
                            // and the catch leaves the text empty.
                            textView.setText(String.format("%s%s", (wordsArrayList.get(index)).substring(0, 1),
                                    (wordsArrayList.get(index)).substring(1).toLowerCase(Locale.ENGLISH)) != null ? (wordsArrayList.get(index)).substring(0, 1) +
                                    (wordsArrayList.get(index)).substring(1).toLowerCase(Locale.ENGLISH) : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.charcoal));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11ssp));
                    textView.setTypeface(typeface);
                    textView.setLayoutParams(textParams);

                    TextView correctTextView = new TextView(activity);
                    try {
                        // Shows the expected answer in brackets, for example "(apple)"; a null
                        // list gives "()".
                        correctTextView.setText(String.format("(%s)", correctArrayList != null ? correctArrayList.get(index) : ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    correctTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.battleship_grey));
                    correctTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._9ssp));
                    correctTextView.setTypeface(typeface);
                    correctTextView.setLayoutParams(textParams);

                    bodyLayout.addView(textView, textParams);

                    // Icons start invisible; the last row's fade end in endPageAnimations reveals
                    // them.
                    imageView.setVisibility(View.INVISIBLE);

                    // A score of 1 marks a correct answer with a tick and wider left margin; any
                    // other value shows a cross and adds the bracketed correct answer under the
                    // word.
                    if (scoresArrayList.get(index) == 1) {
                        Picasso.get().load(R.drawable.tick_green).into(imageView);
                        imageparameter.setMargins(2 * padding, 0, 2 * padding, 0);
                    } else {
                        Picasso.get().load(R.drawable.red_cross).into(imageView);
                        bodyLayout.addView(correctTextView, bodyLayoutParam);
                        imageparameter.setMargins(padding, 0, 2 * padding, 0);
                    }
                    containerLayout.addView(bodyLayout);
                    containerLayout.addView(imageView, imageparameter);
                    // Rows start invisible, and each is made visible when its own fade starts in
                    // endPageAnimations.
                    containerLayout.setVisibility(View.INVISIBLE);
                    contentHolder.addView(containerLayout, containerParam);
                    index++;

                }
            }

            // Touch is removed and the axes, grid, legend, markers and descriptions are hidden,
            // leaving only the line and bars; a failure anywhere here is logged and leaves the
            // chart empty without stopping the screen setup.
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
                CombinedData data = new CombinedData();
                data.setData(generateLineData());
                data.setData(generateBarData());
                mChart.setData(data);
                mChart.notifyDataSetChanged();
                mChart.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sizes can only be taken from swipeEnd after layout, so the work waits for the first
            // global layout. The listener removes itself first so resizing and the animation run
            // once. For a 1080 by 2000 px root: banner 200, app bar at y 240 and 900 tall, chart
            // 918 by 360, toolbar at y 380 and 320 tall.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    swipeBanner.getLayoutParams().height = (swipeEnd.getHeight() * 10) / 100;
                    mGraphAppBarLayout.setY((swipeEnd.getHeight() * 12) / 100);
                    mGraphAppBarLayout.getLayoutParams().height = (swipeEnd.getHeight() * 45) / 100;
                    chartLayout.getLayoutParams().height = (swipeEnd.getHeight() * 18) / 100;
                    masking.getLayoutParams().height = (swipeEnd.getHeight() * 18) / 100;
                    mChart.getLayoutParams().width = (int) (swipeEnd.getWidth() * 0.85);
                    mChart.getLayoutParams().height = (swipeEnd.getHeight() * 18) / 100;
                    scoreLinearLayout.setY((swipeEnd.getHeight() * 2) / 100);
                    scoreToolBar.setY((swipeEnd.getHeight() * 19) / 100);
                    scoreToolBar.getLayoutParams().height = (swipeEnd.getHeight() * 16) / 100;
                    scoreLinearLayout.getLayoutParams().height = (swipeEnd.getHeight() * 18) / 100;
                    scoreLinearLayout.requestLayout();
                    scoreLinearLayout.invalidate();
                    rootView.findViewById(R.id.lineBelowChart).getLayoutParams().height = (swipeEnd.getHeight() * 18) / 100;

                    // The retry flag is stored true by the action button below, so a screen
                    // reached through that button unlocks this badge before the animation starts.
                    if (storeRetrieveDetails.getBoolean("userProgress", "retryClicked"))
                        CheckBadges.getInstance().unlockCommonBadges(SwipeEndingFragment.this, "timeTravellerBadge", Constants.getBadgePosition("timeTravellerBadge"), R.raw.level_up_badge_obtain);
                    endPageAnimations();
                }
            });
            TextView buttonTv = rootView.findViewById(R.id.button_text);

            // Computed once, so the button label and the click behaviour always agree for this
            // screen.
            boolean hasMoreSet = isNextSetAvailable();
            if (hasMoreSet) {
                buttonTv.setText(getString(R.string.next_btn));
            } else {
                buttonTv.setText(getResources().getText(R.string.retry_btn));
            }
            // Relaunches SwipeActivity with the same set, road-map and topic extras. The "retry"
            // name goes on the intent and the analytics map only when no next set exists. If
            // reading the old extras throws, the extras after the failing one are skipped, but
            // vocabTopic is still passed.
            buttonTv.setOnClickListener(view -> {
                Intent intent = new Intent(activity, SwipeActivity.class);
                Map<String, Object> mapV = new HashMap<>();
                if (!hasMoreSet) {
                    mapV.put("name", "retry");
                    intent.putExtra("name", "retry");
                } else {
                    intent.putExtra("name", "");
                }
                try {
                    intent.putExtra("setIDList", activity.getIntent().getExtras().getStringArrayList("setIDList"));
                    intent.putExtra("setId", activity.getIntent().getExtras().getString("setId"));
                    intent.putExtra("fromRoadMap",activity.getIntent().getBooleanExtra("fromRoadMap",false));
                    intent.putExtra("fromRoadMapPosition",fromRoadMapPosition);
                    intent.putExtra("zoneName",zoneName);
                    intent.putExtra("roadMapSetId",roadMapSetId);
                    intent.putExtra("setNo", activity.getIntent().getExtras().getInt("setNo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("vocabTopic",activity.vocabTopic);
                mapV.put("parent", "SwipeEndingFragment");
                Constants.tagEvent("button", mapV);
                Constants.playRawFile(R.raw.button_forward_one);
                // Read by the next ending screen's layout callback to unlock the time-traveller
                // badge.
                storeRetrieveDetails.storeBoolean("userProgress", "retryClicked", true);
                activity.finish();
                startActivity(intent);

            });
            // Done button: content and buttons slide down and the toolbar, chart and banner slide
            // up by the root height. The banner's slide takes 1000 ms against 500 for the others,
            // so its end runs last and then fades the background before navigating.
            buttonImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> mapV = new HashMap<>();
                    mapV.put("name", "done");
                    mapV.put("parent", "SwipeEndingFragment");
                    Constants.tagEvent("button", mapV);
                    Constants.playRawFile(R.raw.button_forward_one);
                    // nineoldandroids ObjectAnimator sets translationY by property name on the
                    // given view.
                    ObjectAnimator scrollAnimator = ObjectAnimator.ofFloat(scrollLayout, "translationY", rootView.getHeight());
                    scrollAnimator.setDuration(500);
                    scrollAnimator.start();
                    ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(bottomButtonLayout, "translationY", rootView.getHeight());
                    buttonAnimator.setDuration(500);
                    buttonAnimator.start();
                    ObjectAnimator banneranimator = ObjectAnimator.ofFloat(scoreToolBar, "translationY", -rootView.getHeight());
                    banneranimator.setDuration(500);
                    banneranimator.start();
                    ObjectAnimator scoreAnimator = ObjectAnimator.ofFloat(chartLayout, "translationY", -rootView.getHeight());
                    scoreAnimator.setDuration(500);
                    scoreAnimator.start();
                    ObjectAnimator swipeAnimator = ObjectAnimator.ofFloat(swipeBanner, "translationY", -rootView.getHeight());
                    swipeAnimator.setDuration(1000);
                    swipeAnimator.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            super.onAnimationEnd(animation);
                            swipeEndFragment.animate().alpha(0.0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    try {
                                        // Vocabulary-topic sessions return to the games screen
                                        // with tab 4 and the swipe game preselected; road-map
                                        // launches return home on tab 2 with the road-map extras;
                                        // all others go home on tab 1 with tabs shown and the loss
                                        // flag.
                                        Intent intent;
                                        if(activity.vocabTopic!=null && !activity.vocabTopic.equals("")){
                                            intent = new Intent(activity, AllGamesActivity.class);
                                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                            intent.putExtra("tabno", 4);
                                            intent.putExtra("openGame","swipe");
                                        } else if (activity.getIntent().getExtras().getBoolean("fromRoadMap",false)) {
                                            intent = new Intent(activity, HomePageActivity.class);
                                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                            intent.putExtra("tabno", 2);
                                            intent.putExtra("fromRoadMapPosition",fromRoadMapPosition);
                                            intent.putExtra("zoneName",zoneName);
                                            intent.putExtra("roadMapSetId",roadMapSetId);
                                            intent.putExtra("fromRoadMap",true);
                                        } else {
                                            intent = new Intent(activity, HomePageActivity.class);
                                            intent.putExtra("set_id", storeRetrieveDetails.getCurrentSetID());
                                            intent.putExtra("tabno", 1);
                                            intent.putExtra("showTabs", true);
                                            // hasFailed is true when no lives remain, matching the
                                            // "nice try" banner.
                                            if (lives <= 0)
                                                intent.putExtra("hasFailed", true);
                                            else intent.putExtra("hasFailed", false);
                                        }

                                        // The target starts before this activity finishes; any
                                        // failure, including missing intent extras, is only logged
                                        // and leaves the user on this screen.
                                        startActivity(intent);
                                        activity.finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }
                    });
                    swipeAnimator.start();
                }
            });
            // The buttons are hidden so they are left out of the screenshot; shareScreenshot shows
            // them again on success, and a null bitmap shows them again here with an error toast.
            shareIcon.setOnClickListener(view -> {
                bottomButtonLayout.setVisibility(View.INVISIBLE);
                Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);
                if (bitmap != null) {
                    File imageFile = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(activity));
                    shareScreenshot(imageFile);
                } else {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.share_error_toast), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return rootView;
    }

    /**
     * True only when the round was won, a vocabulary topic is set, both maps hold that topic, and
     * the topic's total exceeds its unlocked count. For example, 40 available and 35 unlocked
     * gives 5, so true; 40 and 40 gives 0, so false.
     */
    private boolean isNextSetAvailable() {
        if (lives <= 0) {
            return false;
        } else {
            // Outside a vocabulary-topic session there is never a next set, so the button shows
            // retry.
            if ((activity.vocabTopic == null || activity.vocabTopic.equals("")))
                return false;
            else {
                LinkedHashMap<String, Integer> mWordMap = DatabaseHelper.getInstance().getWordsCountUnlocked("swipe");
                LinkedHashMap<String, Integer> mTopicMap = AllGamesActivity.topicMapAvailable;
                if (mTopicMap == null || mTopicMap.isEmpty() || mWordMap == null || mWordMap.isEmpty() || !mTopicMap.containsKey(activity.vocabTopic) || !mWordMap.containsKey(activity.vocabTopic))
                    return false;
                else {
                    // Both values are known to be present from the check above, so the unboxing
                    // here has entries to read.
                    int availableWordsCount = mTopicMap.get(activity.vocabTopic) - mWordMap.get(activity.vocabTopic);
                    return (availableWordsCount > 0);
                }
            }
        }
    }

    /**
     * Name fallback: profile first name, then the stored userName, then "zensatra player" when that
     * is empty. The level is setNo from the launching intent, 0 if absent.
     */
    private void shareScreenshot(File imagePath) {
        // Restores the buttons that the share click hid before taking the screenshot.
        bottomButtonLayout.setVisibility(View.VISIBLE);
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // getUserModelComplete must return a user model, since it is dereferenced directly; only a
        // null first name moves to the fallbacks.
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if(userName == null){
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");
                if (userName.equalsIgnoreCase("")) userName = "zensatra player";
        }
        // A missing setNo extra reads as 0 in the caption, and the intent must still carry extras.
        String contentDes = userName + " is now at level "+ activity.getIntent().getExtras().getInt("setNo") +" on zensatra! Can you beat that?";
        Constants.generateBranchLink(activity, imagePath, contentDes);
    }

    /**
     * Adds one bar per history value at x = i + 3 so the bars line up with the line points. For
     * example, history [60, 75] gives bars at x 3 and 4. A width of 0.03 x units draws each bar as
     * a thin stroke.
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
     * Builds the line as an origin point at (0, 0), then each history value at x = i + 3, then
     * currentScore one step after the last. For example, history [60, 75] with a score of 12 gives
     * (0,0), (3,60), (4,75), (5,12). BarEntry extends Entry, so the origin fits in the list.
     */
    private LineData generateLineData() {
        LineData lineData = new LineData();
        BarEntry start = new BarEntry(0, 0);
        list.add(start);
        for (int i = 0; i < accuracyOverTime.size(); i++) {
            Entry entry = new Entry(i + 3, accuracyOverTime.get(i));
            list.add(entry);
        }
        Entry lastPoint = new Entry(accuracyOverTime.size() + 3, currentScore);
        list.add(lastPoint);
        // Colour lookups need an attached context; a failure is logged and an empty LineData is
        // returned, which the combined chart accepts.
        try {
            LineDataSet set = new LineDataSet(list, "Line DataSet");
            set.setColor(ContextCompat.getColor(getContext(), R.color.medium_blue));
            set.setLineWidth(3f);
            set.setDrawCircles(true);
            set.setCircleColor(ContextCompat.getColor(getContext(), R.color.medium_blue));
            set.setCircleColorHole(ContextCompat.getColor(getContext(), R.color.graph_circle_hole));
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.LINEAR);
            lineData.addDataSet(set);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineData;
    }

    /**
     * The collapse fraction is the absolute offset over the total scroll range. The chart and line
     * shrink to about 80% scale and fade to transparent as it reaches 1. For example, a range of
     * 300 with offset -150 gives 0.5, so scale about 0.9 and alpha 0.5.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        mChart.setScaleX(1 + -0.19999999f * percentage);
        mChart.setScaleY(1 + -0.19999999f * percentage);
        mChart.setAlpha(1 + -1.00f * percentage);
        viewLineUnderGraph.setScaleX(1 + -0.19999999f * percentage);
        viewLineUnderGraph.setScaleY(1 + -0.19999999f * percentage);
        viewLineUnderGraph.setAlpha(1 + -1.00f * percentage);

    }

    /**
     * Sends a screen view through the application's default analytics tracker on every resume,
     * unlike the one-time tagging in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        Tracker mTracker = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("Swipe Ending");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
