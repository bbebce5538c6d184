/*
 * Covers the search entry screen and its search history, stored through DbOperationUtils and
 * through a DAO on external storage. It also covers the clipboard prompt that screens show when
 * they resume. Searches and history labels open SearchResultUI with the term as the searchData
 * extra. Once the prompt has appeared, getShearPlateData returns an empty string, and
 * forgetClipboard calls it after each test.
 */
package com.jaldeto.sspq.ui.home.search_result;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovex.projectlibrary.util.SdkFileUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.TestSupport;
import com.jaldeto.sspq.db.DbOperationUtils;
import com.jaldeto.sspq.db.dao.SearchHistorySDDao;
import com.jaldeto.sspq.ui.home.HomeUI;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchUI;
import com.jaldeto.sspq.utils.ShearPlateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.jaldeto.sspq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchUITest {

    /**
     * The application context serves both the database helpers and the clipboard, with no activity
     * needed.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Collects the stored search terms in the order queryData returns them.
     */
    private List<String> saved() {
        List<String> saved = new ArrayList<>();
        for (SearchHistoryDbEntity entity : DbOperationUtils.getInstance().queryData(app)) {
            saved.add(entity.getSearch_content());
        }
        return saved;
    }

    private static List<String> labels(ViewGroup flow) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            labels.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /**
     * Takes the next recorded launch from the activity and checks that it targets SearchResultUI
     * with the expected term. Each call consumes one intent.
     */
    private static void assertOpensResults(android.app.Activity from, String searchData) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchResultUI.class.getName(), next.getComponent().getClassName());
        assertEquals(searchData, next.getStringExtra("searchData"));
    }

    @Test
    public void searchesSaveHistoryOnceAndLabelsSearchAndClear() {
        // One term is stored before the screen opens, so the history flow starts with exactly one
        // label.
        DbOperationUtils.getInstance().saveData(app, "女装");
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        home.findViewById(R.id.searchLayout).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchUI.class.getName(), opened.getComponent().getClassName());
        SearchUI search = Robolectric.buildActivity(SearchUI.class, opened).setup().get();
        ViewGroup history = search.findViewById(R.id.historyFlow);
        assertEquals(List.of("女装"), labels(history));

        ((EditText) search.findViewById(R.id.searchEdit)).setText("数码");
        search.findViewById(R.id.searchButton).performClick();
        assertOpensResults(search, "数码");
        // Searching the same term twice opens results twice but stores the term only once. The
        // flow view shows the new label without the screen being reopened.
        search.findViewById(R.id.searchButton).performClick();
        assertOpensResults(search, "数码");
        assertEquals(List.of("女装", "数码"), saved());
        assertEquals(List.of("女装", "数码"), labels(history));

        // Tapping a history label searches that label's text.
        history.getChildAt(0).performClick();
        assertOpensResults(search, "女装");

        // Clearing empties both the stored history and the flow view.
        search.findViewById(R.id.clearHistory).performClick();
        assertEquals(List.of(), saved());
        assertEquals(0, history.getChildCount());

        search.findViewById(R.id.searchBack).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyOnExternalStorageKeepsTheSameEntity() {
        SearchHistorySDDao dao = new SearchHistorySDDao(app);
        // After an entity is written and the database closed, sprout_new.db must exist in the
        // directory given by getDbDownloadDir. Reopened for reading, the database must return the
        // same content, which isExist also finds through a parameterised query.
        dao.startWritableDatabase(true);
        SearchHistoryDbEntity entity = new SearchHistoryDbEntity();
        entity.setSearch_content("零食");
        dao.insert(entity);
        dao.closeDatabase();
        assertTrue(new File(SdkFileUtil.getDbDownloadDir(app), "sprout_new.db").isFile());

        dao.startReadableDatabase();
        assertEquals("零食", dao.queryList().get(0).getSearch_content());
        assertTrue(dao.isExist("select * from search_history where search_content=?", new String[]{"零食"}));
        dao.closeDatabase();
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Returns the latest dialog after checking that it is showing and that its inviteUserName view
     * holds the given text.
     */
    private static android.app.Dialog prompt(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.inviteUserName)).getText().toString());
        return dialog;
    }

    @After
    public void forgetClipboard() {
        ShearPlateUtils.getInstance().getShearPlateData(app);
    }

    @Test
    public void clipboardTextIsOfferedAsASearchOnResume() throws Exception {
        Robolectric.buildActivity(HomeUI.class).setup();
        // With nothing copied, resuming the home screen shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        copy("连衣裙");
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        android.app.Dialog dialog = prompt("连衣裙");
        assertEquals("", ShearPlateUtils.getInstance().getShearPlateData(app));
        // Accepting closes the dialog and searches the copied text.
        dialog.findViewById(R.id.sendButton).performClick();
        assertFalse(dialog.isShowing());
        assertOpensResults(home, "连衣裙");

        copy("耳机");
        SearchUI search = Robolectric.buildActivity(SearchUI.class).setup().get();
        // Cancelling closes the dialog and starts nothing.
        prompt("耳机").findViewById(R.id.cancelButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(search).getNextStartedActivity());

        // SearchResultUI loads goods, so the stub server is needed only from here on.
        TestSupport.startGoodsServer();
        copy("数码");
        // Opened without an extra, the result screen takes the copied text as its query before the
        // prompt is answered. Accepting then loads 4 goods plus the footer, 5 adapter items in
        // all.
        SearchResultUI result = Robolectric.buildActivity(SearchResultUI.class).setup().get();
        assertEquals("数码", ((EditText) result.findViewById(R.id.searchEdit)).getText().toString());
        prompt("数码").findViewById(R.id.sendButton).performClick();
        waitFor(() -> ((android.support.v7.widget.RecyclerView) result.findViewById(R.id.mRecyclerview)).getAdapter().getItemCount() == 5);
    }
}
