package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.login.activity.LoginActivity;
import com.telletra.oneforone.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Moves through the screens the way a user does: taps, typed text, the screens they start. */
public final class Screens {
    private Screens() {
    }

    /** The screen the app started last, opened with its intent. */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The login screen, opened by its route as the main screens open it. */
    public static LoginActivity openLogin() {
        ARouter.getInstance().build("/LoginActivity/service").navigation();
        LoginActivity login = follow(LoginActivity.class);
        // the screen fills its phone fields on a thread of its own
        ServerRule.settle();
        return login;
    }

    /** A tap, after the 500 ms that AppUtil.isDoubleClick asks between taps. */
    public static void tap(View view) {
        readyToTap();
        view.performClick();
    }

    /** Lets the 500 ms pass that AppUtil.isDoubleClick asks between two taps. */
    public static void readyToTap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        freshProcessClickTime();
    }

    /**
     * AppUtil keeps the time of the last tap in a static field, which outlives a test while the
     * clock starts again, so it may lie just before or after this test's clock: as the taps here
     * are 600 ms apart, it is set back to a new process's value before each one.
     */
    private static void freshProcessClickTime() {
        try {
            Field last = AppUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps, then lets the request it sends come back. */
    public static void tapAndWait(View view) {
        tap(view);
        ServerRule.settle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The view of the dialog shown last (a wheel picker). */
    public static View dialog(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
