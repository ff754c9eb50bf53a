package com.zensatra.enterprise.conversation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of progress dots shown under the loading screen. While visible, the highlighted dot steps
 * from left to right; hiding the view stops the stepping.
 */
public class UberProgressView extends View {

    private static final int DOT_COUNT = 3;
    private static final long STEP_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeDot = 0;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            activeDot = (activeDot + 1) % DOT_COUNT;
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };

    public UberProgressView(Context context) {
        super(context);
    }

    public UberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UberProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots share the width equally and take the smaller of slot width and height.
        float slot = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(slot, getHeight()) / 4f;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(i == activeDot ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        removeCallbacks(step);
        if (visibility == VISIBLE && isAttachedToWindow()) {
            postDelayed(step, STEP_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            postDelayed(step, STEP_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
