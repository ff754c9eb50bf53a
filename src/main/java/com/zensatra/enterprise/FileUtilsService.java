package com.zensatra.enterprise;

import android.content.Context;

import java.io.File;

public class FileUtilsService {

    public static File getDataDir(Context context, String folderName) {
        // folderName may hold nested segments, since mkdirs creates every missing parent.
        String path = context.getFilesDir().getAbsolutePath() + "/" + folderName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
