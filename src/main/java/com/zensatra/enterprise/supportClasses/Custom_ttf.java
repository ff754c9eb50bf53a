/*
 * Text view that applies a regular-weight font resource as its typeface whenever it is created,
 * from code or from a layout.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;

/**
 * This's custom normal font.
 */

public class Custom_ttf extends AppCompatTextView {

    public Custom_ttf(Context context) {
        super(context);
        init();
    }

    public Custom_ttf(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Custom_ttf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this after super, so this typeface replaces any font the layout
     * attributes set; the font is loaded through the application context from ApplicationClass.
     */
    private void init() {
        Typeface tf = ResourcesCompat.getFont(ApplicationClass.getContext(),R.font.sf_regular);
        setTypeface(tf);
    }
}
