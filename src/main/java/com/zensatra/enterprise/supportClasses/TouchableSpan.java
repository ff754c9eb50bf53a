package com.zensatra.enterprise.supportClasses;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.MotionEvent;
import android.view.View;

/**
 * A span over text[start, end) that receives the touches on it through TouchMovementMethod. By
 * default it is drawn like a link.
 */
public abstract class TouchableSpan extends CharacterStyle implements UpdateAppearance {
    protected final int start;
    protected final int end;
    protected final String text;

    public TouchableSpan(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    /**
     * Returns true when the touch was used.
     */
    public abstract boolean onTouch(View widget, MotionEvent event);

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
