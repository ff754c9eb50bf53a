/*
 * Converts dp and sp values to pixels using the display metrics of the given Resources.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.res.Resources;

/**
 * Unit conversion helpers.
 */

public final class CustomProgressUtils {

    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // The 0.5 rounds the result when the caller casts it to int: 10dp at density 2.75 gives
        // 28.0.
        return dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp) {
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
