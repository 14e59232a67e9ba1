/*
 * Tests TeacherSchedulerActivity as ServerRule.TEACHER against lessons in the server store. open()
 * logs in, registers the navigation watcher, builds the screen and settles it, and lessons()
 * counts the items the adapter has loaded, which grows as pages arrive. The paging tests add ten
 * copies of S010 so the list spans two pages of 10, then make a request fail or be refused and
 * retry it from the list's footer or reload view.
 */
package com.telletra.main;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.activity.TeacherSchedulerActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The teacher's schedule. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSchedulerTest {
    @Rule public ServerRule server = new ServerRule();
    private TeacherSchedulerActivity screen;
    private RecyclerView list;

    /**
     * Login first, then watch, then build: the first page loads with the teacher's session and
     * later navigations are recorded.
     */
    private void open() throws Exception {
        server.login(ServerRule.TEACHER);
        Screens.watch();
        screen = Robolectric.buildActivity(TeacherSchedulerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherSchedulerActivity.class)).setup().get();
        Screens.settle();
        list = screen.findViewById(R.id.recyclerview);
    }

    /** Ten more lessons like S010, so the schedule has a second page. */
    private void tenMoreLessons() {
        for (int i = 0; i < 10; i++) {
            // Each copy is a deep copy, so later edits to one, as to X0, leave S010 and the other
            // copies unchanged; only schedulingInfoNo differs.
            JsonObject lesson = server.server.store().find("lessons", "schedulingInfoNo", "S010").deepCopy();
            lesson.addProperty("schedulingInfoNo", "X" + i);
            server.server.store().insert("lessons", lesson);
        }
    }

    private int lessons() {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private void tapLesson(int position) {
        // Scrolling first makes the row's view holder exist, since
        // findViewHolderForAdapterPosition only finds laid-out rows.
        list.scrollToPosition(position);
        Screens.settle();
        Screens.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_click_listen));
    }

    private String tip() {
        String text = ((TextView) screen.findViewById(R.id.tv_tip_content)).getText().toString();
        Screens.tap(screen.findViewById(R.id.rl_confirm));
        return text;
    }

    @Test
    public void aLessonsStateGivesATipOrTheSitIn() throws Exception {
        open();
        assertEquals(6, lessons()); // T1's S001 (over), S003, S005 (live), S006 (to come), S008, S010
        // Positions follow the order in the comment above: 0 is S001, 1 is S003, 2 is S005 and 3
        // is S006.
        tapLesson(0);
        assertEquals("课程已结束", tip());
        tapLesson(3);
        assertEquals("直播未开始", tip());
        // S003 is cancelled in the store after the list has loaded, and its tap still shows the
        // cancelled tip, so the state is read when the row is tapped.
        server.server.store().find("lessons", "schedulingInfoNo", "S003").addProperty("state", "cancelled");
        tapLesson(1);
        assertEquals("课程已取消", tip());
        tapLesson(2);
        assertEquals("1005", Screens.routed("/ZhiBoX5PlayActivity/service").getExtras().getString("roomId"));
    }

    @Test
    public void pagedWithRetryEmptyOrFailedWithReload() throws Exception {
        tenMoreLessons();
        open();
        // Six seed lessons plus ten copies make 16, so the first page stops at 10.
        assertEquals(10, lessons());
        JsonObject broken = server.server.store().find("lessons", "schedulingInfoNo", "X0");
        broken.addProperty("begin", "?"); // the server cannot read it
        list.scrollBy(0, 100000);
        Screens.settle();
        // The failed second page leaves 10 items and a footer at position 10; restoring begin and
        // tapping that footer retries the page, giving 16.
        assertEquals(10, lessons());
        broken.addProperty("begin", "09:00"); // the failed page is asked again from its footer
        Screens.tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertEquals(16, lessons());

        // With X0 broken again, a refresh fails the first page and leaves 0 items and a reload
        // view; moving every T1 lesson to T9 makes the reload return nothing, which shows the
        // empty tip.
        broken.addProperty("begin", "?");
        screen.onRefresh();
        Screens.settle();
        assertEquals(0, lessons());
        for (JsonObject lesson : server.server.store().where("lessons", "teacherId", "T1")) {
            lesson.addProperty("teacherId", "T9");
        }
        Screens.tap(list.findViewById(R.id.tv_reload));
        assertNotNull(list.findViewById(R.id.tv_empty_tip));
    }

    @Test
    public void aNextPageRefusedByTheServerIsAskedAgain() throws Exception {
        tenMoreLessons();
        open();
        // The real token is kept so it can be restored for the retry.
        String token = SpUtils.getSpToken();
        SharePreUtils.putPreString(screen, "token", "expired"); // the server answers code 401
        list.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(10, lessons());
        SharePreUtils.putPreString(screen, "token", token);
        // With the real token back, tapping the footer at position 10 asks for the refused page
        // again.
        Screens.tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertEquals(16, lessons());
    }

    @Test
    public void logoutClearsTheSessionTowardsLogin() throws Exception {
        open();
        // Logout is the toolbar button followed by its dialog's confirm; it clears the token,
        // shows a toast, routes to login and finishes the screen.
        Screens.tap(screen.findViewById(R.id.tv_toolbar_right));
        Screens.tap(screen.findViewById(R.id.rl_right_confirm));
        assertEquals("", SpUtils.getSpToken());
        assertEquals("用户已退出", ShadowToast.getTextOfLatestToast());
        Screens.routed("/LoginActivity/service");
        assertTrue(screen.isFinishing());
    }
}
