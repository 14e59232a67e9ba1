package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pili.pldroid.player.PLMediaPlayer;
import com.telletra.oneforone.ServerRule;
import com.telletra.publiccourse.activity.PublicCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule public ServerRule server = new ServerRule();

    /** Job 2: a banner of type 2 opens the course; its catalogue plays with the player's controls. */
    @Test
    public void bannerOpensTheCourseAndItsCataloguePlays() throws Exception {
        server.login(ServerRule.STUDENT);
        JsonObject shared = new JsonObject();
        shared.addProperty("studentId", "1001");
        shared.addProperty("courseId", "1");
        server.server.store().insert("courseShares", shared);
        Screens.tapBanner(Screens.publicCourseTab(), 1);
        ActivityController<PublicCourseDetailActivity> controller = Screens.follow(PublicCourseDetailActivity.class);
        PublicCourseDetailActivity d = controller.get();

        assertEquals("一次函数入门", ((TextView) d.findViewById(R.id.tv_course_title)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_course_introduce_content)).getText().toString().startsWith("从生活中的例子"));
        RecyclerView catalogue = Screens.catalogue(d);
        assertEquals(6, catalogue.getAdapter().getItemCount());

        Screens.tap(d.findViewById(R.id.rl_click_play));
        Screens.surfaceCreated(d);
        PLMediaPlayer player = Screens.player(d);
        assertTrue(player.isPlaying());
        assertEquals(5000, player.getDuration());
        Screens.tap(Screens.row(catalogue, 0).findViewById(R.id.rl_item));
        assertFalse(player.isPlaying());
        Screens.tap(Screens.row(catalogue, 0).findViewById(R.id.rl_item));
        assertTrue(player.isPlaying());

        Screens.tap(Screens.row(catalogue, 2).findViewById(R.id.rl_item));
        Screens.surfaceCreated(d);
        player = Screens.player(d);
        assertEquals(7000, player.getDuration());
        Screens.tap(d.findViewById(R.id.iv_pause));
        assertFalse(player.isPlaying());
        SeekBar seekBar = d.findViewById(R.id.mediacontroller_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(500);
        drag.onProgressChanged(seekBar, 500, true);
        drag.onStopTrackingTouch(seekBar);
        Screens.idle(200);
        assertEquals(3500, player.getCurrentPosition());

        for (int i = 0; i < 4; i++) {
            Screens.tap(d.findViewById(R.id.rl_speed));
        }
        assertEquals("2.0倍", ((TextView) d.findViewById(R.id.tv_speed)).getText().toString());
        Screens.tap(d.findViewById(R.id.iv_pause));
        assertTrue(player.isPlaying());
        Screens.idle(1000);
        assertEquals(5500, player.getCurrentPosition(), 100);

        Screens.idle(750);
        Screens.surfaceCreated(d);
        assertEquals(8000, Screens.player(d).getDuration());

        Screens.tap(d.findViewById(R.id.fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.getRequestedOrientation());
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, d.findViewById(R.id.rl_bottom).getVisibility());
        Screens.tap(d.findViewById(R.id.rl_lock_screen));
        assertEquals(View.GONE, d.findViewById(R.id.ll_control).getVisibility());
        assertFalse(seekBar.isEnabled());
        Screens.tap(d.findViewById(R.id.rl_lock_screen));
        assertTrue(seekBar.isEnabled());

        d.onBackPressed();
        d.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, d.getRequestedOrientation());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_bottom).getVisibility());
        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        assertFalse(d.isFinishing());
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }

    /** What the system does once the requested orientation is applied. */
    private static void rotate(ActivityController<?> controller, int orientation) {
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
    }
}
