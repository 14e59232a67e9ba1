package com.telletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabHost;

import com.telletra.common_library.utils.EventUtils;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.tab.HomeFragment;
import com.telletra.main.tab.MineFragment;
import com.telletra.main.tab.PublicCourseFragment;
import com.telletra.main.tab.SchedulerFragment;
import com.telletra.oneforone.ServerRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

/** Job 2: the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule public ServerRule server = new ServerRule();

    public static class Tabs {
        final List<Object> events = new ArrayList<>();

        @Subscribe public void on(EventUtils.ClickTabHome e) { events.add(e); }
        @Subscribe public void on(EventUtils.ClickTabScheduler e) { events.add(e); }
        @Subscribe public void on(EventUtils.ClickTabPublicCourse e) { events.add(e); }
        @Subscribe public void on(EventUtils.ClickTabMine e) { events.add(e); }
    }

    private static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.settle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFragmentsAndPostTheirEvents() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(shown(main) instanceof HomeFragment);
        Tabs tabs = new Tabs();
        EventBus.getDefault().register(tabs);
        Class<?>[] fragments = {SchedulerFragment.class, PublicCourseFragment.class, MineFragment.class, HomeFragment.class};
        Class<?>[] events = {EventUtils.ClickTabScheduler.class, EventUtils.ClickTabPublicCourse.class,
                EventUtils.ClickTabMine.class, EventUtils.ClickTabHome.class};
        // Robolectric's TabHost shadow keeps the tabs itself: a tab is chosen through the host
        TabHost host = main.findViewById(R.id.tabhost);
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < 4; i++) {
            host.setCurrentTab(order[i]);
            Screens.settle();
            assertEquals(fragments[i], shown(main).getClass());
            assertEquals(events[i], tabs.events.get(i).getClass());
        }
    }

    @Test
    public void schedulerWithoutASessionGoesBackTowardsLogin() {
        MainActivity main = main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost host = main.findViewById(R.id.tabhost);
        Screens.watch();
        host.setCurrentTab(1);
        assertEquals(0, host.getCurrentTab());
        assertTrue(shown(main) instanceof HomeFragment);
        Screens.routed("/LoginActivity/service");
    }

    @Test
    public void aPushOpensTheScheduler() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFromPush", true));
        assertTrue(shown(main) instanceof SchedulerFragment);
    }
}
