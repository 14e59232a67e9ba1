/*
 * Drives the main screen's tab at index 3 against the test server from ServerRule, checking what
 * each row does with and without a session. Tests that need a session log in first, and then
 * open() registers the navigation watcher and builds MainActivity, so Screens.routed can read the
 * postcard of every later tap. ROWS and PATHS are paired by index, which lets the loops check each
 * row's destination. Further tests cover the adviser call, the version check against records
 * inserted in the server's store, and the exit confirmation.
 */
package com.telletra.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * ROWS and PATHS must keep the same length and order: PATHS[i] is the route expected after
     * tapping ROWS[i], and the last pair is the row that routes even without a session.
     */
    private static final int[] ROWS = {R.id.rl_course_order, R.id.rl_course_show, R.id.rl_edit_data, R.id.rl_feedback,
            R.id.rl_my_course_time, R.id.rl_about_us};
    private static final String[] PATHS = {"/CourseOrderActivity/service", "/CourseShowActivity/service",
            "/EditDataActivity/service", "/FeedBackActivity/service", "/MyCourseTimeActivity/service", "/AboutUsActivity/service"};

    @Rule public ServerRule server = new ServerRule();
    private MainActivity main;
    private View tab;

    /**
     * Screens.watch() clears earlier postcards, so it runs before the activity is built and its
     * navigations start being recorded.
     */
    private void open() {
        Screens.watch();
        main = Screens.main(false);
        tab = Screens.tab(main, 3);
    }

    private String name() {
        return ((TextView) tab.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void withoutASessionTheRowsAskForLogin() {
        open();
        // With no session the name field shows the login prompt and the exit row is gone.
        assertEquals("登录", name());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_exit).getVisibility());
        for (int i = 0; i < ROWS.length; i++) {
            Screens.tap(tab.findViewById(ROWS[i]));
            // For i from 0 to 4 the expected route is login; only at i = 5, the last row, is the
            // row's own path from PATHS expected.
            Screens.routed(i == ROWS.length - 1 ? PATHS[i] : "/LoginActivity/service"); // about us needs none
        }
    }

    @Test
    public void theProfileFromTheServerAndTheRowsPaths() throws Exception {
        // After logging in as STUDENT the tab shows that account's name, and SpUtils reports grade
        // id 8, so the profile's grade is also stored locally.
        server.login(ServerRule.STUDENT);
        open();
        assertEquals("张小明", name());
        assertEquals(8, SpUtils.getSpGradeId());
        for (int i = 0; i < ROWS.length; i++) {
            Screens.tap(tab.findViewById(ROWS[i]));
            Screens.routed(PATHS[i]);
        }
    }

    @Test
    public void contactAdviserCallsThePhoneFromTheServer() throws Exception {
        server.login(ServerRule.STUDENT);
        open();
        Screens.tap(tab.findViewById(R.id.rl_contact_adviser));
        // The adviser row opens a confirm dialog in the activity whose text is the phone number
        // from the server.
        assertEquals("400-800-1234", ((TextView) main.findViewById(R.id.tv_tip_content)).getText().toString());
        // The permission is granted before the confirm tap, so the tap starts an ACTION_CALL
        // activity whose data is the number with a tel: scheme.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.tap(main.findViewById(R.id.rl_right_confirm));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void checkUpdateLatestErrorOrNewer() {
        open();
        Screens.tap(tab.findViewById(R.id.rl_check_update));
        // No login and no stored version: the first check reports the app is up to date.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // The test keeps this JsonObject and changes it later; the next steps rely on the store
        // serving this same object, so edits reach the server without another insert.
        JsonObject version = (JsonObject) new JsonParser().parse("{code: 'x', name: '1.3.0', describe: '修复问题', force: 0, file: 'a.apk'}");
        server.server.store().insert("versions", version); // the server cannot read its code
        Screens.tap(tab.findViewById(R.id.rl_check_update));
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());

        // Setting code to "13" in place makes the record readable, so the third tap opens the
        // update dialog with its description, and force 0 leaves the hard-update row hidden.
        version.addProperty("code", "13");
        Screens.tap(tab.findViewById(R.id.rl_check_update));
        assertEquals("修复问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_success)).getText().toString());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rl_hard_update).getVisibility());
    }

    @Test
    public void exitClearsTheSessionTowardsLogin() throws Exception {
        server.login(ServerRule.STUDENT);
        open();
        Screens.tap(tab.findViewById(R.id.rl_exit));
        // Exit asks for confirmation first; confirming clears the token, shows a toast, routes to
        // login and finishes MainActivity.
        assertEquals("确认退出当前账号？", ((TextView) main.findViewById(R.id.tv_tip_content)).getText().toString());
        Screens.tap(main.findViewById(R.id.rl_right_confirm));
        assertEquals("", SpUtils.getSpToken());
        assertEquals("用户已退出", ShadowToast.getTextOfLatestToast());
        Screens.routed("/LoginActivity/service");
        assertTrue(main.isFinishing());
    }
}
