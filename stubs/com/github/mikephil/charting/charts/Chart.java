// Stand-in for MPAndroidChart's chart view base (early v3 API, com.github.mikephil.charting.charts.Chart): keeps
// the data, axes, legend, description and no-data text set on it and draws the data scaled into the view.
// animateXY grows the drawing in over the given times. Axis lines, labels, grid and touch gestures are not
// drawn or handled.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class Chart<T> extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private boolean drawMarkerViews = true;
    private float phaseX = 1f;
    private float phaseY = 1f;

    // range of the data, worked out in notifyDataSetChanged
    private float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Works out the range again after the data has changed. */
    public void notifyDataSetChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = 0f;
        yMax = 0f;
        if (data == null) {
            return;
        }
        float halfBar = 0f;
        for (ChartData<?> chartData : chartData()) {
            if (chartData.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, chartData.getXMin());
            xMax = Math.max(xMax, chartData.getXMax());
            yMin = Math.min(yMin, chartData.getYMin());
            yMax = Math.max(yMax, chartData.getYMax());
            if (chartData instanceof BarData) {
                halfBar = Math.max(halfBar, ((BarData) chartData).getBarWidth() / 2f);
            }
        }
        xMin -= halfBar;
        xMax += halfBar;
    }

    /** The line and bar data this chart draws. */
    abstract List<ChartData<?>> chartData();

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
        invalidate();
    }

    public void setDrawMarkerViews(boolean enabled) {
        drawMarkerViews = enabled;
    }

    /** Reveals the data from left to right over durationMillisX and grows it upwards over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }

    boolean isDrawValueAboveBar() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (data == null || xMin > xMax) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            float y = getHeight() / 2f;
            if (!TextUtils.isEmpty(noDataText)) {
                canvas.drawText(noDataText, getWidth() / 2f, y, textPaint);
                y += textPaint.getTextSize() * 1.5f;
            }
            if (!TextUtils.isEmpty(noDataTextDescription)) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, y, textPaint);
            }
            return;
        }
        float textOffset = 15 * getResources().getDisplayMetrics().density;
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft(), getPaddingTop() + textOffset, getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - textOffset);

        float left = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : xMin;
        float right = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : xMax;
        float bottom = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : yMin;
        float top = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : yMax;
        if (right <= left) {
            right = left + 1f;
        }
        if (top <= bottom) {
            top = bottom + 1f;
        }
        Scale scale = new Scale(content, left, right, bottom, top);

        for (ChartData<?> chartData : chartData()) {
            if (chartData instanceof BarData) {
                drawBars(canvas, (BarData) chartData, scale);
            }
        }
        for (ChartData<?> chartData : chartData()) {
            if (chartData instanceof LineData) {
                drawLines(canvas, (LineData) chartData, scale);
            }
        }
        drawLegendAndDescription(canvas);
    }

    private void drawBars(Canvas canvas, BarData barData, Scale scale) {
        List<BarDataSet> sets = barData.getDataSets();
        float halfBar = barData.getBarWidth() / 2f;
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                float y = e.getY() * phaseY;
                float barTop = scale.y(Math.max(y, 0f));
                float barBottom = scale.y(Math.min(y, 0f));
                canvas.drawRect(scale.x(e.getX() - halfBar), barTop, scale.x(e.getX() + halfBar), barBottom, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, barData.getValueFormatter(), set, e, s,
                            scale.x(e.getX()), isDrawValueAboveBar() ? barTop - set.getValueTextSize() / 3f
                                    : barTop + set.getValueTextSize() * 1.2f);
                }
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lineData, Scale scale) {
        List<LineDataSet> sets = lineData.getDataSets();
        float density = getResources().getDisplayMetrics().density;
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            for (int i = 1; i < shown; i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(scale.x(a.getX()), scale.y(a.getY() * phaseY),
                        scale.x(b.getX()), scale.y(b.getY() * phaseY), paint);
            }
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float cx = scale.x(e.getX());
                float cy = scale.y(e.getY() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(cx, cy, 4f * density, paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(cx, cy, 2f * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, lineData.getValueFormatter(), set, e, s, cx, cy - 6f * density);
                }
            }
        }
    }

    private void drawValue(Canvas canvas, ValueFormatter formatter, DataSet<?> set, Entry e, int dataSetIndex,
                           float x, float y) {
        String label = formatter != null
                ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler)
                : String.format(Locale.US, "%.1f", e.getY());
        if (TextUtils.isEmpty(label)) {
            return;
        }
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
        canvas.drawText(label, x, y, textPaint);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(10 * density);
        float baseline = getHeight() - getPaddingBottom() - 4 * density;
        if (legend.isEnabled()) {
            List<DataSet<?>> sets = new ArrayList<>();
            for (ChartData<?> chartData : chartData()) {
                sets.addAll(chartData.getDataSets());
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            float x = getPaddingLeft() + 4 * density;
            for (DataSet<?> set : sets) {
                if (TextUtils.isEmpty(set.getLabel())) {
                    continue;
                }
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - 8 * density, x + 8 * density, baseline, paint);
                x += 12 * density;
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + 12 * density;
            }
        }
        if (!TextUtils.isEmpty(description)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 4 * density, baseline, textPaint);
        }
    }

    /** Maps chart values to view pixels inside the content area. */
    private static final class Scale {
        private final RectF content;
        private final float left, right, bottom, top;

        Scale(RectF content, float left, float right, float bottom, float top) {
            this.content = content;
            this.left = left;
            this.right = right;
            this.bottom = bottom;
            this.top = top;
        }

        float x(float value) {
            return content.left + (value - left) / (right - left) * content.width();
        }

        float y(float value) {
            return content.bottom - (value - bottom) / (top - bottom) * content.height();
        }
    }
}
