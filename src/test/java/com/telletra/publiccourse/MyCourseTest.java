/*
 * Robolectric tests for the student's course list, opened from the public-course tab's toolbar
 * button and run against the server that ServerRule provides, whose store a test may seed before
 * it opens the list. setUp logs in as the student. Each test then reaches the list through open(),
 * which taps the main screen, follows the started activity and returns the list's adapter. The
 * checks cover a two-column grid whose row starts the detail screen, a second page loaded on
 * scrolling to the end, the empty view for a student with no courses, and reload after a failed
 * first page.
 */
package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;
import com.telletra.publiccourse.activity.MyCourseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {
    /**
     * A fresh server for each test; rows inserted into its store before open() are what the list
     * loads.
     */
    @Rule public ServerRule server = new ServerRule();
    /**
     * Clears AppUtil's last-tap time before and after each test, so the first Screens.tap of a
     * test is not dropped by the double-tap guard.
     */
    @Rule public ExternalResource taps = Screens.noEarlierTap();
    /**
     * Set only by open(); list() reads it, so list() may be called only after open().
     */
    private MyCourseActivity screen;

    @Before
    public void setUp() throws Exception {
        // Each test starts as the student; aStudentWithoutCoursesSeesTheEmptyView logs in again as
        // another account afterwards.
        server.login(ServerRule.STUDENT);
    }

    /** The public-course tab's "我的课程" lists the student's courses; a course opens its detail. */
    @Test
    public void myCoursesFromTheTabOpenADetail() throws Exception {
        MainActivity main = Screens.publicCourseTab();
        Screens.tap(main.findViewById(com.telletra.main.R.id.tv_toolbar_right));
        // follow checks that the next started activity is MyCourseActivity, builds it from that
        // intent and settles the server, so the first page has arrived before the list is read.
        MyCourseActivity screen = Screens.follow(MyCourseActivity.class).get();

        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The seeded student has 3 courses; pagesFollowOnScrollingToTheEnd depends on this count
        // as well.
        assertEquals(3, list.getAdapter().getItemCount());
        // Screens.row lays the list out at 1080x5000 first, so the view holder for position 2
        // exists to be found.
        TextView title = Screens.row(list, 2).findViewById(R.id.tv_title);
        assertEquals("英语完形填空技巧", title.getText().toString());

        Screens.tap(Screens.row(list, 2).findViewById(R.id.ll_item));
        // peek leaves the intent queued, unlike the getNextStartedActivity call that follow makes.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("com.telletra.publiccourse.activity.PublicCourseDetailActivity", detail.getComponent().getClassName());
        // The id travels as a string extra; row 2 of the seeded list is course 4.
        assertEquals("4", detail.getStringExtra("courseId"));
        assertNotNull(detail.getStringExtra("courseImage"));
    }

    @Test
    public void pagesFollowOnScrollingToTheEnd() throws Exception {
        // Nine more rows, duplicates included, on top of the student's 3 seeded courses: 12 in
        // all, which the screen loads as a page of 10 and then a page of 2.
        for (int course : new int[]{3, 5, 6, 7, 8, 3, 5, 6, 7}) {
            server.server.store().insert("myCourses", row("studentId", "1001", "courseId", course));
        }
        BaseQuickAdapter<?, ?> courses = open();
        assertEquals(10, courses.getData().size());
        // Scrolling by 5000 pixels reaches the last row and triggers the next page; settle lets
        // the server answer before the count is read.
        list().scrollBy(0, 5000);
        ServerRule.settle();
        assertEquals(12, courses.getData().size());
    }

    @Test
    public void aStudentWithoutCoursesSeesTheEmptyView() throws Exception {
        // A new account with no myCourses rows, so its first page comes back empty.
        server.server.store().insert("accounts", row("phone", "13800000009", "password", ServerRule.PASSWORD, "role", "1",
                "studentId", "1009", "stuName", "新同学"));
        // This login replaces the student's session from setUp.
        server.login("13800000009");
        BaseQuickAdapter<?, ?> courses = open();
        assertEquals(0, courses.getData().size());
        // The empty-state text is found inside the list, where the adapter shows its empty view.
        assertEquals("暂无数据", ((TextView) list().findViewById(R.id.tv_empty_tip)).getText().toString());
    }

    @Test
    public void aFailedFirstPageOffersAReload() throws Exception {
        // row() nests a JsonObject value as an object instead of converting it to a string, and
        // the server fails on this row, so the first request fails.
        JsonObject broken = row("studentId", "1001", "courseId", new JsonObject()); // the server fails on it
        server.server.store().insert("myCourses", broken);
        BaseQuickAdapter<?, ?> courses = open();
        assertEquals(0, courses.getData().size());
        // Makes the stored row a plain course 3; the expected count of 4 (the 3 seeded courses
        // plus this one) relies on the store seeing this change.
        broken.addProperty("courseId", 3);
        // tv_reload sits in the failure view that the list shows after the failed first page.
        Screens.tap(list().findViewById(R.id.tv_reload));
        ServerRule.settle();
        assertEquals(4, courses.getData().size());
    }

    /** My courses, opened from the public-course tab. */
    private BaseQuickAdapter<?, ?> open() {
        // Follows the same path as myCoursesFromTheTabOpenADetail and keeps the activity in screen
        // for list().
        Screens.tap(Screens.publicCourseTab().findViewById(com.telletra.main.R.id.tv_toolbar_right));
        screen = Screens.follow(MyCourseActivity.class).get();
        return (BaseQuickAdapter<?, ?>) list().getAdapter();
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recyclerview);
    }

    /**
     * Pairs kv into keys and values, so it needs an even count with String keys; an odd count
     * throws when kv[i + 1] is read. A JsonObject value is nested as it is, and every other value
     * goes through String.valueOf, so 1001 and "1001" both store "1001".
     */
    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonObject) {
                o.add((String) kv[i], (JsonObject) kv[i + 1]);
            } else {
                o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        return o;
    }
}
