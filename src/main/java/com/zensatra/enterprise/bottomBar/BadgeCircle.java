package com.zensatra.enterprise.bottomBar;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Helper class for drawing a badge.
 */
class BadgeCircle {

    /**
     * @param badgeColor The background color of the circle
     * @param circleSize Size of the circle
     * @return A circle shape that can be used as a background
     */
    static ShapeDrawable make(int circleSize, int badgeColor) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // Equal width and height keep the oval a circle at its natural size.
        circle.setIntrinsicWidth(circleSize);
        circle.setIntrinsicHeight(circleSize);
        circle.getPaint().setColor(badgeColor);
        return circle;
    }
}
