package com.jaldeto.sspq;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, under Robolectric, with the stub goods server running: the
 * manifest's application, then its launcher activity, whose countdown runs out into the next
 * screen; prints what that screen's recommend list then shows. Not one of the tests (README):
 * mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void run() throws Exception {
        TestSupport.startGoodsServer();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        Activity home = start(shadowOf(splash).getNextStartedActivity());
        RecyclerView list = home.findViewById(R.id.mChoicenessRecyclerview);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 2);
        System.out.println("recommend list:");
        for (int position = 1; position < list.getAdapter().getItemCount() - 1; position++) {
            View row = TestSupport.row(list, position);
            System.out.println(String.join(" | ", text(row, R.id.goodsName), text(row, R.id.originalPrice),
                    text(row, R.id.discountPrice), text(row, R.id.sellText), text(row, R.id.youhuijuan),
                    text(row, R.id.dianpu)));
        }
    }
}
