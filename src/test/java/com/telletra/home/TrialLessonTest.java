/*
 * Opens MainActivity and calls the web page's JsClickInterface.clickButtonJump directly, as the
 * home page's button would, then follows the reservation form it opens. choose drives a wheel
 * dialog, and text and snackbar read what is shown. The first test books grade and subject and
 * checks the row the server stores. The second checks the order rules: grade before subject, and a
 * new grade clearing the subject.
 */
package com.telletra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.telletra.home.activity.ReservationSuccessActivity;
import com.telletra.home.activity.TestCourseReservationActivity;
import com.telletra.login.Screens;
import com.telletra.main.Interface.JsClickInterface;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apiserver.Store;

/**
 * The home page's button opens the trial-lesson reservation: grade wheel, the grade's
 * subjects, submit stores the reservation on the server and shows the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialLessonTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void reservesTrialLessonFromHomePage() throws Exception {
        server.login(ServerRule.STUDENT);
        TestCourseReservationActivity form = openFromHomePage();

        // Asking for a subject before any grade shows a snackbar instead of a wheel.
        Screens.tap(form.findViewById(R.id.rl_subject));
        assertEquals("请先选择年级", snackbar(form));
        // Wheel item 8 shows "初三" and is stored below as gradeId "9". Subject item 4 shows "化学"
        // and is stored as "5", so in this data each stored id is the wheel index plus one.
        choose(form, R.id.rl_grade, 8);
        assertEquals("初三", text(form, R.id.tv_grade));
        choose(form, R.id.rl_subject, 4);
        assertEquals("化学", text(form, R.id.tv_subject));

        // Submitting goes to the server, so the test waits before reading the "reservations"
        // table.
        Screens.tapAndWait(form.findViewById(R.id.rl_submit));
        List<JsonObject> saved = server.server.store().table("reservations");
        assertEquals(1, saved.size());
        // "1001" is expected as the studentId after logging in as ServerRule.STUDENT.
        assertEquals("1001", Store.str(saved.get(0), "studentId"));
        assertEquals("9", Store.str(saved.get(0), "gradeId"));
        assertEquals("5", Store.str(saved.get(0), "subjectId"));
        assertTrue(form.isFinishing());

        ReservationSuccessActivity done = Screens.follow(ReservationSuccessActivity.class);
        // The success screen's own rl_submit only closes it.
        Screens.tap(done.findViewById(R.id.rl_submit));
        assertTrue(done.isFinishing());
    }

    @Test
    public void newGradeClearsSubjectAndSubmitAsksForBoth() throws Exception {
        server.login(ServerRule.STUDENT);
        TestCourseReservationActivity form = openFromHomePage();
        // Submitting with nothing chosen asks for the grade first.
        Screens.tap(form.findViewById(R.id.rl_submit));
        assertEquals("请选择年级", snackbar(form));
        choose(form, R.id.rl_grade, 0);
        choose(form, R.id.rl_subject, 1);
        // Moving from grade item 0 to item 1 puts the subject back to its placeholder text, so the
        // earlier choice is lost. The next submit then asks for a subject and stores nothing.
        choose(form, R.id.rl_grade, 1);
        assertEquals("请选择预约科目", text(form, R.id.tv_subject));
        Screens.tap(form.findViewById(R.id.rl_submit));
        assertEquals("请选择预约科目", snackbar(form));
        assertTrue(server.server.store().table("reservations").isEmpty());
    }

    private static TestCourseReservationActivity openFromHomePage() {
        // setup() brings the activity to resumed, and settle lets its page load before the web
        // view is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        View page = main.findViewById(com.telletra.main.R.id.webview);
        Screens.readyToTap();
        ((JsClickInterface) shadowOf((android.webkit.WebView) page).getJavascriptInterface("JsClickInterface")).clickButtonJump();
        // Runs whatever the click queued on the main looper, so the form's start can be followed.
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.follow(TestCourseReservationActivity.class);
    }

    /** Opens a wheel from the server's list, turns it to item and confirms. */
    private static void choose(TestCourseReservationActivity form, int row, int item) {
        // Waits because the wheel's items come from the server.
        Screens.tapAndWait(form.findViewById(row));
        View wheel = Screens.dialog(form);
        ((WheelView) wheel.findViewById(R.id.id_grade)).setCurrentItem(item);
        // The selection is applied only on confirm; setCurrentItem alone changes nothing on the
        // form.
        Screens.tap(wheel.findViewById(R.id.tv_confirm));
    }

    private static String text(TestCourseReservationActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static String snackbar(TestCourseReservationActivity form) {
        // Idles first so a snackbar posted by the tap is shown. snackbar_text is the Material
        // library's id for the snackbar's message view.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = form.findViewById(com.google.android.material.R.id.snackbar_text);
        return shown.getText().toString();
    }
}
