/*
 * Checks the change-password screen, which is reached from the mine tab through edit data, against
 * a test server that ServerRule logs a student into. One test walks through the input checks in
 * order, makes the change, confirms the success dialog, and then checks both passwords by logging
 * in to the server directly. The other test shows that a wrong old password is refused and leaves
 * the stored password as it was. Around each test, ARouter's static Warehouse tables gain and then
 * lose a pretreatment provider, Navigations, which records every navigated path.
 */
package com.telletra.mine;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.tab.MineFragment;
import com.telletra.mine.activity.EditDataActivity;
import com.telletra.mine.activity.ModifyPasswordActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Password change, from edit data's row: the checks, the change on the server, then login. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {
    private static final String FORMAT = "密码由6-18字母、数字组成";
    private static final String HOOK = "/test/pretreatment";
    @Rule public ServerRule server = new ServerRule();
    private MineFragment mine;
    private ModifyPasswordActivity screen;

    @Before
    public void open() throws Exception {
        server.login(ServerRule.STUDENT);
        mine = Screens.mineTab();
        EditDataActivity edit = Screens.open(mine.getView().findViewById(R.id.rl_edit_data), EditDataActivity.class);
        screen = Screens.open(edit.findViewById(R.id.rl_modify_password), ModifyPasswordActivity.class);
    }

    @Test
    public void passwordIsCheckedInOrderChangedAndTheUserLogsInAgain() throws Exception {
        // Each row gives the old, new and confirm inputs and the snackbar message expected for
        // them. The first failing check wins: for example, "123456", "abc" and "" gives the format
        // message, not the empty-confirm one.
        String[][] steps = {{"", "", "", "原密码不能为空"}, {"12", "", "", FORMAT}, {"123456", "", "", "新密码不能为空"},
                {"123456", "abc", "", FORMAT}, {"123456", "abc12345", "", "新确认密码不能为空"},
                {"123456", "abc12345", "abc", FORMAT}, {"123456", "abc12345", "abc12346", "两次输入新密码不一致"}};
        for (String[] step : steps) {
            submit(step[0], step[1], step[2]);
            assertEquals(step[3], Screens.snackbar(screen));
        }
        ((EditText) screen.findViewById(R.id.et_password_new)).setText("abc1234567890123456");
        assertEquals("密码长度不能超过18位", ShadowToast.getTextOfLatestToast());

        submit("123456", "abc12345", "abc12345");
        assertEquals("密码修改成功，请重新登录", Screens.text(screen, R.id.tv_tip_content));
        List<String> opened = new ArrayList<>();
        // Navigations.seen is static, so a fresh list is put there before the confirm tap, and
        // only the navigations caused by that tap are recorded.
        Navigations.seen = opened;
        screen.findViewById(R.id.rl_confirm).performClick();
        ServerRule.settle();

        // Confirming clears the stored token, opens the login route, and finishes both the
        // password screen and the mine tab's screen.
        assertEquals("", SpUtils.getSpToken());
        assertEquals(List.of("/LoginActivity/service"), opened);
        assertTrue(mine.getActivity().isFinishing());
        assertTrue(screen.isFinishing());
        // The server now accepts the new password and answers the old one with 400.
        assertEquals(200, login("abc12345"));
        assertEquals(400, login("123456"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() throws Exception {
        submit("654321", "abc12345", "abc12345");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Only the toast shows the refusal: the screen stays open and the old password still logs
        // in.
        assertEquals(200, login("123456"));
    }

    private void submit(String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_new)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_new_confirm)).setText(again);
        Screens.tap(screen.findViewById(R.id.rl_submit));
    }

    private static int login(String password) throws Exception {
        // Posts a password login for the student straight to the test server and returns the
        // "code" field of its answer.
        return Screens.post("loginByPassword", Screens.form("phone", ServerRule.STUDENT, "password", password)).get("code").getAsInt();
    }

    /** ARouter's pretreatment hook sees every navigation, also to a path whose screen is not in the build. */
    public static class Navigations implements PretreatmentService {
        /**
         * Static, because ARouter creates its own Navigations instance and the test reads the
         * paths without holding that instance.
         */
        static List<String> seen = new ArrayList<>();

        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            seen.add(postcard.getPath());
            // Returning true lets every navigation go on after it has been recorded.
            return true;
        }

        @Override
        public void init(Context context) {
        }
    }

    @Before
    public void hook() {
        // Registers Navigations both as the provider for PretreatmentService and under its own
        // route path, so a lookup of the pretreatment service by ARouter finds and creates it.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Navigations.class, HOOK, "test", null, -1, Integer.MIN_VALUE);
        warehouse("providersIndex").put(PretreatmentService.class.getName(), meta);
        warehouse("routes").put(HOOK, meta);
    }

    @After
    public void unhook() {
        warehouse("providersIndex").remove(PretreatmentService.class.getName());
        warehouse("routes").remove(HOOK);
        // Also removes the cached Navigations instance, so the next test's lookup starts from the
        // registration again.
        warehouse("providers").remove(Navigations.class);
    }

    @SuppressWarnings("unchecked")
    private static <K> Map<K, Object> warehouse(String table) {
        try {
            // Reaches ARouter's static Warehouse by reflection. A missing class is rethrown
            // unchecked, which fails the test.
            return ReflectionHelpers.getStaticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), table);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
