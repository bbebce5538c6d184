/*
 * Covers the home activity's bottom tabs and its back key. The tab test switches tabs through the
 * RadioGroup. It then expects exactly one fragment of each tab class in the fragment manager, with
 * only the selected one visible, both before and after the activity is recreated. The back test
 * installs a SecurityManager that turns System.exit into an exception, so the JVM running the
 * tests keeps going.
 */
package com.jaldeto.sspq.ui.home;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.college.CollegeFragmentUI;
import com.jaldeto.sspq.ui.home.my.MyFragmentUI;
import com.jaldeto.sspq.ui.home.recommend.RecommendFragmentUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeUITest {

    @Test
    public void tabsShowEachFragmentCreatedOnceAlsoAfterARecreate() {
        ActivityController<HomeUI> controller = Robolectric.buildActivity(HomeUI.class).setup();
        HomeUI home = controller.get();
        // homeLayout must be GONE straight after setup.
        assertEquals(View.GONE, home.findViewById(R.id.homeLayout).getVisibility());
        RadioGroup tabs = home.findViewById(R.id.rgcontroller);
        tabs.check(R.id.collegeRadio);
        tabs.check(R.id.myRadio);
        // The home tab is visited a second time before ending on my. This checks that revisiting a
        // tab does not add another fragment, since only() fails on any duplicate.
        tabs.check(R.id.homeRadio);
        tabs.check(R.id.myRadio);
        shadowOf(getMainLooper()).idle();

        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        Fragment recommend = only(fragments, RecommendFragmentUI.class);
        Fragment college = only(fragments, CollegeFragmentUI.class);
        Fragment my = only(fragments, MyFragmentUI.class);
        assertTrue(recommend.isHidden());
        assertTrue(college.isHidden());
        assertFalse(my.isHidden());

        // recreate rebuilds the activity as after a configuration change. The fragments the
        // manager restores must not be joined by new ones of the same class, and the newly checked
        // home tab must be the only one shown.
        home = controller.recreate().get();
        ((RadioGroup) home.findViewById(R.id.rgcontroller)).check(R.id.homeRadio);
        shadowOf(getMainLooper()).idle();
        fragments = home.getSupportFragmentManager().getFragments();
        assertFalse(only(fragments, RecommendFragmentUI.class).isHidden());
        assertTrue(only(fragments, CollegeFragmentUI.class).isHidden());
        assertTrue(only(fragments, MyFragmentUI.class).isHidden());
    }

    /**
     * Returns the single fragment of the given class and fails when there is none or more than
     * one. A second match trips the first assertion because found is already set.
     */
    private static Fragment only(List<Fragment> fragments, Class<?> type) {
        Fragment found = null;
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                assertEquals(null, found);
                found = fragment;
            }
        }
        assertNotNull(found);
        return found;
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceWithinTwoSecondsExits() {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast. A second press soon after calls System.exit, which
        // checkExit turns into a SecurityException carrying the exit status, so the expected
        // message is exit 0.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // checkPermission is left empty so that every other permission check passes, including
            // restoring the previous manager in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reaching fail means the second press did not try to exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
