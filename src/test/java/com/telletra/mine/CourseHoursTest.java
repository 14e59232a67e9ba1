/*
 * Walks from the mine tab (tab 3) to the course-hours list, then through its toolbar's right
 * button to the refunded hours, then through a row's link to the lessons planned for that order.
 * Each list's texts are checked against the seeded student data, and the patterns expect every
 * text followed by a pipe.
 */
package com.telletra.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telletra.main.activity.MainActivity;
import com.telletra.mine.activity.HavePlanCourseActivity;
import com.telletra.mine.activity.MyCourseTimeActivity;
import com.telletra.mine.activity.RefundCourseActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseHoursTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void myHoursThenRefundedHoursThenTheLessonsPlannedForAnOrder() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = OrderScreens.mainTab(3);
        OrderScreens.tap(main.findViewById(R.id.rl_my_course_time));
        MyCourseTimeActivity hours = OrderScreens.follow(MyCourseTimeActivity.class);
        String rows = OrderScreens.texts(hours.findViewById(R.id.recyclerView));
        // The purchase time comes from the server's clock, so only its characters are matched. The
        // row must read 20 hours with 14 left.
        assertTrue(rows, rows.matches("购买时间：[-\\d :]+\\|已安排课时\\|初二\\|高级教师\\|20课时\\|剩余14课时\\|"));

        OrderScreens.tap(hours.findViewById(R.id.tv_toolbar_right));
        View refunded = OrderScreens.follow(RefundCourseActivity.class).findViewById(R.id.recyclerView);
        rows = OrderScreens.texts(refunded);
        assertTrue(rows, rows.matches("购买时间：[-\\d :]+\\|已安排课时\\|初二\\|一级教师\\|8课时\\|剩余5课时\\|"));

        OrderScreens.tap(refunded.findViewById(R.id.tv_have_plan_course));
        HavePlanCourseActivity planned = OrderScreens.follow(HavePlanCourseActivity.class);
        rows = OrderScreens.texts(planned.findViewById(R.id.recyclerView));
        // {3} requires exactly three planned lessons, each from 19:00 to 20:00, with a leading
        // number and a date.
        assertTrue(rows, rows.matches("(\\d\\|[-\\d]+ 19:00-20:00\\|英语\\|一级教师\\|李老师\\|){3}"));
    }
}
