// Stand-in for CircleProgressView (at.grabner.circleprogress.CircleProgressView): a ring (rim) with an arc (bar)
// for value / maximum, the value as a number in the middle and a "%" unit beside or below it. setValueAnimated
// moves the arc to the new value over VALUE_ANIMATION_MILLIS; spin() turns a short arc round the ring until
// stopSpinning(), which goes back to showing the value.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CircleProgressView extends View {

    static final long VALUE_ANIMATION_MILLIS = 900;
    static final long SPIN_TURN_MILLIS = 1000;
    static final float SPIN_ARC_DEGREES = 42f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private float maxValue = 100f;
    private float value;
    private float shownValue;
    private int barWidth = 40;
    private int rimWidth = 40;
    private int barColor = 0xAA4C8BF5;
    private int rimColor = 0xAA83D0FF;
    private int textColor = Color.BLACK;
    private int unitColor = Color.BLACK;
    private boolean textColorAuto = true;
    private int textSize = 10;
    private int unitSize = 10;
    private UnitPosition unitPosition = UnitPosition.RIGHT_TOP;
    private String unit = "%";
    private ValueAnimator valueAnimator;
    private ValueAnimator spinAnimator;
    private float spinStart;

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        cancelValueAnimation();
        this.value = value;
        shownValue = value;
        invalidate();
    }

    public void setValueAnimated(float value) {
        cancelValueAnimation();
        this.value = value;
        valueAnimator = ValueAnimator.ofFloat(shownValue, value);
        valueAnimator.setDuration(VALUE_ANIMATION_MILLIS);
        valueAnimator.addUpdateListener(animation -> {
            shownValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    public void setRimColor(int color) {
        rimColor = color;
        invalidate();
    }

    public void setBarWidth(int width) {
        barWidth = width;
        invalidate();
    }

    public void setRimWidth(int width) {
        rimWidth = width;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setUnitColor(int color) {
        unitColor = color;
        invalidate();
    }

    /** When on, the value text takes the colour of the bar instead of its own text colour. */
    public void setTextColorAuto(boolean auto) {
        textColorAuto = auto;
        invalidate();
    }

    /** Text sizes are in pixels. */
    public void setTextSize(int size) {
        textSize = size;
        invalidate();
    }

    public void setUnitSize(int size) {
        unitSize = size;
        invalidate();
    }

    public void setUnitPosition(UnitPosition position) {
        unitPosition = position;
        invalidate();
    }

    public void spin() {
        if (spinAnimator != null) {
            return;
        }
        spinAnimator = ValueAnimator.ofFloat(0f, 360f);
        spinAnimator.setDuration(SPIN_TURN_MILLIS);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            spinStart = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinAnimator.start();
    }

    public void stopSpinning() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
            invalidate();
        }
    }

    private void cancelValueAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(barWidth, rimWidth);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(contentWidth, contentHeight) - stroke;
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;
        circleBounds.set(left, top, left + diameter, top + diameter);

        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        rimPaint.setColor(rimColor);
        canvas.drawArc(circleBounds, 0f, 360f, false, rimPaint);

        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(barColor);
        if (spinAnimator != null) {
            canvas.drawArc(circleBounds, spinStart - 90f, SPIN_ARC_DEGREES, false, barPaint);
        } else if (maxValue > 0f) {
            float sweep = Math.max(0f, Math.min(shownValue / maxValue, 1f)) * 360f;
            canvas.drawArc(circleBounds, -90f, sweep, false, barPaint);
        }

        String text = String.valueOf(Math.round(spinAnimator != null ? value : shownValue));
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColorAuto ? barColor : textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(unitSize);
        unitPaint.setColor(unitColor);
        float cx = circleBounds.centerX();
        float cy = circleBounds.centerY();
        if (unitPosition == UnitPosition.BOTTOM) {
            canvas.drawText(text, cx, cy, textPaint);
            unitPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(unit, cx, cy + unitSize * 1.1f, unitPaint);
        } else {
            float textWidth = textPaint.measureText(text);
            float baseline = cy + textSize / 3f;
            canvas.drawText(text, cx, baseline, textPaint);
            unitPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(unit, cx + textWidth / 2f, baseline - textSize / 2f, unitPaint);
        }
    }
}
