package com.zensatra.enterprise.supportClasses.supportClasses;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Zips recorded answers for upload and unpacks zipped assets such as the app's images.
 */
public class CompressDecompress {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Zips the file, or the folder with everything under it, into toLocation. Entries are named
     * by their path below the source folder (a single file by its name). False when it fails.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        File source = new File(sourcePath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(toLocation))) {
            if (source.isDirectory())
                zipFolder(out, source, "");
            else
                zipFile(out, source, source.getName());
            return true;
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Unpacks the zip at assetPath in the assets into destination, making folders as needed and
     * replacing files already there. A failure is only logged.
     */
    public static void unzipFromAssets(Context context, String assetPath, String destination) {
        File destinationDir = new File(destination);
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(context.getAssets().open(assetPath)))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destinationDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null)
                    parent.mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int count;
                    while ((count = in.read(buffer)) != -1)
                        out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    private static void zipFolder(ZipOutputStream out, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (files == null)
            return;
        for (File file : files) {
            if (file.isDirectory())
                zipFolder(out, file, prefix + file.getName() + "/");
            else
                zipFile(out, file, prefix + file.getName());
        }
    }

    private static void zipFile(ZipOutputStream out, File file, String entryName) throws IOException {
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = in.read(buffer)) != -1)
                out.write(buffer, 0, count);
        }
        out.closeEntry();
    }
}
