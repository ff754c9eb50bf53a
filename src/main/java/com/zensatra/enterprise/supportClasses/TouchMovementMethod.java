package com.zensatra.enterprise.supportClasses;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hands each touch on a TouchableSpan to that span; other touches are handled as links.
 */
public class TouchMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
            if (spans.length > 0 && spans[0].onTouch(widget, event))
                return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
