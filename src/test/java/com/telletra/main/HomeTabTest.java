/*
 * Checks the home tab for a logged-in student: the URL in its WebView, the dialog after the page
 * loads, the unpaid-order badge and pull-to-refresh. Page-load callbacks are passed to the app's
 * WebViewClient by hand. Between the first load and the refresh, the order is changed directly in
 * the server's store.
 */
package com.telletra.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.tab.HomeFragment;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void homePageUnpaidBadgeAndPullToRefresh() throws Exception {
        server.login(ServerRule.STUDENT);
        MainActivity main = Screens.main(false);
        // The home fragment is looked up by the tag 首页.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        WebView web = home.getView().findViewById(R.id.webview);
        assertEquals(ConstantUtils.HOME_URL, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing: the page's end is told to the app's client
        shadowOf(web).getWebViewClient().onPageStarted(web, ConstantUtils.HOME_URL, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, ConstantUtils.HOME_URL);
        // Once the page has finished, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View badge = home.getView().findViewById(R.id.rl_no_pay_state);
        assertEquals(View.VISIBLE, badge.getVisibility()); // D002 waits for payment

        // Marks D002 paid directly in the server's store, so the badge is expected to go after the
        // refresh reads the orders again.
        server.server.store().find("orders", "orderNo", "D002").addProperty("state", "paid");
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swiperefreshlayout);
        // onRefresh is called as a swipe would call it. settle lets the requests return, and a
        // second onPageFinished is passed before the badge and the spinner are read.
        home.onRefresh();
        Screens.settle();
        shadowOf(web).getWebViewClient().onPageFinished(web, ConstantUtils.HOME_URL);
        assertEquals(View.GONE, badge.getVisibility());
        assertFalse(swipe.isRefreshing());
    }
}
