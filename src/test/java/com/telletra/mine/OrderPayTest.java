/*
 * Walks a student's unpaid order through payment: from the home tab's unpaid badge, to the waiting
 * page of the course orders, to order detail. The Alipay attempt ends in the failure toast. The
 * WeChat attempt opens WeChat with the server's sign. A WeChat success answer makes the app ask
 * the server, and the server reports unpaid until the test marks order D002 paid in its store.
 * After that, the paid mark shows, the order leaves the waiting page and the home badge is hidden.
 */
package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mm.opensdk.constants.Build;
import com.telletra.main.activity.MainActivity;
import com.telletra.mine.activity.CourseOrderActivity;
import com.telletra.mine.activity.OrderDetailActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void payFromHomeBadgeIsUnpaidUntilTheOrderIsPaid() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = OrderScreens.mainTab(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_pay_state).getVisibility());
        OrderScreens.tap(main.findViewById(R.id.rl_submit));
        // The first page of the order pager is the list of orders waiting for payment.
        View waitPage = ((ViewPager) OrderScreens.follow(CourseOrderActivity.class).findViewById(R.id.view_pager)).getChildAt(0);
        OrderScreens.tap(waitPage.findViewById(R.id.rl_go_to_pay));
        OrderDetailActivity detail = OrderScreens.follow(OrderDetailActivity.class);
        String shown = OrderScreens.texts(detail.getWindow().getDecorView());
        // texts joins every visible text with '|', so the checks match runs of adjacent fields.
        assertTrue(shown, shown.contains("共10课时|英语|李老师|10课时|") && shown.contains("共计：1500.0元|"));

        // Alipay (the default method): the server's sign goes to Alipay, which does not answer paid
        OrderScreens.tap(detail.findViewById(R.id.rl_go_to_pay));
        // The Alipay result comes back asynchronously, so the loop settles up to 30 times until
        // the failure toast appears.
        for (int i = 0; i < 30 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            ServerRule.settle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // WeChat: the server's sign opens WeChat; its result makes the app ask the server, which says unpaid
        WechatApp.install(Build.PAY_SUPPORTED_SDK_INT);
        OrderScreens.tap(detail.findViewById(R.id.rl_wechat));
        OrderScreens.tap(detail.findViewById(R.id.rl_go_to_pay));
        // The started intent goes to the WeChat package and carries the partner id from the
        // server's sign.
        Intent toWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("1900000001", toWechat.getStringExtra("_wxapi_payreq_partnerid"));
        // A WeChat answer of 0 makes the app ask the server, which still says unpaid, so the
        // success mark stays hidden.
        WechatApp.answerPay(0);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_pay_success).getVisibility());

        // The order is marked paid in the server's store, so the next status query reports it
        // paid.
        server.server.store().find("orders", "orderNo", "D002").addProperty("state", "paid");
        WechatApp.answerPay(0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_pay_success).getVisibility());
        assertFalse(OrderScreens.texts(waitPage).contains("李老师"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_no_pay_state).getVisibility());
    }
}
