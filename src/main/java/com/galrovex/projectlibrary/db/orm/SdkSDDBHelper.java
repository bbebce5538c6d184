package com.galrovex.projectlibrary.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * SdkDBHelper whose database file lies in the given folder, such as one on external storage.
 */
public class SdkSDDBHelper extends SdkDBHelper {

    public SdkSDDBHelper(Context context, String dirPath, String name, SQLiteDatabase.CursorFactory factory, int version, Class<?>[] clazz) {
        super(context, new File(dirPath, name).getAbsolutePath(), factory, version, clazz);
    }
}
