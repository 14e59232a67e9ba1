/*
 * Checks the launcher entry of the app. The manifest's launch intent must name SplashActivity.
 * Building the activity from that intent must show the splash image and save "1.2.0" as
 * version_name right away. The activity must not finish at once, but only after the main looper
 * has run for a short time.
 */
package com.telletra.oneforone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.main.R;
import com.telletra.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start: the launcher activity shows its layout, stores the version and finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashStoresVersionAndFinishesAfterRouting() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent comes from the package manager, so this also checks that the manifest
        // names SplashActivity as the launcher.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.iv_splash));
        assertEquals("1.2.0", SharePreUtils.getsPreString(splash, "version_name", ""));
        // Right after setup the splash is still open, so the routing step is posted for later and
        // does not run during create.
        assertTrue(!splash.isFinishing());

        // Moving the main looper's clock 200 ms forward runs the delayed routing, which finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }
}
