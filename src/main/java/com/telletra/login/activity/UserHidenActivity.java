/*
 * Shows the privacy agreement web page inside an MVP activity with a toolbar back button.
 * initInject builds the Dagger component that supplies the presenter, and initialize sets the
 * toolbar, configures the WebView, shows a progress dialog and loads the agreement URL, with the
 * WebViewClient dismissing the dialog once the page finishes. Taps on the back icon go through a
 * double-click guard before leaving the screen.
 */
package com.telletra.login.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.login.R;
import com.telletra.login.R2;
import com.telletra.login.component.DaggerUserHidenActivityComponent;
import com.telletra.login.contract.UserHidenContract;
import com.telletra.login.module.UserHidenActivityModule;
import com.telletra.login.presenter.UserHidenPreseneter;

/**
 * 说明：用户隐私
 */
public class UserHidenActivity extends BaseMVPActivity<UserHidenPreseneter> implements UserHidenContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_user_protocol;
    }

    @Override
    protected void initInject() {
        // The component combines the app-wide component with a module built around this view, and
        // inject fills the presenter field through UserHidenActivity_MembersInjector.
        DaggerUserHidenActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .userHidenActivityModule(new UserHidenActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("隐私协议");

        // Settings are applied before loadUrl below so the first page load already uses them.
        initJavaScript();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });

        // The dialog is opened before the load starts, so the onPageFinished callback above always
        // has a dialog to dismiss.
        getProgressDialog("加载中");
        //Url
        webview.loadUrl(ConstantUtils.USER_HIDEN_URL);

        initEventListener();
    }

    /**
     * 初始化EventListener
     */
    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    /**
     * 点击事件的处理
     */
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so the back action cannot fire twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    private void initJavaScript() {
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //适配5.0不允许http和https混合使用情况
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Wide viewport plus overview mode make the page use its own viewport width and start
        // zoomed out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        mWebSettings.setDomStorageEnabled(true);

    }
}
