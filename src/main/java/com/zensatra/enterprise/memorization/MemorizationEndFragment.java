/*
 * Builds the end-of-round screen for memorization from the activity-scoped GameViewModel, the
 * "questionList" and "answerList" arguments, and the activity's intent extras. onCreateView binds
 * the views and shows coins and bonus coins, and it observes total coins. Through
 * StoreRetrieveDetails it records the career score, the accuracy sample, the high score and game
 * completion. It then adds one question/answer block per score entry and plots the stored accuracy
 * history. After the first layout pass it sizes the panels as fractions of the page height and
 * starts the entry animation, whose text and sound depend on whether lives remain. The done button
 * slides the panels away and then returns to the home page; the share button captures the view for
 * a share link.
 */
package com.zensatra.enterprise.memorization;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import me.drakeet.support.toast.ToastCompat;

public class MemorizationEndFragment extends BaseFragment {

    private View rootView;
    private ImageView memorizationSubmit, memorizationShare;
    /**
     * Taken from the view model only when that list is non-null; otherwise it stays null and no
     * question/answer blocks are added. Only its size matters, because the entries themselves are
     * never read.
     */
    ArrayList<Integer> scoreList;
    private Typeface tf, tfRegular;
    /**
     * Chart points filled once in onCreateView; the capacity of 5 is only a starting size.
     */
    private ArrayList<PointValue> list = new ArrayList<>(5);
    private ScrollView contentLayout;
    private RelativeLayout memorizationEndPage, memorizationCongratsLayout, memorizationScoreContentLayout,
            memorizationContentTextLayout, memorizationPerformanceTextLayout,
            memorizationChartLayout, belowLayout, congratsScoreLay;
    private LinearLayout memorizationContentHolder, memorizationSubmitLay, memorizationScoreLayout, bonusScoreLayout,
            levelScoreLayout, totalScoreLayout;
    private AppCompatTextView memBonusScore,memYourScore,memTotalScore,memBonusScoreText,memYourScoreText,memTotalScoreText;
    private RobotoMediumTextView congratsText;
    /**
     * Read from the intent extras in onCreateView and handed back to the home page on done;
     * zoneName and roadMapSetId default to "".
     */
    private int fromRoadMapPosition;
    private String zoneName,roadMapSetId;
    private View congratsViewLine;
    private GameViewModel viewModel;

    /**
     * Fades a view from alpha 0 to 1 over 1000 ms and makes it VISIBLE only when the fade starts,
     * so it stays hidden until then.
     */
    private void fadeInContentAnimation( View view) {
        ObjectAnimator fadeInContent = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        fadeInContent.setDuration(1000);
        fadeInContent.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }

        });
        fadeInContent.start();
    }

    /**
     * Hides the button row before capturing rootView so the buttons stay out of the screenshot. On
     * success shareScreenshot restores the row; on a null bitmap the row is restored here and a
     * toast is shown.
     */
    View.OnClickListener memorization_share = view -> {
        memorizationSubmitLay.setVisibility(View.INVISIBLE);
        Bitmap bitmap;
        bitmap = ScreenshotUtils.getScreenShot(rootView);

        if(bitmap != null) {
            // Writes the bitmap as screenshot.jpg into the directory ScreenshotUtils chooses for
            // this activity.
            File store = ScreenshotUtils.store(bitmap, "screenshot.jpg",
                    ScreenshotUtils.getMainDirectoryName(getActivity()));

            shareScreenshot(store);
        }
        else {
            memorizationSubmitLay.setVisibility(View.VISIBLE);
            ToastCompat.makeText(ApplicationClass.getContext(),getString(R.string.not_able_to_share),Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * The player name is chosen in this order: the user model's first name, then the stored
     * "userName", then the fixed "zensatra player". The level comes from the "setNo" extra, which is
     * 0 when absent.
     */
    private void shareScreenshot(File store) {

        // Brings back the button row that was hidden for the capture.
        memorizationSubmitLay.setVisibility(View.VISIBLE);

        StoreRetrieveDetails storeDetails = StoreRetrieveDetails.getInstance();
        String userFirstName = storeDetails.getUserModelComplete().getFirstName();
        if (userFirstName == null) {
            userFirstName = storeDetails.getStringUserDetails("userName", "");
            if (userFirstName.equalsIgnoreCase("")) userFirstName = "zensatra player";
        }
        String levelNo = String.valueOf(getActivity().getIntent().getExtras().getInt("setNo"));
        // For example, with "setNo" 3 the text reads "<name> is now at level 3 on zensatra! Can
        // you beat that?".
        String promoText = userFirstName+ " is now at " +"level " +levelNo+ " on zensatra! Can you beat that?";

        //Branch Link
        Constants.generateBranchLink(getActivity(), store, promoText);

    }

    /**
     * Logs the "done" tap, then removes this listener from the button so further taps cannot start
     * the exit twice. It then runs three 1000 ms animations together: the score block moves up,
     * the content moves down and the button row fades out.
     */
    View.OnClickListener endPage_submit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            final Map<String, Object> par = new HashMap<>();

            par.put("name", "done");
            par.put("parent","MemorizationEndFragment");

            Constants.tagEvent("button", par);
            view.setOnClickListener(null);
            Constants.playRawFile(R.raw.click);
            // Moving by the full root height puts the score block's top above the screen and the
            // content's top below it, so both leave the view.
            ObjectAnimator moveUp = ObjectAnimator.ofFloat(congratsScoreLay, "y", -rootView.getHeight());
            moveUp.setDuration(1000);

            ObjectAnimator moveDown = ObjectAnimator.ofFloat(contentLayout, "y", rootView.getHeight());
            moveDown.setDuration(1000);

            ObjectAnimator fadeOutButton = ObjectAnimator.ofFloat(memorizationSubmitLay, "alpha", 1.0f, 0.0f);
            fadeOutButton.setDuration(1000);

            // Navigation is tied only to moveUp ending; all three animations share a duration, so
            // they finish together.
            moveUp.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    memorizationScoreContentLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ease_primary));
                    memorizationSubmitLay.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), HomePageActivity.class);
                    // Road-map launches return to tab 1 with their saved position, zone and set
                    // id; other launches get tab 0 with tabs shown.
                    if(getActivity().getIntent().getExtras().getBoolean("fromRoadMap",false)) {
                        intent.putExtra("tabSelected",1);
                        intent.putExtra("fromRoadMap",true);
                        intent.putExtra("fromRoadMapPosition",fromRoadMapPosition);
                        intent.putExtra("zoneName",zoneName);
                        intent.putExtra("roadMapSetId",roadMapSetId);
                    }
                    else {
                        intent.putExtra("tabSelected",0);
                        intent.putExtra("showTabs", true);
                    }
                    // hasFailed depends on the lives left, for example 2 lives gives false and 0
                    // gives true.
                    if (viewModel.getLivesRemaining() > 0) {
                        intent.putExtra("hasFailed", false);
                    }else {
                        intent.putExtra("hasFailed", true);
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            // An exception while starting the animations is printed instead of propagating.
            try {
                moveUp.start();
                moveDown.start();
                fadeOutButton.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends a screen view named "memorization_end" to the default tracker on every resume,
     * including returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        HitBuilders.ScreenViewBuilder screenViewBuilder;
        Tracker mTracker = ((ApplicationClass) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName("memorization_end");
        screenViewBuilder = new HitBuilders.ScreenViewBuilder();

        // Send a screen view.
        mTracker.send(screenViewBuilder.build());
    }

    /**
     * Fades in the score content over 1000 ms. When the fade starts it picks the message and
     * sound: with lives left it shows more_games and plays the dancing sound, otherwise it shows
     * t_try_later and plays the disappointed sound. The congrats text then grows from scale 0 to 1
     * on both axes over 700 ms with an overshoot.
     */
    private void startLoadingAnimation() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(memorizationScoreContentLayout, "alpha", 0.0f, 1.0f);
        fadeIn.setDuration(1000);
        fadeIn.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                memorizationScoreContentLayout.setVisibility(View.VISIBLE);
                if(viewModel.getLivesRemaining() > 0) {
                    congratsText.setText(getResources().getText(R.string.more_games));
                    Constants.playRawFile(R.raw.dancing);
                }
                else {
                    congratsText.setText(getResources().getText(R.string.t_try_later));
                    Constants.playRawFile(R.raw.disappointed);
                }
                congratsText.setVisibility(View.VISIBLE);
                congratsText.setScaleX(0);
                congratsText.setScaleY(0);
                congratsText.animate()
                        .scaleX(1)
                        .setDuration(700)
                        .setInterpolator(new OvershootInterpolator())
                        .withLayer()
                        .start();
                congratsText.animate()
                        .scaleY(1)
                        .setDuration(700)
                        .setInterpolator(new OvershootInterpolator())
                        .withLayer()
                        .start();
                // Button row, content, divider line and score row each fade in over 1000 ms,
                // starting together.
                fadeInContentAnimation(memorizationSubmitLay);
                fadeInContentAnimation(contentLayout);
                fadeInContentAnimation(congratsViewLine);
                fadeInContentAnimation(memorizationScoreLayout);
            }

        });
        fadeIn.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.memorization_end, container, false);

        Constants.tagScreen("Memorisation end fragment");

        // Scoped to the activity, so this returns the instance the activity created and the game
        // screens filled.
        viewModel = new ViewModelProvider(getActivity()).get(GameViewModel.class);

        tf = ResourcesCompat.getFont(getActivity(),R.font.roboto_medium);
        tfRegular = ResourcesCompat.getFont(getActivity(),R.font.roboto_regular);

        // getInt gives 0 when "fromRoadMapPosition" is absent.
        fromRoadMapPosition = getActivity().getIntent().getExtras().getInt("fromRoadMapPosition");
        zoneName = getActivity().getIntent().getExtras().getString("zoneName","");
        roadMapSetId = getActivity().getIntent().getExtras().getString("roadMapSetId","");

        memorizationEndPage = (RelativeLayout) rootView.findViewById(R.id.memorization_end);
        bonusScoreLayout = (LinearLayout) rootView.findViewById(R.id.bonus_layout);
        levelScoreLayout = (LinearLayout) rootView.findViewById(R.id.score_layout);
        totalScoreLayout = (LinearLayout) rootView.findViewById(R.id.total_layout);
        memorizationCongratsLayout = (RelativeLayout) rootView.findViewById(R.id.memorization_congrats_layout);
        memorizationScoreContentLayout = (RelativeLayout) rootView.findViewById(R.id.memorization_score_content_layout);
        memorizationContentTextLayout = (RelativeLayout) rootView.findViewById(R.id.memorization_content_text_layout);
        memorizationPerformanceTextLayout = (RelativeLayout) rootView.findViewById(R.id.memorization_performance_text_layout);
        memorizationChartLayout = (RelativeLayout) rootView.findViewById(R.id.memorization_chart_layout);
        memorizationScoreLayout = (LinearLayout) rootView.findViewById(R.id.memorization_score_layout);

        memorizationContentHolder = (LinearLayout) rootView.findViewById(R.id.memorization_content_linear_holder);
        congratsScoreLay = (RelativeLayout) rootView.findViewById(R.id.memorization_score_lay);
        memorizationSubmitLay = (LinearLayout) rootView.findViewById(R.id.memorization_submit_lay);
        contentLayout = (ScrollView) rootView.findViewById(R.id.memorization_content_page);
        memorizationSubmit = (ImageView) rootView.findViewById(R.id.memorization_submit);
        memorizationShare = (ImageView) rootView.findViewById(R.id.memorization_share);
        memorizationSubmit.setOnClickListener(endPage_submit);
        memorizationShare.setOnClickListener(memorization_share);
        LineChartView lineChartView = (LineChartView) rootView.findViewById(R.id.chart);
        belowLayout = (RelativeLayout) rootView.findViewById(R.id.below_board);
        congratsViewLine = rootView.findViewById(R.id.congrats_view_line);

        StoreRetrieveDetails storeRetrieveDetails = StoreRetrieveDetails.getInstance();

        // Either list may be null; the block-building loop checks for null before using them.
        ArrayList<String> questionStringList = getArguments().getStringArrayList("questionList");
        ArrayList<String> answerStringList = getArguments().getStringArrayList("answerList");

        if(viewModel.getScoreList() != null) {
            scoreList = viewModel.getScoreList();
        }
        // The coin count is used as the accuracy sample and the high-score value, so the chart
        // plots coins per round.
        int thisPercent = viewModel.getCoins();

        String startTime = getActivity().getIntent().getExtras().getString("startTime");
        String setId = getActivity().getIntent().getExtras().getString("setId");

        congratsText = (RobotoMediumTextView) rootView.findViewById(R.id.congrats_text);

        memBonusScore = (AppCompatTextView)rootView.findViewById(R.id.memBonusScore);
        memBonusScoreText = (AppCompatTextView)rootView.findViewById(R.id.memBonusScore_text);

        memBonusScoreText.setTypeface(tfRegular);
        memBonusScore.setTypeface(tfRegular);

        memYourScore = (AppCompatTextView)rootView.findViewById(R.id.memYourScore);
        memYourScoreText = (AppCompatTextView)rootView.findViewById(R.id.memYourScore_text);

        memYourScoreText.setTypeface(tfRegular);
        memYourScore.setTypeface(tfRegular);

        memTotalScore = (AppCompatTextView)rootView.findViewById(R.id.memTotalScore);
        memTotalScoreText = (AppCompatTextView)rootView.findViewById(R.id.memTotalScore_text);

        memTotalScoreText.setTypeface(tfRegular);
        memTotalScore.setTypeface(tfRegular);

        memYourScore.setText(String.valueOf(viewModel.getCoins()));
        memBonusScore.setText(String.valueOf(viewModel.getBonusCoins()));
        // Runs on each view creation and adds coins plus bonus to the career total, for example 40
        // + 10 adds 50.
        StoreRetrieveDetails.getInstance().storeCareerTotalScore(viewModel.getCoins()+ viewModel.getBonusCoins());

        // Observed with the view's lifecycle, so the total text updates whenever the value changes
        // and stops when the view is destroyed.
        viewModel.getTotalCoins().observe(getViewLifecycleOwner(),s -> {
            memTotalScore.setText(String.valueOf(s));
        });

        storeRetrieveDetails.storeAccuracyOverTime("memorization", (float) thisPercent);
        storeRetrieveDetails.getHighScore("memorization", thisPercent);

        new Handler();
        Picasso.get().load(R.drawable.submitbutton).into(memorizationSubmit);
        Picasso.get().load(R.drawable.share_image).into(memorizationShare);

        // Page height is 0 before layout, so sizing waits for the first global layout pass. The
        // listener removes itself first, so the requestLayout calls below cannot trigger another
        // resize or restart the animation.
        memorizationEndPage.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        memorizationEndPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        congratsScoreLay.setY(0);
                        // Fractions of the page height: score block 35%, congrats 15%, score row
                        // 20%, content placed at 35% with 60% height, chart one fifth. For a 2000
                        // px page that gives 700, 300, 400, content y 700 and height 1200, and
                        // chart 400. Integer division truncates, so 1999 * 35 / 100 = 699.
                        congratsScoreLay.getLayoutParams().height = (memorizationEndPage.getHeight()*35)/100;
                        congratsScoreLay.invalidate();
                        congratsScoreLay.requestLayout();

                        memorizationCongratsLayout.getLayoutParams().height = (memorizationEndPage.getHeight() * 15) / 100;
                        memorizationCongratsLayout.invalidate();
                        memorizationCongratsLayout.requestLayout();

                        memorizationScoreLayout.getLayoutParams().height = (memorizationEndPage.getHeight()*20)/100;
                        memorizationScoreLayout.invalidate();
                        memorizationScoreLayout.requestLayout();

                        contentLayout.setY((memorizationEndPage.getHeight()*35)/100);
                        contentLayout.getLayoutParams().height = (memorizationEndPage.getHeight()*60)/100;
                        contentLayout.invalidate();
                        contentLayout.requestLayout();

                        memorizationChartLayout.getLayoutParams().height = memorizationEndPage.getHeight() / 5;
                        memorizationChartLayout.invalidate();
                        memorizationChartLayout.requestLayout();

                        startLoadingAnimation();
                    }
                });

        // pointsUpdate is true only when lives remain. The completion record uses the id setId +
        // "ME", the answers, the game name, coins plus bonus, and the start and current times.
        boolean pointsUpdate = false;
        if(viewModel.getLivesRemaining() > 0) {
            pointsUpdate = true;
        }
        storeRetrieveDetails.storeGameCompletion(MemorizationEndFragment.this, setId+"ME",
        pointsUpdate, answerStringList, "Memorization",
        viewModel.getCoins()+ viewModel.getBonusCoins(), startTime, Constants.getCurrentTime());

        // count indexes both string lists per score entry. A question is set only when the index
        // is in range; a failed answer lookup is printed and leaves the text empty. For example, 5
        // scores with 3 answers give two blocks with blank text.
        if(scoreList != null) {
            int count = 0;
            for (int scoreInSet : scoreList) {
                final LinearLayout scoreSet = new LinearLayout(getActivity());
                scoreSet.setOrientation(LinearLayout.VERTICAL);
                // Height 0 with weight 1 gives every block an equal share of the holder. The 10 dp
                // margin is converted to pixels, while the text margins of 5 are raw pixels.
                LinearLayout.LayoutParams layoutParamsSet = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                int margin = CircularTextView.convertDptoPixels(getActivity(), 10.0F);
                layoutParamsSet.setMargins(margin, margin, margin, margin);
                layoutParamsSet.weight = 1f;

                LinearLayout.LayoutParams layoutParamsQuestion = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsQuestion.setMargins(5, 5, 5, 5);

                final TextView questionText = new TextView(getActivity());

                if (questionStringList != null && count < questionStringList.size()) {
                    questionText.setText(questionStringList.get(count));
                }
                questionText.setTextColor(Color.WHITE);
                questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.segment_hint_text_size));
                questionText.setTypeface(tf);

                final TextView answerText = new TextView(getActivity());
                if (answerStringList != null) {

                    try {
                        answerText.setText(answerStringList.get(count));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                answerText.setTextColor(Color.WHITE);
                answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.segment_hint_text_size));
                answerText.setTypeface(tfRegular);
                scoreSet.addView(questionText, layoutParamsQuestion);
                scoreSet.addView(answerText, layoutParamsQuestion);
                memorizationContentHolder.addView(scoreSet, layoutParamsSet);
                count++;
            }
        }

        // A single stored value is drawn as (0,0) to (1,v) so a line appears, for example [60]
        // becomes (0,0),(1,60). Otherwise the index is the x value, so [40,55,70] gives
        // (0,40),(1,55),(2,70). An empty history adds no points.
        ArrayList<Integer> accuracyList = storeRetrieveDetails.retrieveAccuracyOverTime("memorization");

        if(accuracyList.size() == 1) {
            list.add(new PointValue((float) 0,(float) 0));
            list.add(new PointValue(1,(float) accuracyList.get(0)));
        }
        else {
            for (int i = 0; i < accuracyList.size(); i++) {
                list.add(new PointValue(i, (float) accuracyList.get(i)));
            }
        }

        // One white filled line with straight segments and visible points without labels; the fill
        // alpha is set to its maximum of 255.
        List<Line> lines = new ArrayList<Line>();
        int line_color = Color.parseColor("#ffffff");
        Line line = new Line(list);
        line.setColor(line_color);
        line.setFilled(true);
        line.setHasPoints(true);
        line.setStrokeWidth(2);
        line.setAreaTransparency(255);
        line.setCubic(false);
        line.setHasLabels(false);
        lines.add(line);
        LineChartData data = new LineChartData(lines);
        lineChartView.setLineChartData(data);

        return rootView;
    }
}
