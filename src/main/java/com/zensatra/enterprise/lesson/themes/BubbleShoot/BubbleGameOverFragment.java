/*
 * Shows the end-of-round results screen for the bubble game: a staged intro animation, then coin
 * scores, a bar chart of four skill fractions with their change, and a looping circle pulse that
 * runs until the player moves on. onCreateView binds the views, saves the best coin count for the
 * set, and waits for the first layout to size sections by screen height before calling
 * startAnimation. Animation listeners then chain startAnimation into endAnimation, which builds
 * the chart and fades in the panels, and then into the cycle of concentricCircleAnimation,
 * startScaling and continueScale. The share button captures mainLayout as an image and passes it
 * to shareScreenshot, while the next button plays an exit animation and then opens either the
 * review screen or the home page and finishes the host. Skill fractions and coin counts come from
 * the activity-scoped ThemeViewModel.
 */
package com.zensatra.enterprise.lesson.themes.BubbleShoot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.ThemeViewModel;
import com.zensatra.enterprise.mainPackage.ReviewActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.ScreenshotUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import me.drakeet.support.toast.ToastCompat;

/**
 * The fragment arguments must hold "setId" and may hold "hasWon", which defaults to false. The
 * host activity's intent must carry an extras bundle, and the host layout must contain
 * toolbarProceedButton, because onCreateView reads both directly.
 */
public class BubbleGameOverFragment extends BaseFragment {

    private LinearLayout mainLayout;
    private RelativeLayout detailsLayout;
    View rootView;
    private FloatingActionButton proceedButton;
    ImageView view1, view2, view3, view4, view5, view6;
    private RelativeLayout shareProgressLayout;
    private FrameLayout whiteReveal;
    private LinearLayout scoreSection;
    /**
     * Activity-scoped view model, shared with the host and with any other fragment that asks the
     * same provider, so the coins and skill fractions shown here are the ones the game wrote.
     */
    ThemeViewModel themeViewModel;
    /**
     * Preferences file "userSetScore", which holds the highest coin count per set under the key
     * "lesson" plus the set id.
     */
    SharedPreferences userSetScore;
    private RelativeLayout scalingCircles;
    /**
     * Posts the delayed hand-off from startScaling to continueScale on the main thread.
     */
    Handler handler;
    CircularTextView scalingCircle;
    TextView levelScore;
    /**
     * Set id from the fragment arguments, used only to build the best-score key.
     */
    String setId;
    TextView bonusScore;
    TextView totalScore;
    private LinearLayout bubbleTopCommonLayout;
    RelativeLayout viewLayout;
    private RobotoBoldTextView niceTryTextSecond;
    private FloatingActionButton nextButton;
    private View scoreDash1, scoreDash2;
    private FragmentActivity activity;
    private ThemeActivity themeActivity;
    private BarChart barChart;
    /**
     * Pivot chosen by concentricCircleAnimation for the current circle cycle and passed to
     * startScaling and continueScale.
     */
    float pivotX, pivotY;
    SharedPreferences.Editor editor;
    /**
     * Picks which screen edge the circles grow from on each cycle.
     */
    Random random;
    private TextView speakingData;
    private TextView readingData;
    private TextView writingData;
    private TextView listeningData;
    private FloatingActionButton shareProgressImage;
    /**
     * Screen width in pixels, filled by startAnimation and used to push the circles to the right
     * edge.
     */
    int width;
    /**
     * Copied from the launching intent so the exit intent to the home page can send the player
     * back to the same road-map entry.
     */
    private int fromRoadMapPosition;
    private String roadMapSetId;
    private int screenHeight;
    DisplayMetrics displaymetrics;
    /**
     * Signed change text for each bar, indexed by x position (0 reading, 1 speaking, 2 writing, 3
     * listening), written by endAnimation and read by NewValueFormatter.
     */
    String[] percentViewString = new String[4];

    /**
     * Runs once the circle zoom in startAnimation ends. It first glides niceTryTextSecond so that
     * its center lands on the middle of viewLayout. Nested end listeners then build the chart,
     * fade in the panels, bring up the buttons and start the circle cycle, and each step waits on
     * the listener of the one before it.
     */
    private void endAnimation() {

        niceTryTextSecond.animate().y(viewLayout.getHeight() / 2 - niceTryTextSecond.getHeight() / 2).setDuration(800).withLayer().setInterpolator(new OvershootInterpolator(0.6f)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Each difference is the current fraction minus the one returned for true. For
                // example, a rise from 0.40 to 0.52 gives about 0.12, which becomes "+12.0%"
                // below.
                float speakingDiff = themeViewModel.getSkillsPercent(false, "speaking") - themeViewModel.getSkillsPercent(true, "speaking");
                float readingDiff = themeViewModel.getSkillsPercent(false, "reading") - themeViewModel.getSkillsPercent(true, "reading");
                float writingDiff = themeViewModel.getSkillsPercent(false, "writing") - themeViewModel.getSkillsPercent(true, "writing");
                float listeningDiff = themeViewModel.getSkillsPercent(false, "listening") - themeViewModel.getSkillsPercent(true, "listening");


                // Only a value above zero gets a plus sign. Zero takes the else branch and prints
                // as "0.0%", and a negative value keeps its own minus sign.
                if (readingDiff > 0)
                    percentViewString[0] = String.format("+%s%%", roundTWoDecimals(readingDiff * 100));
                else
                    percentViewString[0] = String.format("%s%%", roundTWoDecimals(readingDiff * 100));

                if (speakingDiff > 0)
                    percentViewString[1] = String.format("+%s%%", roundTWoDecimals(speakingDiff * 100));
                else
                    percentViewString[1] = String.format("%s%%", roundTWoDecimals(speakingDiff * 100));

                if (writingDiff > 0)
                    percentViewString[2] = String.format("+%s%%", roundTWoDecimals(writingDiff * 100));
                else
                    percentViewString[2] = String.format("%s%%", roundTWoDecimals(writingDiff * 100));

                if (listeningDiff > 0)
                    percentViewString[3] = String.format("+%s%%", roundTWoDecimals(listeningDiff * 100));
                else
                    percentViewString[3] = String.format("%s%%", roundTWoDecimals(listeningDiff * 100));

                // Current fractions, used for the bar heights and for the whole-number labels
                // under the chart.
                float speaking = themeViewModel.getSkillsPercent(false, "speaking");
                float reading = themeViewModel.getSkillsPercent(false, "reading");
                float writing = themeViewModel.getSkillsPercent(false, "writing");
                float listening = themeViewModel.getSkillsPercent(false, "listening");

                // The x positions 0 to 3 fix the left-to-right order of the bars, which must match
                // the slots of percentViewString and the color array.
                ArrayList<BarEntry> yValues = new ArrayList<>();

                yValues.add(new BarEntry(0, reading));
                yValues.add(new BarEntry(1, speaking));
                yValues.add(new BarEntry(2, writing));
                yValues.add(new BarEntry(3, listening));

                MyBarDataSet set1 = new MyBarDataSet(yValues, "Bar 1");

                // One color per bar, in the same reading, speaking, writing, listening order.
                // MyBarDataSet looks these up by bar index.
                set1.setColors(new int[]{ContextCompat.getColor(ApplicationClass.getContext(), R.color.reading), ContextCompat.getColor(ApplicationClass.getContext(), R.color.speakingColor), ContextCompat.getColor(ApplicationClass.getContext(), R.color.skill_writing), ContextCompat.getColor(ApplicationClass.getContext(), R.color.listening)});

                set1.setLabel("");

                set1.setDrawValues(true);
                set1.setValueTextSize(15f);
                set1.setValueTextColor(Color.WHITE);

                YAxis leftAxis = barChart.getAxisLeft();
                leftAxis.setTextSize(12f);

                // The value axis is pinned to the range 0 to 1, so a fraction of 1 fills the chart
                // height. The axis itself is disabled further down, so the range only sets the
                // scale.
                leftAxis.setAxisMinValue(0f);
                leftAxis.setAxisMaxValue(1f);
                leftAxis.setGranularity(1f);
                leftAxis.setLabelCount(10, true);

                BarData data = new BarData(set1);

                // Labels stay blank while the bars grow, and NewValueFormatter replaces this
                // formatter later.
                data.setValueFormatter(new FirstValueFormatter());
                data.setBarWidth(0.8f);

                // Widens the x range by half a slot on each side. With bars at 0 to 3 the range
                // becomes -0.5 to 3.5, so the outer bars of width 0.8 are not cut off.
                barChart.getXAxis().setAxisMinValue(data.getXMin() - 0.5f);
                barChart.getXAxis().setAxisMaxValue(data.getXMax() + 0.5f);

                barChart.setOnTouchListener(null);

                barChart.getXAxis().setEnabled(false);
                barChart.getAxisRight().setEnabled(false);
                barChart.getAxisLeft().setDrawGridLines(false);
                barChart.getXAxis().setDrawGridLines(false);
                barChart.getAxisLeft().setEnabled(false);
                barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                barChart.setNoDataText("");
                barChart.setNoDataTextDescription("");
                barChart.setContentDescription("");
                barChart.setDrawMarkerViews(false);

                barChart.getLegend().setEnabled(false);

                barChart.setDescription("");
                barChart.setData(data);

                barChart.invalidate();

                // Whole-percent labels with a US locale. For example, 0.456 prints as "46%".
                speakingData.setText(String.format(Locale.US, "%.0f%%", speaking * 100));
                readingData.setText(String.format(Locale.US, "%.0f%%", reading * 100));
                writingData.setText(String.format(Locale.US, "%.0f%%", writing * 100));
                listeningData.setText(String.format(Locale.US, "%.0f%%", listening * 100));

                // The three panels fade in together. Only the details fade carries a listener, and
                // that listener gates the rest.
                shareProgressLayout.setVisibility(View.VISIBLE);
                shareProgressLayout.setAlpha(0.0f);
                shareProgressLayout.animate().alpha(1.0f).setDuration(1000).withLayer().start();

                bubbleTopCommonLayout.setVisibility(View.VISIBLE);

                scoreSection.setVisibility(View.VISIBLE);
                scoreSection.setAlpha(0.0f);
                scoreSection.animate().alpha(1f).setDuration(800).withLayer().start();

                detailsLayout.setVisibility(View.VISIBLE);
                detailsLayout.setAlpha(0.0f);
                detailsLayout.animate().alpha(1.0f).setDuration(800).withLayer().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Any exception in this block is printed and swallowed, which skips the
                        // steps after the point of failure.
                        try {
                            nextButton.show();
                            // Starts the button two share-button heights below its resting place
                            // and lets it overshoot back up to zero offset.
                            nextButton.setTranslationY(shareProgressImage.getHeight() * 2);
                            nextButton.animate().translationY(0).setDuration(700).setStartDelay(200).setInterpolator(new OvershootInterpolator(0.5f)).withLayer().start();

                            if (getActivity() != null) {
                                // For a launch of type "Review" the share button is never shown
                                // and the circles start at once. Otherwise the share button slides
                                // in first and its end listener starts the circles.
                                if (getActivity().getIntent().getExtras().getString("type", "").equalsIgnoreCase("Review")) {
                                    concentricCircleAnimation();
                                } else {
                                    shareProgressImage.show();
                                    shareProgressImage.setTranslationY(shareProgressImage.getHeight() * 2);
                                    shareProgressImage.animate().translationY(0).setDuration(700).setInterpolator(new OvershootInterpolator(0.5f)).withLayer().setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            super.onAnimationEnd(animator);
                                            concentricCircleAnimation();
                                        }
                                    }).start();
                                }
                            }

                            barChart.setVisibility(View.VISIBLE);
                            // The bars grow over 2000 ms on both axes.
                            barChart.animateXY(2000, 2000);

                            // Fires 2500 ms later, after the growth has finished, and swaps in the
                            // change labels. The redraw is needed so that the new formatter takes
                            // effect.
                            new Handler().postDelayed(() -> {
                                data.setValueFormatter(new NewValueFormatter(percentViewString));
                                barChart.invalidate();
                            }, 2500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }).start();
    }

    /**
     * Rounds to at most two decimals by formatting with the pattern "#.##" and parsing the text
     * back. The UK locale keeps '.' as the decimal separator, which Float.valueOf needs to parse
     * the text. For example, 12.3456 formats as "12.35" and returns 12.35.
     */
    public static float roundTWoDecimals(float d) {
        DecimalFormat twoDForm = (DecimalFormat) NumberFormat.getNumberInstance(Locale.UK);
        twoDForm.applyPattern("#.##");
        return Float.valueOf(twoDForm.format(d));
    }

    /**
     * Holds the array it is given rather than a copy, so it shows whatever percentViewString
     * contains at draw time.
     */
    public class NewValueFormatter implements ValueFormatter {

        private final String[] values;
        private int index = -1;

        public NewValueFormatter(String[] percentValues) {
            this.values = percentValues;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The bar's x position, 0 to 3 in entry order with reading first, picks its string, so
            // every draw labels each bar the same way. Any other position returns "0.0".
            index = (int) entry.getX();
            if (index >= 0 && index < values.length)
                return values[index];
            else
                return "0.0";
        }
    }

    /**
     * Returns an empty label for every value, which hides the numbers while the bars animate.
     */
    public class FirstValueFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "";
        }
    }

    /**
     * Restores the buttons that the share click hid, then builds the share text and passes it with
     * the image to Constants.generateBranchLink.
     */
    private void shareScreenshot(File mainFile) {

        shareProgressImage.show();
        nextButton.show();
        nextButton.setAlpha(1.0f);

        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        // The name falls back from the user model's first name to the stored "userName" and then
        // to a fixed default. Only a null first name triggers the fallback, so an empty first name
        // is used as it is.
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        if (userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");
            if (userName.equalsIgnoreCase("")) {
                userName = "wordlyn player";
            }
        }

        // The level number in the text is the "setNo" extra of the launching intent.
        String text = userName + " is now at level " + getActivity().getIntent().getExtras().getInt("setNo") + " on wordlyn! Can you beat that?";

        Constants.generateBranchLink(getActivity(), mainFile, text);
    }

    /**
     * Builds the screen and wires the two buttons. It also records a new best score, which happens
     * as soon as the view is created, before any animation runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bubble_game_over_fragment, container, false);

        activity = new WeakReference<>(getActivity()).get();

        themeViewModel = new ViewModelProvider(activity).get(ThemeViewModel.class);

        Constants.tagScreen("Bubble Game Over");

        setId = getArguments().getString("setId");
        userSetScore = activity.getSharedPreferences("userSetScore", Context.MODE_PRIVATE);

        handler = new Handler();
        random = new Random();

        Typeface font = ResourcesCompat.getFont(activity, R.font.roboto_regular);
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // These extras are kept in fields because the exit intent in the next-button handler sends
        // them back to the home page.
        fromRoadMapPosition = activity.getIntent().getExtras().getInt("fromRoadMapPosition");
        roadMapSetId = activity.getIntent().getExtras().getString("roadMapSetId");
        activity.getIntent().getExtras().getString("zoneName");

        detailsLayout = rootView.findViewById(R.id.detailsLayout);
        mainLayout = rootView.findViewById(R.id.mainLayout);
        bubbleTopCommonLayout = rootView.findViewById(R.id.bubbleTopCommonLayout);
        viewLayout = rootView.findViewById(R.id.viewLayout);
        niceTryTextSecond = rootView.findViewById(R.id.niceTryTextSecond);
        scalingCircle = rootView.findViewById(R.id.scalingCircle);
        view1 = rootView.findViewById(R.id.view1);
        view2 = rootView.findViewById(R.id.view2);
        view3 = rootView.findViewById(R.id.view3);
        view4 = rootView.findViewById(R.id.view4);
        view5 = rootView.findViewById(R.id.view5);
        view6 = rootView.findViewById(R.id.view6);
        scalingCircles = rootView.findViewById(R.id.scalingCircles);
        whiteReveal = rootView.findViewById(R.id.whiteReveal);
        scoreSection = rootView.findViewById(R.id.scoreSection);
        levelScore = rootView.findViewById(R.id.levelScore);
        bonusScore = rootView.findViewById(R.id.bonusScore);
        totalScore = rootView.findViewById(R.id.totalScore);

        // The host toolbar's proceed button is hidden, made transparent and disabled, so
        // nextButton is the only way forward from this screen.
        proceedButton = activity.findViewById(R.id.toolbarProceedButton);
        proceedButton.hide();
        proceedButton.setAlpha(0.0f);
        proceedButton.setClickable(false);
        proceedButton.setEnabled(false);


        nextButton = rootView.findViewById(R.id.nextButton);
        nextButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.lightOrange)));

        scoreDash1 = rootView.findViewById(R.id.scoreDash1);
        scoreDash2 = rootView.findViewById(R.id.scoreDash2);

        barChart = rootView.findViewById(R.id.barChart);
        speakingData = rootView.findViewById(R.id.speakingData);
        readingData = rootView.findViewById(R.id.readingData);
        writingData = rootView.findViewById(R.id.writingData);
        listeningData = rootView.findViewById(R.id.listeningData);
        shareProgressLayout = rootView.findViewById(R.id.shareProgressLayout);
        shareProgressImage = rootView.findViewById(R.id.shareProgressImage);

        AppCompatTextView reading = rootView.findViewById(R.id.reading);
        AppCompatTextView speaking = rootView.findViewById(R.id.speaking);
        AppCompatTextView writing = rootView.findViewById(R.id.writing);
        AppCompatTextView listening = rootView.findViewById(R.id.listening);

        // Each skill caption auto-sizes uniformly between 8 dp and 14 dp in 1 dp steps. The values
        // are converted to pixels first, which is why the unit is COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(reading, CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(speaking, CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(writing, CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(listening, CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);

        reading.setTypeface(font);
        speaking.setTypeface(font);
        writing.setTypeface(font);
        listening.setTypeface(font);
        levelScore.setTypeface(font);
        bonusScore.setTypeface(font);
        totalScore.setTypeface(font);

        // When "hasWon" is absent it counts as false, so the headline falls back to the nice-try
        // text.
        if (getArguments().getBoolean("hasWon", false))
            niceTryTextSecond.setText(getResources().getText(R.string.your_ready));
        else
            niceTryTextSecond.setText(getResources().getText(R.string.nice_try));
        levelScore.setText(String.valueOf(themeViewModel.getCoins()));
        bonusScore.setText(String.valueOf(themeViewModel.getBonusCoins()));
        // The total is observed with the view's lifecycle owner, so updates reach the text only
        // while this view exists.
        themeViewModel.getTotalCoins().observe(getViewLifecycleOwner(), integer -> totalScore.setText(String.valueOf(integer)));

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so that the sizing and the animation start run
                // only once.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Heights are percentages of the screen height, using integer division. On a 1920
                // px screen this gives 288 px for viewLayout, 384 px for scoreSection and 153 px
                // for each dash.
                viewLayout.getLayoutParams().height = (screenHeight * 15) / 100;
                viewLayout.invalidate();
                viewLayout.requestLayout();

                scoreSection.getLayoutParams().height = (screenHeight * 20) / 100;
                scoreSection.invalidate();
                scoreSection.requestLayout();

                scoreDash1.getLayoutParams().height = (screenHeight * 8) / 100;
                scoreDash1.invalidate();
                scoreDash1.requestLayout();

                scoreDash2.getLayoutParams().height = (screenHeight * 8) / 100;
                scoreDash2.invalidate();
                scoreDash2.requestLayout();

                // The animation starts only after sizing, because endAnimation centers the
                // headline using viewLayout's height.
                startAnimation();

            }
        });

        // Both buttons are hidden before capture so they stay out of the screenshot, and
        // shareScreenshot shows them again. When capture returns null, they are shown again here
        // along with the toast.
        shareProgressImage.setOnClickListener(view -> {
            shareProgressImage.hide();
            nextButton.hide();
            nextButton.setAlpha(0.0f);
            Bitmap image = ScreenshotUtils.getScreenShot(mainLayout);
            if (image != null) {
                File imageFile = ScreenshotUtils.store(image, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(activity));
                shareScreenshot(imageFile);
            } else {
                shareProgressImage.show();
                nextButton.show();
                nextButton.setAlpha(1.0f);
                ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.error_capturing), Toast.LENGTH_SHORT).show();
            }

        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the listener on the first tap stops repeated taps from starting the
                // exit sequence again.
                nextButton.setOnClickListener(null);
                scalingCircles.setVisibility(View.GONE);

                Constants.playRawFile(R.raw.proceed);

                // The sound plays even when the fragment has already been detached, but the exit
                // animation and navigation are skipped in that case.
                if (getActivity() == null)
                    return;

                viewLayout.animate().alpha(0f).setDuration(1000).withLayer().start();

                // Moves the headline to sit directly above bubbleTopCommonLayout, which in turn
                // moves to sit directly above mainLayout's top. With a top of 200, a bubble layout
                // height of 120 and a text height of 60, the text ends at y 20 and the layout at y
                // 80.
                ObjectAnimator niceTry = ObjectAnimator.ofFloat(niceTryTextSecond, "y", mainLayout.getTop() - (bubbleTopCommonLayout.getHeight() + niceTryTextSecond.getHeight()));
                niceTry.setDuration(1000);
                niceTry.start();

                ObjectAnimator bubbleAnim = ObjectAnimator.ofFloat(bubbleTopCommonLayout, "y", mainLayout.getTop() - bubbleTopCommonLayout.getHeight());

                // Slides the details down by mainLayout's full height, taking them off the bottom
                // of the layout.
                ObjectAnimator detailsAnim = ObjectAnimator.ofFloat(detailsLayout, "translationY", 0, mainLayout.getHeight());

                shareProgressLayout.animate().alpha(0f).setDuration(1000).withLayer().start();


                bubbleAnim.setDuration(1000);
                detailsAnim.setDuration(1000);

                detailsAnim.start();
                bubbleAnim.start();

                // The white cover grows vertically from 400 ms to 1300 ms, overlapping the 1000 ms
                // slides. Navigation waits for it to end.
                ObjectAnimator finalAnimation = ObjectAnimator.ofFloat(whiteReveal, "scaleY", 0, 1);
                finalAnimation.setDuration(900);
                finalAnimation.setStartDelay(400);
                finalAnimation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                        super.onAnimationEnd(animation);
                        shareProgressLayout.setVisibility(View.GONE);

                        try {
                            // A review practice set inside a ThemeActivity returns to
                            // ReviewActivity. Every other case goes to the home page.
                            if (activity instanceof ThemeActivity && themeViewModel.isReviewPracticeSet()) {
                                Intent reviewIntent = new Intent(activity, ReviewActivity.class);
                                startActivity(reviewIntent);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                                intent.putExtra("completed module", 0);

                                // Passes on the launching "set_id", or a fixed id when that extra
                                // is absent.
                                intent.putExtra("set_id", getActivity().getIntent().getExtras().getString("set_id", "GEBL03"));

                                // A road-map launch opens tab 1 and carries back the zone and
                                // road-map position. Other launches open tab 0 with tabs shown.
                                if (getActivity().getIntent().getExtras().getBoolean("fromRoadMap", false)) {
                                    intent.putExtra("tabSelected", 1);
                                    intent.putExtra("fromRoadMap", true);
                                    intent.putExtra("zoneName", getActivity().getIntent().getExtras().getString("zoneName"));
                                    intent.putExtra("fromRoadMapPosition", fromRoadMapPosition);
                                    intent.putExtra("roadMapSetId", roadMapSetId);
                                } else {
                                    intent.putExtra("tabSelected", 0);
                                    intent.putExtra("showTabs", true);
                                }

                                // "hasFailed" is always the opposite of "hasWon", with a missing
                                // "hasWon" counting as a failure.
                                if (getArguments().getBoolean("hasWon", false))
                                    intent.putExtra("hasFailed", false);
                                else
                                    intent.putExtra("hasFailed", true);

                                startActivity(intent);
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                        super.onAnimationStart(animator);
                        whiteReveal.setVisibility(View.VISIBLE);
                    }
                });

                finalAnimation.start();

            }
        });

        // Stores the coin count only when it beats the saved best, which defaults to 0. With a
        // saved 40, a round of 55 stores 55, and a round of 30 leaves 40.
        if (themeViewModel.getCoins() > userSetScore.getInt("lesson" + setId, 0)) {
            editor = userSetScore.edit();
            editor.putInt("lesson" + setId, themeViewModel.getCoins());
            editor.apply();
            editor.commit();
        }


        return rootView;
    }

    /**
     * Sends a screen-view hit to the application's analytics tracker on every resume, not only the
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Google Analytics
        Tracker analyticsTracker = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        analyticsTracker.setScreenName("Bubble game over");
        analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Two chained zooms on scalingCircle. First it pops from 0 to full size around its own center,
     * then it blows up tenfold. The start of the second zoom reveals the headline, and its end
     * calls endAnimation.
     */
    public void startAnimation() {
        // Zoom animation
        displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;

        // Scales from 0 to 1 about the view's center over 800 ms. setFillAfter keeps the final
        // scale after the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        scaleAnimation.setFillAfter(true);

        //Zoom IN animation Scale-UP
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                scalingCircle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Grows from 1 to 10 times the size after a 400 ms pause, again keeping the final
                // scale.
                ScaleAnimation scaleUp = new ScaleAnimation(1.0f, 10f, 1.0f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleUp.setDuration(800);
                scaleUp.setStartOffset(400);
                scaleUp.setFillAfter(true);


                scaleUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //Show TextView at this point.
                        niceTryTextSecond.setVisibility(View.VISIBLE);
                        // The headline is set to zero scale before it becomes visible, so it pops
                        // in with the overshoot instead of flashing at full size.
                        niceTryTextSecond.setScaleX(0.0f);
                        niceTryTextSecond.setScaleY(0.0f);

                        niceTryTextSecond.animate().scaleX(1.0f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                        niceTryTextSecond.animate().scaleY(1.0f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();

                        // The sound follows "hasWon": the completion clip for a win, the other
                        // clip otherwise.
                        if(getArguments().getBoolean("hasWon", false))
                            Constants.playRawFile(R.raw.completion_);
                        else
                            Constants.playRawFile(R.raw.audio_thatsnotit);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        endAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                scalingCircle.startAnimation(scaleUp);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scalingCircle.startAnimation(scaleAnimation);
    }

    /**
     * Makes the six circles visible and grows each from 0 to 1 about the given pivot. The starts
     * are staggered by 100 ms, from 0 to 500 ms.
     */
    public void startScaling(float pivotX, float pivotY) {

        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.VISIBLE);
        view5.setVisibility(View.VISIBLE);
        view6.setVisibility(View.VISIBLE);

        //Zoom IN animation Scale-UP
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        view1.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(100);
        view2.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(200);
        view3.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(300);
        view4.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(400);
        view5.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(500);
        view6.startAnimation(scaleAnimation);

        // The last circle finishes at 500 + 1000 = 1500 ms, so the pulse phase begins just as the
        // growth ends.
        handler.postDelayed(() -> continueScale(pivotX, pivotY), 1500);
    }

    /**
     * Starts one cycle of the circle effect. A random choice picks the color and the screen edge,
     * and startScaling and continueScale lead back here when the cycle ends.
     */
    public void concentricCircleAnimation() {

        // nextInt(2) returns 0 or 1, giving an even split between the two sides.
        int val = random.nextInt(2);

        if (val == 0) {
            if (getActivity() != null) {
                view1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_dark_blue));
                view2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_dark_blue));
                view3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_dark_blue));
                view4.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_dark_blue));
                view5.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_dark_blue));
                view6.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_dark_blue));
            }

            // Case 0 uses dark blue circles, places them against the left edge, and pivots at each
            // view's top-left corner.
            pivotX = 0;
            pivotY = 0;

            view1.setX(0);
            view2.setX(0);
            view3.setX(0);
            view4.setX(0);
            view5.setX(0);
            view6.setX(0);

        } else {
            if (getActivity() != null) {
                view1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_lighblue));
                view2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_lighblue));
                view3.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_lighblue));
                view4.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_lighblue));
                view5.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_lighblue));
                view6.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_lighblue));
            }

            // Case 1 uses light blue circles, places them against the right edge, and takes the
            // pivot from mainLayout's right and top.
            pivotX = mainLayout.getRight();
            pivotY = mainLayout.getTop();

            view1.setX(width - view1.getWidth());
            view2.setX(width - view2.getWidth());
            view3.setX(width - view3.getWidth());
            view4.setX(width - view4.getWidth());
            view5.setX(width - view5.getWidth());
            view6.setX(width - view6.getWidth());
        }

        startScaling(pivotX, pivotY);
    }

    /**
     * Pulses each circle between full and 0.7 scale, staggered by 50 ms. When the last pulse ends,
     * it hides all six and starts a new cycle through concentricCircleAnimation.
     */
    public void continueScale(float pivotX, float pivotY) {

        //Zooming circles scaling

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        // A repeat count of 7 in reverse mode gives 8 passes of 1000 ms each. An even number of
        // passes ends back at full scale.
        scaleAnimation.setRepeatCount(7);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view1.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(50);
        scaleAnimation.setRepeatCount(7);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view2.startAnimation(scaleAnimation);


        scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(100);
        scaleAnimation.setRepeatCount(7);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view3.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(150);
        scaleAnimation.setRepeatCount(7);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        view4.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(200);
        scaleAnimation.setRepeatCount(7);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view5.startAnimation(scaleAnimation);

        scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, pivotX, pivotY);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setStartOffset(250);
        scaleAnimation.setRepeatCount(7);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view6.startAnimation(scaleAnimation);


        // Only view6's animation gets this listener. Its offset of 250 ms is the largest, so it
        // ends last, and a full cycle lasts about 1500 + 250 + 8000 = 9750 ms.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                view6.setVisibility(View.INVISIBLE);

                concentricCircleAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * This older overload forwards to onAttachToContext only on releases before M.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Stores the host as a ThemeActivity when it is a FragmentActivity.
     */
    protected void onAttachToContext(Context context) {
        if (context instanceof FragmentActivity) {
            this.themeActivity = (ThemeActivity) context;
        }
    }

    /**
     * Data set whose bar colors come straight from the color list by bar index.
     */
    private class MyBarDataSet extends BarDataSet {

        private MyBarDataSet(List<BarEntry> yVals, String label) {
            super(yVals, label);
        }

        /**
         * Reads the color list at the exact index with no wrap-around, so the list must hold at
         * least as many colors as there are bars. Here it holds four colors for four bars.
         */
        @Override
        public int getColor(int index) {
            return mColors.get(index);
        }

    }
}
