package com.zensatra.enterprise.supportClasses.blurView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

/**
 * Helpers for the blurred dialog background: a scaled-down snapshot of a view and alpha fades.
 */
public class Util {

    /**
     * Draws the view into a bitmap of width x height divided by downSampling, shifted so that
     * (translateX, translateY) of the view lands at the bitmap's corner. Null when the size comes
     * to nothing.
     */
    public static Bitmap drawViewToBitmap(View view, int width, int height, int translateX, int translateY, int downSampling) {
        float scale = 1f / downSampling;
        int bitmapWidth = (int) ((width - translateX) * scale);
        int bitmapHeight = (int) ((height - translateY) * scale);
        if (bitmapWidth <= 0 || bitmapHeight <= 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        canvas.translate(-translateX, -translateY);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Fades the view from one alpha to another; endAction, when given, runs once the fade ends.
     */
    public static void animateAlpha(final View view, float fromAlpha, float toAlpha, int duration, final Runnable endAction) {
        setAlpha(view, fromAlpha);
        view.animate().alpha(toAlpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                if (endAction != null)
                    endAction.run();
            }
        }).start();
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static boolean isPostHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
