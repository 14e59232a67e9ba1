/*
 * Loads the same room URL as ZhiBoPlayActivity, but in an X5WebView from the layout, using the
 * SDK's client and callback types. initialize sets the toolbar, enables JavaScript, installs the
 * chrome and page clients, shows a loading dialog and loads the base URL plus roomId and "&room2="
 * plus roomPanel. A fullscreen video request switches to landscape, hides the title area and puts
 * the video in a black holder on the decor view. customView marks that state until hideCustomView,
 * the back key or the chrome client's hide callback removes it. No WebView setting other than
 * JavaScript is changed in this class.
 */
package com.telletra.schedule.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.custom.x5.X5WebView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.schedule.R;
import com.telletra.schedule.component.DaggerZhiBoX5PlayActivityComponent;
import com.telletra.schedule.contract.ZhiBoX5PlayContract;
import com.telletra.schedule.module.ZhiBoX5PlayActivityModule;
import com.telletra.schedule.presenter.ZhiBoX5PlayPreseneter;

/**
 * 旁听
 */
@Route(path = "/ZhiBoX5PlayActivity/service")
public class ZhiBoX5PlayActivity extends BaseMVPActivity<ZhiBoX5PlayPreseneter> implements ZhiBoX5PlayContract.View, View.OnClickListener {
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    /**
     * Bound from R.id.webview_x5; all page loading, history and lifecycle calls go through it.
     */
    @BindView(R.id.webview_x5)
    X5WebView webview;

    /**
     * Route value placed right after the base URL; a null value becomes the text "null".
     */
    @Autowired
    String roomId;
    /**
     * Appended after "&room2="; with roomId "12" and roomPanel "3" the URL ends in "12&room2=3".
     */
    @Autowired
    String roomPanel;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.view_top)
    View view_top;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_zhibo_x5_play;
    }

    @Override
    protected void initInject() {
        DaggerZhiBoX5PlayActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .zhiBoX5PlayActivityModule(new ZhiBoX5PlayActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("旁听");
        initData();
        initEventListener();
    }

    private void initData() {
        // JavaScript is switched on here, before loadUrl, so the page's scripts run on first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loading

                // An empty FrameLayout fills the video area while loading.
                FrameLayout frameLayout = new FrameLayout(ZhiBoX5PlayActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // Landscape is requested and the title area hidden before the video is moved into the
            // fullscreen holder.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_top_title.setVisibility(View.GONE);
                view_top.setVisibility(View.GONE);
                showCustomView(view, callback);

            }

            // Undoes onShowCustomView: portrait, title area shown, then the holder removed.
            @Override
            public void onHideCustomView() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_top_title.setVisibility(View.VISIBLE);
                view_top.setVisibility(View.VISIBLE);
                hideCustomView();
            }
        });

        // Dismissed in onPageFinished.
        getProgressDialog("加载中");
        Log.e("=========", "=========="+ConstantUtils.ZHIBO_BASE_URL + roomId + "&room2=" + roomPanel);
        webview.loadUrl(ConstantUtils.ZHIBO_BASE_URL + roomId + "&room2=" + roomPanel);
        webview.setWebViewClient(new WebViewClient() {
            // Every certificate error cancels the load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });

    }


    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    /**
     * Calls onBackPressed directly, so the fullscreen and history handling in onKeyUp does not run
     * for the toolbar arrow.
     */
    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    /**
     * Pause on stop and resume on restart match one for one, since onRestart only follows onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        webview.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        webview.onResume();
    }

    /**
     * 视频播放全屏
     **/
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null only while fullscreen video is shown; the three fullscreen fields are set in
     * showCustomView and cleared together in hideCustomView.
     */
    private View customView;

    /**
     * Refuses a second request while one is showing. Otherwise the holder gets the video, goes on
     * the decor view at the computed width, and the fullscreen window flag is set.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        //获取当前activity的根view
        FrameLayout parent = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        // Width = the short screen side * 16 / 9 in integer math, at most the long side, so it holds
        // whether or not landscape has applied yet. Example: 720 gives 11520 / 9 = 1280.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        // With no gravity the holder sits at the left; on a 1080 x 2340 screen it is 1920 wide,
        // leaving 420 pixels uncovered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.min(longSide, shortSide*16/9), FrameLayout.LayoutParams.MATCH_PARENT);
        //将需要全屏的视频view添加到容器中，再将容器添加到根view中
        fullscreenContainer.addView(view, params);
        parent.addView(fullscreenContainer, params);
        customView = view;

        // Hide the status bar.
        setStatusBarVisibility(false);

        // Save the view callback
        this.customViewCallback = callback;

    }

    /**
     * The null check lets onHideCustomView and the back key both call this; the WebView is told
     * only after the holder is gone and the state cleared.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Hide the status bar.
        setStatusBarVisibility(true);

        // Remove the custom view from its container.
        FrameLayout parent = (FrameLayout) this.getWindow().getDecorView();
        parent.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Call the custom view callback.
        customViewCallback.onCustomViewHidden();
        // Show the original view.
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * Only FLAG_FULLSCREEN is in the mask, so visible clears it and hidden sets it; other flags
     * are unchanged.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black holder that consumes touches its child leaves unhandled, so nothing beneath it reacts.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Back leaves fullscreen first, else goes back in page history, else finishes; the event is
     * consumed either way. Other keys pass to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * The null check covers the field being cleared by the view binding's unbind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview!= null) {
            webview.destroy();
        }

    }

}
