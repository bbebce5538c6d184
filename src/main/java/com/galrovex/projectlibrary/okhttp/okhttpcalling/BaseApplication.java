package com.galrovex.projectlibrary.okhttp.okhttpcalling;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context, so that the library's helpers (CommonUtils) reach resources
 * without a context argument.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
