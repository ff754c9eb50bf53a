// Stand-in for MPAndroidChart's bar chart view (early v3 API, com.github.mikephil.charting.charts.BarChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Value labels go above the bar tops when true, inside them when false. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    @Override
    boolean isDrawValueAboveBar() {
        return drawValueAboveBar;
    }

    @Override
    List<ChartData<?>> chartData() {
        List<ChartData<?>> list = new ArrayList<>();
        if (getData() != null) {
            list.add(getData());
        }
        return list;
    }
}
