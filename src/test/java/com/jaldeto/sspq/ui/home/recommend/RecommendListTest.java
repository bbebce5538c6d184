/*
 * Drives the home screen's list of recommended goods against the stub goods server. One test
 * instead uses a MockWebServer, swapped in through the shared request URL. Replies arrive on
 * OkHttp's threads, so every check on the adapter goes through waitFor, which runs the main looper
 * until the condition holds. A next page is fetched by dragging past the end, and the list is
 * refreshed by dragging down from the top. Position 0 is the header holding the shortcuts, so
 * goods rows start at position 1.
 */
package com.jaldeto.sspq.ui.home.recommend;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.sproutnewlibrary.http_constant.SproutNewAppIpConfig;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.TestSupport;
import com.jaldeto.sspq.ui.home.HomeUI;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jaldeto.sspq.TestSupport.drag;
import static com.jaldeto.sspq.TestSupport.row;
import static com.jaldeto.sspq.TestSupport.shown;
import static com.jaldeto.sspq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendListTest {

    private HomeUI home;
    private XRecyclerView list;

    /**
     * Runs before each test. The mock-server test calls it again after replacing the URL, so that
     * a fresh HomeUI sends its first request to the mock.
     */
    @Before
    public void openHome() throws Exception {
        TestSupport.startGoodsServer();
        home = Robolectric.buildActivity(HomeUI.class).setup().get();
        list = home.findViewById(R.id.mChoicenessRecyclerview);
    }

    /** Rows of goods shown (or the empty view): the list less the header and the footer. */
    private int goods() {
        // For example, 12 adapter items give 10 goods.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsPagesOfRecommendedGoodsAndRefreshes() throws Exception {
        waitFor(() -> goods() == 10);
        View first = row(list, 1);
        assertEquals("春季新款女装连衣裙 修身显瘦", text(first, R.id.goodsName));
        assertEquals("淘宝价￥89.9", text(first, R.id.originalPrice));
        assertEquals("￥69.9", text(first, R.id.discountPrice));
        assertEquals("已售  3520", text(first, R.id.sellText));
        assertEquals("韩都衣舍旗舰店", text(first, R.id.dianpu));
        assertEquals("20元劵", text(first, R.id.youhuijuan));
        View second = row(list, 2);
        assertEquals("天猫价￥39.9", text(second, R.id.originalPrice));
        // Position 7 has no coupon: its original price is blank and its coupon label is INVISIBLE
        // rather than GONE.
        View noCoupon = row(list, 7);
        assertEquals("机械键盘 青轴游戏办公", text(noCoupon, R.id.goodsName));
        assertEquals("￥259.0", text(noCoupon, R.id.discountPrice));
        assertEquals("", text(noCoupon, R.id.originalPrice));
        assertEquals(View.INVISIBLE, noCoupon.findViewById(R.id.youhuijuan).getVisibility());
        // The icon is read from a row that is laid out and awaited until it has a drawable.
        ImageView picture = shown(list, 1).findViewById(R.id.icon);
        waitFor(() -> picture.getDrawable() != null);

        // Makes up to 30 upward drags, each the list's full height, and stops as soon as the count
        // leaves 10.
        for (int i = 0; i < 30 && goods() == 10; i++) {
            drag(list, -list.getHeight());
        }
        // The second page adds 3 goods, making 13 in total.
        waitFor(() -> goods() == 13);
        assertEquals("不锈钢保温杯 大容量", text(row(list, 11), R.id.goodsName));

        // Scrolling to 0 and idling puts the header in view before the downward drag. After that
        // refresh the list is back to the first page of 10.
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(list, list.getHeight());
        waitFor(() -> goods() == 10);
        assertEquals("春季新款女装连衣裙 修身显瘦", text(row(list, 1), R.id.goodsName));
    }

    @Test
    public void shortcutsTakeAQuarterOfTheRowAndSearchTheirLabels() throws Exception {
        int[] shortcuts = {R.id.one, R.id.two, R.id.three, R.id.four};
        String[] labels = {"女装", "零食", "数码", "家居"};
        shown(list, 0);
        for (int i = 0; i < shortcuts.length; i++) {
            // Each shortcut's left edge must sit at i quarters of the list width, within one
            // pixel. On a 480-pixel list, for example, the third shortcut starts at 240.
            assertEquals(list.getWidth() * i / 4f, list.findViewById(shortcuts[i]).getLeft(), 1);
            list.findViewById(shortcuts[i]).performClick();
            Intent search = shadowOf(home).getNextStartedActivity();
            assertEquals(SearchResultUI.class.getName(), search.getComponent().getClassName());
            assertEquals(labels[i], search.getStringExtra("searchData"));
        }
    }

    @Test
    public void anEmptyListLoadsAgainWhenTappedAndAnUnreadableReplyEmptiesIt() throws Exception {
        String server = SproutNewAppIpConfig.getInstance().searchGoodsRequest;
        MockWebServer goods = new MockWebServer();
        // Three replies are served in order. The first is an empty page for the first load. The
        // second holds one item, for the reload after the empty view is tapped. The third has a
        // code that is not a number, for the refresh, and must bring back the empty view.
        goods.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":[]}"));
        goods.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":[{\"title\":\"新品\"}]}"));
        goods.enqueue(new MockResponse().setBody("{\"code\":\"busy\"}"));
        SproutNewAppIpConfig.getInstance().searchGoodsRequest = goods.url("/goods/search").toString();
        try {
            openHome();
            waitFor(() -> list.findViewById(R.id.noDataLayout) != null);
            list.findViewById(R.id.noDataLayout).performClick();
            waitFor(() -> list.findViewById(R.id.goodsName) != null);
            assertEquals(1, goods());
            assertEquals("新品", text(shown(list, 1), R.id.goodsName));
            list.scrollToPosition(0);
            drag(list, list.getHeight());
            waitFor(() -> list.findViewById(R.id.noDataLayout) != null);
        } finally {
            // The URL lives on a shared singleton, so it is restored even when an assertion fails,
            // keeping later tests on the stub server.
            SproutNewAppIpConfig.getInstance().searchGoodsRequest = server;
            goods.shutdown();
        }
    }
}
