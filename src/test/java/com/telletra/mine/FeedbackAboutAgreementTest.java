/*
 * Covers three mine-tab screens. Feedback checks empty input, emoji and length before storing the
 * text with the student's phone in the server's "suggestions" table. About shows the app version
 * and closes on the toolbar's back button. The agreement screen renders its PDF through
 * ShadowPdfProcessor and closes on back.
 */
package com.telletra.mine;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.telletra.common_library.custom.MyPdfViewerView;
import com.telletra.main.tab.MineFragment;
import com.telletra.mine.activity.AboutUsActivity;
import com.telletra.mine.activity.AgreementActivity;
import com.telletra.mine.activity.FeedBackActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.telletra.oneforone.ShadowPdfProcessor;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAboutAgreementTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void feedbackIsCheckedAndStoredOnTheServer() throws Exception {
        server.login(ServerRule.STUDENT);
        MineFragment mine = Screens.mineTab();
        FeedBackActivity screen = Screens.open(mine.getView().findViewById(R.id.rl_feedback), FeedBackActivity.class);
        EditText content = screen.findViewById(R.id.et_feedback_content);

        // An empty submit is refused with a snackbar, not a toast.
        Screens.tap(screen.findViewById(R.id.bt_submit));
        assertEquals("输入反馈内容不能为空", Screens.snackbar(screen));
        // An emoji (a surrogate pair) triggers a toast and clears the whole field, including the
        // text before it.
        content.append("好用\uD83D\uDE00");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        // 300 characters leave the counter at 200/200.
        content.setText("很好用".repeat(100));
        assertEquals("200/200", Screens.text(screen, R.id.tv_num));

        content.setText("希望增加错题本");
        Screens.tap(screen.findViewById(R.id.bt_submit));
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Exactly one stored suggestion, with the submitted text and the logged-in student's
        // phone.
        List<JsonObject> stored = server.server.store().table("suggestions");
        assertEquals(1, stored.size());
        assertEquals("希望增加错题本", stored.get(0).get("content").getAsString());
        assertEquals(ServerRule.STUDENT, stored.get(0).get("phone").getAsString());
    }

    @Test
    public void aboutShowsTheVersion() {
        // No login is needed for the version screen.
        MineFragment mine = Screens.mineTab();
        AboutUsActivity screen = Screens.open(mine.getView().findViewById(R.id.rl_about_us), AboutUsActivity.class);
        assertEquals("版本 V1.2.0", Screens.text(screen, R.id.tv_version));
        Screens.tap(screen.findViewById(R.id.iv_toolbar_left));
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(shadows = ShadowPdfProcessor.class)
    public void agreementShowsThePdfsPageAndBackClosesIt() {
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        MyPdfViewerView pdf = screen.findViewById(R.id.pdfViewer);
        assertEquals(1, pdf.getPageCount());
        ImageView page = pdf.getChildAt(0).findViewById(R.id.iv_pdf_page);
        Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // A pixel counts as ink when it is opaque with red below 128.
        int ink = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                int pixel = shown.getPixel(x, y);
                ink += Color.alpha(pixel) == 255 && Color.red(pixel) < 128 ? 1 : 0;
            }
        }
        // a white page with the agreement's title, rule and lines drawn on it
        assertTrue(ink + " dark pixels", ink > 100 && ink < shown.getWidth() * shown.getHeight() / 4);

        // The back layout's click must finish the screen.
        screen.findViewById(R.id.back_lin).performClick();
        assertTrue(screen.isFinishing());
    }
}
