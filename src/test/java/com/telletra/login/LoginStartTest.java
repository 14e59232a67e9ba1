/*
 * Checks the two ways the app reaches login. One is a splash start with no saved session. The
 * other is leaving from the main screen's mine tab. After opening each screen the test calls
 * ServerRule.settle, so the screen's requests finish before its views are read. Along the way it
 * also shows that a guest cannot stay on the schedule tab, and that exiting clears the token but
 * keeps the phone number.
 */
package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.telletra.common_library.custom.FragmentTabHost;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.login.activity.LoginActivity;
import com.telletra.main.R;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.activity.SplashActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start without a session lands on login; the main screens' paths to login open it. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void splashWithoutSessionOpensLoginAndScheduleTabSendsBackToIt() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances 200 ms of main-looper time so that work the splash posted within that time
        // runs, including the start of login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        LoginActivity login = Screens.follow(LoginActivity.class);
        ServerRule.settle();

        // tv_try leaves login without a session, finishes it and starts main.
        Screens.tap(login.findViewById(com.telletra.login.R.id.tv_try));
        assertTrue(login.isFinishing());
        MainActivity main = Screens.follow(MainActivity.class);
        ServerRule.settle();

        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Without a session, the switch to tab 1 is undone: the host stays on tab 0 and login is
        // started again, which follow then checks.
        tabs.setCurrentTab(1);
        assertEquals(0, tabs.getCurrentTab());
        Screens.follow(LoginActivity.class);
    }

    @Test
    public void mineExitEndsSessionAndOpensLogin() throws Exception {
        // Seeds a student session before main is built, so the mine tab at index 3 has rl_exit to
        // tap.
        server.login(ServerRule.STUDENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(3);
        ServerRule.settle();

        // The second tap confirms the exit. After it the token is the empty string and main is
        // finishing.
        Screens.tap(main.findViewById(R.id.rl_exit));
        Screens.tap(main.findViewById(R.id.rl_right_confirm));
        assertEquals("", SpUtils.getSpToken());
        assertTrue(main.isFinishing());
        // Login opens again, and settle lets its phone fields fill before they are read.
        LoginActivity login = Screens.follow(LoginActivity.class);
        ServerRule.settle();
        // the last login's number stays and fills both phone fields
        assertEquals(ServerRule.STUDENT, ((TextView) login.findViewById(com.telletra.login.R.id.et_login_phone)).getText().toString());
        assertEquals(ServerRule.STUDENT, ((TextView) login.findViewById(com.telletra.login.R.id.et_login_phone_pass)).getText().toString());
    }
}
