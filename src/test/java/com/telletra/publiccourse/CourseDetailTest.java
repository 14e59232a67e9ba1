/*
 * Runs the course detail screen end to end against the server started for each test, logged in as
 * the student. One test covers playback: pause by tapping the playing item, seeking, speed, moving
 * to the next item, replaying the last one, fullscreen and lock. One covers unlocking an unshared
 * course through a WeChat share answered by hand. One covers contacting the teacher, with and
 * without a phone number. The server's store is both set up and checked directly.
 */
package com.telletra.publiccourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pili.pldroid.player.PLMediaPlayer;
import com.telletra.oneforone.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.telletra.oneforone.ServerRule;
import com.telletra.publiccourse.activity.MyCourseActivity;
import com.telletra.publiccourse.activity.PublicCourseDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule public ServerRule server = new ServerRule();
    @Rule public ExternalResource taps = Screens.noEarlierTap();

    @Before
    public void setUp() throws Exception {
        server.login(ServerRule.STUDENT);
    }

    /** A banner of type 2 opens the course; its catalogue plays with the player's controls. */
    @Test
    public void bannerOpensTheCourseAndItsCataloguePlays() throws Exception {
        JsonObject shared = new JsonObject();
        shared.addProperty("studentId", "1001");
        shared.addProperty("courseId", "1");
        // A share record for student 1001 and course 1 unlocks every item of the course, so this
        // test can play past the first item without the share prompt.
        server.server.store().insert("courseShares", shared);
        // Banner index 1 is of type 2 and opens course 1's detail.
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
        // Tapping the item that is playing pauses it, and tapping it again resumes it.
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
        // The seek bar is driven as a touch would drive it: start, change with fromUser true, then
        // stop. Progress 500 on the 7000 ms item gives 3500 ms, so the bar spans 1000 steps (500 /
        // 1000 × 7000).
        seekBar.setProgress(500);
        drag.onProgressChanged(seekBar, 500, true);
        drag.onStopTrackingTouch(seekBar);
        // Idling 200 ms lets the seek reach the player before its position is read.
        Screens.idle(200);
        assertEquals(3500, player.getCurrentPosition());

        // Four taps on the speed control step it up to 2.0倍.
        for (int i = 0; i < 4; i++) {
            Screens.tap(d.findViewById(R.id.rl_speed));
        }
        assertEquals("2.0倍", ((TextView) d.findViewById(R.id.tv_speed)).getText().toString());
        Screens.tap(d.findViewById(R.id.iv_pause));
        assertTrue(player.isPlaying());
        // At double speed, 1000 ms of idling moves playback 2000 ms, from 3500 to about 5500; 100
        // ms of slack is allowed.
        Screens.idle(1000);
        assertEquals(5500, player.getCurrentPosition(), 100);

        // Another 750 ms at double speed adds 1500 ms, reaching 7000, the end of the item. The
        // screen then loads the next 8000 ms item and resets the speed to 1.0倍.
        Screens.idle(750);
        Screens.surfaceCreated(d);
        assertEquals(8000, Screens.player(d).getDuration());
        assertEquals("1.0倍", ((TextView) d.findViewById(R.id.tv_speed)).getText().toString());
        // the last item played to its end can be played again
        Screens.tap(Screens.row(catalogue, 5).findViewById(R.id.rl_item));
        Screens.surfaceCreated(d);
        // Idling the item's full length plus 500 ms makes sure it has ended, so the cover shows
        // again.
        Screens.idle(Screens.player(d).getDuration() + 500);
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_click_play).getVisibility());
        Screens.tap(Screens.row(catalogue, 5).findViewById(R.id.rl_item));
        Screens.surfaceCreated(d);
        assertTrue(Screens.player(d).isPlaying());

        Screens.tap(d.findViewById(R.id.fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.getRequestedOrientation());
        // Asking for landscape does not change the configuration under Robolectric, so the
        // rotation the system would do is applied by hand before the layout is checked.
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(View.GONE, d.findViewById(R.id.rl_bottom).getVisibility());
        // Locking hides the controls and disables the seek bar; a second tap on the lock releases
        // both.
        Screens.tap(d.findViewById(R.id.rl_lock_screen));
        assertEquals(View.GONE, d.findViewById(R.id.ll_control).getVisibility());
        assertFalse(seekBar.isEnabled());
        Screens.tap(d.findViewById(R.id.rl_lock_screen));
        assertTrue(seekBar.isEnabled());

        // Two back presses bring the screen back to portrait without closing it; only the third
        // back press, made after rotating back, finishes the activity.
        d.onBackPressed();
        d.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, d.getRequestedOrientation());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_bottom).getVisibility());
        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        assertFalse(d.isFinishing());
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }

    /** An item past the first of an unshared course asks for a share; WeChat's answer unlocks it. */
    @Test
    public void sharingOnWeChatUnlocksTheCourse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A bare package with only WeChat's name is enough for the share dialog to offer WeChat.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Screens.tapBanner(Screens.publicCourseTab(), 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        PublicCourseDetailActivity d;
        // While this lock is held, the server cannot answer from its store. The detail screen is
        // therefore built and its share button tapped before any course details arrive, which
        // produces the empty-share-data toast. The settle after the block lets the details load.
        synchronized (server.server.store()) { // the server waits on its store: no details yet
            d = Robolectric.buildActivity(PublicCourseDetailActivity.class, open).setup().get();
            d.findViewById(R.id.iv_share).performClick();
        }
        assertEquals("分享数据不能为空", ShadowToast.getTextOfLatestToast());
        ServerRule.settle();

        // Row 1 is an item past the first. Since the course has no share yet, tapping it shows the
        // tip popup, and confirming opens the share dialog; idle(0) runs the posted work that
        // shows that dialog.
        Screens.tap(Screens.row(Screens.catalogue(d), 1).findViewById(R.id.rl_item));
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        Screens.tap(tip.getContentView().findViewById(R.id.tv_confirm));
        Screens.idle(0);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_wechat));
        ServerRule.settle();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Starting the share stores nothing yet; the course is unlocked only once WeChat's answer
        // arrives.
        assertNull(server.server.store().find("courseShares", "courseId", "1"));

        // The transaction is read back from the request sent to WeChat, so that the answer matches
        // that request.
        weChatAnswers(app, new SendMessageToWX.Req(toWeChat.getExtras()).transaction);
        ServerRule.settle();
        assertEquals("分享成功，您可以继续观看其他视频", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", Store.str(server.server.store().find("courseShares", "courseId", "1"), "studentId"));
        Screens.tap(Screens.row(Screens.catalogue(d), 1).findViewById(R.id.rl_item));
        Screens.surfaceCreated(d);
        assertTrue(Screens.player(d).isPlaying());
    }

    /** Contacting the teacher is stored; with a phone the popup asks CALL_PHONE and calls. */
    @Test
    public void contactingTheTeacherCallsOrSaysThereIsNoPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.tap(Screens.publicCourseTab().findViewById(com.telletra.main.R.id.tv_toolbar_right));
        RecyclerView courses = Screens.follow(MyCourseActivity.class).get().findViewById(R.id.recyclerview);
        Screens.tap(Screens.row(courses, 0).findViewById(R.id.ll_item));
        PublicCourseDetailActivity d = Screens.follow(PublicCourseDetailActivity.class).get();
        Screens.tap(d.findViewById(R.id.rl_contact_teacher));
        ServerRule.settle();
        // The contact is recorded on the server when the button is tapped, with type 0, the
        // course's contactId 1 and teacher T1.
        JsonObject contact = server.server.store().find("contacts", "studentId", "1001");
        assertEquals("0/1/T1", Store.str(contact, "contactType") + "/" + Store.str(contact, "contactId") + "/" + Store.str(contact, "teacherId"));
        assertEquals("13900000002", ((TextView) d.findViewById(R.id.tv_tip_content)).getText().toString());
        Screens.tap(d.findViewById(R.id.rl_right_confirm));
        ShadowActivity.PermissionsRequest asked = shadowOf(d).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests, so the grant is set and the result is
        // passed to the activity by hand; the activity then starts the call.
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        // The My Courses list from before is still there, so row 2 opens a course whose teacher
        // has no phone number.
        Screens.tap(Screens.row(courses, 2).findViewById(R.id.ll_item));
        d = Screens.follow(PublicCourseDetailActivity.class).get();
        Screens.tap(d.findViewById(R.id.rl_contact_teacher));
        assertEquals("暂无老师联系方式", ShadowToast.getTextOfLatestToast());
        ServerRule.settle();
        // This contact is stored too, even though the teacher has no phone, which makes two rows
        // in total.
        assertEquals(2, server.server.store().table("contacts").size());
    }

    /** WeChat's part: it answers the share request to the app's WXEntryActivity. */
    private static void weChatAnswers(Application app, String transaction) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Screens.follow(WXEntryActivity.class);
    }

    /** What the system does once the requested orientation is applied. */
    private static void rotate(ActivityController<?> controller, int orientation) {
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = orientation;
        controller.configurationChange(config);
    }
}
