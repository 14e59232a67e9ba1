/*
 * Exercises LoginActivity's two forms against the fake server: a code login for the student and a
 * password login for the teacher. Each form is first run through its refusals, then through a good
 * attempt. After success the tests read back what SpUtils and SharePreUtils saved. They then
 * follow the screen chosen by role: main for role 1 and the teacher schedule for role 5. Further
 * tests cover the phone field's clear icon, the close button, and backing out twice.
 */
package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.login.activity.LoginActivity;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.activity.TeacherSchedulerActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;

/** Log in by code and by password; the session is saved and the app routes by role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void studentByCodeSavesSessionAndOpensMain() {
        LoginActivity login = Screens.openLogin();
        Screens.type(login, R.id.et_login_phone, ServerRule.STUDENT);
        Screens.tap(login.findViewById(R.id.bt_login));
        // An empty code is refused before any code has been requested.
        assertEquals("验证码不能为空", Screens.toast());
        Screens.tapAndWait(login.findViewById(R.id.rl_get_verify_code));
        String code = ApiServer.sentCode(ServerRule.STUDENT);

        // Types a code that cannot match the sent one: if the sent code is 000000 it types 111111,
        // otherwise it types 000000.
        Screens.type(login, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        Screens.tapAndWait(login.findViewById(R.id.bt_login));
        assertEquals("验证码错误", Screens.toast());
        // The refused attempt leaves no token behind.
        assertEquals("", SpUtils.getSpToken());

        Screens.type(login, R.id.et_verify_code, code);
        Screens.tapAndWait(login.findViewById(R.id.bt_login));
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(SpUtils.getSpToken().isEmpty());
        assertEquals(ServerRule.STUDENT, SpUtils.getSpPhone());
        // The saved id, role, grade and name come from the fake server's student account. Role "1"
        // is the one that routes to main.
        assertEquals("1001", SpUtils.getUserId());
        assertEquals("1", SpUtils.getUserRole());
        // The name is read with SharePreUtils under the key user_name, not through an SpUtils
        // getter.
        assertEquals("张小明", SharePreUtils.getsPreString(app, "user_name", ""));
        assertEquals("初二", SpUtils.getSpGradeName());
        assertEquals(8, SpUtils.getSpGradeId());
        assertTrue(login.isFinishing());
        Screens.follow(MainActivity.class);
    }

    @Test
    public void teacherByPasswordOpensScheduleAndClosesMain() {
        // Main is built first so the test can later see that it closes when a teacher logs in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        LoginActivity login = Screens.openLogin();
        Screens.tap(login.findViewById(R.id.tv_exchange));
        ServerRule.settle();
        // After tv_exchange, the password form rl_login_pass is the one shown.
        assertTrue(login.findViewById(R.id.rl_login_pass).isShown());

        // Rows hold phone, password and expected toast: an empty phone, ten digits, an empty
        // password, five characters, then a well-formed wrong password that only the server can
        // refuse. Every row uses tapAndWait so that the last row's server reply arrives before the
        // toast is read.
        String[][] refused = {{"", "123456", "请输入手机号"}, {"1390000000", "123456", "手机号码格式有误"},
                {ServerRule.TEACHER, "", "登录密码不能为空"}, {ServerRule.TEACHER, "12345", "登录密码由6-18字母、数字组成"},
                {ServerRule.TEACHER, "654321", "账号或密码错误"}};
        for (String[] attempt : refused) {
            Screens.type(login, R.id.et_login_phone_pass, attempt[0]);
            Screens.type(login, R.id.et_login_psd_pass, attempt[1]);
            Screens.tapAndWait(login.findViewById(R.id.bt_login_pass));
            assertEquals(attempt[2], Screens.toast());
        }
        assertEquals("", SpUtils.getSpToken());

        // The teacher's phone is still in the field from the last row, so only the password
        // changes.
        Screens.type(login, R.id.et_login_psd_pass, ServerRule.PASSWORD);
        Screens.tapAndWait(login.findViewById(R.id.bt_login_pass));
        assertEquals("5", SpUtils.getUserRole());
        assertEquals(ServerRule.TEACHER, SpUtils.getSpPhone());
        // A teacher login finishes main as well as login and starts TeacherSchedulerActivity.
        assertTrue(main.isFinishing());
        assertTrue(login.isFinishing());
        Screens.follow(TeacherSchedulerActivity.class);
    }

    @Test
    public void theClearIconEmptiesTheFieldAndReleasesIt() {
        LoginActivity login = Screens.openLogin();
        EditText phone = login.findViewById(R.id.et_login_phone);
        phone.requestFocus();
        phone.setText(ServerRule.STUDENT);
        // The touch point is one pixel left of the right padding edge, at half the view's height.
        float x = phone.getWidth() - phone.getPaddingRight() - 1;
        float y = phone.getHeight() / 2f;
        // Down and up share the same down time, with 200 ms of looper time between them, so they
        // form one gesture.
        long down = SystemClock.uptimeMillis();
        phone.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        phone.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", phone.getText().toString());
        // The field must not be left in the pressed state after the up event.
        assertFalse(phone.isPressed());
    }

    @Test
    public void closeGoesToMainWithoutSession() {
        LoginActivity login = Screens.openLogin();
        // Closing login without logging in still starts main, and no token is saved.
        Screens.tap(login.findViewById(R.id.iv_close));
        assertTrue(login.isFinishing());
        Screens.follow(MainActivity.class);
        assertEquals("", SpUtils.getSpToken());
    }

    @Test
    public void secondBackWithinTwoSecondsClosesMainAndLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        LoginActivity login = Screens.openLogin();
        // The first back only shows the toast and leaves login open. The second comes with no
        // looper time passed, so it falls inside the two seconds and finishes both login and main.
        login.onBackPressed();
        assertEquals("再按一次退出", Screens.toast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
    }
}
