/*
 * Shows the Flip game's end-of-game results screen. Coin totals, lives and per-question scores
 * come from a GameViewModel shared with the host activity, launch details come from the activity's
 * intent extras, and question and answer texts come from the fragment arguments. While building
 * the view it records the career total and the game completion through the StoreRetrieveDetails
 * singleton, adds one row per score entry and plots stored accuracy history on a line chart. After
 * the first layout it sizes the sections from the page height and plays an intro of fades and a
 * scale-up. The submit button slides the panels away, fades the background and opens
 * HomePageActivity, while the share button captures the screen and hands it to a share-link
 * helper.
 */
package com.zensatra.enterprise.interview.flip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.game.GameViewModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.ScreenshotUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import me.drakeet.support.toast.ToastCompat;

/**
 * Does all of its work in onCreateView, two click listeners and chained animation callbacks; no
 * state is saved across recreation apart from what the view model and the stored details keep.
 */
public class FlipEndFragment extends BaseFragment {

    // Layout variables
    private RobotoMediumTextView congratsText;
    private RelativeLayout flipChartLayout;
    private LinearLayout flipScoreLayout;
    private LinearLayout flipSubmitLay;
    private RelativeLayout congratsScoreLay;
    private ScrollView flipContentLayout;
    private ImageView flipShare;
    private ImageView flipSubmit;
    private RelativeLayout flipEndBg;
    private RelativeLayout flipEndPage;
    private RelativeLayout flipScoreContentLayout;

    private Typeface tfRegular;
    private View rootView;
    /**
     * Stays null unless the view model holds a score list, in which case no result rows are built.
     */
    ArrayList<Integer> scoreList;
    /**
     * Chart points, refilled on each onCreateView after a clear so a recreated view does not add
     * to old points.
     */
    private ArrayList<PointValue> list = new ArrayList<>(5);
    /**
     * Holds the activity taken in onCreateView; it is used for intent extras, for building views,
     * as the context of the home page intent and for finishing on submit.
     */
    private FragmentActivity currentActivity;

    /**
     * Copied from the activity's intent in onCreateView and sent back to the home page on submit
     * when the game was started from the road map.
     */
    private String zoneName, roadMapSetId;
    private int fromRoadMapPosition;

    private GameViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.flip_end, container, false);

        Constants.tagScreen("flip end page");

        currentActivity = new WeakReference<>(getActivity()).get();

        // Scoping the provider to the activity returns the same GameViewModel instance the game
        // screens used, so its coins, bonus, lives and score list are the finished game's values.
        viewModel = new ViewModelProvider(getActivity()).get(GameViewModel.class);

        // Getting reference to fonts
        tfRegular = ResourcesCompat.getFont(getActivity(), R.font.roboto_regular);

        int badgePosition = currentActivity.getIntent().getExtras()
                .getInt("badgePosition");

        // The value is read with getInt, so it is 0 when the extra is absent; zoneName falls back
        // to an empty string, while roadMapSetId can be null.
        fromRoadMapPosition = getActivity().getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = getActivity().getIntent().getExtras().getString("zoneName", "");
        roadMapSetId = getActivity().getIntent().getExtras().getString("roadMapSetId");

        // Getting reference to UI Elements
        flipEndPage = rootView.findViewById(R.id.flip_end_page);
        congratsScoreLay = rootView.findViewById(R.id.end_score_content_layout);
        flipScoreContentLayout = rootView.findViewById(R.id.score_content_layout);
        flipChartLayout = rootView.findViewById(R.id.flip_chart_layout);
        flipScoreLayout = rootView.findViewById(R.id.flip_score_layout);
        LinearLayout flipViewScore = rootView.findViewById(R.id.flip_view_score);
        flipSubmitLay = rootView.findViewById(R.id.flip_submit_lay);
        flipContentLayout = rootView.findViewById(R.id.flip_content_layout);
        flipEndBg = rootView.findViewById(R.id.flip_end_bg);
        flipSubmit = rootView.findViewById(R.id.flip_submit);
        flipShare = rootView.findViewById(R.id.flip_share);

        // Picasso loads the two button images from drawable resources into the image views.
        Picasso.get().load(R.drawable.flip_submit_new).into(flipSubmit);
        Picasso.get().load(R.drawable.flip_share).into(flipShare);

        // The listeners are fields defined further down; they are already set because field
        // initializers run before onCreateView.
        flipSubmit.setOnClickListener(endPage_submit);
        flipShare.setOnClickListener(flip_share);

        LineChartView chart = rootView.findViewById(R.id.flip_chart);

        // Getting reference of accessor classes

        final StoreRetrieveDetails storeRetrieveData = StoreRetrieveDetails.getInstance();

        // Receiving data from the fragment arguments
        Bundle extras = getArguments();
        // Both lists are read by the same index as scoreList in the row loop below, so when
        // present they need at least as many entries as scoreList.
        ArrayList<String> questionList = extras.getStringArrayList("questionList");
        ArrayList<String> answerList = extras.getStringArrayList("answerList");

        if(viewModel!=null && viewModel.getScoreList() != null){
            scoreList = viewModel.getScoreList();
        }

        // The base coins are shown on their own and the bonus on its own line, while the total is
        // filled from a LiveData observer.
        int coins_received_default = viewModel.getCoins();
        String start_time = currentActivity.getIntent().getExtras().getString("startTime");
        String set_id = currentActivity.getIntent().getExtras().getString("setId");

        congratsText = rootView.findViewById(R.id.end_congrats);
        TextView flipBonusView = rootView.findViewById(R.id.flip_bonus_coins_value);
        TextView bonusCoins = rootView.findViewById(R.id.bonus_coins);
        bonusCoins.setTypeface(tfRegular);
        flipBonusView.setTypeface(tfRegular);

        TextView flipCoinValue = rootView.findViewById(R.id.flip_coins_value);
        TextView flipCoins = rootView.findViewById(R.id.flip_coins);
        flipCoins.setTypeface(tfRegular);
        flipCoinValue.setTypeface(tfRegular);

        TextView flipTotalCoinsValue = rootView.findViewById(R.id.flip_total_coins_value);
        TextView flipTotalCoins = rootView.findViewById(R.id.flip_total_coins);
        flipTotalCoins.setTypeface(tfRegular);
        flipTotalCoinsValue.setTypeface(tfRegular);

        flipCoinValue.setText(String.valueOf(coins_received_default));
        flipBonusView.setText(String.valueOf(viewModel.getBonusCoins()));

        // Observing with the view's lifecycle owner stops updates once this view is destroyed; the
        // text changes whenever the total is posted.
        viewModel.getTotalCoins().observe(getViewLifecycleOwner(), total -> {
            flipTotalCoinsValue.setText(String.valueOf(total));
        });
        // The career total and the completion record both use coins plus bonus coins. The total is
        // added only when the view is first made, not when a restored one is made again; the
        // record runs on every onCreateView.
        if (savedInstanceState == null)
            StoreRetrieveDetails.getInstance().storeCareerTotalScore(viewModel.getCoins() + viewModel.getBonusCoins());
        // The set id gets the suffix "IT" as the stored key, and the success flag is true only
        // when at least one life remains; the intent's start time and the current time mark when
        // the game ran.
        storeRetrieveData.storeGameCompletion(this,set_id + "IT",viewModel.getLivesRemaining() > 0, answerList,
                "Flip",coins_received_default + viewModel.getBonusCoins(),start_time,Constants.getCurrentTime());

        // Layout sizes are only known after the first layout pass, so the sizing waits for it;
        // removing the listener first keeps it from running again when the requestLayout calls
        // below cause another pass.
        flipEndPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flipEndPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The multiplication comes before the division so integer math keeps precision: a
                // page 2000 px high gives 2000 * 15 / 100 = 300 px for the header, 400 px for the
                // score layout and 2000 / 5 = 400 px for the chart.
                congratsText.getLayoutParams().height = flipEndPage.getHeight() * 15/100;
                congratsText.invalidate();
                congratsText.requestLayout();

                flipScoreLayout.getLayoutParams().height = flipEndPage.getHeight() * 20 / 100 ;
                flipScoreLayout.invalidate();
                flipScoreLayout.requestLayout();

                flipChartLayout.getLayoutParams().height = flipEndPage.getHeight() / 5;
                flipChartLayout.invalidate();
                flipChartLayout.requestLayout();

                // Starting the intro only after sizing means it plays on the final heights.
                startLoadingAnimation();
            }
        });

        // Builds one vertical row per score entry, a question line above an answer line, each row
        // weighted equally inside flipViewScore.
        if (scoreList != null) {

            int position = 0;
            for (int score : scoreList) {

                LinearLayout scoreLinearLayout = new LinearLayout(currentActivity);
                scoreLinearLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // The row margin is 5 dp converted to pixels, while the text margins below are raw
                // pixels: 5 at the sides and 5 - 3 = 2 at the top and bottom.
                int rowMargin = CircularTextView.convertDptoPixels(currentActivity, 5f);
                rowParams.setMargins(rowMargin, rowMargin, rowMargin, rowMargin);
                rowParams.weight = 1f;

                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int pixelsMargin = 5;

                textParams.setMargins(pixelsMargin, pixelsMargin - 3, pixelsMargin, pixelsMargin - 3);

                TextView questionText = new TextView(currentActivity);
                // Each list is indexed only when it is present, so a missing list leaves that line
                // of the row empty.
                if (questionList != null) {
                    questionText.setText(questionList.get(position));
                }
                questionText.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.secondary_flip_end_color));
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.flip_end_equation_text_size));
                questionText.setTypeface(tfRegular);

                TextView answerText = new TextView(currentActivity);
                if (answerList != null) {
                    answerText.setText(answerList.get(position));
                }
                answerText.setTextColor(ContextCompat.getColor(ApplicationClass.getContext(), R.color.highlight_color));
                answerText.setTypeface(tfRegular);
                answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.flip_end_coins_text_size));

                scoreLinearLayout.addView(questionText,textParams);
                scoreLinearLayout.addView(answerText,textParams);
                flipViewScore.addView(scoreLinearLayout,rowParams);

                // The index advances once per score, keeping the question, the answer and the
                // score aligned by position.
                position++;
            }
        }

        // A single stored value gets a zero point at x = 0 before it so the chart still draws a
        // segment, e.g. [80] becomes (0,0),(1,80); otherwise each value sits at its index, e.g.
        // [60,75,90] becomes (0,60),(1,75),(2,90), and an empty history gives no points.
        ArrayList<Integer> accuracyOverTime = storeRetrieveData.retrieveAccuracyOverTime("flip");
        list.clear();
        if (accuracyOverTime.size() == 1) {
            list.add(new PointValue(0, 0f));
            list.add(new PointValue(1, accuracyOverTime.get(0)));
        } else {
            for (int i = 0; i < accuracyOverTime.size(); i++)
                list.add(new PointValue(i, accuracyOverTime.get(i)));
        }

        List<Line> lines = new ArrayList<>();
        // The chart draws a single white, unfilled, straight-segment line with point markers and
        // no value labels.
        int txtColor = Color.parseColor("#ffffff");

        Line line = new Line(list);
        line.setColor(txtColor);
        line.setFilled(false);
        line.setHasPoints(true);
        line.setStrokeWidth(2);
        // setting color for transparency
        line.setAreaTransparency(255);
        // turn on for curves
        line.setCubic(false);
        // setting if it has labels or not
        line.setHasLabels(false);
        // adding line to list
        lines.add(line);
        // setting it up into library
        LineChartData data = new LineChartData(lines);
        chart.setLineChartData(data);

        return rootView;
    }

    /**
     * Runs the exit sequence and then opens the home page; removing the click listener first makes
     * extra taps during the 700 ms slide do nothing.
     */
    private View.OnClickListener endPage_submit = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {

            Map<String, Object> briefObj = new HashMap<>();
            briefObj.put("name","next icon");
            briefObj.put("parent","FlipEndFragment");
            Constants.tagEvent("button",briefObj);

            v.setOnClickListener(null);
            Constants.playRawFile(R.raw.button_press);
            // The score header slides up until it sits above the root's top edge, while the
            // content slides below the root's bottom edge; both last 700 ms, so only the content
            // slide carries the listener that continues the sequence.
            congratsScoreLay.animate()
                    .y(rootView.getTop() - congratsScoreLay.getHeight())
                    .setDuration(700)
                    .withLayer()
                    .start();
            flipContentLayout.animate()
                    .y(rootView.getBottom() + flipContentLayout.getHeight())
                    .setDuration(700)
                    .withLayer()
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            congratsScoreLay.setVisibility(View.INVISIBLE);
                            flipContentLayout.setVisibility(View.INVISIBLE);
                            // After both panels are hidden, the background fades out over 500 ms,
                            // and only the end of that fade builds and starts the intent.
                            flipEndBg.animate().alpha(0f).setDuration(500).withLayer().setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    final Intent homePageIntent = new Intent(currentActivity, HomePageActivity.class);

                                    // The flag is read at click time and is false when the extra
                                    // is absent.
                                    boolean fromRoadMap = currentActivity.getIntent().getExtras().getBoolean("fromRoadMap", false);

                                    // Returning to the road map selects tab 1 and passes back the
                                    // position, zone and set id saved at creation; any other
                                    // origin selects tab 0 with the tabs shown.
                                    if(fromRoadMap){
                                        homePageIntent.putExtra("tabSelected", 1);
                                        homePageIntent.putExtra("fromRoadMapPosition",fromRoadMapPosition);
                                        homePageIntent.putExtra("zoneName",zoneName);
                                        homePageIntent.putExtra("roadMapSetId",roadMapSetId);
                                        homePageIntent.putExtra("fromRoadMap",true);
                                    }else{
                                        homePageIntent.putExtra("tabSelected", 0);
                                        homePageIntent.putExtra("showTabs", true);
                                    }
                                    // hasFailed is the inverse of the success flag stored at
                                    // creation, so both agree on the lives count.
                                    if(viewModel.getLivesRemaining() <= 0){
                                        homePageIntent.putExtra("hasFailed",true);
                                    }else{
                                        homePageIntent.putExtra("hasFailed",false);
                                    }
                                    startActivity(homePageIntent);
                                    // Finishing the activity keeps the back button from returning
                                    // to the finished game.
                                    currentActivity.finish();
                                }
                            }).start();
                        }
                    })
                    .start();
        }
    };

    private View.OnClickListener flip_share = v -> {
        // The submit and share row is hidden so it is left out of the screenshot. It is shown
        // again in shareScreenshot, or here when the capture fails.
        flipSubmitLay.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ScreenshotUtils.getScreenShot(rootView);
        File file;
        if (bitmap != null) {
            // The bitmap is saved as screenshot.jpg in the directory ScreenshotUtils reports for
            // this context, and then the file is shared.
            file = ScreenshotUtils.store(bitmap, "screenshot.jpg", ScreenshotUtils.getMainDirectoryName(getContext()));
            shareScreenshot(file);
        } else {
            flipSubmitLay.setVisibility(View.VISIBLE);
            ToastCompat.makeText(ApplicationClass.getContext(), getString(R.string.screenshot_failed), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the share message and hands the activity, the image file and the message to
     * Constants.generateBranchLink.
     */
    private void shareScreenshot(File file) {
        flipSubmitLay.setVisibility(View.VISIBLE);

        StoreRetrieveDetails currentDetails = StoreRetrieveDetails.getInstance();

        // The stored "userName" is tried only when the first name is null, and the fixed name only
        // when that value is empty as well; an empty first name is used as it is.
        String userName = currentDetails.getUserModelComplete().getFirstName();
        if (userName == null) {
            userName = currentDetails.getStringUserDetails("userName","");

            if(userName.equalsIgnoreCase("")){
                userName = "zensatra player";
            }
        }

        // The level comes from the "setNo" extra and reads as "0" when that extra is absent.
        String roadMapLevel = String.valueOf(currentActivity.getIntent().getExtras().getInt("setNo"));

        String shareLink = userName + " is now at level " + roadMapLevel + " on zensatra! Can you beat that?";

        Constants.generateBranchLink(currentActivity,file,shareLink);
    }

    /**
     * Fades the score section from alpha 0 to 1 over 500 ms; the rest of the intro is started from
     * the fade's start callback so it begins together with the fade.
     */
    private void startLoadingAnimation() {
        ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(flipScoreContentLayout, "alpha", 0f, 1f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                flipScoreContentLayout.setVisibility(View.VISIBLE);
                // At least one life remaining shows the congratulations text with the completion
                // sound; no lives left shows the better-luck text with the right-answer sound.
                if(viewModel.getLivesRemaining() > 0){
                    congratsText.setText(getResources().getText(R.string.congrats_text));
                    Constants.playRawFile(R.raw.game_completed);
                }else{
                    congratsText.setText(getResources().getText(R.string.better_luck_text));
                    Constants.playRawFile(R.raw.right_answer);
                }
                congratsText.setVisibility(View.VISIBLE);
                // The header starts at zero scale so it grows to full size over 700 ms, and the
                // overshoot interpolator lets it pass full size briefly before settling.
                congratsText.setScaleX(0f);
                congratsText.setScaleY(0f);
                congratsText.animate().scaleX(1f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();
                congratsText.animate().scaleY(1f).setDuration(700).setInterpolator(new OvershootInterpolator()).withLayer().start();

                // The score header fade begins at the same moment and runs 1000 ms, twice as long
                // as the section fade.
                fadeInContentAnimation(congratsScoreLay);
            }
        });
        fadeInAnimation.start();
    }

    /**
     * The parameter shadows the field of the same name, so this fades whatever view it is given.
     */
    private void fadeInContentAnimation(final View congratsScoreLay) {
        ObjectAnimator fadeInrevealAnimation = ObjectAnimator.ofFloat(congratsScoreLay, "alpha", 0f, 1f);
        fadeInrevealAnimation.setDuration(1000);
        fadeInrevealAnimation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                super.onAnimationStart(animation);
                // The view becomes visible when the animation starts, while its alpha is already
                // 0, so it fades in instead of appearing at once.
                congratsScoreLay.setVisibility(View.VISIBLE);
            }
        });
        fadeInrevealAnimation.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends a Google Analytics screen view named "interview_flip_end" every time the fragment
        // resumes; currentActivity is already set because onCreateView runs before onResume.
        Tracker mTracker = ((ApplicationClass) currentActivity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("interview_flip_end");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
