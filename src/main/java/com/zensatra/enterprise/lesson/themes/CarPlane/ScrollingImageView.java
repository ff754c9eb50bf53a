/*
 * Draws an endless horizontal strip of bitmaps that moves by speed pixels on every animation
 * frame. The constructor reads styled attributes and builds either a single image, or a list of
 * images where each may be repeated by a count array. It then builds scene, a random sequence of
 * indices into that list. onDraw tiles bitmaps across the clip width, starting at scene position
 * arrayIndex shifted by offset, and while started it advances offset and schedules the next frame.
 * onMeasure sets the height to the tallest bitmap, and start and stop switch the frame loop on and
 * off.
 */
package com.zensatra.enterprise.lesson.themes.CarPlane;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zensatra.enterprise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class ScrollingImageView extends View {

  /**
   * The same Bitmap can appear several times in this list, and scene indexes into it, so repeated
   * images are picked more often.
   */
  private List<Bitmap> bitmaps;
  /**
   * The magnitude is the number of pixels moved per frame. A negative value mirrors the drawing so
   * the strip runs right to left.
   */
  private float speed;
  private int[] scene;
  /**
   * arrayIndex is the scene position of the leftmost visible bitmap. After onDraw's first loop,
   * offset is that bitmap's left edge and lies in (-width, 0].
   */
  private int arrayIndex = 0;
  private int maxBitmapHeight = 0;
  private boolean isStarted;
  private Rect clipBounds = new Rect();
  private float offset = 0;

  public ScrollingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArray =
        context.obtainStyledAttributes(
            attrs, R.styleable.ParallaxView, 0, 0);
    try {
      // Defaults are a speed of 10, a scene length of 1000 and no count array. When no count array
      // is given, every image appears once.
      speed = typedArray.getDimension(3, 10);
      final int sceneSize = typedArray.getInt(2, 1000);
      final int dupArray = typedArray.getResourceId(1, 0);
      int[] dup = new int[] {};
      if (dupArray > 0) {
        dup = getResources().getIntArray(dupArray);
      }
      // A string value is loaded as one image with a one-entry scene. A reference value is read as
      // an array of image resources.
      final TypedValue typedValueBG = typedArray.peekValue(4); // background image

      switch (typedValueBG.type) {
        case TypedValue.TYPE_STRING:
          final List<Bitmap> bitmapList = Collections.singletonList(loadBitmap(context, typedArray.getResourceId(4, 0)));
          bitmaps = bitmapList;
          scene = new int[]{ 0 };
          maxBitmapHeight = bitmapList.get(0).getHeight();
          break;
        case TypedValue.TYPE_REFERENCE:
          final int resourceId = typedArray.getResourceId(4, 0);
          final TypedArray bitmapTypedArray = getResources().obtainTypedArray(resourceId);
          try {
            int maxSize = 0;

            // maxSize only sets the list's starting capacity and the list grows past it. For
            // example, counts {2,1} with three images give a capacity of 3, but four entries are
            // added.
            for(int i : dup)
               maxSize +=i;

            final List<Bitmap> bitmaps = new ArrayList<>(Math.max(bitmapTypedArray.length(), maxSize));
            for (int i = 0; i < bitmapTypedArray.length(); i++) {
              int count = 1;
              // Images beyond the end of dup get a count of 1, and counts below 1 are raised to 1.
              // For example, counts {3,0} give the first image three entries and the second one
              // entry.
              if(dup.length > 0 && i< dup.length)
                count = dup[i];
              count = Math.max(1, count);

              final int bitmapResourceId = bitmapTypedArray.getResourceId(i, 0);
              // Each image is decoded once, and all of its copies are the same Bitmap object.
              final Bitmap bitmapFromResource = BitmapFactory.decodeResource(getResources(), bitmapResourceId);
              for (int j = 0; j < count; j++) {
                bitmaps.add(bitmapFromResource);
              }
              maxBitmapHeight = Math.max(bitmapFromResource.getHeight(), maxBitmapHeight);
            }
            this.bitmaps = bitmaps;

            Random rand = new Random();
            // Each entry is a uniform random pick from bitmaps. onDraw wraps modulo scene.length,
            // so the pattern repeats every sceneSize tiles.
            scene = new int[sceneSize];// array with a random sequence
            for (int i = 0; i < scene.length; i++) {
              scene[i] = rand.nextInt(bitmaps.size());
            }
          } finally {
            bitmapTypedArray.recycle();
          }
          break;
      }

    } finally {
      typedArray.recycle();
    }

    // The animation starts as soon as the view is constructed.
    start();
  }

  /**
   * An exception from a decode is logged and the decode is retried with a larger inSampleSize,
   * which yields a smaller bitmap. After the attempt at 32 fails, null is returned. A null result
   * from BitmapFactory is returned at once without a retry.
   */
  private static Bitmap decodeResource(Resources res, int resId) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    Bitmap bmp = null;
    options.inSampleSize = 1;
    while (options.inSampleSize <= 32) {
      try {
        bmp = BitmapFactory.decodeResource(res, resId, options);
        return bmp;
      } catch (Exception e) {
        Timber.e(e);
        options.inSampleSize++;
      }
    }
    return null;

  }

  private Bitmap getBitmap(int bitmapIndex) {
    return bitmaps.get(scene[bitmapIndex]);
  }

  /**
   * The position is mirrored inside the clip width; for example, with a width of 1000, a bitmap
   * width of 200 and a left of 0, the result is 800.
   */
  private float getBitmapLeft(float bitmapWidth, float bitmapLeft) {
    // right to left
    if (speed < 0) {
      bitmapLeft = clipBounds.width() - bitmapWidth - bitmapLeft;
    }

    return bitmapLeft;
  }

  /**
   * A BitmapDrawable gives its own bitmap, and vector drawables are rasterised at their intrinsic
   * size. Any other drawable type, or any exception, falls back to decodeResource.
   */
  public static Bitmap loadBitmap(Context context, int resId) {
    Drawable drawable = null;
    try {
      drawable = ContextCompat.getDrawable(context, resId);
    } catch (Exception e) {
      Timber.e(e);
        return decodeResource(context.getResources(), resId);
    }

    try {
      if (drawable instanceof BitmapDrawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        return bitmapDrawable.getBitmap();
      } else if (drawable instanceof VectorDrawableCompat) {
        return getBitmap((VectorDrawableCompat) drawable);
      } else if (drawable instanceof VectorDrawable) {
        return getBitmap((VectorDrawable) drawable);
      } else {
        return decodeResource(context.getResources(), resId);
      }
    } catch (Exception e) {
      Timber.e(e);
      return decodeResource(context.getResources(), resId);
    }
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    if (canvas == null) {
      return;
    }
    // The clip bounds are refreshed into the same Rect on every frame, so no new object is
    // allocated per draw.
    canvas.getClipBounds(clipBounds);

    // Bitmaps that have scrolled fully off the left edge are dropped and the leftover offset is
    // carried forward. For example, an offset of -250 with 200 px bitmaps becomes -50 and
    // arrayIndex moves on by one.
    while (offset <= -getBitmap(arrayIndex).getWidth()) {
      offset += getBitmap(arrayIndex).getWidth();
      arrayIndex = (arrayIndex + 1) % scene.length;
    }

    float bitmapLeft = offset;
    int bitmapIndex = 0;

    // Tiles are drawn until the clip width is covered, so the last tile may extend past the right
    // edge. Scene positions wrap with the modulo.
    while (bitmapLeft < clipBounds.width()) {
      final Bitmap b = getBitmap((arrayIndex + bitmapIndex) % scene.length);
      final float bitmapWidth = b.getWidth();

      canvas.drawBitmap(b, getBitmapLeft(bitmapWidth, bitmapLeft), 0, null);
      bitmapLeft += bitmapWidth;
      bitmapIndex++;
    }

    // offset always decreases by the absolute speed, because direction is handled only by the
    // mirroring in getBitmapLeft. postInvalidateOnAnimation asks for another draw on the next
    // frame, which keeps the loop running.
    if (isStarted) {
      offset -= Math.abs(speed);
      postInvalidateOnAnimation();
    }
  }

  /**
   * ARGB_4444 uses half the memory of ARGB_8888 at lower colour precision. The bounds cover the
   * whole bitmap so the vector fills it.
   */
  private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
    Bitmap bitmap =
        Bitmap.createBitmap(
            vectorDrawable.getIntrinsicWidth(),
            vectorDrawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas(bitmap);
    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    vectorDrawable.draw(canvas);
    return bitmap;
  }

  /**
   * This overload rasterises the support-library vector type the same way.
   */
  private static Bitmap getBitmap(VectorDrawableCompat vectorDrawable) {
    Bitmap bitmap =
        Bitmap.createBitmap(
            vectorDrawable.getIntrinsicWidth(),
            vectorDrawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas(bitmap);
    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    vectorDrawable.draw(canvas);
    return bitmap;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The width follows the parent's spec size, while the height is always the tallest bitmap's
    // height, whatever the spec allows.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(width, maxBitmapHeight);
  }

  public void start() {
    if (!isStarted) {
      isStarted = true;
      postInvalidateOnAnimation();
    }
  }

  /**
   * invalidate draws one more frame, but because isStarted is now false, onDraw schedules nothing
   * more and the strip freezes in place.
   */
  public void stop() {
    if (isStarted) {
      isStarted = false;
      invalidate();
    }
  }
}
