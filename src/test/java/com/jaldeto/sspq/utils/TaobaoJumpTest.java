/*
 * Checks under Robolectric how taps on home list rows, the home banner and search result rows lead
 * to a Taobao page. Before each test the goods server from TestSupport is started and the
 * AlibcLogin singleton is set back to signed out. assertJumpsTo is the shared check: the latest
 * dialog must show the waiting prompt and nothing may have started yet. After 3000 ms on the main
 * looper the prompt must be gone and a single ACTION_VIEW intent for the expected URL started from
 * the given activity. The list tests first wait until the server's rows have loaded, then click a
 * row picked through TestSupport.shown.
 */
package com.jaldeto.sspq.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.TestSupport;
import com.jaldeto.sspq.ui.home.HomeUI;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchResultUI;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.jaldeto.sspq.TestSupport.shown;
import static com.jaldeto.sspq.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaobaoJumpTest {

    @Before
    public void signedOut() throws Exception {
        TestSupport.startGoodsServer();
        // login is private with no setter, so reflection clears it; otherwise a sign-in from an
        // earlier test could leave the singleton signed in.
        Field login = AlibcLogin.class.getDeclaredField("login");
        login.setAccessible(true);
        login.set(AlibcLogin.getInstance(), false);
    }

    /** The prompt shows for 3 s, then the page opens with ACTION_VIEW. */
    private static void assertJumpsTo(Activity activity, String url) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("正在跳转淘宝，请稍后...", ((TextView) prompt.findViewById(R.id.inviteUserName)).getText().toString());
        // The page must not open before the prompt's delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advances the main looper's clock by 3000 ms and runs the tasks posted within it, which
        // closes the prompt and starts the page.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(prompt.isShowing());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(url, page.getDataString());
    }

    @Test
    public void recommendRowSignsInThenOpensItsCouponLinkUnlessCancelled() throws Exception {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        XRecyclerView list = home.findViewById(R.id.mChoicenessRecyclerview);
        // Rows arrive asynchronously from the server; 12 is the count this list reaches once
        // loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        shown(list, 1).performClick();
        // Signed out, the click went through AlibcLogin.showLogin, which in the stub signs in at
        // once before the prompt appears.
        assertTrue(AlibcLogin.getInstance().isLogin());
        assertJumpsTo(home, "https://uland.taobao.com/coupon/edetail?e=goods1");

        // Signed in now: straight to the prompt.
        shown(list, 1).performClick();
        assertJumpsTo(home, "https://uland.taobao.com/coupon/edetail?e=goods1");

        // Cancelled within the 3 s: nothing opens.
        shown(list, 1).performClick();
        // Cancelling the prompt before the 3 s are up must stop the pending jump.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        // After the full delay nothing has started, so the cancel removed the pending jump.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bannerOpensTheLinkOfTheImageShown() {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        Banner banner = home.findViewById(R.id.banner);
        // One child view per banner image, two in all.
        assertEquals(2, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        // After 3000 ms the banner has moved from the first image to the second.
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        // The click reports the position shown, 1, so the second image's link must open.
        banner.performClick();
        assertJumpsTo(home, "https://s.click.taobao.com/ScNYaxv");
    }

    @Test
    public void searchResultRowsOpenTheirItemUrlOrToastWithoutLink() throws Exception {
        SearchResultUI result = Robolectric.buildActivity(SearchResultUI.class,
                new Intent().putExtra("searchData", "女装")).setup().get();
        XRecyclerView list = result.findViewById(R.id.mRecyclerview);
        // This search yields 4 rows; index 2 is the one without a coupon.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The third has no coupon, so its plain url opens.
        shown(list, 2).performClick();
        assertJumpsTo(result, "https://item.taobao.com/item.htm?id=600000000003");

        SearchResultUI noLink = Robolectric.buildActivity(SearchResultUI.class,
                new Intent().putExtra("searchData", "相框")).setup().get();
        XRecyclerView noLinkList = noLink.findViewById(R.id.mRecyclerview);
        // Waits for a rendered row rather than an item count, since only its view is needed.
        waitFor(() -> noLinkList.findViewById(R.id.goodsName) != null);
        shown(noLinkList, 0).performClick();
        assertEquals("此商品无优惠劵", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        // With no link, only a toast appears and nothing opens even after the delay.
        assertNull(shadowOf(noLink).getNextStartedActivity());
    }
}
