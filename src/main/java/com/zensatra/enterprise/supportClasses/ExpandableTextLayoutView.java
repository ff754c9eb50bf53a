/*
 * Builds in code a block of white text with a "...Read More" label and an icon under it, and
 * tapping the label or the icon switches the text between 4 and 20 visible lines. Each constructor
 * stores the context and then calls init, which creates the three children. One click listener is
 * shared by the label and the icon, and the text view's max-lines value is the only record of
 * whether the block is open. setLayoutText returns the block to its closed state.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class ExpandableTextLayoutView extends RelativeLayout {
    private TextView textView, viewMoreText;
    private ImageView readMoreIcon;
    private Context mContext;
    /**
     * Treats the text as open only when max lines is exactly 20, so any other value, including the
     * 4 set by setLayoutText, counts as closed and the next tap opens it.
     */
    private View.OnClickListener expandCollapseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (textView.getMaxLines() == 20) {
                textView.setMaxLines(4);
                viewMoreText.setVisibility(VISIBLE);
                // A rotation of 0 shows the icon upright to mark the closed state, and a rotation
                // of 180 around the X axis flips it upside down to mark the open state.
                readMoreIcon.setRotationX(0f);
            } else {
                textView.setMaxLines(20);
                // INVISIBLE hides the label but keeps its space, so the bottom row keeps its
                // height while the text is open.
                viewMoreText.setVisibility(INVISIBLE);
                readMoreIcon.setRotationX(180f);
            }
        }

    };

    public ExpandableTextLayoutView(Context context) {
        super(context);
        // The context must be stored before init, because init reads mContext to create the
        // typeface and the child views.
        this.mContext = context;
        init();
    }

    public ExpandableTextLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ExpandableTextLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * Initializes a text view which can be expanded and collapsed on click of read more icon
     */
    private void init() {
        // The same typeface is used by both the main text and the label.
        final Typeface tfNormal = ResourcesCompat.getFont(mContext, 2131296258);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(10, 10, 10, 10);
        textView = new TextView(mContext);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165641));
        textView.setTypeface(tfNormal);
        // The text view needs a generated id so the icon and the label can be placed below it with
        // a BELOW rule.
        textView.setId(View.generateViewId());
        addView(textView, textViewLayoutParams);
        RelativeLayout.LayoutParams iconViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the icon to the bottom-right corner, below the text.
        iconViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconViewLayoutParams.addRule(RelativeLayout.BELOW, textView.getId());
        iconViewLayoutParams.setMargins(5, 0, 5, 5);
        readMoreIcon = new ImageView(mContext);
        readMoreIcon.setImageResource(2131232227);
        readMoreIcon.setId(View.generateViewId());
        addView(readMoreIcon, iconViewLayoutParams);
        readMoreIcon.setOnClickListener(expandCollapseListener);
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Puts the label just left of the icon, on the same bottom row.
        tvLayoutParams.addRule(RelativeLayout.LEFT_OF, readMoreIcon.getId());
        tvLayoutParams.addRule(RelativeLayout.BELOW, textView.getId());
        tvLayoutParams.setMargins(5, 0, 5, 5);
        viewMoreText = new TextView(mContext);
        viewMoreText.setText("...Read More");
        viewMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131165434));
        viewMoreText.setTypeface(tfNormal);
        viewMoreText.setTextColor(Color.parseColor("#40FFFFFF"));
        addView(viewMoreText, tvLayoutParams);
        viewMoreText.setOnClickListener(expandCollapseListener);
    }


    public String getLayoutText() {
        return textView.getText().toString();
    }

    /**
     * Shows or hides the label and the icon together, but the click listener and setLayoutText
     * later set the label's visibility again by themselves.
     */
    public void setIconVisibility(int visibility) {
        readMoreIcon.setVisibility(visibility);
        viewMoreText.setVisibility(visibility);
    }

    public void setLayoutText(String layoutText) {
        this.textView.setText(layoutText);
        // New text always starts collapsed at 4 lines, with the label and icon shown as collapsed.
        this.textView.setMaxLines(4);
        // Brings back only a label that was hidden by opening the text, so a label made GONE
        // through setIconVisibility stays hidden.
        if (viewMoreText.getVisibility() == INVISIBLE) {
            viewMoreText.setVisibility(VISIBLE);
        }
        readMoreIcon.setRotationX(0f);
    }


}
