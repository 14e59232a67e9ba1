/*
 * Walks a new student through registration. A code is requested for an unused phone, then the
 * profile form is filled one field at a time. Each tap of next is expected to report the first
 * field still missing. District and grade come from wheel dialogs fed by the server, and the
 * password pair goes through the same refusals as elsewhere. The fake server's store is read
 * before and after the final submit, to show the account is created only when every check passes,
 * and its fields are compared with what SpUtils saved.
 */
package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.login.activity.FillMessageActivity;
import com.telletra.login.activity.LoginActivity;
import com.telletra.login.activity.RegistActivity;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import apiserver.Store;

/**
 * Register: phone and code, then name, district and grade from the server's wheels and the
 * password twice, each checked in order; the account exists, the session is saved, main opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * A phone with no account on the fake server, so a registration code is issued for it and its
     * absence can be checked.
     */
    private static final String PHONE = "13700000009";
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void registersNewStudent() {
        LoginActivity login = Screens.openLogin();
        Screens.tap(login.findViewById(R.id.tv_regist));
        RegistActivity regist = Screens.follow(RegistActivity.class);
        Screens.type(regist, R.id.et_phone, PHONE);
        Screens.tap(regist.findViewById(R.id.rl_submit));
        // An empty code is refused before any code has been requested.
        assertEquals("验证码不能为空", Screens.toast());
        Screens.tapAndWait(regist.findViewById(R.id.rl_get_verify_code));
        Screens.type(regist, R.id.et_verify_code, ApiServer.sentCode(PHONE));
        Screens.tapAndWait(regist.findViewById(R.id.rl_submit));
        FillMessageActivity fill = Screens.follow(FillMessageActivity.class);

        View next = fill.findViewById(R.id.rl_next);
        Screens.tap(next);
        // Each tap of next names the first missing field: name, then district, then grade.
        assertEquals("请填写姓名", Screens.toast());
        Screens.type(fill, R.id.et_name, "李小华");
        Screens.tap(next);
        assertEquals("请选择地区", Screens.toast());

        Screens.tapAndWait(fill.findViewById(R.id.rl_district));
        // Confirming without turning the wheels keeps their starting picks, and the label joins
        // the two names with two spaces.
        Screens.tap(Screens.dialog(fill).findViewById(R.id.tv_confirm));
        assertEquals("北京市  北京市", ((TextView) fill.findViewById(R.id.tv_district)).getText().toString());
        Screens.tap(next);
        assertEquals("请选择年级", Screens.toast());

        Screens.tapAndWait(fill.findViewById(R.id.rl_grade));
        View grades = Screens.dialog(fill);
        ((WheelView) grades.findViewById(R.id.id_grade)).setCurrentItem(7);
        Screens.tap(grades.findViewById(R.id.tv_confirm));
        assertEquals("初二", ((TextView) fill.findViewById(R.id.tv_grade)).getText().toString());

        // Same refusal table as the password reset, using abc12345 and abc12346 as the passwords.
        String[][] refused = {{"", "", "密码不能为空"}, {"abc", "", "登录密码由6-18字母、数字组成"},
                {"abc12345", "", "确认密码不能为空"}, {"abc12345", "abc12346", "两次输入密码不一致"}};
        for (String[] attempt : refused) {
            Screens.type(fill, R.id.et_password, attempt[0]);
            Screens.type(fill, R.id.et_password_confirm, attempt[1]);
            Screens.tap(next);
            assertEquals(attempt[2], Screens.toast());
        }
        // No account exists yet, because every attempt so far was stopped before anything was
        // submitted.
        assertNull(server.server.store().find("accounts", "phone", PHONE));

        // Only the confirmation is retyped, because et_password still holds abc12345 from the last
        // row.
        Screens.type(fill, R.id.et_password_confirm, "abc12345");
        Screens.tapAndWait(next);
        JsonObject account = server.server.store().find("accounts", "phone", PHONE);
        assertEquals("李小华", Store.str(account, "stuName"));
        assertEquals("abc12345", Store.str(account, "password"));
        assertEquals("8", Store.str(account, "gradeInstId"));
        // cityId "1" comes from the untouched district wheels confirmed earlier.
        assertEquals("1", Store.str(account, "cityId"));
        assertFalse(SpUtils.getSpToken().isEmpty());
        assertEquals(PHONE, SpUtils.getSpPhone());
        // The saved user id must equal the studentId the server assigned to the new account.
        assertEquals(Store.str(account, "studentId"), SpUtils.getUserId());
        assertEquals("初二", SpUtils.getSpGradeName());
        // Finishing registration closes all three screens, fill, regist and login, and starts
        // main.
        assertTrue(fill.isFinishing());
        assertTrue(regist.isFinishing());
        assertTrue(login.isFinishing());
        Screens.follow(MainActivity.class);
    }
}
