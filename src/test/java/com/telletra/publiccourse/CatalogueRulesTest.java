/*
 * Checks what the course detail screen does when an item reaches its end, and how it handles a
 * course with no videos. Each test logs in as the student before it starts. It then reaches the
 * detail screen the way a user does, from the public course tab through My Courses to a course
 * row, and moves playback forward by idling the clock.
 */
package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pili.pldroid.player.PLMediaPlayer;
import com.telletra.oneforone.ServerRule;
import com.telletra.publiccourse.activity.MyCourseActivity;
import com.telletra.publiccourse.activity.PublicCourseDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The course detail's rules for the end of an item and for a course without videos. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueRulesTest {
    /**
     * A new server is started for each test, and the logged-in session is saved before any screen
     * opens.
     */
    @Rule public ServerRule server = new ServerRule();
    @Rule public ExternalResource taps = Screens.noEarlierTap();

    @Before
    public void setUp() throws Exception {
        // The student's session is saved first, so that My Courses and the course details load for
        // that account.
        server.login(ServerRule.STUDENT);
    }

    @Test
    public void theEndOfAnItemOfAnUnsharedCourseAsksForAShare() throws Exception {
        PublicCourseDetailActivity d = open(0); // 一次函数入门, not shared
        Screens.tap(d.findViewById(R.id.rl_click_play));
        // The player starts only once its surface exists, so the surface callback is sent by hand
        // after the tap.
        Screens.surfaceCreated(d);
        PLMediaPlayer first = Screens.player(d);
        // 5000 ms is the length of this course's first item, so idling that long plays it to its
        // end; because the course is not shared, a share popup shows and the same player is kept
        // instead of moving on.
        Screens.idle(5000);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertSame(first, Screens.player(d));
    }

    @Test
    public void theEndOfTheLastItemGoesBackToTheCover() throws Exception {
        PublicCourseDetailActivity d = open(2); // 英语完形填空技巧, shared, 4 items
        RecyclerView catalogue = Screens.catalogue(d);
        // Row 3 is the last of the four items.
        Screens.tap(Screens.row(catalogue, 3).findViewById(R.id.rl_item));
        Screens.surfaceCreated(d);
        assertEquals(8000, Screens.player(d).getDuration());
        // Idling 8000 ms plays the 8000 ms item to its end. With no next item left, the player is
        // released and the cover's play button shows again.
        Screens.idle(8000);
        assertNull(Screens.player(d));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_click_play).getVisibility());
    }

    @Test
    public void aCourseWithoutVideosSaysSo() throws Exception {
        JsonObject course = new JsonObject();
        course.addProperty("id", 9);
        course.addProperty("courseName", "即将上线");
        course.addProperty("image", "course9.png");
        course.addProperty("teacherId", "T2");
        // Course 9 has no videos; adding it to the student's courses makes it appear in My
        // Courses, and the test expects it at row 3.
        server.server.store().insert("courses", course);
        JsonObject mine = new JsonObject();
        mine.addProperty("studentId", "1001");
        mine.addProperty("courseId", 9);
        server.server.store().insert("myCourses", mine);
        PublicCourseDetailActivity d = open(3);
        TextView empty = Screens.catalogue(d).findViewById(R.id.tv_empty_tip);
        // The empty catalogue shows the no-data text, and tapping play then gives the toast
        // instead of starting a player.
        assertEquals(d.getString(R.string.no_data_str), empty.getText().toString());
        Screens.tap(d.findViewById(R.id.rl_click_play));
        assertEquals("暂无视频资源", ShadowToast.getTextOfLatestToast());
    }

    /** The course at row of my courses, opened. */
    private static PublicCourseDetailActivity open(int row) {
        // The toolbar's right button on the public course tab opens My Courses, whose row opens
        // the course detail.
        Screens.tap(Screens.publicCourseTab().findViewById(com.telletra.main.R.id.tv_toolbar_right));
        RecyclerView courses = Screens.follow(MyCourseActivity.class).get().findViewById(R.id.recyclerview);
        Screens.tap(Screens.row(courses, row).findViewById(R.id.ll_item));
        return Screens.follow(PublicCourseDetailActivity.class).get();
    }
}
