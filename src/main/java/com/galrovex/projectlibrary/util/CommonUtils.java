/*
 * Static lookups of colours, drawables and strings by resource id, each resolved through the
 * context returned by BaseApplication.getContext(), so callers do not need a Context of their own.
 */
package com.galrovex.projectlibrary.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.galrovex.projectlibrary.okhttp.okhttpcalling.BaseApplication;

/**
 * Resources by id, read through the application context that BaseApplication keeps.
 */
public class CommonUtils {

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }
}
