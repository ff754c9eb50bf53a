package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ApplicationClass;

public class RobotoRegularTextView extends AppCompatTextView {
    public RobotoRegularTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Runs after super in every constructor, so Roboto regular overrides any typeface set by XML
     * attributes. The font is resolved through the application context, not the view's.
     */
    private void init() {
        Typeface tf = ResourcesCompat.getFont(ApplicationClass.getContext() /* Context */, R.font.roboto_regular);
        setTypeface(tf);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
