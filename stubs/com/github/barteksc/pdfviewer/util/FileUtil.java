// Stand-in for the PDF viewer the app calls (com.github.barteksc.pdfviewer, a fork not served here):
// the helpers that keep downloaded books in a folder of the app's private storage.
package com.github.barteksc.pdfviewer.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    private static final String DIR_NAME = "pdf_files";

    private FileUtil() {
    }

    public static String getDirPath(Context context) {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.isDirectory()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFilePath(Context context, String fileName) {
        return new File(getDirPath(context), fileName).getAbsolutePath();
    }

    /** The last segment of an address or path, without any query or fragment. */
    public static String getNameFromUrl(String url) {
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) name = name.substring(0, cut);
        cut = name.indexOf('#');
        if (cut >= 0) name = name.substring(0, cut);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static boolean isFileExists(Context context, String fileName) {
        return new File(getFilePath(context, fileName)).isFile();
    }

    public static boolean deleteDownloadedFile(Context context, String fileName) {
        File file = new File(getFilePath(context, fileName));
        return file.exists() && file.delete();
    }

    public static byte[] readFile(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    public static void saveFile(byte[] data, String filePath) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
