/*
 * Opens the equipment-order list through ARouter and checks the unpaid and paid rows. It then pays
 * the unpaid order through the WeChat helper: the first answer is given while the server order is
 * still unpaid, and the second after the test marks it paid in the store. The screen shows the
 * failure toast first and then the success image, and the list behind it refreshes.
 */
package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.Build;
import com.telletra.common_library.path.RouterPath;
import com.telletra.mine.activity.EquipmentOrderActivity;
import com.telletra.mine.activity.OrderDetailActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EquipmentOrderTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void equipmentOrdersCountDownAndPayThroughTheEquipmentCalls() throws Exception {
        server.login(ServerRule.STUDENT);
        ARouter.getInstance().build(RouterPath.ROUTER_PATH_TO_EQUIPMENTORDERACTIVITY_SERVICE).navigation();
        EquipmentOrderActivity orders = OrderScreens.follow(EquipmentOrderActivity.class);
        View list = orders.findViewById(R.id.recyclerview);
        String rows = OrderScreens.texts(list);
        // The unpaid 199 order shows a 24- or 25-minute countdown and a pay button. The 299 order
        // is already paid.
        assertTrue(rows, rows.matches("订单时间：[-\\d :]+\\|金额：199.0元\\|订单将在 2[45]:\\d\\d 后取消，请尽快支付\\|去支付\\|"
                + "订单时间：[-\\d :]+\\|金额：299.0元\\|已支付\\|"));

        OrderScreens.tap(list.findViewById(R.id.rl_go_to_pay));
        OrderDetailActivity detail = OrderScreens.follow(OrderDetailActivity.class);
        String shown = OrderScreens.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|设备押金|金额：199.0元|") && shown.contains("|共计：199.0元|"));
        // The helper installs WeChat at the SDK level that supports paying, before the WeChat
        // option is chosen.
        WechatApp.install(Build.PAY_SUPPORTED_SDK_INT);
        OrderScreens.tap(detail.findViewById(R.id.rl_wechat));
        OrderScreens.tap(detail.findViewById(R.id.rl_go_to_pay));
        // The pay request goes to WeChat as an activity start whose extras carry the partner id.
        Intent toWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1900000001", toWechat.getStringExtra("_wxapi_payreq_partnerid"));
        // A success answer alone is not enough: while the store still has E002 unpaid, the toast
        // reports the order as unpaid.
        WechatApp.answerPay(0);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());

        server.server.store().find("equipmentOrders", "orderNo", "E002").addProperty("state", "paid");
        WechatApp.answerPay(0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_pay_success).getVisibility());
        // The list screen opened earlier must now show both orders as paid.
        rows = OrderScreens.texts(list);
        assertTrue(rows, rows.matches("订单时间.*金额：199.0元\\|已支付\\|订单时间.*金额：299.0元\\|已支付\\|"));
    }
}
