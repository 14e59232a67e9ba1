/*
 * Checks the main screen's tabs. For a logged-in student, each switch must show the matching
 * fragment and post the matching EventBus event, which Tabs records in order. For a guest, the
 * schedule tab must be refused, and a second back press must close the screen.
 */
package com.telletra.main;

import static org.junit.Assert.*;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

/** The main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Collects each of the four tab events that EventBus delivers, in order, so the test can match
     * them against the tabs it picked.
     */
    public static class Tabs {
        final List<Object> events = new ArrayList<>();

        @Subscribe public void on(EventUtils.ClickTabHome e) { events.add(e); }
        @Subscribe public void on(EventUtils.ClickTabScheduler e) { events.add(e); }
        @Subscribe public void on(EventUtils.ClickTabPublicCourse e) { events.add(e); }
        @Subscribe public void on(EventUtils.ClickTabMine e) { events.add(e); }
    }

    /**
     * Returns the first visible fragment, or null when none is visible. The checks assume the
     * chosen tab's fragment is the visible one.
     */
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
        MainActivity main = Screens.main(false);
        assertTrue(shown(main) instanceof HomeFragment);
        Tabs tabs = new Tabs();
        // Registered only after main is up, so events[i] lines up with the i-th tab picked in the
        // loop.
        EventBus.getDefault().register(tabs);
        Class<?>[] fragments = {SchedulerFragment.class, PublicCourseFragment.class, MineFragment.class, HomeFragment.class};
        Class<?>[] events = {EventUtils.ClickTabScheduler.class, EventUtils.ClickTabPublicCourse.class,
                EventUtils.ClickTabMine.class, EventUtils.ClickTabHome.class};
        // Picks tabs 1, 2, 3 and then 0. Entry i of fragments and events is what choosing order[i]
        // must show and post, so the loop ends back on home.
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < 4; i++) {
            Screens.tab(main, order[i]);
            assertEquals(fragments[i], shown(main).getClass());
            assertEquals(events[i], tabs.events.get(i).getClass());
        }
    }

    @Test
    public void schedulerWithoutASessionGoesBackTowardsLogin() {
        MainActivity main = Screens.main(false);
        TabHost host = main.findViewById(R.id.tabhost);
        Screens.watch();
        // With no session, tab 1 is refused: the host stays on 0, home stays shown, and the login
        // route is expected.
        host.setCurrentTab(1);
        assertEquals(0, host.getCurrentTab());
        assertTrue(shown(main) instanceof HomeFragment);
        Screens.routed("/LoginActivity/service");
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Screens.main(false);
        // The first back only shows the toast, and a second back right after it finishes main.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
