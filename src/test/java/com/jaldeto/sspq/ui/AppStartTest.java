/*
 * Checks app start-up in three parts. First, that the application object is the one the library
 * returns. Second, that a start-up message for the trade SDK was logged. Third, that the splash
 * screen counts down, opens HomeUI and finishes. Time is advanced by hand on the paused main
 * looper, so the countdown runs without real waiting.
 */
package com.jaldeto.sspq.ui;

import android.content.Intent;
import android.widget.TextView;

import com.galrovex.sproutnewlibrary.SproutNewLibraryApplication;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.application.SproutNewApplication;
import com.jaldeto.sspq.ui.home.HomeUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashCountsDownIntoHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SproutNewApplication);
        assertSame(RuntimeEnvironment.getApplication(), SproutNewLibraryApplication.getInstance());
        boolean tradeSdkStarted = false;
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // Any log entry with exactly this message counts, and the |= keeps the flag true once
            // it is found.
            tradeSdkStarted |= "初始化成功".equals(log.msg);
        }
        assertTrue(tradeSdkStarted);
        ActivityController<StartUI> controller = Robolectric.buildActivity(StartUI.class).setup();
        StartUI start = controller.get();
        // After 1.1 s the label must read 3s and nothing may have been started yet. Three more
        // seconds bring it to 0s, by which point HomeUI has been started and the splash is
        // finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("3s", ((TextView) start.findViewById(R.id.countDown)).getText().toString());
        assertEquals(null, shadowOf(start).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeUI.class.getName(), next.getComponent().getClassName());
        assertEquals("0s", ((TextView) start.findViewById(R.id.countDown)).getText().toString());
        assertTrue(start.isFinishing());
    }
}
