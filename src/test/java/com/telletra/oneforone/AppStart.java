package com.telletra.oneforone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The app's start under Robolectric (README: "Start the app"): starts the API server stand-in,
 * opens the launcher activity, follows each screen that it starts and reports where the app
 * lands. With -Dstart.phone=... the account (password 123456) is logged in first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            server.login(phone);
            System.out.println("AppStart: logged in as " + phone);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String landed = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("AppStart: opened " + screen.getName());
            ServerRule.settle();
            if (!activity.isFinishing()) {
                landed = screen.getName();
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("AppStart: landed on " + (landed == null ? "no screen (none was started)" : landed));
    }
}
