/*
 * Shows a live session page for a room inside a WebView, built from a base URL plus the roomId and
 * roomPanel route values. The base activity supplies the layout id, Dagger injection and the
 * initialize hook; initialize sets up the toolbar, configures and loads the page, and wires the
 * back arrow. When the page asks for fullscreen video, the chrome client switches to landscape,
 * hides the title area and places the video in a black holder on the window's decor view.
 * customView records that state, and hideCustomView, the back key and the chrome client's hide
 * callback undo it. The WebView is paused on stop, resumed on restart and destroyed with the
 * activity.
 */
package com.telletra.schedule.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.schedule.R;
import com.telletra.schedule.component.DaggerZhiBoPlayActivityComponent;
import com.telletra.schedule.contract.ZhiBoPlayContract;
import com.telletra.schedule.module.ZhiBoPlayActivityModule;
import com.telletra.schedule.presenter.ZhiBoPlayPreseneter;

/**
 * 旁听
 */
@Route(path = "/ZhiBoPlayActivity/service")
public class ZhiBoPlayActivity extends BaseMVPActivity<ZhiBoPlayPreseneter> implements ZhiBoPlayContract.View, View.OnClickListener {
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Route parameter declared for ARouter injection; if it is still null when the URL is built,
     * string concatenation inserts the text "null".
     */
    @Autowired
    String roomId;
    /**
     * Second route value, appended to the URL after "&room2=".
     */
    @Autowired
    String roomPanel;
    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.view_top)
    View view_top;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_zhiboplay;
    }

    @Override
    protected void initInject() {
        DaggerZhiBoPlayActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .zhiBoPlayActivityModule(new ZhiBoPlayActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Runs with the views already bound, since it reads the toolbar, title and WebView fields
     * straight away.
     */
    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("旁听");
        initData();
        initEventListener();
    }

    private void initData() {
        // Settings are applied first so JavaScript, DOM storage and the no-cache mode already hold
        // for the loadUrl call below.
        initJavaScript();
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loading

                // An empty FrameLayout fills the video area while loading, so no spinner or other
                // content is drawn.
                FrameLayout frameLayout = new FrameLayout(ZhiBoPlayActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // Entering fullscreen: landscape is requested and the title bar and the view above it
            // are hidden before the video view is added to the window.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                rl_top_title.setVisibility(View.GONE);
                view_top.setVisibility(View.GONE);
                showCustomView(view, callback);

            }

            // Reverses onShowCustomView: portrait is requested, the title area comes back, then
            // the holder is removed.
            @Override
            public void onHideCustomView() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                rl_top_title.setVisibility(View.VISIBLE);
                view_top.setVisibility(View.VISIBLE);
                hideCustomView();
            }
        });

        // The dialog stays up until onPageFinished dismisses it.
        getProgressDialog("加载中");
        Log.e("=========", "=========="+ConstantUtils.ZHIBO_BASE_URL + roomId + "&room2=" + roomPanel);
        // The URL is the base, then roomId, then "&room2=" and roomPanel; for roomId "12" and
        // roomPanel "3" it ends in "12&room2=3".
        webview.loadUrl(ConstantUtils.ZHIBO_BASE_URL + roomId + "&room2=" + roomPanel);
        webview.setWebViewClient(new WebViewClient() {
            // Any certificate error cancels the request, so that page is not shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });

    }


    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    /**
     * The arrow calls onBackPressed directly, not through onKeyUp below, so the fullscreen and
     * history steps there do not run for this button.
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

    private void initJavaScript() {
        WebSettings webSettings = webview.getSettings();//获取此WebView 的WebSettings
        webSettings.setJavaScriptEnabled(true);//设置为true，使 webview 支持JavaScript

        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setUseWideViewPort(true);//是否开启将HTML页面缩放为WebView的宽度
        webSettings.setLoadWithOverviewMode(true);//是否加载完整页面，如果true，页面将缩小放置在WebView中
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// webview内容挤满全屏
        webSettings.setSupportZoom(true);//启用或禁用此WebView的支持缩放。

        webSettings.setDomStorageEnabled(true);// 设置支持使用HTML5本地存储
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);// 设置支持WebView文件对文件系统的访问
        webSettings.setSupportZoom(true);  //设置缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setMediaPlaybackRequiresUserGesture(false);  //设置是否需要手势来播放多媒体
    }

    /**
     * onStop and onRestart form a pair: onRestart only follows an earlier onStop, so each resume
     * matches a pause and the first start needs none.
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
    /**
     * Callback from the page's fullscreen request, kept until hideCustomView reports the video
     * hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null exactly while a fullscreen video is shown; showCustomView, hideCustomView and
     * onKeyUp all test it.
     */
    private View customView;

    /**
     * Puts the video in a black holder sized from the screen, lays the holder over the window,
     * then sets the fullscreen flag. fullscreenContainer, customView and customViewCallback are
     * set together here and cleared together in hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        //获取当前activity的根view
        FrameLayout parent = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        // Width is the short screen side * 16 / 9, multiplied first in integer math, and at most the
        // long screen side, so the result holds whether or not landscape has applied yet. Example:
        // 1080 * 16 = 17280, and 17280 / 9 = 1920. The same params size both the video and its container.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        // The params carry no gravity, so the holder sits at the top-left of the decor view; on a
        // 1080 x 2340 screen the width is 1920, leaving 420 pixels of the long side uncovered.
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
     * Returns early when nothing is fullscreen, so repeated calls from onHideCustomView and the
     * back key do nothing. Otherwise it clears the fullscreen flag, detaches the holder and clears
     * the state, and only then reports the video hidden to the WebView.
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
     * setFlags changes only the bits in the mask, so passing 0 clears FLAG_FULLSCREEN and passing
     * the flag sets it, leaving other window flags as they were.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for the fullscreen video; returning true from onTouchEvent consumes touches
     * its child does not handle, so they never reach the views beneath it.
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
     * Back is handled in order: leave fullscreen first, else step back in the page history, else
     * close the activity; returning true keeps the event from the default handling. Other keys go
     * to the superclass.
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
     * The null check covers the field having been cleared, as the view binding's unbind sets it to
     * null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview!= null) {
            webview.destroy();
        }

    }

}
