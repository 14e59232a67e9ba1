/*
 * Checks the course-order lists as a push notification opens them: a JPush "opened" intent with
 * extra {"type":2} is passed straight to MyReceiver, and the activity it starts is followed. Page
 * 0 of the pager holds unpaid ("wait") orders and page 1 all orders. addOrder clones the seeded
 * order D002 with a chosen id, state and remaining seconds, and is called before login so the
 * first load sees the order. The one exception is the refresh test, which adds an order
 * afterwards.
 */
package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.telletra.common_library.adapter.CourseOrderAdapter;
import com.telletra.common_library.receiver.MyReceiver;
import com.telletra.mine.activity.CourseOrderActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
@RunWith(RobolectricTestRunner.class)
public class CourseOrderRulesTest {
    @Rule public ServerRule server = new ServerRule();

    /** A new course order of the student, like D002, newest of all. */
    private void addOrder(int id, String state, int residueSeconds) {
        // deepCopy leaves the stored D002 untouched. D002's own creation and expiry fields are
        // removed, leaving the timing fields set below.
        JsonObject order = server.server.store().find("orders", "orderNo", "D002").deepCopy();
        order.remove("createTime");
        order.remove("expiresAt");
        order.addProperty("id", id);
        // getSn() returns this number in the assertions, e.g. N30 for id 30.
        order.addProperty("orderNo", "N" + id);
        order.addProperty("state", state);
        // A larger id gives a more negative value and so a newer order: id 30 gets -30, newer than
        // id 10 at -10. This is why N30 heads the refreshed list.
        order.addProperty("createdSecondsAgo", -id);
        order.addProperty("residueSeconds", residueSeconds);
        server.server.store().insert("orders", order);
    }

    /** The course orders as a push of type 2 opens them. */
    private ViewPager openFromPush() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":2}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        return OrderScreens.follow(CourseOrderActivity.class).findViewById(R.id.view_pager);
    }

    /**
     * Each pager page holds its own RecyclerView with a CourseOrderAdapter.
     */
    private static CourseOrderAdapter orders(View page) {
        return (CourseOrderAdapter) ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter();
    }

    @Test
    public void anOrderWhoseTimeRunsOutLeavesWaitAndShowsCancelledInAll() throws Exception {
        // 90 seconds left shows 01:2x or 01:3x once the lists have loaded, while D002 shows 19 or
        // 20 minutes.
        addOrder(9, "wait", 90);
        server.login(ServerRule.STUDENT);
        ViewPager pager = openFromPush();
        pager.setCurrentItem(1);
        ServerRule.settle();
        String wait = OrderScreens.texts(pager.getChildAt(0));
        assertTrue(wait, wait.matches("订单时间.*订单将在 01:[23]\\d 后取消，请尽快支付\\|去支付\\|订单时间.*订单将在 (19|20):\\d\\d 后取消.*"));

        // Running the main looper 100 seconds ahead passes N9's 90-second deadline. The wait page
        // keeps only D002, the all page shows N9 cancelled, and D002's countdown has dropped to 18
        // or 19 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals("D002", orders(pager.getChildAt(0)).getData().get(0).getSn());
        assertEquals(1, orders(pager.getChildAt(0)).getData().size());
        String all = OrderScreens.texts(pager.getChildAt(1));
        assertTrue(all, all.matches("订单时间.*\\|已取消\\|订单时间.*订单将在 (18|19):\\d\\d 后取消.*"));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageAndScrollingLoadsTheNext() throws Exception {
        // Eleven paid orders, ids 10 to 20, make more than one page; the first page holds 10.
        for (int id = 10; id < 21; id++) {
            addOrder(id, "paid", 0);
        }
        server.login(ServerRule.STUDENT);
        ViewPager pager = openFromPush();
        pager.setCurrentItem(1);
        ServerRule.settle();
        View all = pager.getChildAt(1);
        assertEquals(10, orders(all).getData().size());

        // Added after the first load and newer than every other order, so only a reload can show
        // it.
        addOrder(30, "wait", 600);
        // a pull shows the spinner and, once it has run (not animated here), calls the layout's listener
        SwipeRefreshLayout swipe = all.findViewById(R.id.swiperefreshlayout);
        swipe.setRefreshing(true);
        // The listener is a private field, so reflection fetches it and calls it as a real pull
        // would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ServerRule.settle();
        // The refresh replaces the first page rather than adding to it: N30 comes first and there
        // are still 10 rows.
        assertEquals("N30", orders(all).getData().get(0).getSn());
        assertEquals(10, orders(all).getData().size());

        ((RecyclerView) all.findViewById(R.id.recyclerview)).scrollToPosition(10);
        ServerRule.settle();
        assertEquals(16, orders(all).getData().size());
    }

    @Test
    public void aFailedFirstPageOffersReloadAndAnEmptyOneSaysSo() throws Exception {
        // an order row without its items makes the server fail on the list
        addOrder(40, "wait", 600);
        // The test keeps this stored row so it can change it later.
        JsonObject broken = server.server.store().find("orders", "orderNo", "N40");
        broken.remove("items");
        server.login(ServerRule.STUDENT);
        View wait = openFromPush().getChildAt(0);
        // The failed first load shows only the failure text and the reload button.
        assertEquals("加载失败|重新加载|", OrderScreens.texts(wait));

        // With N40 cancelled and the rest of its row still missing, the wait list's reload
        // succeeds and D002 comes first.
        broken.addProperty("state", "cancelled");
        OrderScreens.tap(wait.findViewById(R.id.tv_reload));
        assertEquals("D002", orders(wait).getData().get(0).getSn());

        // The teacher account has no unpaid course orders, so the wait page shows the empty-list
        // text.
        server.login(ServerRule.TEACHER);
        wait = openFromPush().getChildAt(0);
        assertEquals("暂无数据|", OrderScreens.texts(wait));
    }
}
