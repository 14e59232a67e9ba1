package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pili.pldroid.player.PLMediaPlayer;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;
import com.youth.banner.Banner;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Opens the public-course screens the way the app does and plays the system's part for them. */
final class Screens {
    private Screens() {
    }

    /**
     * Each test starts and ends as a new process would, with no earlier tap: AppUtil's double-tap
     * guard keeps the last tap's time in a static field, which outlives a test while each test's
     * clock starts anew.
     */
    static ExternalResource noEarlierTap() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                forgetTaps();
            }

            @Override
            protected void after() {
                try {
                    forgetTaps();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static void forgetTaps() throws ReflectiveOperationException {
        Field delay = AppUtil.class.getDeclaredField("MIN_CLICK_DELAY_TIME");
        Field last = AppUtil.class.getDeclaredField("lastClickTime");
        delay.setAccessible(true);
        last.setAccessible(true);
        last.setLong(null, -delay.getLong(null));
    }

    /** The main screen on its public-course tab. */
    static MainActivity publicCourseTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.settle();
        TabHost tabs = main.findViewById(com.telletra.main.R.id.tabhost);
        tabs.setCurrentTab(2);
        ServerRule.settle();
        return main;
    }

    /** Taps the banner's picture at position. */
    static void tapBanner(Activity main, int position) {
        Banner banner = main.findViewById(com.telletra.main.R.id.banner);
        ViewPager pager = find(banner, ViewPager.class);
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
    }

    /** The next screen the app started, opened. */
    static <T extends Activity> ActivityController<T> follow(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        ServerRule.settle();
        return controller;
    }

    /** A tap, past the app's double-tap guard. */
    static void tap(View view) {
        idle(600);
        view.performClick();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view of a list row, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the system does when a shown SurfaceView gets its surface; then the player loads. */
    static void surfaceCreated(Activity detail) {
        SurfaceView view = detail.findViewById(R.id.SurfaceView);
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ServerRule.settle();
    }

    static PLMediaPlayer player(Activity detail) throws ReflectiveOperationException {
        Field field = detail.getClass().getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (PLMediaPlayer) field.get(detail);
    }

    /** The detail's catalogue: the pager page that is a list. */
    static RecyclerView catalogue(Activity detail) {
        ViewGroup pager = detail.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        return null;
    }

    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
