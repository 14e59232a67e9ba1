/*
 * Checks that the class-performance list pages through the student's lesson reports. Twelve extra
 * lessons and reports are copied from seeded lesson S001 into the store before login. The screen
 * is opened from the mine tab, and the first page and the page loaded on scrolling are counted.
 */
package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telletra.main.activity.MainActivity;
import com.telletra.mine.activity.CourseShowActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CourseShowTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void classPerformanceListsTheLessonReportsPageByPage() throws Exception {
        // 12 more reported lessons, older than the seeded ones: 15 in all, two pages of 10
        Store db = server.server.store();
        // Lessons R0 to R11 are dated 2020-01-10 to 2020-01-21, each with its own report keyed by
        // the same schedulingInfoNo.
        for (int i = 0; i < 12; i++) {
            JsonObject lesson = db.find("lessons", "schedulingInfoNo", "S001").deepCopy();
            lesson.addProperty("schedulingInfoNo", "R" + i);
            lesson.addProperty("attendDate", "2020-01-" + (10 + i));
            db.insert("lessons", lesson);
            JsonObject report = new JsonObject();
            report.addProperty("schedulingInfoNo", "R" + i);
            report.addProperty("content", "第" + i + "次课的表现");
            db.insert("lessonReports", report);
        }
        server.login(ServerRule.STUDENT);
        MainActivity main = OrderScreens.mainTab(3);
        OrderScreens.tap(main.findViewById(R.id.rl_course_show));
        RecyclerView list = OrderScreens.follow(CourseShowActivity.class).findViewById(R.id.recyclerview);
        String rows = OrderScreens.texts(list);
        // The first row must be seeded lesson S003. Its date is read from the store instead of
        // being written into the test.
        assertTrue(rows, rows.startsWith(db.find("lessons", "schedulingInfoNo", "S003").get("attendDate").getAsString()
                + "  09:00-10:00|数学  王老师|能独立完成例题，计算速度偏慢，注意检查|"));
        // Ten rows of the first page plus one more adapter item.
        assertEquals(11, list.getAdapter().getItemCount());

        list.scrollToPosition(10);
        ServerRule.settle();
        // After the second page, the count minus that extra item is 15.
        assertEquals(15, list.getAdapter().getItemCount() - 1);
    }
}
