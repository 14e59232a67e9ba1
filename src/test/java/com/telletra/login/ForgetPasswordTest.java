/*
 * Drives the forgotten-password flow from start to finish against the ServerRule server. It asks
 * for a code for the student phone, reads that code back through ApiServer, and reaches the second
 * screen. On that screen it runs a table of refused passwords before submitting a valid pair. It
 * then tries the old and new passwords on login's password form. Each Screens.follow takes the
 * next intent the app started, so every step needs the screen before it to have started the next
 * one.
 */
package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telletra.common_library.utils.SpUtils;
import com.telletra.login.activity.ForgetPasswordActivity;
import com.telletra.login.activity.ForgetPasswordSecondActivity;
import com.telletra.login.activity.LoginActivity;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Forgotten password: phone and code, the new password twice, back to login; the new
 * password logs in and the old one does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * A fresh rule for each test. The student account is expected to begin with
     * ServerRule.PASSWORD, since that password is later shown to stop working.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void setsNewPasswordAndLogsInWithIt() {
        LoginActivity login = Screens.openLogin();
        Screens.tap(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = Screens.follow(ForgetPasswordActivity.class);
        Screens.type(forget, R.id.et_phone, ServerRule.STUDENT);
        // tapAndWait settles the server, so the code request has come back before sentCode reads
        // it on the next line.
        Screens.tapAndWait(forget.findViewById(R.id.rl_get_verify_code));
        Screens.type(forget, R.id.et_verify_code, ApiServer.sentCode(ServerRule.STUDENT));
        Screens.tapAndWait(forget.findViewById(R.id.rl_submit));
        ForgetPasswordSecondActivity second = Screens.follow(ForgetPasswordSecondActivity.class);

        // Each row holds the password, the confirmation and the expected toast. The rows fail at
        // the empty, length, empty-confirmation and mismatch checks in turn. A plain tap is enough
        // because each toast is asserted straight after the tap, with no wait for a reply.
        String[][] refused = {{"", "", "密码不能为空"}, {"abc", "", "登录密码由6-18字母、数字组成"},
                {"newpass1", "", "确认密码不能为空"}, {"newpass1", "newpass2", "两次输入密码不一致"}};
        for (String[] attempt : refused) {
            Screens.type(second, R.id.et_password, attempt[0]);
            Screens.type(second, R.id.et_password_confirm, attempt[1]);
            Screens.tap(second.findViewById(R.id.rl_submit));
            assertEquals(attempt[2], Screens.toast());
        }
        // Only the confirmation is retyped: the last row left et_password at newpass1, so the pair
        // now matches.
        Screens.type(second, R.id.et_password_confirm, "newpass1");
        Screens.tapAndWait(second.findViewById(R.id.rl_submit));
        assertEquals("密码设置成功，请登录", ((TextView) second.findViewById(R.id.tv_tip_content)).getText().toString());
        // Success also closes the first forgot-password screen, and rl_confirm then closes the
        // second, so login is the only one of the three still open.
        assertTrue(forget.isFinishing());
        Screens.tap(second.findViewById(R.id.rl_confirm));
        assertTrue(second.isFinishing());
        assertFalse(login.isFinishing());

        // tv_exchange switches login to its password form, whose phone and password fields are
        // filled next.
        Screens.tap(login.findViewById(R.id.tv_exchange));
        Screens.type(login, R.id.et_login_phone_pass, ServerRule.STUDENT);
        Screens.type(login, R.id.et_login_psd_pass, ServerRule.PASSWORD);
        Screens.tapAndWait(login.findViewById(R.id.bt_login_pass));
        // The old password is refused, which shows that the reset reached the server. The phone
        // stays in its field for the retry.
        assertEquals("账号或密码错误", Screens.toast());
        Screens.type(login, R.id.et_login_psd_pass, "newpass1");
        Screens.tapAndWait(login.findViewById(R.id.bt_login_pass));
        // A non-empty token means the session was saved, and follow then checks that main is the
        // screen that was started.
        assertFalse(SpUtils.getSpToken().isEmpty());
        Screens.follow(MainActivity.class);
    }
}
