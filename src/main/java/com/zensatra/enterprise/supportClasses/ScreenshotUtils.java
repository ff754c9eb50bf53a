package com.zensatra.enterprise.supportClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Screenshots of a view, kept as JPEG files for sharing through the app's file provider.
 */
public class ScreenshotUtils {

    /**
     * The view as drawn now, or null when it has no size yet.
     */
    public static Bitmap getScreenShot(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The "screenshots" folder in the app's files, made when missing.
     */
    public static File getMainDirectoryName(Context context) {
        File directory = new File(context.getFilesDir(), "screenshots");
        if (!directory.exists() && !directory.mkdirs())
            Timber.w("Could not make %s", directory);
        return directory;
    }

    /**
     * Writes the bitmap as a JPEG named fileName in the folder, replacing any earlier one, and
     * returns the file; null when writing fails.
     */
    public static File store(Bitmap bitmap, String fileName, File directory) {
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
                return null;
            out.flush();
            return file;
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }
}
