/*
 * Declares a single callback that produces a Bitmap from a Context and an integer bitmap ID.
 */
package com.zensatra.enterprise.lesson.themes.BuildingBlock;

import android.content.Context;
import android.graphics.Bitmap;

public interface VScrollingImageViewBitmapLoader {
	public Bitmap loadBitmap(Context context, int bitmapID);
}
