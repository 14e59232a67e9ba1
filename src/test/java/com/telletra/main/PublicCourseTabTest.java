/*
 * Tests the main screen's tab at index 2: its banner, its subject pages in a ViewPager and its
 * grade panel, all fed by course records in ServerRule's store. The helpers read state from views:
 * titles() joins the pager's page titles, page() switches the pager and finds the shown page's
 * list, and courses() counts the items its adapter has loaded. Courses added through course()
 * before open() are seen by the first load; changes made later reach a reload or a page not yet
 * shown.
 */
package com.telletra.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The public-course tab. */
@RunWith(RobolectricTestRunner.class)
public class PublicCourseTabTest {
    @Rule public ServerRule server = new ServerRule();
    private View tab;

    private void open() {
        Screens.watch();
        tab = Screens.tab(Screens.main(false), 2);
    }

    private ViewPager pager() {
        return tab.findViewById(R.id.view_pager);
    }

    /** The titles of the subject tabs. */
    private String titles() {
        StringBuilder out = new StringBuilder();
        // Titles are joined with single spaces and trimmed, so four subjects compare as one string
        // with no trailing space.
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            out.append(pager().getAdapter().getPageTitle(i)).append(' ');
        }
        return out.toString().trim();
    }

    /** The course list of the shown subject page. */
    private RecyclerView page(int index) {
        // Switching without a smooth scroll and then settling lets the page's request finish
        // before its list is read.
        pager().setCurrentItem(index, false);
        Screens.settle();
        for (int i = 0; ; i++) {
            // The pager's child order need not follow page order, so the shown page is the child
            // whose left edge equals the pager's scrollX.
            if (pager().getChildAt(i).getLeft() == pager().getScrollX()) {
                return pager().getChildAt(i).findViewById(R.id.recyclerview);
            }
        }
    }

    private static int courses(RecyclerView list) {
        // Counts the items the adapter holds, which grows as later pages load, not the rows on
        // screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row of the grade panel with this name. */
    private static View grade(RecyclerView grades, String name) {
        // Only rows currently laid out are searched; a name not found fails the test with an
        // AssertionError.
        for (int i = 0; i < grades.getChildCount(); i++) {
            if (name.contentEquals(((TextView) grades.getChildAt(i).findViewById(R.id.tv_grade)).getText())) {
                return grades.getChildAt(i).findViewById(R.id.rl_grade);
            }
        }
        throw new AssertionError("no grade " + name);
    }

    @Test
    public void bannersOpenTheirTeacherOrCourseAndMyCoursesNeedsASession() throws Exception {
        open();
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, holding the two banner items from the server.
        assertEquals(2, ((ViewPager) banner).getAdapter().getCount());
        Screens.tap(banner.getChildAt(0));
        // Without a session, both a banner item and the toolbar's right button route to login.
        Screens.routed("/LoginActivity/service");
        Screens.tap(tab.findViewById(R.id.tv_toolbar_right));
        Screens.routed("/LoginActivity/service");

        // Logging in mid-test, without reopening the tab, is enough for the same views to route to
        // the teacher and course details, with ids taken from the banner records.
        server.login(ServerRule.STUDENT);
        Screens.tap(banner.getChildAt(0));
        assertEquals("T1", Screens.routed("/TeacherDetailActivity/service").getExtras().getString("teacherId"));
        Screens.tap(banner.getChildAt(1));
        assertEquals("1", Screens.routed("/PublicCourseDetailActivity/service").getExtras().getString("courseId"));
        Screens.tap(tab.findViewById(R.id.tv_toolbar_right));
        Screens.routed("/MyCourseActivity/service");
    }

    private JsonObject course(int id, String viewCode, String subjectId) {
        // The JSON is parsed leniently, so unquoted keys and single quotes are accepted; viewCode
        // is parsed as its own JSON text, so "'100'" yields a string and "{}" an object.
        JsonObject course = (JsonObject) new JsonParser().parse("{id: " + id + ", courseName: '课" + id
                + "', image: 'c.png', teacherId: 'T2', subjectId: '" + subjectId + "', totalVideo: 1}");
        course.add("viewCode", new JsonParser().parse(viewCode));
        server.server.store().insert("courses", course);
        return course;
    }

    @Test
    public void subjectPagesAreEmptyFailedOrPaged() {
        // Twelve subject-3 courses plus the seed's one make 13; with 10 per page the English page
        // first shows 10, and scrolling far past the end loads the remaining 3.
        for (int i = 0; i < 12; i++) { // with the seed's one, 13 primary English courses: two pages
            course(100 + i, "'100'", "3");
        }
        open();
        assertEquals("全部 语文 数学 英语", titles());
        // The all-subjects page also stops at the page size of 10.
        assertEquals(10, courses(page(0)));
        RecyclerView chinese = page(1);
        assertEquals(0, courses(chinese));
        // An empty page shows its empty tip inside the list.
        assertNotNull(chinese.findViewById(R.id.tv_empty_tip));
        RecyclerView english = page(3);
        assertEquals(10, courses(english));
        english.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(13, courses(english));

        // An object viewCode makes the maths page's request fail, leaving 0 courses and a reload
        // view; setting viewCode to "100" in place and tapping reload then loads the one course.
        JsonObject broken = course(200, "{}", "2"); // the server fails on it
        RecyclerView maths = page(2);
        assertEquals(0, courses(maths));
        broken.addProperty("viewCode", "100");
        Screens.tap(maths.findViewById(R.id.tv_reload));
        assertEquals(1, courses(maths));
    }

    @Test
    public void theGradePanelPicksAStage() {
        open();
        Screens.tap(tab.findViewById(R.id.ll_change_grade));
        // Advances the main looper by one second so delayed work started by opening the panel runs
        // before the arrow and grade list are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tab.findViewById(R.id.iv_tri_down).isSelected());
        RecyclerView grades = tab.findViewById(R.id.recyclerview_grade);
        assertEquals(6, grades.getAdapter().getItemCount()); // 全部 and the five stages
        // Picking a stage and confirming updates the grade label and reloads the subject tabs,
        // which gain a fifth subject, with 5 courses on the all page and 3 on the maths page.
        Screens.tap(grade(grades, "初二"));
        Screens.tap(tab.findViewById(R.id.tv_confirm));
        assertEquals("初二", ((TextView) tab.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("全部 语文 数学 英语 物理", titles());
        assertEquals(5, courses(page(0)));
        assertEquals(3, courses(page(2)));
    }
}
