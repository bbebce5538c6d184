package com.jaldeto.sspq.utils;

import android.app.Activity;

import com.galrovex.projectlibrary.util.CommonUtils;

/**
 * Colours of the status bar above a screen.
 */
public class ActionBarColor {

    /**
     * @param color the colour itself
     */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * @param colorRes a colour resource, for the bar above the title
     */
    public static void setTitleColor(Activity activity, int colorRes) {
        setStatusBar(activity, CommonUtils.getColor(colorRes));
    }
}
