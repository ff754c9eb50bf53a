/*
 * Shows one accuracy page: a title, the attempted and correct counts in a given color, and a
 * filled area chart built from an array of y values. newInstance packs the inputs into the
 * arguments bundle, onCreate unpacks them into fields, and onCreateView builds the views and the
 * chart from those fields. At first the details are hidden, and a curtain view painted in the
 * root's background color covers the page. animateContents slides the curtain away while the
 * details fade in and drop into place; resetContentsForAnimation restores the covered state.
 * setExpandedFragmentSelected chooses between the two, and an optional
 * PolygraphFragmentInteraction is told when the reveal starts.
 */
package com.zensatra.enterprise.mainPackage.progress.accuracy;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.supportClasses.CircularTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class PolygraphFragment extends BaseFragment {
    /****************************************************/
    /*                  Variables                       */
    /****************************************************/
    private static final String ARG_TITLE = "arg_title";
    /**
     * Bundle keys shared by newInstance and onCreate. Both sides must use the same constant or the
     * value reads back as its default.
     */
    private static final String ARG_POINT_Y_VALUES = "arg_point_y_values";
    private static final String ARG_TOTAL_QUESTION_ATTEMPTED = "arg_total_question_attempted";
    private static final String ARG_TOTAL_CORRECT_ANSWERS = "arg_total_correct_answers";
    private static final String ARG_COLOR = "arg_color";

    private AppCompatTextView mTitleTextView;
    private TextView mTotalQuestionAttemptedTextView;
    private TextView mTotalCorrectAnswersTextView;
    private LinearLayout mDetailsContainerLinearLayout;
    private LineChartView mPolygraphLineChartView;
    private View mCurtainView;

    private String mTitle;
    /**
     * onCreateView iterates over this array, so it must be non-null by the time the view is built.
     */
    private float[] mPointYValues;
    private int mTotalQuestionAttempted;
    private int mTotalCorrectAnswers;
    private int mColor;

    /**
     * Optional. While it is null, the start of the reveal animation is not reported to anyone.
     */
    private PolygraphFragmentInteraction mPolygraphFragmentInteraction;
    /****************************************************/
    /*                  Life Cycle                      */
    /****************************************************/
    public static PolygraphFragment newInstance(String title, int totalQuestionAttempted, int totoalCorrectAnswers, float[] pointYValues, int color) {
        // The values travel in the arguments bundle rather than straight into fields, so the
        // framework can recreate the fragment with the same inputs.
        PolygraphFragment fragment = new PolygraphFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putFloatArray(ARG_POINT_Y_VALUES, pointYValues);
        args.putInt(ARG_TOTAL_QUESTION_ATTEMPTED, totalQuestionAttempted);
        args.putInt(ARG_TOTAL_CORRECT_ANSWERS, totoalCorrectAnswers);
        args.putInt(ARG_COLOR, color);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the fields keep their defaults: null title and points, zero counts,
        // and color 0.
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
            mPointYValues = args.getFloatArray(ARG_POINT_Y_VALUES);
            mTotalQuestionAttempted = args.getInt(ARG_TOTAL_QUESTION_ATTEMPTED);
            mTotalCorrectAnswers = args.getInt(ARG_TOTAL_CORRECT_ANSWERS);
            mColor = args.getInt(ARG_COLOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polygraph, container, false);
        Constants.tagScreen("polygraph fragment");
        mTitleTextView = (AppCompatTextView) view.findViewById(R.id.title_text_view);
        mTotalQuestionAttemptedTextView = (TextView) view.findViewById(R.id.total_attemted_questions_text_view);
        mTotalCorrectAnswersTextView = (TextView) view.findViewById(R.id.percentage_text_view);
        mDetailsContainerLinearLayout = (LinearLayout) view.findViewById(R.id.details_container_linear_layout);
        mPolygraphLineChartView = (LineChartView) (view.findViewById(R.id.polygraph_line_chart_view));
        mCurtainView = view.findViewById(R.id.curtain_view);

        //Touch interaction with the chart is not allowed.
        mPolygraphLineChartView.setOnTouchListener((v, event) -> true);

        //Touch interaction with the curtain view is not allowed.
        mCurtainView.setOnTouchListener((v, event) -> true);

        //Title text view height is 5% of the screen height.
        mTitleTextView.getLayoutParams().height = (Resources.getSystem().getDisplayMetrics().heightPixels * 5) / 100;
        // The title auto-sizes between 18dp and 25dp in 1dp steps. Each size is converted to
        // pixels first, which is why the unit passed is COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTitleTextView,
                CircularTextView.convertDptoPixels(getContext(), 18),
                CircularTextView.convertDptoPixels(getContext(), 25),
                CircularTextView.convertDptoPixels(getContext(), 1), TypedValue.COMPLEX_UNIT_PX);

        // The layout's own text serves as the format string and the title is its single argument.
        // If the text were "%s Accuracy" and the title "Math", the result would be "Math
        // Accuracy".
        mTitleTextView.setText(String.format(Locale.getDefault(), mTitleTextView.getText().toString(), mTitle));
        mTotalQuestionAttemptedTextView.setText(String.valueOf(mTotalQuestionAttempted));
        mTotalCorrectAnswersTextView.setText(String.valueOf(mTotalCorrectAnswers));
        mTotalQuestionAttemptedTextView.setTextColor(mColor);
        mTotalCorrectAnswersTextView.setTextColor(mColor);


        List<PointValue> pointValues = new ArrayList<>();
        // Each y value becomes a point whose x is its index, so [40, 55, 70] plots at x = 0, 1, 2.
        for (int i = 0; i < mPointYValues.length; i++) {
            pointValues.add(new PointValue(i, mPointYValues[i]));
        }

        List<Line> lines = new ArrayList<Line>();
        Line line = new Line(pointValues);
        line.setColor(mColor);
        // A fill at full opacity (255), a zero-width stroke, and no points or labels make the
        // chart read as one solid colored area.
        line.setFilled(true);
        line.setHasPoints(false);
        line.setHasLabels(false);
        line.setStrokeWidth(0);
        line.setAreaTransparency(255);
        lines.add(line);

        LineChartData data = new LineChartData(lines);
        // Besides the consuming touch listener set above, the chart is made unclickable, disabled
        // and unfocusable, so it only displays.
        mPolygraphLineChartView.setLineChartData(data);
        mPolygraphLineChartView.setClickable(false);
        mPolygraphLineChartView.setEnabled(false);
        mPolygraphLineChartView.setFocusable(false);
        mPolygraphLineChartView.setOnClickListener(null);


        // The chart height is 20% of the display height from the fragment's resources, while the
        // title height uses the system display metrics.
        mPolygraphLineChartView.getLayoutParams().height = (getResources().getDisplayMetrics().heightPixels * 20) / 100;
        // The details start hidden so the first reveal has something to fade in.
        mDetailsContainerLinearLayout.setVisibility(View.INVISIBLE);
        // The curtain copies the root background color so it blends in while covering. The cast
        // requires that background to be a plain ColorDrawable.
        mCurtainView.setBackgroundColor(((ColorDrawable) view.getBackground()).getColor());
        return view;
    }
    /****************************************************/
    /*                  Life Cycle - ends               */
    /****************************************************/

    /****************************************************/
    /*                  Custom Methods                  */
    /****************************************************/
    public void animateContents() {
        // Resetting first makes every replay start from the covered state. Any exception is caught
        // and printed, for example when views are still null or getContext returns null before the
        // view exists, so a badly timed call does nothing instead of crashing.
        try {
            resetContentsForAnimation();

            // The curtain slides right by its own width over 1000 ms, which moves it fully off the
            // area it covered.
            ObjectAnimator curtainViewAnimator = ObjectAnimator.ofFloat(mCurtainView, "translationX", mCurtainView.getWidth());
            curtainViewAnimator.setDuration(1000);
            curtainViewAnimator.setStartDelay(0);

            Animator contentsFadeInAnimator = AnimatorInflater.loadAnimator(Objects.requireNonNull(getContext()), android.R.animator.fade_in);
            // The fade and the translation copy the curtain's duration and delay, so all three
            // animations run in step.
            contentsFadeInAnimator.setDuration(curtainViewAnimator.getDuration());
            contentsFadeInAnimator.setStartDelay(curtainViewAnimator.getStartDelay());
            contentsFadeInAnimator.setTarget(mDetailsContainerLinearLayout);
            contentsFadeInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                    super.onAnimationStart(animation);
                    if (mPolygraphFragmentInteraction != null) {
                        mPolygraphFragmentInteraction.onContentsAnimationStart(animation);
                    }
                    // The details switch to VISIBLE only when the fade starts, after the listener
                    // has been called; until then they stay INVISIBLE.
                    mDetailsContainerLinearLayout.setVisibility(View.VISIBLE);
                }
            });

            // The details start half their height above their resting place and move back to 0.
            // For a height of 200 px they start at -100; integer division rounds odd heights
            // toward zero, so 201 also gives -100.
            ObjectAnimator contentsTranslationAnimator = ObjectAnimator.ofFloat(mDetailsContainerLinearLayout, "translationY", -(mDetailsContainerLinearLayout.getHeight() / 2), 0);
            contentsTranslationAnimator.setDuration(curtainViewAnimator.getDuration());
            contentsTranslationAnimator.setStartDelay(curtainViewAnimator.getStartDelay());

            // All three animations start back to back with zero delay, so they begin together.
            contentsFadeInAnimator.start();
            contentsTranslationAnimator.start();
            curtainViewAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks let this run before onCreateView has assigned the views.
     */
    public void resetContentsForAnimation() {
        if (mCurtainView != null) {
            mCurtainView.setTranslationX(0);
        }
        if (mDetailsContainerLinearLayout != null) {
            mDetailsContainerLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the last listener set is kept; pass null to stop the callbacks.
     */
    public void setPolygraphFragmentInteraction(PolygraphFragmentInteraction polygraphFragmentInteraction) {
        mPolygraphFragmentInteraction = polygraphFragmentInteraction;
    }

    /**
     * The page the user expanded plays its reveal; a page that loses the selection is covered
     * again so it replays when shown next.
     */
    public void setExpandedFragmentSelected(boolean selected) {
        if (selected) {
            animateContents();
        } else {
            resetContentsForAnimation();
        }
    }
    /****************************************************/
    /*                  Custom Methods - ends           */
    /****************************************************/
}
