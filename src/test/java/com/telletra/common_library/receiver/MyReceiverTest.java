/*
 * Sends broadcasts shaped like JPush ones to the app, with the app's package as category and a
 * JSON extra, and checks where each one leads through the Screens helpers. It checks that only
 * opened notifications of the tested types start a screen: types 1, 3, 4 and 5 open the main
 * schedule and type 2 the course orders. A boot broadcast must start PushService.
 */
package com.telletra.common_library.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telletra.main.R;
import com.telletra.main.Screens;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.tab.SchedulerFragment;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.PushService;

/** An opened push notification leads by its type; the boot restarts the push service. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Rule public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String action, String extra) {
        // The type under test travels in the JSON kept under the cn.jpush.android.EXTRA key.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        Screens.settle();
    }

    @Test
    public void types1345OpenTheMainScheduleAnd2TheCourseOrders() throws Exception {
        server.login(ServerRule.STUDENT);
        Screens.watch();
        // A received but unopened notification of type 1, and next an opened one of type 6, are
        // both covered by the single null check below.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":1}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":6}");
        assertNull(shadowOf(app).getNextStartedActivity()); // only an opened one of a known type leads
        // Each of the four types, checked one after another, must route to /MainActivity/service
        // with isFromPush set to true.
        for (int type : new int[]{1, 3, 4, 5}) {
            push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":" + type + "}");
            assertTrue(Screens.routed("/MainActivity/service").getExtras().getBoolean("isFromPush"));
        }
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":2}");
        // Type 2 is the one type here that routes to /CourseOrderActivity/service, also with
        // isFromPush.
        assertTrue(Screens.routed("/CourseOrderActivity/service").getExtras().getBoolean("isFromPush"));
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":1}");
        // Following the type 1 route into MainActivity must land on the schedule tab: the fragment
        // tagged "课表" is a SchedulerFragment and is visible.
        MainActivity main = Screens.open(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("课表") instanceof SchedulerFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("课表").isVisible());
    }

    @Test
    public void bootStartsThePushService() {
        // Sent with no extra; only the action and the package category matter.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).addCategory(app.getPackageName()));
        Screens.settle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        // The service intent must name the PushService class and carry the receiver's class name
        // as its action.
        assertEquals("cn.jpush.android.service.PushReceiver", service.getAction());
    }
}
