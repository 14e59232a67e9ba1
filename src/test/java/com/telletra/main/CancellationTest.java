/*
 * Checks the account-cancellation screen with a session and without one. cancelTapped calls
 * Screens.watch before building the screen with an explicit intent, then taps resetuser_tv. The
 * logged-in case ends by passing the login route to Screens.routed.
 */
package com.telletra.main;

import static org.junit.Assert.*;

import android.content.Intent;

import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.activity.CancellationActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cancelling the account clears the session, towards login; without one it says so. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {
    @Rule public ServerRule server = new ServerRule();

    private CancellationActivity cancelTapped() {
        Screens.watch();
        CancellationActivity screen = Robolectric.buildActivity(CancellationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CancellationActivity.class)).setup().get();
        Screens.tap(screen.findViewById(R.id.resetuser_tv));
        return screen;
    }

    @Test
    public void cancellationClearsTheSessionTowardsLogin() throws Exception {
        // Seeds a student session, so the cancel tap has an account to cancel.
        server.login(ServerRule.STUDENT);
        CancellationActivity screen = cancelTapped();
        // Cancelling empties the token, shows 账号已注销, heads to the login route and finishes the
        // screen.
        assertEquals("", SpUtils.getSpToken());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        Screens.routed("/LoginActivity/service");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutASessionNothingIsCancelled() {
        // With no session, the same tap only shows 尚未登录！ and the screen stays open.
        CancellationActivity screen = cancelTapped();
        assertEquals("尚未登录！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
