/*
 * A single Robolectric test: as the student, tapping the first banner on the public-course tab
 * opens the teacher's detail screen, which shows the teacher's name, introduction and six courses.
 * Tapping contact then stores a contact row for the student on the server and shows the number to
 * call in a tip.
 */
package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telletra.oneforone.ServerRule;
import com.telletra.publiccourse.activity.TeacherDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TeacherDetailTest {
    @Rule public ServerRule server = new ServerRule();
    @Rule public ExternalResource taps = Screens.noEarlierTap();

    @Before
    public void setUp() throws Exception {
        server.login(ServerRule.STUDENT);
    }

    /** A banner of type 1 opens the teacher with their courses; contacting is stored and offers a call. */
    @Test
    public void bannerOpensTheTeacherWithTheirCourses() throws Exception {
        // In the seeded data, banner position 0 is of type 1, which starts TeacherDetailActivity.
        Screens.tapBanner(Screens.publicCourseTab(), 0);
        TeacherDetailActivity t = Screens.follow(TeacherDetailActivity.class).get();
        assertEquals("王老师", ((TextView) t.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("初中数学，教龄十年", ((TextView) t.findViewById(R.id.tv_intro_content)).getText().toString());
        RecyclerView courses = t.findViewById(R.id.recyclerview);
        TextView first = Screens.row(courses, 0).findViewById(R.id.tv_title);
        assertEquals("一次函数入门", first.getText().toString());
        // Reads the adapter's data, not the laid-out rows, so courses below the first screen are
        // counted as well.
        assertEquals(6, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().size());

        Screens.tap(t.findViewById(R.id.rl_contact_teacher));
        // Lets the contact request reach the store before find looks for it.
        ServerRule.settle();
        JsonObject contact = server.server.store().find("contacts", "studentId", "1001");
        // Both fields are read as strings and joined, so one assertion checks the contact's type
        // and id together.
        assertEquals("1/T1", Store.str(contact, "contactType") + "/" + Store.str(contact, "contactId"));
        assertEquals("13900000002", ((TextView) t.findViewById(R.id.tv_tip_content)).getText().toString());
    }
}
