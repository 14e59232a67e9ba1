package com.telletra.oneforone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric (README: "Start the app"): opens the launcher activity,
 * follows each screen that it starts and reports where the app lands.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String landed = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("AppStart: opened " + screen.getName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (!activity.isFinishing()) {
                landed = screen.getName();
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("AppStart: landed on " + (landed == null ? "no screen (none was started)" : landed));
    }
}
