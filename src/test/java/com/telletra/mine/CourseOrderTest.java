/*
 * Opens the course orders from the mine tab's row and checks both pager pages against the seeded
 * student orders. The wait page has one unpaid order with its countdown and pay button. The all
 * page has four orders with their hours, totals, discounts and states.
 */
package com.telletra.mine;

import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.telletra.main.activity.MainActivity;
import com.telletra.mine.activity.CourseOrderActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * The tall screen lets the second page lay out all four rows at once.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void mineTabListsUnpaidOrdersWithCountdownAndAllOrdersWithState() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = OrderScreens.mainTab(3);
        OrderScreens.tap(main.findViewById(R.id.rl_course_order));
        ViewPager pager = OrderScreens.follow(CourseOrderActivity.class).findViewById(R.id.view_pager);
        String wait = OrderScreens.texts(pager.getChildAt(0));
        // The countdown is matched as 19 or 20 minutes because time passes while the screens load.
        assertTrue(wait, wait.matches("订单时间：[-\\d :]+\\|英语\\|李老师\\|10课时\\|共计10课时\\|金额：1500.0元\\|"
                + "订单将在 (19|20):\\d\\d 后取消，请尽快支付\\|去支付\\|"));

        pager.setCurrentItem(1);
        ServerRule.settle();
        String all = OrderScreens.texts(pager.getChildAt(1));
        // The second order joins two items, 10 and 6 hours, into 16, priced 2400 and discounted to
        // 2300. The third order has 20 hours, 3000 discounted to 2800.
        assertTrue(all, all.matches("订单时间.*李老师\\|10课时\\|共计10课时\\|金额：1500.0元\\|订单将在 .* 后取消，请尽快支付\\|去支付\\|"
                + "订单时间.*王老师\\|10课时\\|英语\\|李老师\\|6课时\\|共计16课时\\|金额：2400.0元\\|优惠后：2300.0元\\|已取消\\|"
                + "订单时间.*共计20课时\\|金额：3000.0元\\|优惠后：2800.0元\\|已支付\\|"
                + "订单时间.*共计8课时\\|金额：1200.0元\\|已取消\\|"));
    }
}
