/*
 * Lays out a string in a row, with one bold TextView for each character. The color, size, caps
 * setting and text come from XML attributes when these are given, and otherwise from the field
 * defaults. Every constructor calls init, which reads the attributes, loads the typeface and then
 * builds the letters. setText(String) replaces the text and builds the row again. tfBold must be
 * loaded before the letters are built, because each letter uses it.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;

public class JumpingTextView extends LinearLayout {

    /**
     * This initializer runs after the superclass constructor, so getContext already returns the
     * context here.
     */
    private int mTextColor =ContextCompat.getColor(getContext(),android.R.color.white);
    private String mTextToAnimate;
    private boolean mTextAllCaps=false;
    /**
     * The size is applied in pixels, because getDimension returns pixels and each letter calls
     * setTextSize with COMPLEX_UNIT_PX, so the default gives 35 px.
     */
    private float mTextSizeSp=35f;
    Typeface tfBold;

    public JumpingTextView(Context context) {
        super(context);
        init(null, 0,0);
    }

    public JumpingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,0);
    }

    public JumpingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,0);
    }

    public JumpingTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr,defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        // Load attributes
        if(attrs!=null){
            // The indexes 0 to 3 are positions in the styleable array, and each read falls back to
            // the field's current value, except for the text, which becomes null when the
            // attribute is missing.
            final TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.JumpingTextView, defStyle, defStyleRes);
            try{
                mTextToAnimate=typedArray.getString(0);
                mTextColor=typedArray.getColor(2,mTextColor);
                mTextSizeSp=typedArray.getDimension(3,mTextSizeSp);
                mTextAllCaps = typedArray.getBoolean(1,mTextAllCaps);
            }
            finally {
                if (typedArray != null) {
                    // Recycling in finally returns the array even when one of the reads throws.
                    typedArray.recycle();
                }
            }

        }
        tfBold = ResourcesCompat.getFont(getContext(),2131296257);

        setText();
    }

    public String getText() {
        return mTextToAnimate;
    }

    public void setText(String text) {
        mTextToAnimate=text;
        setText();
    }


    /**
     * Rebuilds the layout with one TextView per character of the text.
     */
    private void setText() {
        // Clearing the old children first means a repeated call replaces the letters instead of
        // adding to them, and a null text leaves the row empty.
        removeAllViews();
        if (mTextToAnimate == null) {
            return;
        }
        // For example, "Hi" gives two TextViews, "H" and "i", added left to right with the same
        // style.
        for (char c:mTextToAnimate.toCharArray()) {
            LayoutParams lparam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

            TextView letterView = new TextView(getContext());
            letterView.setLayoutParams(lparam);
            letterView.setText(String.valueOf(c));
            letterView.setTextColor(mTextColor);
            letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSizeSp);
            letterView.setAllCaps(mTextAllCaps);
            letterView.setTypeface(tfBold);
            addView(letterView);
        }

    }



    public void setAnimationListener(Animation.AnimationListener animationListener) {


    }

    public void setStartDelay(long delay) {

    }
}
