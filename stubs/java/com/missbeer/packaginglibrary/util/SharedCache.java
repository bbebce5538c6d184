package com.missbeer.packaginglibrary.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the outside packaginglibrary's SharedCache: values of the app's default shared
 * preferences.
 */
public class SharedCache {

    /**
     * The value saved under key, or "" when none is.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
