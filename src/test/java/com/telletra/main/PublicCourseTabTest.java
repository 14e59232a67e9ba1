package com.telletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 5: the public-course tab. */
@RunWith(RobolectricTestRunner.class)
public class PublicCourseTabTest {
    @Rule public ServerRule server = new ServerRule();
    private View tab;

    private void open() {
        Screens.watch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Screens.settle();
        main.<TabHost>findViewById(R.id.tabhost).setCurrentTab(2);
        Screens.settle();
        tab = main.getSupportFragmentManager().findFragmentByTag("公开课").getView();
    }

    private ViewPager pager() {
        return tab.findViewById(R.id.view_pager);
    }

    /** The titles of the subject tabs. */
    private String titles() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            out.append(pager().getAdapter().getPageTitle(i)).append(' ');
        }
        return out.toString().trim();
    }

    /** The course list of the shown subject page. */
    private RecyclerView page(int index) {
        pager().setCurrentItem(index, false);
        Screens.settle();
        for (int i = 0; i < pager().getChildCount(); i++) {
            RecyclerView list = pager().getChildAt(i).findViewById(R.id.recyclerview);
            if (pager().getChildAt(i).getLeft() == pager().getScrollX()) {
                return list;
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static int courses(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bannersOpenTheirTeacherOrCourseAndMyCoursesNeedsASession() throws Exception {
        open();
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, ((ViewPager) banner).getAdapter().getCount());
        Screens.tap(banner.getChildAt(0));
        Screens.routed("/LoginActivity/service");
        Screens.tap(tab.findViewById(R.id.tv_toolbar_right));
        Screens.routed("/LoginActivity/service");

        server.login(ServerRule.STUDENT);
        Screens.tap(banner.getChildAt(0));
        assertEquals("T1", Screens.routed("/TeacherDetailActivity/service").getExtras().getString("teacherId"));
        Screens.tap(banner.getChildAt(1));
        assertEquals("1", Screens.routed("/PublicCourseDetailActivity/service").getExtras().getString("courseId"));
        Screens.tap(tab.findViewById(R.id.tv_toolbar_right));
        Screens.routed("/MyCourseActivity/service");
    }

    private JsonObject course(int id, String viewCode, String subjectId) {
        JsonObject course = (JsonObject) new JsonParser().parse("{id: " + id + ", courseName: '课" + id
                + "', image: 'c.png', teacherId: 'T2', subjectId: '" + subjectId + "', totalVideo: 1}");
        course.add("viewCode", new JsonParser().parse(viewCode));
        server.server.store().insert("courses", course);
        return course;
    }

    @Test
    public void subjectPagesAreEmptyFailedOrPaged() {
        for (int i = 0; i < 12; i++) { // with the seed's one, 13 primary English courses: two pages
            course(100 + i, "'100'", "3");
        }
        open();
        assertEquals("全部 语文 数学 英语", titles());
        assertEquals(10, courses(page(0)));
        RecyclerView chinese = page(1);
        assertEquals(0, courses(chinese));
        assertNotNull(chinese.findViewById(R.id.tv_empty_tip));
        RecyclerView english = page(3);
        assertEquals(10, courses(english));
        english.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(13, courses(english));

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tab.findViewById(R.id.iv_tri_down).isSelected());
        RecyclerView grades = tab.findViewById(R.id.recyclerview_grade);
        assertEquals(6, grades.getAdapter().getItemCount()); // 全部 and the five stages
        Screens.tap((View) withText(grades, "初二").getParent());
        Screens.tap(tab.findViewById(R.id.tv_confirm));
        assertEquals("初二", ((TextView) tab.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("全部 语文 数学 英语 物理", titles());
        assertEquals(5, courses(page(0)));
        assertEquals(3, courses(page(2)));
    }
}
