// Stand-in for MPAndroidChart's value formatter (early v3 API, com.github.mikephil.charting.formatter.ValueFormatter):
// turns a drawn value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
