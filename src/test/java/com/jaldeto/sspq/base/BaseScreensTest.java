/*
 * Exercises helpers shared by the app's screens and fragments. A ClassifyUI activity hosts the
 * title helpers, and a CollegeFragmentUI added to a HomeUI is used for navigation. Each test
 * builds its activity through Robolectric's setup, so the views exist before any helper runs. The
 * checks rely only on observable state: visibility, text, a drawable's resource id, click results,
 * finishing, and the intents recorded by the activity's shadow.
 */
package com.jaldeto.sspq.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.HomeUI;
import com.jaldeto.sspq.ui.home.classify.ClassifyUI;
import com.jaldeto.sspq.ui.home.college.CollegeFragmentUI;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void titleHelpersShowTheirTextsImagesAndClicks() {
        ClassifyUI screen = Robolectric.buildActivity(ClassifyUI.class).setup().get();
        TextView text = new TextView(screen);
        // Starting from GONE lets the next assertion show that the helper itself makes the view
        // visible.
        text.setVisibility(View.GONE);
        screen.leftAndRightText(text, "保存");
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("保存", text.getText().toString());
        screen.initTitle(text, "分类");
        assertEquals("分类", text.getText().toString());

        ImageView image = new ImageView(screen);
        image.setVisibility(View.GONE);
        screen.leftAndRightImage(image, R.drawable.ic_label_tmall);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(R.drawable.ic_label_tmall, shadowOf(image.getDrawable()).getCreatedFromResId());

        LinearLayout layout = new LinearLayout(screen);
        // A one-element array lets the lambda record the click, since a local captured by a lambda
        // must be effectively final.
        boolean[] clicked = {false};
        screen.leftAndRightTextListener(text, layout, "编辑", v -> clicked[0] = true);
        layout.performClick();
        assertTrue(clicked[0]);
        // Passing false must leave the screen running after a click on the layout, while passing
        // true must make the same click finish it.
        screen.leftAndRightTextListener(text, layout, "返回", false);
        layout.performClick();
        assertFalse(screen.isFinishing());
        screen.leftAndRightTextListener(text, layout, "返回", true);
        assertEquals("返回", text.getText().toString());
        layout.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void ununderlineClearsThePlateAndSizesTheText() {
        ClassifyUI screen = Robolectric.buildActivity(ClassifyUI.class).setup().get();
        SearchView searchView = new SearchView(screen);
        // The 300 x 60 layout params give the SearchView a size before ununderline runs on it.
        searchView.setLayoutParams(new LinearLayout.LayoutParams(300, 60));
        screen.ununderline(searchView);
        // getIdentifier resolves the platform's search_plate id by name at run time. The plate's
        // background must then be a ColorDrawable of colour 0, which is fully transparent.
        View plate = searchView.findViewById(screen.getResources().getIdentifier("android:id/search_plate", null, null));
        assertEquals(0, ((ColorDrawable) plate.getBackground()).getColor());
        TextView query = searchView.findViewById(screen.getResources().getIdentifier("android:id/search_src_text", null, null));
        assertEquals(screen.getResources().getDimension(R.dimen.x10), query.getTextSize(), 0.01f);
    }

    @Test
    public void fragmentsOpenScreensWithABundleOrAnExtra() {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        CollegeFragmentUI college = new CollegeFragmentUI();
        // commitNow attaches the fragment synchronously, so gotoActivity has a host activity to
        // start from at once.
        home.getSupportFragmentManager().beginTransaction().add(college, "college").commitNow();
        Bundle bundle = new Bundle();
        bundle.putString("searchData", "女装");
        college.gotoActivity(SearchResultUI.class, bundle);
        // Robolectric does not launch started activities. The shadow keeps each intent, and
        // getNextStartedActivity hands them out in order, so the later call sees only the second
        // launch.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultUI.class.getName(), next.getComponent().getClassName());
        assertEquals("女装", next.getStringExtra("searchData"));

        college.gotoActivity(SearchResultUI.class, "searchData", "数码");
        assertEquals("数码", shadowOf(home).getNextStartedActivity().getStringExtra("searchData"));
    }
}
