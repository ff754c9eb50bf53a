/*
 * Shows the end-of-round results of the spelling game and runs the follow-up actions. Lives and
 * bonus coins come from the GameViewModel shared with the host SpellingActivity. On a fresh view
 * the round's coins, accuracy, attempted questions and completion are stored, and the best set
 * score is raised whenever this round beats it. It builds a per-word review list and a combined
 * line and bar chart of past accuracy. After the first layout it sizes views as percentages of the
 * root and runs a staged reveal animation, then lets the player continue, leave or share a
 * screenshot.
 */
package com.zensatra.enterprise.game.spelling;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import androidx.lifecycle.ViewModelProvider;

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
import com.github.mikephil.charting.components.XAxis;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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

import us.zoom.androidlib.R;

public class SpellingEndFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Replaced by the "setId" intent extra in onCreateView. Used as the key suffix "game" + setID
     * for the best set score and, with "GA" appended, as the completion id.
     */
    private String setID = "GEBL01";
    private ImageView endPageGradient, endCircle;
    private ImageView imageBubble;
    private LinearLayout scoreLinearLayout, contentHolder;
    private CombinedChart mChart;
    /**
     * Line chart points filled by generateLineData. The capacity of 5 only presizes the list.
     */
    private ArrayList<Entry> list = new ArrayList<>(5);
    /**
     * Bar entries filled by generateBarData, one per stored accuracy value.
     */
    private ArrayList<BarEntry> listBar = new ArrayList<BarEntry>(5);
    /**
     * Past accuracy values for "spelling", read in onCreateView before the current round's score
     * is stored. Both chart builders iterate it, so it must be loaded before the chart is built.
     */
    private ArrayList<Integer> accuracyOverTime;
    private AppBarLayout mGraphAppBarLayout;
    private Toolbar scoreToolBar;
    private ImageView masking;
    private RobotoBoldTextView spellingBanner;
    private FrameLayout chartLayout;
    private RelativeLayout contentReportLayout, bottomButtonLayout;
    private NestedScrollView scrollLayout;
    private CoordinatorLayout spellingEnd;
    private SharedPreferences userSetScore, userProgress;
    private SharedPreferences.Editor editor;
    private GameViewModel viewModel;
    private ImageView doneText, shareIcon;
    /**
     * Lives left at the end of the round; zero marks a lost round. It picks the banner text and
     * sound, blocks the next-set option, sets the pass flag for stored completion and sets the
     * hasFailed extra on leaving.
     */
    private int lives;
    /**
     * The round's bonus coins, used as the round score. It is shown, added to the games coin
     * total, appended to accuracy history, plotted as the last chart point and compared with the
     * best set score.
     */
    private int currentScore;
    /**
     * Set to true on the first view creation whatever else happens. A later view creation of the
     * same instance therefore does not store the round's results a second time.
     */
    private boolean resultsStored;
    /**
     * The host activity, set in onAttach or, failing that, in onCreateView. Its intent extras,
     * vocabTopic, questionIds and progress items feed the stored results and the next intent.
     */
    private SpellingActivity activity;
    private View rootView, viewLineUnderGraph;
    /**
     * These three values are copied from the host intent and passed unchanged to the next round or
     * to the home screen.
     */
    private int fromRoadMapPosition;
    private String roadMapSetId, zoneName;

    /**
     * Creates the fragment with no arguments. onCreateView reads "correct_list" and "words_list"
     * from getArguments(), so the caller must set that bundle before the view is created.
     */
    public static SpellingEndFragment newInstance() {
        return new SpellingEndFragment();
    }

    /**
     * Called once, from the first global layout pass, so widths and heights are already measured.
     * The reveal area is set to 45% of the root height; with a 1600 px root that is 720 px. Its
     * circle centre is the horizontal middle, 10 px below its top, and it grows to the larger of
     * its width and height.
     */
    private void endPageAnimations() {
        final RelativeLayout revealLayout = (RelativeLayout) rootView.findViewById(R.id.reveal);
        ViewGroup.LayoutParams params = revealLayout.getLayoutParams();
        params.height = (spellingEnd.getHeight() * 45) / 100;
        final int cx = revealLayout.getWidth() / 2;
        final int cy = revealLayout.getTop() + 10;
        final int finalRadius = Math.max(revealLayout.getWidth(), revealLayout.getHeight());
        revealLayout.setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.primaryDarkGame));
        // Drops the end circle to the root's y position over 350 ms, speeding up as it goes. The
        // circular reveal starts only when this move ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(endCircle, "y", spellingEnd.getY());
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // The reveal grows from radius 0 to finalRadius over 800 ms. The second
                    // setInterpolator call replaces the first, so the decelerate curve is the one
                    // that runs.
                    SupportAnimator animator1 = ViewAnimationUtils.createCircularReveal(revealLayout, cx, cy, 0f, finalRadius);
                    animator1.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator1.setDuration(800);
                    animator1.setInterpolator(new DecelerateInterpolator());
                    animator1.addListener(new SupportAnimator.AnimatorListener() {
                        @Override
                        public void onAnimationStart() {
                            // The results content starts fading in as the circle begins to grow,
                            // so both animations run together.
                            spellingFinalAnim();
                        }

                        @Override
                        public void onAnimationEnd() {
                            // Once the reveal covers the area, the dropped circle is no longer
                            // needed and is removed from layout.
                            endCircle.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel() {
                        }

                        @Override
                        public void onAnimationRepeat() {
                        }
                    });
                    animator1.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    spellingFinalAnim();
                }
            }
        });
        animator.start();
    }

    /**
     * Makes one bar per stored accuracy value at x = i + 3, matching the x positions of the line
     * points. For example, values [60, 80] give bars at x 3 and 4 with heights 60 and 80. Bars are
     * 0.03 of an x unit wide and white with alpha 0x7e, about half opaque. Labels and values are
     * hidden. Entries are appended to listBar, so each call adds to what is already there.
     */
    private BarData generateBarData() {

        for (int i = 0; i < accuracyOverTime.size(); i++)
            listBar.add(new BarEntry(i + 3, accuracyOverTime.get(i)));

        BarDataSet setOne = new BarDataSet(listBar, "Bar 1");
        setOne.setColor(Color.parseColor("#7effffff"));
        setOne.setLabel("");
        setOne.setDrawValues(false);
        BarData data = new BarData(setOne);
        data.setBarWidth(0.030f);
        return data;
    }

    /**
     * Builds the line as an origin point (0, 0), then each stored accuracy at x = i + 3, then the
     * current score one step after the last stored value. With history [60, 80] and a score of 90
     * the points are (0,0), (3,60), (4,80), (5,90), which leaves a gap before the history.
     * BarEntry is a subclass of Entry, so the origin fits in the Entry list. If building the data
     * set throws, an empty LineData is returned and the chart just shows the bars.
     */
    private LineData generateLineData() {
        LineData lineData = new LineData();
        BarEntry start = new BarEntry(0f, 0f);
        list.add(start);
        for (int i = 0; i < accuracyOverTime.size(); i++)
            list.add(new Entry(i + 3, accuracyOverTime.get(i)));

        Entry lastPoint = new Entry(accuracyOverTime.size() + 3, currentScore);
        list.add(lastPoint);
        try {
            LineDataSet lineDataSet = new LineDataSet(list, "Line DataSet");
            lineDataSet.setColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.pinkSoft));
            lineDataSet.setLineWidth(3f);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setCircleColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.pinkSoft));
            lineDataSet.setCircleColorHole(ContextCompat.getColor(ApplicationClass.getContext(), R.color.primaryDarkGame));
            lineDataSet.setDrawValues(false);
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineData.addDataSet(lineDataSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineData;
    }

    /**
     * Decides whether the next button offers a new set instead of a retry. A lost round or a round
     * without a vocab topic returns false at once. Otherwise the topic must appear in both the
     * available and the unlocked word counts, and available minus unlocked must be positive: 40
     * available and 30 unlocked gives 10, so true, while 30 and 30 gives false. The static
     * AllGamesActivity map is used when present, else the counts are read from the database. Any
     * exception is logged with the topic to Crashlytics and gives false.
     */
    private boolean isNextSetAvailable() {
        if (lives == 0 || activity.vocabTopic == null || activity.vocabTopic.equals("")) {
            return false;
        }
        LinkedHashMap<String, Integer> mapUnlockedWords = DatabaseHelper.getInstance().getWordsCountUnlocked("spelling");
        LinkedHashMap<String, Integer> mapAvailableWords = AllGamesActivity.topicMapAvailable;
        if (mapAvailableWords == null) {
            mapAvailableWords = DatabaseHelper.getInstance().getWordsCount("spelling");
        }
        try {
            if (mapAvailableWords != null && !mapAvailableWords.isEmpty() && mapUnlockedWords != null && !mapUnlockedWords.isEmpty()) {
                return mapAvailableWords.containsKey(activity.vocabTopic) && mapUnlockedWords.containsKey(activity.vocabTopic) && (mapAvailableWords.get(activity.vocabTopic) - mapUnlockedWords.get(activity.vocabTopic)) > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log("Vocab topic" + activity.vocabTopic);
        }
        return false;
    }

    /**
     * shares the given screenshot together with a generated link
     *
     * @param imgFile the stored screenshot
     */
    private void shareScreenshot(File imgFile) {
        // Shows the buttons again, since the share click hid them so they would not appear in the
        // screenshot.
        bottomButtonLayout.setVisibility(View.VISIBLE);
        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        String snippetText;
        // The name falls back from the user model's first name to the stored "userName", then to a
        // fixed default name when that is empty.
        String user_name = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (user_name == null) {
            user_name = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (user_name.equalsIgnoreCase(""))
                user_name = "lexora player";
        }
        // The level in the shared text is the "setNo" extra of the host intent.
        snippetText = user_name + " is now at level " + activity.getIntent().getExtras().getInt("setNo") + " on lexora! Can you beat that?";
        Constants.generateBranchLink(activity, imgFile, snippetText);
    }

    /**
     * Runs as the circular reveal starts, or directly if the reveal fails. The bubbles fade in to
     * 0.8 alpha over 700 ms. The banner text and sound depend on whether any lives remain.
     */
    private void spellingFinalAnim() {
        rootView.findViewById(R.id.reveal).setVisibility(View.VISIBLE);
        imageBubble.setVisibility(View.VISIBLE);
        imageBubble.setAlpha(0f);
        imageBubble.animate().alpha(0.8f).withLayer().setDuration(700).start();
        try {
            if (lives == 0) {
                spellingBanner.setText(getResources().getText(R.string.good_effort));
                Constants.playRawFile(R.raw.banner_nice_try);
            } else {
                spellingBanner.setText(getResources().getText(R.string.spelling_hundred_accuracy));
                Constants.playRawFile(R.raw.banner_nicely_done);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (lives == 0) {
                spellingBanner.setText("Nice Try!");
            } else {
                spellingBanner.setText("Congratulations!");
            }
        }
        contentReportLayout.setVisibility(View.VISIBLE);
        scrollLayout.setVisibility(View.VISIBLE);
        scrollLayout.setAlpha(0f);
        // The scrolling report fades in over 700 ms. When it finishes, the "inc" view takes the
        // dark game colour as its background.
        scrollLayout.animate().alpha(1f).withLayer()
                .setDuration(700)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        rootView.findViewById(R.id.inc).setBackgroundColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.primaryDarkGame));

                    }
                }).start();
        bottomButtonLayout.setVisibility(View.VISIBLE);
        bottomButtonLayout.setAlpha(0f);
        // This fade's start and end listeners drive the rest of the sequence. At the start the
        // banner pops in, and at the end the share and retry icons, gradient, review rows, chart
        // line, mask and score row follow.
        bottomButtonLayout.animate().alpha(1f).withLayer().setDuration(700)
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        // The reveal layer is hidden once the buttons are in, since the content
                        // now sits where it was.
                        rootView.findViewById(R.id.reveal).setVisibility(View.GONE);
                        rootView.findViewById(R.id.share).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.share).setAlpha(0f);
                        rootView.findViewById(R.id.share).animate().alpha(1f).withLayer().setDuration(700).start();
                        rootView.findViewById(R.id.retryIcon).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.retryIcon).setAlpha(0f);
                        rootView.findViewById(R.id.retryIcon).animate().alpha(1f).withLayer().setDuration(700).start();
                        endPageGradient.setVisibility(View.VISIBLE);
                        endPageGradient.setAlpha(0f);
                        endPageGradient.animate().alpha(1f).withLayer().setDuration(700).start();
                        // Each review row grows from 0.7 scale about a pivot at one seventh of the
                        // root width and the row's bottom edge. Row i waits 100·i ms and then runs
                        // for 300·i ms, so it ends at 400·i ms. Row 0 appears at once, and row 3
                        // starts at 300 ms and ends at 1200 ms.
                        for (int i = 0; i < contentHolder.getChildCount(); i++) {
                            contentHolder.getChildAt(i).setPivotX(spellingEnd.getWidth() / 7);
                            contentHolder.getChildAt(i).setPivotY(contentHolder.getChildAt(i).getBottom());
                            contentHolder.getChildAt(i).setAlpha(0f);
                            contentHolder.getChildAt(i).setScaleX(0.7f);
                            contentHolder.getChildAt(i).setScaleY(0.7f);
                            int finalI = i;
                            contentHolder.getChildAt(i).animate().alpha(1f).withLayer().setDuration(300 * i).setStartDelay(100 * i).setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(android.animation.Animator animation) {
                                    super.onAnimationStart(animation);
                                    // Rows were added INVISIBLE, so each is made visible only as
                                    // its own fade begins.
                                    contentHolder.getChildAt(finalI).setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The last row has the latest end time, 400·i ms, so when it
                                    // ends every row is done. Only then are the status icons faded
                                    // in. Child 1 of each row is the status image, since it was
                                    // added after the word column.
                                    if (finalI >= (contentHolder.getChildCount() - 1)) {
                                        for (int i = 0; i < contentHolder.getChildCount(); i++) {
                                            ImageView imageView = (ImageView) ((ViewGroup) contentHolder.getChildAt(i)).getChildAt(1);
                                            imageView.setVisibility(View.VISIBLE);
                                            imageView.setAlpha(0f);
                                            imageView.animate().alpha(1f).withLayer().setDuration(500).start();
                                        }
                                    }
                                }
                            }).start();
                            // Scale X and Y use the same delay and duration as the fade, so each
                            // row grows and fades together.
                            contentHolder.getChildAt(i).animate().scaleX(1f).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();
                            contentHolder.getChildAt(i).animate().scaleY(1f).withLayer().setDuration(300 * i).setStartDelay(100 * i).start();
                        }

                        contentHolder.setVisibility(View.VISIBLE);
                        viewLineUnderGraph.setAlpha(0f);
                        // The line under the graph fades to 0.8 alpha over 1 s after a 400 ms
                        // delay. It is made visible only when that fade starts.
                        viewLineUnderGraph.animate().alpha(0.8f).withLayer().setDuration(1000).setStartDelay(400).setListener(new android.animation.AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(android.animation.Animator animation) {
                                super.onAnimationStart(animation);
                                viewLineUnderGraph.setVisibility(View.VISIBLE);
                            }
                        }).start();
                        // The mask is reset to its own position and then moved right by its full
                        // width over 2 s, slowing as it goes.
                        masking.setTranslationX(0f);
                        masking.animate().translationX(masking.getWidth()).withLayer().setInterpolator(new DecelerateInterpolator()).setDuration(2000).start();
                        chartLayout.setVisibility(View.VISIBLE);
                        scoreLinearLayout.setVisibility(View.VISIBLE);
                        scoreLinearLayout.setAlpha(0f);
                        // The score row fades in 450 ms after the rest of this step starts.
                        scoreLinearLayout.animate().alpha(1f).withLayer().setDuration(700).setStartDelay(450).start();
                    }

                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                        super.onAnimationStart(animation);
                        spellingBanner.setVisibility(View.VISIBLE);
                        spellingBanner.setScaleY(0f);
                        spellingBanner.setScaleX(0f);
                        // Both scale axes use an overshoot curve, so the banner briefly grows past
                        // full size before settling.
                        spellingBanner.animate().scaleX(1f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                        spellingBanner.animate().scaleY(1f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                    }
                }).start();
    }

    /**
     * Below API 23 the Context path is used; from API 23 the host is cast directly. Either way the
     * field is set only when the host is a SpellingActivity. onCreate then scopes the ViewModel to
     * that activity, so the host must be one.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        } else {
            if (activity instanceof SpellingActivity) {
                this.activity = (SpellingActivity) activity;
            }
        }
    }

    protected void onAttachToContext(Context context) {
        // The field is cleared first, so a host of any other type leaves it null rather than
        // holding an old value.
        activity = null;
        if (context instanceof SpellingActivity) {
            activity = (SpellingActivity) context;
        }
    }

    /**
     * The GameViewModel is scoped to the host activity, so the values set during gameplay are
     * shared with this fragment. Lives and bonus coins are read once here, and every later step
     * uses these copies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(activity).get(GameViewModel.class);
        lives = viewModel.getLivesRemaining();
        currentScore = viewModel.getBonusCoins();
    }

    /**
     * Everything after inflation runs only when a host activity is known. Without one the bare
     * layout is returned, with no listeners, data or animations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_spelling_end, container, false);
        Constants.tagScreen("Spelling Ending");
        if (activity == null && getActivity() != null) {
            activity = (SpellingActivity) getActivity();
        }

        if (activity != null) {
            fromRoadMapPosition = activity.getIntent().getExtras().getInt("fromRoadMapPosition");
            zoneName = activity.getIntent().getExtras().getString("zoneName", "");
            roadMapSetId = activity.getIntent().getExtras().getString("roadMapSetId", "");
            userSetScore = activity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);
            userProgress = activity.getSharedPreferences("userProgress", Context.MODE_PRIVATE);
            spellingBanner = (RobotoBoldTextView) rootView.findViewById(R.id.spelling_end_banner);
            TextView next = (TextView) rootView.findViewById(R.id.next);
            doneText = (ImageView) rootView.findViewById(R.id.done);
            shareIcon = (ImageView) rootView.findViewById(R.id.shareIcon);
            scrollLayout = (NestedScrollView) rootView.findViewById(R.id.scroll_layout);
            mGraphAppBarLayout = rootView.findViewById(R.id.spelling_end_graph_appbar);
            scoreToolBar = (Toolbar) rootView.findViewById(R.id.score_toolbar);
            scrollLayout.setFillViewport(true);
            mGraphAppBarLayout.addOnOffsetChangedListener(this);
            endCircle = (ImageView) rootView.findViewById(R.id.end_circle);
            masking = (ImageView) rootView.findViewById(R.id.masking);
            endPageGradient = (ImageView) rootView.findViewById(R.id.end_page_gradient);
            imageBubble = (ImageView) rootView.findViewById(R.id.bubbles_image);
            Picasso.get().load(2131230829).into(doneText);
            Picasso.get().load(R.drawable.ic_share).into(shareIcon);
            Picasso.get().load(R.drawable.ic_bubbles).into(imageBubble);
            Picasso.get().load(R.drawable.spelling_background_gradient).into(endPageGradient);
            setID = activity.getIntent().getExtras().getString("setId");
            String startTime = activity.getIntent().getExtras().getString("startTime");
            contentHolder = (LinearLayout) rootView.findViewById(R.id.content_holder);
            bottomButtonLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_button_layout);
            spellingEnd = (CoordinatorLayout) rootView.findViewById(R.id.spelling_end);
            chartLayout = (FrameLayout) rootView.findViewById(R.id.frame_graph);
            contentReportLayout = (RelativeLayout) rootView.findViewById(R.id.content_report_layout);
            StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();
            accuracyOverTime = storeRetrieveDetails.retrieveAccuracyOverTime("spelling");
            TextView scoreText = (TextView) rootView.findViewById(R.id.score_text);
            TextView scoreHighText = (TextView) rootView.findViewById(R.id.high_score_text);
            TextView tvTotalCoins = (TextView) rootView.findViewById(R.id.total_coins);
            scoreLinearLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout);
            mChart = (CombinedChart) rootView.findViewById(R.id.score_graph);
            viewLineUnderGraph = rootView.findViewById(R.id.line_view_under_graph);
            // Results are stored only when the fragment starts without saved state and has not
            // stored them before. Restoring after a configuration change or rebuilding the view
            // therefore does not add coins, accuracy or completion again.
            boolean storeResults = savedInstanceState == null && !resultsStored;
            resultsStored = true;
            // The round's bonus coins are added to the stored games total once per round. For
            // example, 120 stored and 15 earned gives 135.
            if (storeResults) {
                int currentCoins = storeRetrieveDetails.getIntegerProgress("coins_earned_in_games", 0);
                currentCoins = currentCoins + currentScore;
                storeRetrieveDetails.storeIntegerProgress("coins_earned_in_games", currentCoins);
            }
            scoreText.setText(String.valueOf(currentScore));
            // The high score text shows whatever getHighScore returns for "spelling" when given
            // this round's score.
            scoreHighText.setText(String.valueOf(storeRetrieveDetails.getHighScore("spelling", currentScore)));
            // Observing with the view lifecycle owner stops the total coins updates once this view
            // is destroyed.
            viewModel.getTotalCoins().observe(getViewLifecycleOwner(), aLong -> tvTotalCoins.setText(String.valueOf((aLong))));
            if (storeResults) {
                storeRetrieveDetails.storeAccuracyOverTime("spelling", (float) currentScore);
            }
            // Attempted questions are recorded only for a round that was not lost. The contains
            // check on the stored string keeps the same id string from being appended twice, and
            // progress is sent only when it was appended. For example, stored "q1q2" and ids "q3"
            // give "q1q2q3".
            if (storeResults && lives > 0) {
                if (!storeRetrieveDetails.getStringCompletion("games_questions_attempted").contains(activity.questionIds)) {
                    storeRetrieveDetails.storeStringCompletion("games_questions_attempted", storeRetrieveDetails.getStringCompletion("games_questions_attempted") + activity.questionIds);
                    storeRetrieveDetails.storePracticeGameProgress(activity.progressRequestModelGameQuestionsItems);
                }
            }
            // The best score per set only rises: stored 12 with a score of 15 stores 15, while a
            // score of 10 leaves 12. This check is not limited to fresh results, since repeating
            // it changes nothing.
            if (currentScore > userSetScore.getInt("game" + setID, 0)) {
                editor = userSetScore.edit();
                editor.putInt("game" + setID, currentScore);
                editor.apply();
            }

            // The three lists are read by the same index: the presented word, its correct spelling
            // and 1 when the player spelled it correctly.
            ArrayList<String> correctWords = getArguments().getStringArrayList("correct_list");
            ArrayList<String> presentedWords = getArguments().getStringArrayList("words_list");
            ArrayList<Integer> isUserCorrect = viewModel.getScoreList();

            // Completion is stored only for set rounds, not vocab topic rounds. The pass flag is
            // lives > 0, with the "startTime" extra and the current time.
            if (storeResults && (activity.vocabTopic == null || activity.vocabTopic.equals(""))) {
                storeRetrieveDetails.storeGameCompletion(this, setID + "GA", lives > 0, presentedWords, "Spelling", currentScore, startTime, Constants.getCurrentTime());

            }

            Typeface fontCarterOne = ResourcesCompat.getFont(activity, R.font.carterone);
            // Builds one review row per score entry. Each row has a vertical word column of weight
            // 1 and a status image 40 px tall with weight 1.5, aligned to the end and centred
            // vertically. The margin is 5 dp converted to pixels.
            if (isUserCorrect != null) {
                int index = 0;
                for (int score : isUserCorrect) {
                    int margin = CircularTextView.convertDptoPixels(activity, 5f);
                    LinearLayout contentLayout = new LinearLayout(activity);
                    contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                    contentParams.setMargins(margin, margin, margin, margin);

                    LinearLayout wordContainer = new LinearLayout(activity);
                    wordContainer.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    containerParams.weight = 1.0f;
                    wordContainer.setLayoutParams(containerParams);

                    ImageView statusImage = new ImageView(activity);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(WRAP_CONTENT, 40);
                    imageParams.weight = 1.5f;
                    imageParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                    wordParams.weight = 1.0f;

                    TextView wordTextView = new TextView(activity);
                    if (presentedWords != null) {
                        // Keeps the first character as given and lowercases the rest with English
                        // rules, so "APPLE" shows as "Apple".
                        wordTextView.setText(String.format("%s%s", presentedWords.get(index).substring(0, 1), presentedWords.get(index).substring(1).toLowerCase(Locale.ENGLISH)) != null ? presentedWords.get(index).substring(0, 1) + presentedWords.get(index).substring(1).toLowerCase(Locale.ENGLISH) : "");
                    }
                    wordTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.review_text_size));
                    wordTextView.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.black));
                    wordTextView.setTypeface(fontCarterOne);
                    wordTextView.setLayoutParams(wordParams);
                    TextView correctTextView = new TextView(activity);
                    // The correct spelling in parentheses; it is added to the row only for a wrong
                    // answer.
                    correctTextView.setText(String.format("(%s)", correctWords != null ? correctWords.get(index) : ""));
                    correctTextView.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.greyish_brown));
                    correctTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.popup_title_text_size));
                    correctTextView.setTypeface(fontCarterOne);
                    correctTextView.setLayoutParams(wordParams);
                    wordContainer.addView(wordTextView, wordParams);
                    // The icon stays hidden until the staggered rows finish in spellingFinalAnim.
                    statusImage.setVisibility(View.INVISIBLE);
                    // A correct word gets the correct icon with double margins on both sides. A
                    // wrong one gets the wrong icon, the correct spelling under the word and a
                    // single margin on the start side.
                    if (isUserCorrect.get(index) == 1) {
                        Picasso.get().load(R.drawable.spelling_correct_icon).into(statusImage);
                        imageParams.setMargins(margin * 2, 0, margin * 2, 0);
                    } else {
                        Picasso.get().load(R.drawable.spelling_wrong_icon).into(statusImage);
                        wordContainer.addView(correctTextView, containerParams);
                        imageParams.setMargins(margin, 0, margin * 2, 0);
                    }
                    contentLayout.addView(wordContainer);
                    contentLayout.addView(statusImage, imageParams);
                    contentLayout.setVisibility(View.INVISIBLE);
                    contentHolder.addView(contentLayout, contentParams);
                    index++;
                }
            }
            // Axes, grid lines, legend, description and empty-data text are turned off, so only
            // the line and bars are drawn. Line data is set before bar data in the combined data.
            // Any chart error is swallowed so the rest of the screen still loads.
            try {
                mChart.setOnTouchListener(null);
                mChart.getXAxis().setEnabled(false);
                mChart.getAxisRight().setEnabled(false);
                mChart.getAxisLeft().setDrawGridLines(false);
                mChart.getXAxis().setDrawGridLines(false);
                mChart.getAxisLeft().setEnabled(false);
                mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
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
            // Sizes depend on the root's measured height, known only after layout. The listener
            // removes itself, so this runs once. With a 2000 px root the banner is 200 px tall,
            // the app bar sits at y 240 and is 900 px tall, the chart is 360 px tall and 85% of
            // the width, the toolbar sits at y 380 and is 320 px tall, and the share area is 400
            // px.
            spellingEnd.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    spellingEnd.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Raises the host's container view above its siblings so this fragment draws
                    // on top.
                    activity.findViewById(R.id.container).bringToFront();
                    spellingBanner.getLayoutParams().height = (spellingEnd.getHeight() * 10) / 100;
                    mGraphAppBarLayout.setY((spellingEnd.getHeight() * 12) / 100);
                    mGraphAppBarLayout.getLayoutParams().height = (spellingEnd.getHeight() * 45) / 100;
                    chartLayout.getLayoutParams().height = (spellingEnd.getHeight() * 18) / 100;
                    masking.getLayoutParams().height = (spellingEnd.getHeight() * 18) / 100;
                    mChart.getLayoutParams().width = (int) (spellingEnd.getWidth() * 0.85);
                    mChart.getLayoutParams().height = (spellingEnd.getHeight() * 18) / 100;
                    scoreLinearLayout.setY((spellingEnd.getHeight() * 2) / 100);
                    scoreToolBar.setY((spellingEnd.getHeight() * 19) / 100);
                    scoreToolBar.getLayoutParams().height = (spellingEnd.getHeight() * 16) / 100;
                    scoreLinearLayout.getLayoutParams().height = (spellingEnd.getHeight() * 18) / 100;
                    scoreLinearLayout.requestLayout();
                    scoreLinearLayout.invalidate();

                    rootView.findViewById(R.id.share_layout).getLayoutParams().height = (spellingEnd.getHeight() * 20) / 100;
                    // The next button stores "retryClicked" through StoreRetrieveDetails under the
                    // same names. A round played after pressing it unlocks the time traveller
                    // badge here.
                    if (userProgress.getBoolean("retryClicked", false)) {
                        CheckBadges.getInstance().unlockCommonBadges(SpellingEndFragment.this, "timeTravellerBadge", Constants.getBadgePosition("timeTravellerBadge"), R.raw.time_traveller);
                    }
                    // Starts the animation chain only after all sizes are set, since
                    // endPageAnimations reads them.
                    endPageAnimations();
                }
            });
            // Computed once and captured by the click handler, so the button label and its action
            // always agree.
            boolean nextSetAvailable = isNextSetAvailable();
            if (nextSetAvailable) {
                next.setText(getString(R.string.play_next_set));
            } else {
                next.setText(getResources().getText(R.string.retry));
            }
            // Restarts SpellingActivity for the next set, or as a retry when no set is available,
            // marked by the "name" extra. Intent extras are copied inside a try so a missing
            // bundle does not stop the restart. The retry flag is stored before the current
            // activity finishes and the new one starts.
            next.setOnClickListener(v -> {
                Intent intent = new Intent(activity, SpellingActivity.class);
                HashMap<String, Object> eventParams = new HashMap<>();
                if (!nextSetAvailable) {
                    eventParams.put("name", "retry");
                    intent.putExtra("name", "retry");
                } else {
                    intent.putExtra("name", "");
                }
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
                eventParams.put("parent", "SpellingEndFragment");
                Constants.tagEvent("button", eventParams);
                Constants.playRawFile(R.raw.button_press);
                storeRetrieveDetails.storeBoolean("userProgress", "retryClicked", true);
                activity.finish();
                startActivity(intent);
            });
            // Slides the report and buttons down and the toolbar, chart and banner up by the root
            // height. The banner's 300 ms move ends first, and then the bubbles, host bottom
            // navigation, gradient and "inc" view fade out.
            doneText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("name", "done");
                    eventParams.put("parent", "SpellingEndFragment");
                    Constants.tagEvent("button", eventParams);
                    Constants.playRawFile(R.raw.button_press);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(scrollLayout, "translationY", rootView.getHeight());
                    objectAnimator.setDuration(500);
                    objectAnimator.start();
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(bottomButtonLayout, "translationY", (float) rootView.getHeight());
                    animator2.setDuration(500);
                    animator2.start();
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(scoreToolBar, "translationY", -(float) rootView.getHeight());
                    animator3.setDuration(500);
                    animator3.start();
                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(chartLayout, "translationY", -(float) rootView.getHeight());
                    animator4.setDuration(500);
                    animator4.start();
                    ObjectAnimator animator5 = ObjectAnimator.ofFloat(spellingBanner, "translationY", -(float) rootView.getHeight());
                    animator5.setDuration(300);
                    animator5.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            imageBubble.animate().alpha(0f).setDuration(500).withLayer().start();
                            activity.findViewById(R.id.bottom_navigation).animate().alpha(0f).setDuration(500).withLayer().start();
                            endPageGradient.animate().alpha(0f).setDuration(500).withLayer().start();
                            rootView.findViewById(R.id.inc).animate().alpha(0f).setDuration(500).withLayer().setListener(new android.animation.AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(android.animation.Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Chooses where to go after the fade. A vocab topic round
                                    // opens the games list on tab 4 with spelling selected. A road
                                    // map round opens home tab 1 with the road map extras. Any
                                    // other round opens home tab 0 with tabs shown and hasFailed
                                    // set when no lives remain.
                                    try {
                                        Intent intent;
                                        if (activity.vocabTopic != null && !activity.vocabTopic.equals("")) {
                                            intent = new Intent(activity, AllGamesActivity.class);
                                            intent.putExtra("tabSelected", 4);
                                            intent.putExtra("openGame", "spelling");
                                        } else if (activity.getIntent().getExtras().getBoolean("fromRoadMap", false)) {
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
                                            if (lives <= 0) {
                                                intent.putExtra("hasFailed", true);
                                            } else {
                                                intent.putExtra("hasFailed", false);
                                            }
                                        }
                                        startActivity(intent);
                                        activity.finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                    animator5.start();
                }
            });
            // The buttons are hidden before the root is captured so they stay out of the image.
            // The file is stored as screenshot.jpg in the directory given by ScreenshotUtils. If
            // no bitmap is produced, the buttons return and an error toast is shown.
            shareIcon.setOnClickListener(v -> {
                bottomButtonLayout.setVisibility(View.INVISIBLE);
                Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);
                if (bitmap != null) {
                    File imgFile = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(activity));
                    shareScreenshot(imgFile);
                } else {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    ToastCompat.makeText(activity, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return rootView;
    }


    /**
     * Maps the app bar's collapse fraction to the chart and the line under it. Scale goes from 1
     * down to about 0.8 and alpha from 1 to 0. With a scroll range of 400 and an offset of -200,
     * the fraction is 0.5, giving scale 0.9 and alpha 0.5.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        mChart.setScaleX(1f + (-0.19999999f * percentage));
        mChart.setScaleY(1f + (-0.19999999f * percentage));
        mChart.setAlpha(1f + (-1f * percentage));

        viewLineUnderGraph.setScaleX(1f + (-0.19999999f * percentage));
        viewLineUnderGraph.setScaleY(1f + (-0.19999999f * percentage));
        viewLineUnderGraph.setAlpha(1f + (-1f * percentage));
    }

    /**
     * A screen view is sent on every resume, so coming back to this screen counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Get tracker.
        Tracker t = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        // Set screen name.
        t.setScreenName("spelling " + "Ending");
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
