/*
 * Checks that the protocol and privacy screens point their WebView at the configured URLs and that
 * those URLs serve a page with the right title. The protocol screen is reached through login's
 * link, and the privacy screen is built directly. loads reads the last URL recorded by
 * Robolectric's WebView shadow, then fetches that URL with a plain OkHttp call, since the shadow
 * loads nothing itself.
 */
package com.telletra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.login.activity.UserHidenActivity;
import com.telletra.login.activity.UserProtocolActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The user-protocol and privacy screens load their pages from the server. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void protocolFromLoginAndPrivacyLoadTheirPages() throws IOException {
        Screens.tap(Screens.openLogin().findViewById(R.id.tv_user_protocol));
        loads(Screens.follow(UserProtocolActivity.class), ConstantUtils.USER_PROTOCOL_URL, "用户协议");
        loads(Robolectric.buildActivity(UserHidenActivity.class).setup().get(), ConstantUtils.USER_HIDEN_URL, "隐私政策");
    }

    private static void loads(Activity screen, String url, String title) throws IOException {
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        // try-with-resources closes the response. The title must appear as a whole title element,
        // so a page that only mentions the words elsewhere fails.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<title>" + title + "</title>"));
        }
    }
}
