package com.telletra.schedule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.TbsReaderView;
import com.telletra.common_library.bean.SchedulingMonthListBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.custom.x5.X5WebView;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.activity.TeacherSchedulerActivity;
import com.telletra.oneforone.ServerRule;
import com.telletra.schedule.activity.PptShowActivity;
import com.telletra.schedule.activity.ZhiBoPlayActivity;
import com.telletra.schedule.activity.ZhiBoX5PlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Sitting in on the live lesson (旁听) with the X5 and the system WebView, and the PPT viewer. */
@RunWith(RobolectricTestRunner.class)
public class SitInTest {
    @Rule public ServerRule server = new ServerRule();
    /** The seed's lesson S005 is live today (flow 4) in room 1005, panel 2005. */
    private static final String ROOM_URL = ConstantUtils.ZHIBO_BASE_URL + "1005&room2=2005";

    @Test
    public void sitInFromSchedulerTab() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        ServerRule.settle();
        SitInTest.<SchedulingMonthListBean.DataBean.SchedulingVoBean>tapLive(main, R.id.rl_click_button, r -> r.getSchedulingInfoNo());

        ZhiBoX5PlayActivity play = follow(ZhiBoX5PlayActivity.class);
        WebView page = (WebView) ((X5WebView) play.findViewById(R.id.webview_x5)).getView();
        assertEquals(ROOM_URL, page.getUrl());
        String html = new OkHttpClient().newCall(new Request.Builder().url(ROOM_URL).build()).execute().body().string();
        assertTrue(html, html.contains("1005 / 2005") && html.contains("王老师"));
        fullScreenThenBack(play, page);
    }

    @Test
    public void sitInFromTeacherSchedule() throws Exception {
        server.login(ServerRule.TEACHER);
        Activity list = Robolectric.buildActivity(TeacherSchedulerActivity.class).setup().get();
        ServerRule.settle();
        SitInTest.<TeacherSchedulerBean.DataBean.ListBean>tapLive(list, R.id.iv_click_listen, r -> r.getSchedulingInfoNo());
        ServerRule.settle();

        ZhiBoX5PlayActivity play = follow(ZhiBoX5PlayActivity.class);
        assertEquals(ROOM_URL, ((X5WebView) play.findViewById(R.id.webview_x5)).getUrl());
    }

    @Test
    public void sitInOnSystemWebView() {
        ARouter.getInstance().build("/ZhiBoPlayActivity/service")
                .withString("roomId", "1005").withString("roomPanel", "2005").navigation();
        ZhiBoPlayActivity play = follow(ZhiBoPlayActivity.class);
        WebView page = play.findViewById(R.id.webview);
        assertEquals(ROOM_URL, page.getUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        fullScreenThenBack(play, page);
    }

    @Test
    public void pptOpensInReaderAndClosesOnStop() throws Exception {
        File ppt = new File(Environment.getExternalStorageDirectory(), "MyTempOneForOne/kewen.ppt");
        ppt.getParentFile().mkdirs();
        Files.write(ppt.toPath(), new byte[]{(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0});
        ActivityController<PptShowActivity> c = Robolectric.buildActivity(PptShowActivity.class).setup();

        RelativeLayout holder = c.get().findViewById(R.id.rl_tbsReaderView);
        TextView page = (TextView) ((TbsReaderView) holder.getChildAt(0)).getChildAt(0);
        assertEquals("kewen.ppt", page.getText().toString());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "TbsReaderTemp").isDirectory());
        c.pause().stop().destroy();
        assertEquals("", page.getText().toString());
    }

    /** The page's video asks for full screen; back leaves it, then goes back in the page, then closes. */
    private static void fullScreenThenBack(Activity play, WebView page) {
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        View video = new View(play);
        boolean[] hidden = {false};
        // as the WebView does: once told the video left full screen, it reports onHideCustomView
        chrome.onShowCustomView(video, () -> { hidden[0] = true; chrome.onHideCustomView(); });
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(View.GONE, play.findViewById(R.id.rl_top_title).getVisibility());
        assertSame(play.getWindow().getDecorView(), video.getParent().getParent());
        assertNotEquals(0, play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        back(play);
        assertTrue(hidden[0]);
        assertNull(video.getParent().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertEquals(View.VISIBLE, play.findViewById(R.id.rl_top_title).getVisibility());
        assertEquals(0, play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String first = page.getUrl();
        shadowOf(page).pushEntryToHistory(first); // the page's history: the room, then a link inside it
        shadowOf(page).pushEntryToHistory(first + "#2");
        back(play);
        assertEquals(first, page.getUrl());
        assertFalse(play.isFinishing());
        back(play);
        assertTrue(play.isFinishing());
    }

    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the button on the row of the live lesson S005. */
    @SuppressWarnings("unchecked")
    private static <T> void tapLive(Activity a, int buttonId, Function<T, String> lessonNo) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        List<T> rows = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if ("S005".equals(lessonNo.apply(rows.get(i)))) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(buttonId).performClick();
                return;
            }
        }
        fail("no live lesson on the list");
    }

    private static <T extends Activity> T follow(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
