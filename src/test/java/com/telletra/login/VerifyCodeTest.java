/*
 * Checks the get-code button on the login, registration and forgotten-password screens. Each test
 * first runs refusesBadPhones, then the screen's own rule about whether a phone may get a code,
 * then issuesCodeAndCountsDown. That last helper reads ApiServer.sentCode before and after a
 * request to show a new code was issued, then checks that the button has become a countdown.
 */
package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.telletra.login.activity.ForgetPasswordActivity;
import com.telletra.login.activity.LoginActivity;
import com.telletra.login.activity.RegistActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import apiserver.ApiServer;

/**
 * A verification code for login (type 0), registration (1) and a forgotten password (2):
 * bad phones and no network are refused, otherwise the server issues a code and the countdown runs.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void loginCode() {
        LoginActivity login = Screens.openLogin();
        refusesBadPhones(login, R.id.et_login_phone);

        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back. Setting it to null makes the app see
        // no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        Screens.type(login, R.id.et_login_phone, ServerRule.STUDENT);
        Screens.tap(login.findViewById(R.id.rl_get_verify_code));
        assertEquals("网络连接不可用", Screens.toast());
        // Restores the network before the issuing step, which needs the request to go through.
        network.setActiveNetworkInfo(online);

        issuesCodeAndCountsDown(login, ServerRule.STUDENT);
    }

    @Test
    public void registrationCodeOnlyForNewPhones() {
        Screens.tap(Screens.openLogin().findViewById(R.id.tv_regist));
        RegistActivity regist = Screens.follow(RegistActivity.class);
        refusesBadPhones(regist, R.id.et_phone);

        Screens.type(regist, R.id.et_phone, ServerRule.STUDENT);
        Screens.tapAndWait(regist.findViewById(R.id.rl_get_verify_code));
        // The student phone already has an account, so registration refuses it, and the button
        // stays clickable with no countdown.
        assertEquals("该手机号已注册", Screens.toast());
        assertTrue(regist.findViewById(R.id.rl_get_verify_code).isClickable());

        // An unused phone, which registration accepts.
        issuesCodeAndCountsDown(regist, "13700000009");
    }

    @Test
    public void forgottenPasswordCodeOnlyForAccounts() {
        Screens.tap(Screens.openLogin().findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = Screens.follow(ForgetPasswordActivity.class);
        refusesBadPhones(forget, R.id.et_phone);

        Screens.type(forget, R.id.et_phone, "13700000009");
        Screens.tapAndWait(forget.findViewById(R.id.rl_get_verify_code));
        // The reverse rule: a phone with no account gets no reset code.
        assertEquals("该手机号未注册", Screens.toast());

        issuesCodeAndCountsDown(forget, ServerRule.STUDENT);
    }

    private static void refusesBadPhones(Activity screen, int phoneField) {
        // An empty phone, ten digits, and eleven digits that start with 2 all give the same toast.
        // A plain tap is enough because the toast is read straight away.
        for (String phone : new String[]{"", "1380000000", "23800000001"}) {
            Screens.type(screen, phoneField, phone);
            Screens.tap(screen.findViewById(R.id.rl_get_verify_code));
            assertEquals("请输入11位的手机号码", Screens.toast());
        }
    }

    private static void issuesCodeAndCountsDown(Activity screen, String phone) {
        // Login's phone field has its own id, and the other two screens use et_phone.
        int phoneField = screen instanceof LoginActivity ? R.id.et_login_phone : R.id.et_phone;
        // before may be null when no code has been sent to this phone yet. assertNotEquals then
        // passes for any non-null code.
        String before = ApiServer.sentCode(phone);
        Screens.type(screen, phoneField, phone);
        Screens.tapAndWait(screen.findViewById(R.id.rl_get_verify_code));
        String code = ApiServer.sentCode(phone);
        assertNotNull(code);
        assertNotEquals(before, code);
        // The label now starts with 请等候( and the button no longer takes taps.
        assertTrue(((TextView) screen.findViewById(R.id.tv_btn_describe)).getText().toString().startsWith("请等候("));
        assertFalse(screen.findViewById(R.id.rl_get_verify_code).isClickable());
    }
}
