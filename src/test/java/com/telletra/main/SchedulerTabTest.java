/*
 * Tests the main screen's schedule tab as the logged-in STUDENT: setup opens MainActivity with
 * isFromPush true and takes the fragment tagged 课表 from its fragment manager. lesson() does most
 * of the work: it reads a lesson's attend date from the server store, scrolls the calendar month
 * by month until that month is selected, checks that the bold days match the student's lessons of
 * that month, taps the day and returns the one row listed for it. Tests then tap the row's button
 * and read the tip dialog, route or feedback form, or change the store and check what a swipe or
 * refresh reloads.
 */
package com.telletra.main;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.tab.SchedulerFragment;
import com.telletra.oneforone.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;
import java.util.Set;
import java.util.TreeSet;

/** The scheduler tab, lesson by lesson flow. */
@RunWith(RobolectricTestRunner.class)
public class SchedulerTabTest {
    @Rule public ServerRule server = new ServerRule();
    private MainActivity main;
    private View tab;
    private CalendarView calendar;

    @Before
    public void openTheTabFromAPush() throws Exception {
        // Login comes before the activity is built so the first schedule load runs with the
        // student's session.
        server.login(ServerRule.STUDENT);
        Screens.watch();
        main = Screens.main(true);
        tab = main.getSupportFragmentManager().findFragmentByTag("课表").getView();
        calendar = tab.findViewById(R.id.calendarview);
    }

    /** The lesson's day in the calendar, marked from the server; its one lesson's row. */
    private View lesson(String no) {
        // Lessons are found by schedulingInfoNo, and attendDate must be an ISO yyyy-MM-dd string
        // for LocalDate.parse.
        LocalDate day = LocalDate.parse(server.server.store().find("lessons", "schedulingInfoNo", no).get("attendDate").getAsString());
        // Both sides count months as year * 12 + month, with the calendar's month 1-based like
        // LocalDate's; a lesson in month 5 while month 3 of the same year is selected gives 2, so
        // two forward scrolls run, each settled, while a negative difference scrolls back.
        for (int month; (month = day.getYear() * 12 + day.getMonthValue() - month(calendar.getSelectedCalendar())) != 0; ) {
            if (month > 0) {
                calendar.scrollToNext(true); // a swipe: the month is loaded
            } else {
                calendar.scrollToPre(true);
            }
            Screens.settle();
        }
        // Marks are compared before the tap, so the scrolled-to month's lesson days must already
        // have loaded.
        assertEquals(expectedMarks(day), marks());
        // The day cell is looked up by the same ISO date string that key() builds; the list it
        // shows must then hold exactly one lesson.
        Screens.tap(days().get(day.toString()));
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static int month(Calendar c) {
        return c.getYear() * 12 + c.getMonth();
    }

    private static String key(Calendar c) {
        return LocalDate.of(c.getYear(), c.getMonth(), c.getDay()).toString();
    }

    /** The calendar's day cells (rows under its week bar) by date. */
    private Map<String, TextView> days() {
        Map<String, TextView> days = new TreeMap<>();
        // Child 0 of the calendar is skipped as the week bar, and only children tagged with a
        // Calendar count as day cells.
        for (int row = 1; row < calendar.getChildCount(); row++) {
            ViewGroup line = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < line.getChildCount(); i++) {
                if (line.getChildAt(i).getTag() instanceof Calendar) {
                    days.put(key((Calendar) line.getChildAt(i).getTag()), (TextView) line.getChildAt(i));
                }
            }
        }
        return days;
    }

    /** Days shown marked (bold). */
    private Set<String> marks() {
        Set<String> marked = new TreeSet<>();
        days().forEach((day, cell) -> {
            // A day counts as marked when its typeface carries the bold bit; a null typeface
            // counts as plain.
            if (cell.getTypeface() != null && (cell.getTypeface().getStyle() & Typeface.BOLD) != 0) {
                marked.add(day);
            }
        });
        return marked;
    }

    private Set<String> expectedMarks(LocalDate day) {
        Set<String> days = new TreeSet<>();
        for (JsonObject l : server.server.store().where("lessons", "studentId", "1001")) {
            // The first 8 characters of an ISO date, year plus month and the dash after it, select
            // this student's lessons in the same month as day.
            if (l.get("attendDate").getAsString().startsWith(day.toString().substring(0, 8))) {
                days.add(l.get("attendDate").getAsString());
            }
        }
        return days;
    }

    private static String button(View lesson) {
        return ((TextView) lesson.findViewById(R.id.tv_click_button)).getText().toString();
    }

    private static void tap(View lesson) {
        Screens.tap(lesson.findViewById(R.id.rl_click_button));
    }

    private String tip() {
        // Reads the dialog's text and then closes it with its confirm button, so the next step
        // starts with no dialog open.
        String text = ((TextView) main.findViewById(R.id.tv_tip_content)).getText().toString();
        Screens.tap(main.findViewById(R.id.rl_confirm));
        return text;
    }

    @Test
    public void tipsSitInAndReadFeedback() {
        View today = lesson("S005");
        // The lesson under way offers sitting in, and tapping it routes to the live player with
        // its room id and panel as extras.
        assertEquals("旁听", button(today));
        tap(today);
        Postcard sitIn = Screens.routed("/ZhiBoX5PlayActivity/service");
        assertEquals("1005 2005", sitIn.getExtras().getString("roomId") + " " + sitIn.getExtras().getString("roomPanel"));

        // A lesson still to come and a cancelled one each give only a tip; tip() also closes it
        // before the next lesson() call.
        tap(lesson("S006"));
        assertEquals("课程尚未开始，请稍后重试", tip());
        tap(lesson("S004"));
        assertEquals("课程已取消", tip());

        View read = lesson("S001");
        // A lesson with saved feedback offers reading it, and the tap shows the stored text.
        assertEquals("查看反馈", button(read));
        tap(read);
        assertEquals("内容：讲解清楚，例题很有帮助", ((TextView) main.findViewById(R.id.tv_feedback_content)).getText().toString());
    }

    @Test
    public void feedbackFormChecksAndSaves() {
        View lesson = lesson("S003");
        // S003 has no feedback yet, so its row opens the form; confirm checks the rating before
        // the text.
        assertEquals("反馈", button(lesson));
        tap(lesson);
        EditText text = main.findViewById(R.id.et_feedback_content);
        View confirm = main.findViewById(R.id.rl_confirm);
        Screens.tap(confirm);
        assertEquals("请您先进行评分", ShadowToast.getTextOfLatestToast());

        View rating = main.findViewById(R.id.ratingbar);
        long now = SystemClock.uptimeMillis();
        // A touch down and up at x 10000, well past the bar's width, gives the full rating, saved
        // later as level 5.
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 5, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 5, 0));
        Screens.tap(confirm);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // The input filter rejects text with this surrogate-pair emoji, shows a toast and clears
        // the field; a 201-character text is cut to 200.
        text.setText("很好\uD83D\uDE00");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());
        text.setText("字".repeat(201));
        assertEquals(200, text.getText().length());

        text.setText("老师讲得很清楚");
        Screens.tap(confirm);
        assertEquals("提交成功", tip());
        // The submitted feedback lands in the courseFollows records, keyed by the lesson's
        // schedulingInfoNo, with the rating as level.
        JsonObject saved = server.server.store().find("courseFollows", "schedulingInfoNo", "S003");
        assertEquals("5 老师讲得很清楚", saved.get("level").getAsInt() + " " + saved.get("content").getAsString());

        tap(lesson); // now marked: the saved feedback is read back
        assertTrue(((TextView) main.findViewById(R.id.tv_feedback_content)).getText().toString().endsWith("老师讲得很清楚"));
    }

    @Test
    public void aSwipeLoadsTheNextMonth() {
        Calendar before = calendar.getSelectedCalendar();
        // The next month is the first day of the selected month plus one month; the copied S008
        // lesson is moved to day 10 of it under a new number, S011.
        LocalDate next = LocalDate.of(before.getYear(), before.getMonth(), 1).plusMonths(1);
        JsonObject lesson = server.server.store().find("lessons", "schedulingInfoNo", "S008").deepCopy();
        lesson.addProperty("schedulingInfoNo", "S011");
        lesson.addProperty("attendDate", next.withDayOfMonth(10).toString());
        server.server.store().insert("lessons", lesson);

        // a finger from right to left over the middle of the third row of days
        float y = calendar.getChildAt(3).getTop() + calendar.getChildAt(3).getHeight() / 2f;
        // The drag starts at 90% of the width and makes eight moves of 10% each, 20 ms apart,
        // ending with the up at 10% after 180 ms: a leftward swipe across 80% of the calendar.
        float x = calendar.getWidth() * 0.9f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x - step * calendar.getWidth() * 0.1f, y, 0));
        }
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 180, MotionEvent.ACTION_UP, calendar.getWidth() * 0.1f, y, 0));
        // Settling lets the next month's request finish before its marks are read.
        Screens.settle();

        Calendar shown = calendar.getSelectedCalendar();
        // Only the selected month is compared, by building its first day.
        assertEquals(next.toString(), LocalDate.of(shown.getYear(), shown.getMonth(), 1).toString());
        assertTrue(marks().contains(next.withDayOfMonth(10).toString()));
        assertEquals(expectedMarks(next), marks());
    }

    @Test
    public void aRefreshedMonthWithoutLessonsEmptiesTheList() {
        lesson("S005");
        for (JsonObject l : server.server.store().where("lessons", "studentId", "1001")) {
            // Every lesson of student 1001 is reassigned in place, so a reload finds none for this
            // student.
            l.addProperty("studentId", "1002"); // the month's lessons moved away on the server
        }
        ((SchedulerFragment) main.getSupportFragmentManager().findFragmentByTag("课表")).onRefresh();
        // After the refresh no day is bold, the list is empty and the refresh indicator has
        // stopped.
        Screens.settle();
        assertTrue(marks().isEmpty());
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.swiperefreshlayout)).isRefreshing());
    }
}
