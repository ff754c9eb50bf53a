// Stand-in for MPAndroidChart's axis base (early v3 API, com.github.mikephil.charting.components.AxisBase): keeps
// the axis settings. A fixed minimum or maximum sets the range the chart draws the data in; the stand-in
// chart draws no axis lines, labels or grid.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private float textSize = 10f;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisMinValue(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
