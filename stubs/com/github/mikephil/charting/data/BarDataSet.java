// Stand-in for MPAndroidChart's bar series (early v3 API, com.github.mikephil.charting.data.BarDataSet).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
