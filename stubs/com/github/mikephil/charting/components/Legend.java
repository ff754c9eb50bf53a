// Stand-in for MPAndroidChart's legend (early v3 API, com.github.mikephil.charting.components.Legend): when on,
// the chart lists the labelled data sets with their colours.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
