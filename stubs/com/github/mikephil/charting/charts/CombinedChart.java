// Stand-in for MPAndroidChart's combined chart view (early v3 API, com.github.mikephil.charting.charts.CombinedChart):
// draws bars and lines in one chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends Chart<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    List<ChartData<?>> chartData() {
        List<ChartData<?>> list = new ArrayList<>();
        CombinedData data = getData();
        if (data != null) {
            if (data.getBarData() != null) {
                list.add(data.getBarData());
            }
            if (data.getLineData() != null) {
                list.add(data.getLineData());
            }
        }
        return list;
    }
}
