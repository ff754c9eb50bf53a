// Stand-in for MPAndroidChart's combined data (early v3 API, com.github.mikephil.charting.data.CombinedData): the
// line and bar data one chart draws together, bars under lines.
package com.github.mikephil.charting.data;

public class CombinedData {
    private LineData lineData;
    private BarData barData;

    public CombinedData() {
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }
}
