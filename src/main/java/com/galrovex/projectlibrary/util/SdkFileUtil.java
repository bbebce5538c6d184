package com.galrovex.projectlibrary.util;

import android.content.Context;

import java.io.File;

public class SdkFileUtil {

    /**
     * The folder for database files on external storage, made when missing.
     */
    public static String getDbDownloadDir(Context context) {
        File dir = context.getExternalFilesDir("db");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
