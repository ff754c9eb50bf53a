/*
 * Blurs a bitmap with the RenderScript intrinsic Gaussian blur and returns a new bitmap, leaving
 * the input untouched. The one-argument overload uses the application context and a radius of 2;
 * the full overload runs the blur into a mutable copy and destroys every RenderScript object it
 * created in finally.
 */
package com.zensatra.enterprise.supportClasses.blurView;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.zensatra.enterprise.commonClasses.ApplicationClass;

public class Blur {

    public static Bitmap apply(Bitmap sentBitmap) {
        return apply(ApplicationClass.getContext(), sentBitmap, 2);
    }

    public static Bitmap apply(Context context, Bitmap bitmap, int radius) {
        // The copy is made before any RenderScript work, so if a later step throws, the caller
        // still gets this unblurred copy rather than null.
        Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), true);
        RenderScript renderScript = null;
        Allocation blurInput = null;
        Allocation blurOutput = null;
        ScriptIntrinsicBlur blur = null;
        try {
            renderScript = RenderScript.create(context);

            blurInput = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            blurOutput = Allocation.createTyped(renderScript, blurInput.getType());

            // U8_4 is four unsigned bytes per pixel, matching a 4-channel 8-bit bitmap; setRadius
            // accepts only values above 0 up to 25, and an out-of-range radius throws inside the
            // try.
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setRadius(radius);
            blur.setInput(blurInput);
            blur.forEach(blurOutput);

            blurOutput.copyTo(newBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (blur != null) blur.destroy();
            if (blurOutput != null) blurOutput.destroy();
            if (blurInput != null) blurInput.destroy();
            if (renderScript != null) renderScript.destroy();
        }

        return newBitmap;
    }
}
