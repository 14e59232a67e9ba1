package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;
import com.telletra.publiccourse.activity.MyCourseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {
    @Rule public ServerRule server = new ServerRule();

    /** Job 1: the public-course tab's "我的课程" lists the student's courses; a course opens its detail. */
    @Test
    public void myCoursesFromTheTabOpenADetail() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = Screens.publicCourseTab();
        Screens.tap(main.findViewById(com.telletra.main.R.id.tv_toolbar_right));
        MyCourseActivity screen = Screens.follow(MyCourseActivity.class).get();

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = Screens.row(list, 2).findViewById(R.id.tv_title);
        assertEquals("英语完形填空技巧", title.getText().toString());

        Screens.tap(Screens.row(list, 2).findViewById(R.id.ll_item));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("com.telletra.publiccourse.activity.PublicCourseDetailActivity", detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("courseId"));
        assertNotNull(detail.getStringExtra("courseImage"));
    }
}
