/*
 * Covers the search result screen, opened with a searchData extra. The checks cover the query
 * shown in its edit box, pages of goods, and a new search that is stored in history, then an empty
 * result and failed or unreadable replies. The stub goods server answers by default. The failure
 * test swaps the shared request URL for a MockWebServer and restores it in finally. Counts are
 * awaited through waitFor because replies come from other threads.
 */
package com.jaldeto.sspq.ui.home.search_result;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.sproutnewlibrary.http_constant.SproutNewAppIpConfig;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.TestSupport;
import com.jaldeto.sspq.db.DbOperationUtils;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

import static com.jaldeto.sspq.TestSupport.drag;
import static com.jaldeto.sspq.TestSupport.shown;
import static com.jaldeto.sspq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchResultUITest {

    private SearchResultUI result;
    private XRecyclerView list;

    @Before
    public void server() throws Exception {
        // Runs before each test; the call returns at once when a goods server already answers.
        TestSupport.startGoodsServer();
    }

    private void open(String searchData) {
        result = Robolectric.buildActivity(SearchResultUI.class, new Intent().putExtra("searchData", searchData)).setup().get();
        list = result.findViewById(R.id.mRecyclerview);
    }

    /** Rows of goods shown, the footer aside. */
    private int goods() {
        // For example, 11 adapter items mean 10 goods.
        return list.getAdapter().getItemCount() - 1;
    }

    private void type(String text) {
        ((EditText) result.findViewById(R.id.searchEdit)).setText(text);
    }

    private String title(int position) throws InterruptedException {
        return ((TextView) shown(list, position).findViewById(R.id.goodsName)).getText().toString();
    }

    /**
     * Drags upward while the list can still scroll down, at most 30 times. One more drag follows,
     * past the last row, which is what makes the screen ask for the next page.
     */
    private void dragToEnd() {
        for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
            drag(list, -list.getHeight());
        }
        drag(list, -list.getHeight());
    }

    @Test
    public void loadsPagesThenANewSearchIsSavedAndStartsAgain() throws Exception {
        open("推荐");
        assertEquals("推荐", ((EditText) result.findViewById(R.id.searchEdit)).getText().toString());
        waitFor(() -> goods() == 10);
        dragToEnd();
        // The second page brings the total from 10 to 13.
        waitFor(() -> goods() == 13);

        type("女装");
        result.findViewById(R.id.searchButton).performClick();
        // A new search replaces the list with its own first page instead of adding to it. Only the
        // typed term, not the opening extra, ends up in history.
        waitFor(() -> goods() == 3);
        assertEquals("春季新款女装连衣裙 修身显瘦", title(0));
        List<String> saved = new ArrayList<>();
        for (SearchHistoryDbEntity entity : DbOperationUtils.getInstance().queryData(result)) {
            saved.add(entity.getSearch_content());
        }
        assertEquals(List.of("女装"), saved);
    }

    @Test
    public void noMatchShowsTheEmptyViewWhoseTapLoadsAgain() throws Exception {
        open("没有这种商品");
        waitFor(() -> list.findViewById(R.id.noDataLayout) != null);
        View noData = list.findViewById(R.id.noDataLayout);

        // An empty search is refused by the server with another code, whose msg is toasted.
        type("");
        // Tapping the empty view searches again with whatever text the edit box now holds.
        noData.performClick();
        waitFor(() -> "搜索内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        type("数码");
        noData.performClick();
        waitFor(() -> goods() == 4);
        assertEquals("无线蓝牙耳机 降噪运动", title(0));
    }

    @Test
    public void aFailedLoadEndsTheLoadingAndAnUnreadableReplyEmptiesTheList() throws Exception {
        open("推荐");
        waitFor(() -> goods() == 10);
        String server = SproutNewAppIpConfig.getInstance().searchGoodsRequest;
        MockWebServer failing = new MockWebServer();
        // The first failing reply is delayed by half a second so that the footer can be seen
        // loading before the error arrives. The second failing reply serves the repeated drag
        // below.
        failing.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(500, TimeUnit.MILLISECONDS));
        failing.enqueue(new MockResponse().setResponseCode(500));
        SproutNewAppIpConfig.getInstance().searchGoodsRequest = failing.url("/goods/search").toString();
        try {
            dragToEnd();
            View footer = shown(list, 10);
            assertEquals(View.VISIBLE, footer.getVisibility());
            // While the page loads, the footer at position 10 is visible with this label. After
            // the 500 reply it must be GONE, with the goods still at 10.
            assertEquals("加载更多", ((TextView) footer).getText().toString());
            HttpUrl asked = failing.takeRequest().getRequestUrl();
            assertEquals("推荐", asked.queryParameter("name"));
            // The request for the next page carries the search term as name and 2 as pageNo.
            assertEquals("2", asked.queryParameter("pageNo"));
            waitFor(() -> footer.getVisibility() == View.GONE);
            assertEquals(10, goods());

            drag(list, -list.getHeight());
            // A further drag asks for page 2 again, so the failed page was not counted as loaded.
            assertEquals("2", failing.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("pageNo"));

            // A reply whose code is not a number, fetched by pressing search, must empty the list
            // down to its no-data view.
            failing.enqueue(new MockResponse().setBody("{\"code\":\"busy\"}"));
            result.findViewById(R.id.searchButton).performClick();
            waitFor(() -> list.findViewById(R.id.noDataLayout) != null);
        } finally {
            SproutNewAppIpConfig.getInstance().searchGoodsRequest = server;
            failing.shutdown();
        }
    }
}
