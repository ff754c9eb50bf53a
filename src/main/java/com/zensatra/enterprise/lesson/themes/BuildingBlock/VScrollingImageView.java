package com.zensatra.enterprise.lesson.themes.BuildingBlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.themes.CarPlane.ScrollingImageView;

/**
 * Vertical counterpart of the plane theme's ScrollingImageView: one bitmap tiled down the view and
 * shifted by speed pixels each frame while started. It reads the same ParallaxView attributes,
 * speed (index 3, default 10) and the image (index 4); without an image it draws nothing.
 */
public class VScrollingImageView extends View {

    private static final VScrollingImageViewBitmapLoader BITMAP_LOADER = ScrollingImageView::loadBitmap;

    private Bitmap bitmap;
    private float speed;
    private boolean isStarted;
    private final Rect clipBounds = new Rect();
    private float offset = 0;

    public VScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParallaxView, 0, 0);
        try {
            speed = typedArray.getDimension(3, 10);
            int resourceId = typedArray.getResourceId(4, 0);
            if (resourceId != 0) {
                bitmap = BITMAP_LOADER.loadBitmap(context, resourceId);
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.getHeight() == 0) {
            return;
        }
        canvas.getClipBounds(clipBounds);
        // A tile that has fully left the top is dropped by moving the offset down one tile.
        while (offset <= -bitmap.getHeight()) {
            offset += bitmap.getHeight();
        }
        // A negative speed scrolls downwards: the tiles are mirrored from the bottom edge.
        for (float top = offset; top < clipBounds.height(); top += bitmap.getHeight()) {
            float drawTop = speed < 0 ? clipBounds.height() - bitmap.getHeight() - top : top;
            canvas.drawBitmap(bitmap, 0, drawTop, null);
        }
        if (isStarted) {
            offset -= Math.abs(speed);
            postInvalidateOnAnimation();
        }
    }

    public void start() {
        if (!isStarted) {
            isStarted = true;
            postInvalidateOnAnimation();
        }
    }

    public void stop() {
        if (isStarted) {
            isStarted = false;
            invalidate();
        }
    }
}
