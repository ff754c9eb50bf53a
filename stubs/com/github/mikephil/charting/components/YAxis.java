// Stand-in for MPAndroidChart's y axis (early v3 API, com.github.mikephil.charting.components.YAxis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
