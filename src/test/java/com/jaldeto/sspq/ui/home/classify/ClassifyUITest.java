/*
 * Opens the category screen from the home screen's type icon and checks its two lists. The first
 * is a category column in which only the tapped entry is highlighted; the second is a grid of
 * items for the chosen entry. Rows are read through row(), which binds a fresh holder from the
 * adapter, so positions off screen can be checked without scrolling.
 */
package com.jaldeto.sspq.ui.home.classify;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.HomeUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jaldeto.sspq.TestSupport.shown;
import static com.jaldeto.sspq.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassifyUITest {

    /**
     * Reads the name label of a freshly bound row, so the label reflects the adapter's current
     * selection rather than the state of a recycled view.
     */
    private static TextView name(RecyclerView list, int position) {
        return (TextView) row(list, position).findViewById(R.id.classifyName);
    }

    @Test
    public void categoryTapHighlightsItAloneAndRebuildsTheGrid() throws Exception {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        home.findViewById(R.id.typeImage).performClick();
        ClassifyUI classify = Robolectric.buildActivity(ClassifyUI.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("分类", ((TextView) classify.findViewById(R.id.titleText)).getText().toString());

        RecyclerView list = classify.findViewById(R.id.classifyXRecyclerView);
        RecyclerView grid = classify.findViewById(R.id.classifyGridXRecyclerView);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("精选", name(list, 0).getText().toString());
        assertEquals("数码", name(list, 11).getText().toString());
        // A highlighted entry has a background and white text. An unselected entry has no
        // background and text colour 0xFF333333, as checked after the tap.
        assertNotNull(name(list, 0).getBackground());
        assertEquals(Color.WHITE, name(list, 0).getCurrentTextColor());

        // The click must go to a row that is actually laid out, hence shown() here rather than
        // row().
        shown(list, 2).performClick();
        assertNull(name(list, 0).getBackground());
        assertEquals(0xFF333333, name(list, 0).getCurrentTextColor());
        assertNotNull(name(list, 2).getBackground());
        assertEquals("母婴", name(list, 2).getText().toString());

        // After the tap the grid holds 13 items, and cell 4 has both a name and an image view.
        assertEquals(13, grid.getAdapter().getItemCount());
        View cell = row(grid, 4);
        assertEquals("百货", ((TextView) cell.findViewById(R.id.classifyGridName)).getText().toString());
        assertTrue(cell.findViewById(R.id.classifyGridImage) instanceof ImageView);

        classify.findViewById(R.id.backLayout).performClick();
        assertTrue(classify.isFinishing());
    }
}
