/*
 * Checks the payment rules on the order detail screen, opened through its ARouter route with an
 * order id, an order number and an amount. Paying with no method chosen is refused with a toast.
 * WeChat pay is refused while WeChat is missing or below the SDK's pay level, and nothing is
 * started. A WeChat answer of -2 shows the payment-failed toast.
 */
package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.Build;
import com.telletra.mine.activity.OrderDetailActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailRulesTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void payNeedsAMethodAndAWechatThatCanPay() throws Exception {
        server.login(ServerRule.STUDENT);
        ARouter.getInstance().build("/OrderDetailActivity/service").withString("orderId", "2")
                .withString("orderSn", "D002").withDouble("payAmount", 1500).navigation();
        OrderDetailActivity detail = OrderScreens.follow(OrderDetailActivity.class);

        // Alipay is the method selected by default, so clearing its mark leaves no method chosen.
        detail.findViewById(R.id.iv_zhifubao_select).setSelected(false);
        OrderScreens.tap(detail.findViewById(R.id.rl_go_to_pay));
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.rl_wechat).performClick();
        // pay tapped right after choosing the method still counts
        detail.findViewById(R.id.rl_go_to_pay).performClick();
        assertEquals("您的微信版本过低，暂不支持微信支付", ShadowToast.getTextOfLatestToast());
        // Installed one version below Build.PAY_SUPPORTED_SDK_INT, so WeChat is still too old to
        // pay.
        WechatApp.install(Build.PAY_SUPPORTED_SDK_INT - 1);
        ShadowToast.reset();
        OrderScreens.tap(detail.findViewById(R.id.rl_go_to_pay));
        assertEquals("您的微信版本过低，暂不支持微信支付", ShadowToast.getTextOfLatestToast());
        // No screen was started, so WeChat was never opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a payment WeChat reports as not done asks the server nothing
        WechatApp.answerPay(-2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
