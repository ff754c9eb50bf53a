/*
 * Shows the end-of-round results screen for the car and plane themes. onCreateView reads the theme
 * and win flag from the arguments, shows either the car or the plane layouts in the host activity,
 * fills in the coin counts and stores a new best score. After the first layout pass it sizes
 * sections by screen height and calls startAnimation. startAnimation draws a bar chart of four
 * skill percentages whose value labels start blank and, one second later, switch to per-skill
 * change strings kept in percentViewString. The next button slides the panels away and opens the
 * home screen. The share button captures the view and hands the image to a link helper.
 */
package com.zensatra.enterprise.lesson.themes.CarPlane;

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
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.ThemeViewModel;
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
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

public class GameOverFragment extends BaseFragment {

    private BarChart barChart;
    private LinearLayout scoreSection,topCommonLayout,mainBackground;
    private RelativeLayout scoreSectionParent,backgroundLayout,viewLayout,commonLayoutBelow,shareProgressLayout;
    private ThemeViewModel themeViewModel;
    /**
     * Theme chosen through the "themeSelector" argument: 0 means the car layouts and the violet
     * colour scheme, and any other value means the plane layouts.
     */
    private int selectedTheme;
    private FloatingActionButton nextButton,sun,shareProgressImage;

    /**
     * Only one pair is ever assigned, either the scroll pair or the theme pair, depending on the
     * host's noScrollingImageView flag; the other pair stays null, so every use has to check the
     * same flag first.
     */
    private FrameLayout planeScrollLayout,carScrollLayout,planeThemeLayout,carThemeLayout;
    private String setId;
    private SharedPreferences.Editor editor;
    /**
     * Road map position from the launching intent, sent back to the home screen when the round was
     * opened from the road map.
     */
    private int fromRoadMapPosition;
    private RobotoBoldTextView niceTryTextFirst;
    private TextView readingData,speakingData,writingData,listeningData;
    private TextView progressBarTitle,levelScore,bonusScore,totalScore;
    private AppCompatTextView readingTitleText,speakingTitleText,writingTitleText,listeningTitleText;
    /**
     * Private preferences holding the best coin count per set, under the key "lesson" followed by
     * the set id.
     */
    private SharedPreferences userSetScore;
    private View dashLine,dashLine2,scoreDash1,scoreDash2;
    /**
     * Screen height in pixels, read once in onCreateView and used as the base for the percentage
     * heights applied after layout.
     */
    private int screenHeight;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Context overload always calls the hook, while this Activity overload calls it only
        // below API 23; the hook itself has an empty body.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the theme falls back to 0, the car scheme.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedTheme = bundle.getInt("themeSelector");
        } else {
            selectedTheme = 0;
        }
    }

    protected void onAttachToContext() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_car_game_over,container, false);
        Constants.tagScreen("game over cap plane");


        Typeface font = ResourcesCompat.getFont(getActivity(),R.font.muli_regular);

        themeViewModel = new ViewModelProvider(getActivity()).get(ThemeViewModel.class);


        setId = getArguments().getString("setId");

        userSetScore = getActivity().getSharedPreferences("userSetScore", Context.MODE_PRIVATE);

        // The host activity's intent carries the road map and set details that are passed back to
        // the home screen later.
        fromRoadMapPosition = getActivity().getIntent().getExtras().getInt("fromRoadMapPosition");
        String zoneName = getActivity().getIntent().getExtras().getString("zoneName","");
        String roadMapSetId = getActivity().getIntent().getExtras().getString("roadMapSetId","");

        viewLayout = (RelativeLayout) rootView.findViewById(R.id.view_layout);
        scoreSectionParent = (RelativeLayout) rootView.findViewById(R.id.score_section_parent);
        mainBackground = (LinearLayout) rootView.findViewById(R.id.mainBackground);

        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // The host decides whether the scrolling or the static background layouts are in use, and
        // only the matching pair of views is looked up.
        if (!((ThemeActivity)getActivity()).noScrollingImageView) {
            carScrollLayout = (FrameLayout)getActivity().findViewById(R.id.car_scroll_layout);
            planeScrollLayout = (FrameLayout)getActivity().findViewById(R.id.plane_scroll_layout);
        } else {
            carThemeLayout = (FrameLayout)getActivity().findViewById(R.id.car_theme_layout);
            planeThemeLayout = (FrameLayout)getActivity().findViewById(R.id.plane_theme_layout);

        }


        niceTryTextFirst = (RobotoBoldTextView) rootView.findViewById(R.id.nicetryfirst);
        barChart = (BarChart) rootView.findViewById(R.id.first_bargraph);
        progressBarTitle = rootView.findViewById(R.id.game_over_progress_title_text_view);
        scoreSection = rootView.findViewById(R.id.score_section);
        topCommonLayout = rootView.findViewById(R.id.top_common_layout);
        levelScore = rootView.findViewById(R.id.level_score_count);
        bonusScore = rootView.findViewById(R.id.bonus_score_count);
        totalScore = rootView.findViewById(R.id.total_score_count);
        backgroundLayout = getActivity().findViewById(R.id.background_layout);
        nextButton = (FloatingActionButton) rootView.findViewById(R.id.btn_next);
        sun = (FloatingActionButton)getActivity().findViewById(R.id.sun);
        speakingData = (TextView) rootView.findViewById(R.id.txt_percentage_speaking);
        readingData = (TextView) rootView.findViewById(R.id.txt_percentage_reading);
        writingData = (TextView) rootView.findViewById(R.id.txt_percentage_writing);
        listeningData = (TextView) rootView.findViewById(R.id.txt_percentage_listening);
        shareProgressImage = rootView.findViewById(R.id.share_progress);
        commonLayoutBelow = rootView.findViewById(R.id.common_layout_below);
        shareProgressLayout = rootView.findViewById(R.id.share_progress_layout);
        readingTitleText = (AppCompatTextView) rootView.findViewById(R.id.txt_reading_title);
        speakingTitleText = (AppCompatTextView) rootView.findViewById(R.id.txt_speaking_title);
        writingTitleText = (AppCompatTextView) rootView.findViewById(R.id.txt_writing_title);
        listeningTitleText = (AppCompatTextView) rootView.findViewById(R.id.txt_listening_title);

        // A launch with type "Review" (in any letter case) hides the share button; every other
        // type keeps it.
        String typeExtra = getActivity().getIntent().getExtras().getString("type","");

        if (typeExtra.equalsIgnoreCase("Review")) {
            shareProgressImage.hide();
        }

        dashLine = rootView.findViewById(R.id.dashLine);
        dashLine2 = rootView.findViewById(R.id.dashLine2);
        scoreDash1 = rootView.findViewById(R.id.scoreDash1);
        scoreDash2 = rootView.findViewById(R.id.scoreDash2);



        // Each skill title shrinks uniformly to fit its box, between 8 and 14 dp in steps of 1 dp;
        // the sizes are converted to pixels first, so the unit given is PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(readingTitleText,
                CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);


        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(speakingTitleText,
                CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);


        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(writingTitleText,
                CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);


        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(listeningTitleText,
                CircularTextView.convertDptoPixels(getContext(), 8), CircularTextView.convertDptoPixels(getContext(), 14), CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);

        readingTitleText.setTypeface(font);
        speakingTitleText.setTypeface(font);
        writingTitleText.setTypeface(font);
        listeningTitleText.setTypeface(font);

        // Fades the host's sun button out over one second while the results come in; the next
        // click also hides it.
        sun.animate().alpha(0f).setDuration(1000).withLayer().start();
        // The heading text is chosen now, but it stays hidden until startAnimation scales it in.
        if (getArguments().getBoolean("hasWon", false)) {
            niceTryTextFirst.setText(getResources().getText(R.string.well_done));
        } else {
            niceTryTextFirst.setText(getResources().getText(R.string.nice_try));
        }
        // Writes the resolved theme back into the arguments, so a recreated fragment reads the
        // same value in onCreate, including the default 0.
        getArguments().putInt("themeSelector", selectedTheme);

        // Theme 0 also switches the text and background colours through changeTextColors; the
        // other theme keeps the layout's own colours.
        if (selectedTheme == 0) {
            changeTextColors();
            if (!((ThemeActivity)getActivity()).noScrollingImageView) {
                carScrollLayout.setVisibility(View.VISIBLE);
                planeScrollLayout.setVisibility(View.GONE);
            } else {
                carThemeLayout.setVisibility(View.VISIBLE);
                planeThemeLayout.setVisibility(View.GONE);
            }
        } else {
            if (!((ThemeActivity)getActivity()).noScrollingImageView) {
                carScrollLayout.setVisibility(View.GONE);
                planeScrollLayout.setVisibility(View.VISIBLE);
            } else {
                carThemeLayout.setVisibility(View.GONE);
                planeThemeLayout.setVisibility(View.VISIBLE);
            }
        }

        // Level and bonus coins are set once, while the total is observed against the view
        // lifecycle, so it keeps updating only while this view exists.
        levelScore.setText(String.valueOf(themeViewModel.getCoins()));
        bonusScore.setText(String.valueOf(themeViewModel.getBonusCoins()));
        themeViewModel.getTotalCoins().observe(getViewLifecycleOwner(), coins -> totalScore.setText(String.valueOf(coins)));

        // Handles the next button: it removes its own listener, slides the panels away and leaves
        // the activity when the score section's slide ends.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    sun.hide();
                Constants.playRawFile(R.raw.tick);


                // Leaves without animating if the fragment is no longer attached, because the
                // steps below need the host activity.
                if(getActivity()==null)
                    return;


                // Removing the listener first stops a second tap from starting the exit animations
                // and the home screen launch twice.
                nextButton.setOnClickListener(null);
                // Swaps the host background before the theme layouts move away, so that colour
                // shows behind them as they leave.
                backgroundLayout.setBackgroundResource(R.color.colorSetFailedBack);
                ObjectAnimator layoutAnim;
                if (!((ThemeActivity)getActivity()).noScrollingImageView) {
                    // Moves each theme layout up by the root view's top plus its own height, which
                    // places its bottom edge above the root's top; both layouts are moved,
                    // including the hidden one.
                    layoutAnim = ObjectAnimator.ofFloat(planeScrollLayout, "translationY", -rootView.getTop() - planeScrollLayout.getHeight());
                    layoutAnim.setDuration(800);
                    layoutAnim.start();

                    layoutAnim = ObjectAnimator.ofFloat(carScrollLayout, "translationY", -rootView.getTop() - carScrollLayout.getHeight());
                    layoutAnim.setDuration(800);
                    layoutAnim.start();



                } else {
                    layoutAnim = ObjectAnimator.ofFloat(planeThemeLayout, "translationY", -rootView.getTop() - planeThemeLayout.getHeight());
                    layoutAnim.setDuration(800);
                    layoutAnim.start();

                    layoutAnim = ObjectAnimator.ofFloat(carThemeLayout, "translationY", -rootView.getTop() - carThemeLayout.getHeight());
                    layoutAnim.setDuration(800);
                    layoutAnim.start();
                }



                // The top panel slides up by its own height and the score section slides down by
                // its own height, and both take 800 ms like the theme layouts.
                ObjectAnimator layAnim = ObjectAnimator.ofFloat(topCommonLayout, "translationY", -topCommonLayout.getHeight());
                layAnim.setDuration(800);

                ObjectAnimator scoreLayAnim = ObjectAnimator.ofFloat(scoreSectionParent, "translationY", scoreSectionParent.getHeight());
                scoreLayAnim.setDuration(800);
                // Only the score section's slide has an end listener; because every slide runs 800
                // ms, the navigation starts once all of them have finished.
                scoreLayAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (getActivity() == null)
                            return;
                        Intent in =  new Intent(getActivity(),HomePageActivity.class);
                        in.putExtra("completed module",0);
                        // The set id comes from the "set_id" extra, with "GEBL03" used when that
                        // extra is absent.
                        in.putExtra("set_id",getActivity().getIntent().getExtras().getString("set_id","GEBL03"));

                        // A road map launch returns to tab 2 and passes the road map position,
                        // zone and set id back; any other launch returns to tab 1 with the tabs
                        // shown.
                        if (getActivity().getIntent().getExtras().getBoolean("fromRoadMap",false)) {
                            in.putExtra("tabno",2);
                            in.putExtra("fromRoadMapPosition",fromRoadMapPosition);
                            in.putExtra("fromRoadMap",true);
                            in.putExtra("zoneName",getActivity().getIntent().getExtras().getString("zoneName"));
                            in.putExtra("roadMapSetId",getActivity().getIntent().getExtras().getString("roadMapSetId"));

                        } else {
                            in.putExtra("showTabs",true);
                            in.putExtra("tabno",1);
                        }
                        // hasFailed is always the inverse of the hasWon argument, which defaults
                        // to false, so a missing flag counts as a failure.
                        if (getArguments().getBoolean("hasWon", false)) {
                            in.putExtra("hasFailed",false);
                        } else  {
                            in.putExtra("hasFailed",true);
                        }
                        startActivity(in);
                        // Finishing the host removes this screen from the back stack, so going
                        // back from the home screen does not return here.
                        getActivity().finish();
                    }
                });

                layAnim.start();
                scoreLayAnim.start();
            }
        });


        // Heights are set only after the first layout pass, and startAnimation runs from here, so
        // the chart and the score sections appear after the views exist.
        mainBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once; the requestLayout calls below would start
                // further layout passes, and each pass would otherwise resize again and restart
                // the animation.
                mainBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams params = viewLayout.getLayoutParams();
                // Multiplying before dividing keeps integer precision: with a 2000 px screen, the
                // view layout gets 300 px, the score section 360 px and each score dash 160 px.
                params.height = 15 * screenHeight / 100;
                viewLayout.invalidate();
                viewLayout.requestLayout();

                ViewGroup.LayoutParams layoutParams = scoreSection.getLayoutParams();
                layoutParams.height = 18 * screenHeight / 100;
                scoreSection.invalidate();
                scoreSection.requestLayout();

                ViewGroup.LayoutParams layoutParams1 = scoreDash1.getLayoutParams();
                layoutParams1.height = 8 * screenHeight /100;
                scoreDash1.invalidate();
                scoreDash1.requestLayout();

                ViewGroup.LayoutParams layoutParams2 = scoreDash2.getLayoutParams();
                layoutParams2.height = 8 * screenHeight /100;
                scoreDash2.invalidate();
                scoreDash2.requestLayout();

                startAnimation();
            }
        });


        // Only a better score is saved: with 40 stored and 55 coins earned, 55 is written, while
        // 30 coins leaves 40 in place. A set with no entry compares against 0, so any positive
        // first score is stored.
        if (themeViewModel.getCoins() > userSetScore.getInt("lesson" + setId,0)) {
            editor = userSetScore.edit();
            editor.putInt("lesson" + setId, themeViewModel.getCoins());
            editor.commit();

        }

        // Both buttons are hidden before the capture so they are not in the image. After a
        // successful store, shareScreenshot shows them again; after a failed capture they come
        // back here and a short toast appears.
        shareProgressImage.setOnClickListener(v -> {
            nextButton.hide();
            shareProgressImage.hide();
            Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);
            if (bitmap != null) {
                File file = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(getActivity()));
                shareScreenshot(file);
            } else {
                nextButton.show();
                shareProgressImage.show();
                ToastCompat.makeText(getActivity(), getString(R.string.oops), Toast.LENGTH_SHORT).show();
            }

        });

        return rootView;
    }

    /**
     * Applies the violet backgrounds, the light dash lines, the white and light-white text and the
     * purple button tints used by theme 0. It does nothing while the fragment has no context.
     */
    private void changeTextColors() {
        if (getContext() != null) {

            commonLayoutBelow.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.violet));
            progressBarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            readingData.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            speakingData.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            writingData.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            listeningData.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            readingTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteLight));
            speakingTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteLight));
            writingTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteLight));
            listeningTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteLight));
            scoreSection.setBackgroundResource(R.color.violet);
            shareProgressLayout.setBackgroundResource(R.color.violet);
            dashLine.setBackgroundResource(R.color.lightVoilet);
            dashLine2.setBackgroundResource(R.color.lightVoilet);
            scoreDash1.setBackgroundResource(R.color.lightVoilet);
            scoreDash2.setBackgroundResource(R.color.lightVoilet);
            shareProgressImage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(),R.color.mixedPurple)));
            nextButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(),R.color.mixedPurple)));
        }


    }


    /**
     * Formats with at most two decimals and reads the text back as a float, for example 12.3456
     * becomes "12.35" and then 12.35. The UK locale keeps the decimal separator a dot, which
     * Float.parseFloat can read back.
     */
    private static float roundTWoDecimals(float f) {
        DecimalFormat twoDForm = (DecimalFormat)
                NumberFormat.getNumberInstance(Locale.UK);
        twoDForm.applyPattern("#.##");
        return Float.parseFloat(twoDForm.format(f));
    }

    /**
     * Shows both buttons again, builds a share message from the player's name and the "setNo"
     * extra, and passes it with the stored file to Constants.generateBranchLink.
     */
    private void shareScreenshot(File screenshotFile) {
        nextButton.show();
        shareProgressImage.show();
        StoreRetrieveDetails storeRetrieveDetails  = StoreRetrieveDetails.getInstance();
        String userName = storeRetrieveDetails.getUserModelComplete().getFirstName();
        // The name comes first from the user model's first name, then from the stored "userName"
        // detail, and then from a fixed placeholder when that detail is empty.
        if (userName == null) {
            userName = storeRetrieveDetails.getStringUserDetails("userName", "");
            if(userName.equalsIgnoreCase("")) {
                userName = "zensatra player";
            }
        }

            String message = userName + " is now at level "+ getActivity().getIntent().getExtras().getInt("setNo") + " on zensatra! Can you beat that?";
            Constants.generateBranchLink(getActivity(),screenshotFile,message);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        Tracker t = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("game over carplane");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void startAnimation() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The heading starts at zero scale and grows to full size over 700 ms, and the overshoot
        // interpolator makes it briefly pass full size first.
        niceTryTextFirst.setVisibility(View.VISIBLE);
        niceTryTextFirst.setScaleX(0f);
        niceTryTextFirst.setScaleY(0f);

        niceTryTextFirst.animate().scaleX(1).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();

        niceTryTextFirst.animate().scaleY(1).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();

        // The applause or the "ohhoo" sound follows the same hasWon flag as the heading text.
        if (getArguments().getBoolean("hasWon", false)) {
            Constants.playRawFile(R.raw.applause);
        } else {
            Constants.playRawFile(R.raw.ohhoo);
        }

        // Each change is the skill value returned with false minus the value returned with true;
        // the values are fractions, as the 0 to 1 axis below shows.
        float speakingDiff = themeViewModel.getSkillsPercent(false, "speaking") - themeViewModel.getSkillsPercent(true,
                "speaking");
        float readingDiff = themeViewModel.getSkillsPercent(false, "reading") - themeViewModel.getSkillsPercent(true,
                "reading");
        float writingDiff = themeViewModel.getSkillsPercent(false, "writing") - themeViewModel.getSkillsPercent(true,
                "writing");
        float listeningDiff = themeViewModel.getSkillsPercent(false, "listening") - themeViewModel.getSkillsPercent(true,
                "listening");

        // A positive change gets an explicit plus sign, while negatives already carry their minus.
        // With fractions 0.62 and 0.5 the change is 0.12, shown as "+12.0%". A zero change is not
        // positive, so it shows "0.0%".
        if (readingDiff > 0) {
            percentViewString[0] = String.format("+%s%%", roundTWoDecimals(readingDiff * 100));
        } else {
            percentViewString[0] = String.format("%s%%", roundTWoDecimals(readingDiff * 100));
        }

        if (speakingDiff > 0) {
            percentViewString[1] = String.format("+%s%%", roundTWoDecimals(speakingDiff * 100));
        } else {
            percentViewString[1] = String.format("%s%%", roundTWoDecimals(speakingDiff * 100));
        }

        if (writingDiff > 0) {
            percentViewString[2] = String.format("+%s%%", roundTWoDecimals(writingDiff * 100));
        } else {
            percentViewString[2] = String.format("%s%%", roundTWoDecimals(writingDiff * 100));
        }

        if (listeningDiff > 0) {
            percentViewString[3] = String.format("+%s%%", roundTWoDecimals(listeningDiff * 100));
        } else {
            percentViewString[3] = String.format("%s%%", roundTWoDecimals(listeningDiff * 100));
        }

        float speakingPercent = themeViewModel.getSkillsPercent(false, "speaking");
        float readingPercent = themeViewModel.getSkillsPercent(false, "reading");
        float writingPercent = themeViewModel.getSkillsPercent(false, "writing");
        float listeningPercent = themeViewModel.getSkillsPercent(false, "listening");

        // X positions 0 to 3 fix the bar order as reading, speaking, writing, listening; the
        // colours and percentViewString use the same order.
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0f,readingPercent));
        entries.add(new BarEntry(1f,speakingPercent));
        entries.add(new BarEntry(2f,writingPercent));
        entries.add(new BarEntry(3f,listeningPercent));



        MyBarDataSet barDataSet = new MyBarDataSet(entries,"Bar 1");
        // MyBarDataSet uses colour i for bar i, so this array needs one colour per bar: four
        // colours for four entries.
        barDataSet.setColors(new int[]{ContextCompat.getColor(getContext(), R.color.colorGraphBar), ContextCompat.getColor(getContext(), R.color.darkFade),ContextCompat.getColor(getContext(), R.color.green),ContextCompat.getColor(getContext(), R.color.noColor)});
        barDataSet.setLabel("");
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(15);
        // White values suit the violet scheme of theme 0, and black values suit the other theme.
        if (selectedTheme == 0) {
            barDataSet.setValueTextColor(Color.WHITE);
        } else {
            barDataSet.setValueTextColor(Color.BLACK);
        }
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setTextSize(12);
        // The axis is fixed to 0 to 1 instead of fitting the data, so bar heights compare directly
        // as fractions of the whole.
        yAxis.setAxisMinValue(0f);
        yAxis.setAxisMaxValue(1f);
        yAxis.setGranularity(1f);
        yAxis.setLabelCount(10,true);
        BarData barData = new BarData(barDataSet);
        barData.setValueFormatter(new FirstValueFormatter());
        barData.setBarWidth(0.8f);
        // Padding half a unit on each side keeps the outer bars whole: the entries span 0 to 3, so
        // the axis runs from -0.5 to 3.5, and each bar is 0.8 wide.
        barChart.getXAxis().setAxisMinValue(barData.getXMin() - 0.5f);
        barChart.getXAxis().setAxisMaxValue(barData.getXMax() + 0.5f);

        barChart.setOnTouchListener(null);
        // The axes, grid lines, legend and descriptions are all turned off, so only the bars and
        // their value labels are drawn.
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
        barChart.setDrawValueAboveBar(true);
        barChart.setData(barData);
        barChart.invalidate();

        // These labels show each current value as a whole percent, so 0.625 becomes "63%", and
        // Locale.US keeps the digits and format the same on every device.
        speakingData.setText(String.format(Locale.US,"%.0f%%",speakingPercent*100));
        readingData.setText(String.format(Locale.US,"%.0f%%",readingPercent*100));
        writingData.setText(String.format(Locale.US,"%.0f%%",writingPercent*100));
        listeningData.setText(String.format(Locale.US,"%.0f%%",listeningPercent*100));

        // The score section, the share row and the lower panel all fade in together over one
        // second, while the bars grow.
        scoreSection.setVisibility(View.VISIBLE);
        scoreSection.setAlpha(0f);
        scoreSection.animate().alpha(1.0f).setDuration(1000).withLayer().start();

        shareProgressLayout.setVisibility(View.VISIBLE);
        shareProgressLayout.setAlpha(0f);
        shareProgressLayout.animate().alpha(1.0f).setDuration(1000).withLayer().start();

        commonLayoutBelow.setVisibility(View.VISIBLE);
        commonLayoutBelow.setAlpha(0f);
        commonLayoutBelow.animate().alpha(1.0f).setDuration(1000).withLayer().start();

        barChart.setVisibility(View.VISIBLE);
        barChart.animateXY(1000,1000);
        Handler handler = new Handler();
        // Runs after the same 1000 ms that animateXY takes, so the per-skill change labels replace
        // the blank ones only once the bars have finished growing. NewValueFormatter picks each
        // label by the bar's X position, so reading's label goes on bar 0.
        handler.postDelayed(() -> {
            barData.setValueFormatter(new NewValueFormatter(percentViewString));
            barChart.invalidate();
        },1000);


            // The next button appears right away, without waiting for the chart labels to switch.
            nextButton.show();


    }

    /**
     * Holds the four change labels in the order reading, speaking, writing, listening.
     * startAnimation fills them before the delayed post reads them, and NewValueFormatter keeps
     * this same array rather than a copy.
     */
    String[] percentViewString = new String[4];

    /**
     * Returns an empty label for every bar, so no numbers are drawn while this formatter is in
     * use.
     */
    public class FirstValueFormatter implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "";
        }
    }


    /**
     * Hands out labels by the entry's X position, which indexes the array in the order reading,
     * speaking, writing, listening, matching percentViewString. A position outside the array
     * gets "0.0".
     */
    public class NewValueFormatter implements ValueFormatter {

        private final String[] values;
        private int index = -1;

        public NewValueFormatter(String[] values) {
            this.values = values;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Rounding the X position to the nearest whole number maps each bar to its array slot
            // even if the position is not exact.
            index = Math.round(entry.getX());
            if (index >= 0 && index < values.length) {
                return values[index];
            }
            return "0.0";
        }

    }
    /**
     * Returns the colour at the bar's own index straight from the colour list, so bar i is drawn
     * in colour i, and the list must have at least as many colours as there are bars.
     */
    private class MyBarDataSet extends BarDataSet {
        @Override
        public int getColor(int index) {
            return mColors.get(index);
        }
        private MyBarDataSet(List<BarEntry> entries, String label) {
            super(entries, label);
        }
    }
}
