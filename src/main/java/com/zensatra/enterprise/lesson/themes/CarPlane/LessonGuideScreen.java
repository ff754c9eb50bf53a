/*
 * Shows one page of guide text in a fragment. newInstance stores a text and a type in the
 * arguments bundle, onCreate reads them back, and onCreateView inflates the layout, sizes the text
 * area and fills it. When the text is non-blank and the type is "wordsLearnt" or "review" (case
 * ignored), the text goes to the hosting ThemeActivity to be split on commas, and the title and
 * divider are shown. Otherwise the raw text is shown with a TouchMovementMethod and the title and
 * divider are hidden. On the words path the host activity must be a ThemeActivity, because
 * onCreateView casts it.
 */
package com.zensatra.enterprise.lesson.themes.CarPlane;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.BaseFragment;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.supportClasses.TouchMovementMethod;

public class LessonGuideScreen extends BaseFragment {

    /**
     * newInstance writes the arguments under these keys and onCreate reads them back under the
     * same keys, so both sides must agree.
     */
    private static String ARG_TEXT = "view_pager_text";
    private static String ARG_TYPE = "view_pager_type";



    private String argText;
    private String argType;
    private AppCompatTextView viewPagerText;
    private TextView titleText;
    private View viewLine;

    private RelativeLayout wordsLearntLayout;

    private LinearLayout textLayout;

    /**
     * The values travel in the arguments Bundle rather than in fields, so they are restored when
     * the framework recreates the fragment through its no-argument constructor.
     */
    public static LessonGuideScreen newInstance(String text, String type) {
        LessonGuideScreen f = new LessonGuideScreen();
        Bundle b = new Bundle();
        b.putString(ARG_TYPE, type);
        b.putString(ARG_TEXT, text);

        f.setArguments(b);

        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was created without arguments, argText and argType stay null, and
        // onCreateView takes the plain-text branch with no text set.
        Bundle args = getArguments();
        if (args != null)
        {
            argText = args.getString(ARG_TEXT);
            argType = args.getString(ARG_TYPE);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.lesson_guide_popup, container, false);
        Constants.tagScreen("LessonGuideScreen fragment");//Holds fragment Name for Analytics;
        Typeface font = ResourcesCompat.getFont(getActivity().getApplicationContext(),R.font.cairo_semibold_type);


        wordsLearntLayout = view.findViewById(R.id.words_learnt_layout);
        textLayout = view.findViewById(R.id.layout);
        titleText = view.findViewById(R.id.words_learnt_title);
        viewLine = view.findViewById(R.id.viewLine);
        viewPagerText = view.findViewById(R.id.text);


        DisplayMetrics metrics = new DisplayMetrics();
        // The screen height in pixels is read once here and captured by the layout listener below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        wordsLearntLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is set on the first layout pass
                // only and not again on every later pass that requestLayout triggers.
                wordsLearntLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The text area gets 38% of the screen height, with integer division truncating
                // the result; for example, a height of 1920 gives 72960 / 100 = 729 px.
                int pixelVal = (height * 38)/100;
                ViewGroup.LayoutParams params = textLayout.getLayoutParams();
                params.height = pixelVal;

                textLayout.invalidate();
                textLayout.requestLayout();
            }
        });



        // Both list types show the title and divider. "review" also replaces the title text with
        // R.string.review_, while "wordsLearnt" keeps the title from the layout.
        if(argText != null && !argText.trim().equals("") && (argType.equalsIgnoreCase("wordsLearnt") || argType.equalsIgnoreCase("review")) ){
            ((ThemeActivity)getActivity()).setWords(viewPagerText, argText,",");
            viewLine.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            if(argType.equalsIgnoreCase("review")) titleText.setText(R.string.review_);
        }
        else
        {
            // Blank text or any other type reaches this branch. Blank text is still set as given,
            // while null text leaves whatever text the layout defines.
            if(argText != null)
            {
                viewPagerText.setText(argText);
                viewPagerText.setMovementMethod(new TouchMovementMethod());
            }

            viewLine.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
        // The font is applied on both branches, after setWords or setText has filled the view.
        viewPagerText.setTypeface(font);

        return view;
    }
}
