// Stand-in for MPAndroidChart's line data (early v3 API, com.github.mikephil.charting.data.LineData).
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
