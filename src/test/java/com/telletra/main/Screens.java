package com.telletra.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Taps and navigation checks shared by the main screens' tests. */
public final class Screens {
    private static final List<Postcard> CARDS = new ArrayList<>();

    private Screens() {
    }

    /** Sees every ARouter navigation before it runs (ARouter's own pretreatment hook). */
    public static class Watch implements PretreatmentService {
        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            CARDS.add(postcard);
            return true;
        }

        @Override
        public void init(Context context) {
        }
    }

    /** Registers Watch as ARouter's pretreatment service and forgets earlier navigations. */
    @SuppressWarnings("unchecked")
    public static void watch() {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Watch.class, "/test/watch", "test", -1, Integer.MIN_VALUE);
        ((Map<String, RouteMeta>) warehouse("providersIndex")).put(PretreatmentService.class.getName(), meta);
        ((Map<String, RouteMeta>) warehouse("routes")).put("/test/watch", meta);
        CARDS.clear();
    }

    private static Object warehouse(String name) {
        try {
            Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app's requests finish and their results reach the main thread: returns once the
     * shared OkHttpClient has no call running and the main thread had nothing to do for 100 ms.
     */
    public static void settle() {
        Dispatcher calls = BaseApplication.getAppComponent().getOkHttpClient().dispatcher();
        for (int quiet = 0, step = 0; quiet < 5 && step < 250; step++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && calls.runningCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A user's tap: AppUtil.isDoubleClick keeps its last tap across tests, so it starts afresh. */
    public static void tap(View view) {
        try {
            Field last = AppUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        assertTrue(view.performClick());
        settle();
    }

    /** The screen that was started, built and shown. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return activity;
    }

    /** The main screen started by an intent (with isFromPush when fromPush), settled. */
    public static MainActivity main(boolean fromPush) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFromPush", fromPush);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    /** Chooses a tab of the main screen (Robolectric's TabHost shadow keeps the tabs) and returns its view. */
    public static View tab(MainActivity main, int index) {
        TabHost host = main.findViewById(R.id.tabhost);
        host.setCurrentTab(index);
        settle();
        return main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag()).getView();
    }

    /**
     * The last navigation (after watch()) went to path: its postcard, and the screen of its route
     * was started if it has one (a route whose screen is not in the build starts none).
     */
    public static Postcard routed(String path) {
        assertFalse("no navigation", CARDS.isEmpty());
        Postcard card = CARDS.get(CARDS.size() - 1);
        assertEquals(path, card.getPath());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (card.getDestination() == null) {
            assertNull(next);
        } else {
            assertEquals(card.getDestination().getName(), next.getComponent().getClassName());
        }
        return card;
    }
}
