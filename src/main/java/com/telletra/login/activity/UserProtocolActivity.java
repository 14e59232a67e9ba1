/*
 * Shows the user agreement page in an in-app WebView, with a back button in the toolbar.
 * initialize applies the WebView settings and installs a client that keeps navigation inside the
 * view and closes the progress dialog when a page finishes. It then shows the dialog and starts
 * loading the fixed agreement URL.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.login.R;
import com.telletra.login.R2;
import com.telletra.login.component.DaggerUserProtocolActivityComponent;
import com.telletra.login.contract.UserProtocolContract;
import com.telletra.login.module.UserProtocolActivityModule;
import com.telletra.login.presenter.UserProtocolPreseneter;

/**
 * 用户协议
 */
@Route(path = "/UserProtocolActivity/service")
public class UserProtocolActivity extends BaseMVPActivity<UserProtocolPreseneter> implements UserProtocolContract.View, View.OnClickListener {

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
        // Injects mPresenter through this screen's Dagger component, built on top of the
        // application-wide component.
        DaggerUserProtocolActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .userProtocolActivityModule(new UserProtocolActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("用户协议");

        // The settings are applied before loadUrl, so the first page already loads with JavaScript
        // and the wide-viewport layout.
        initJavaScript();
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });//否则会进入默认浏览器中
        // The dialog is shown only after the client is installed, so the finish callback that
        // hides it is already in place.
        getProgressDialog("加载中");
        webview.loadUrl(ConstantUtils.USER_PROTOCOL_URL);

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so one tap cannot trigger the back navigation twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }



    private void initJavaScript() {
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true); //JavaScriptEnabled
        // setMixedContentMode exists only from API 21, hence the version check; older versions
        // keep their default mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        mWebSettings.setLoadWithOverviewMode(true);//情况一：调整图片至适合webview的大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 缩放至屏幕的大小
        mWebSettings.setSupportZoom(true);//设置出现缩放工具
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        mWebSettings.setDomStorageEnabled(true);
    }
}
