package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.telletra.common_library.utils.AppUtil;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Opens the app's screens as a user does and reads what they show. */
final class OrderScreens {
    private OrderScreens() {
    }

    /** The main screen on one of its bottom tabs (0 home … 3 mine). */
    static MainActivity mainTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        TabHost host = main.findViewById(R.id.tabhost);
        host.setCurrentTab(tab);
        ServerRule.settle();
        return main;
    }

    /** The screen the app started last, created as the system would and left to load. */
    static <T extends Activity> T follow(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        ServerRule.settle();
        return activity;
    }

    /**
     * A tap, after enough time for AppUtil.isDoubleClick to let it through. Its last tap time is
     * static and outlives a test while each test's clock starts anew: it is cleared first.
     */
    static void tap(View view) throws ReflectiveOperationException {
        Field last = AppUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        ServerRule.settle();
    }

    /** The texts of the shown TextViews under root, joined with '|'. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
