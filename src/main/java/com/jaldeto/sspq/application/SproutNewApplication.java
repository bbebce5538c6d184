/*
 * Application entry point that runs the library application's setup first, then initializes the
 * AlibcUtils singleton with this context.
 */
package com.jaldeto.sspq.application;

import com.galrovex.sproutnewlibrary.SproutNewLibraryApplication;
import com.jaldeto.sspq.utils.AlibcUtils;

public class SproutNewApplication extends SproutNewLibraryApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        AlibcUtils.getInstance().init(this);
    }

}
