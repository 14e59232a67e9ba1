/*
 * Shows the home web page and the unpaid-order banner, with pull-to-refresh. Loading starts two
 * jobs in parallel: the WebView page and, when a token is stored, the presenter's unpaid-order
 * count. The flags isWebLoadFinish and isOrderCountLoadFinish let whichever job finishes second
 * close the progress dialog and the refresh spinner. A Timer started on each page start sends
 * LOAD_TIME_OUT to mHandler, so a slow page cannot hold the dialog open for ever. An EventBus
 * payment event triggers a new count, and page JavaScript reaches the fragment through
 * clickButtonJump.
 */
package com.telletra.main.tab;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.bean.NoPayOrderCountBean;
import com.telletra.common_library.custom.MyWebView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ConstantUtils;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.Interface.JsBridge;
import com.telletra.main.Interface.JsClickInterface;
import com.telletra.main.R;
import com.telletra.main.R2;
import com.telletra.main.component.DaggerHomeFragmentComponent;
import com.telletra.main.contract.HomeContract;
import com.telletra.main.module.HomeFragmentModule;
import com.telletra.main.presenter.HomePreseneter;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMVPFragment<HomePreseneter> implements HomeContract.View, View.OnClickListener, JsBridge,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R2.id.webview)
    MyWebView webview;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.rl_no_pay_state)
    RelativeLayout rl_no_pay_state;

    private Handler handler = new Handler();
    private boolean isWebLoadFinish = false;//Web页面是否返回
    private boolean isOrderCountLoadFinish = false;//订单数返回
    /**
     * The timer is recreated on every page start after the old one is cancelled, so only one
     * countdown is active.
     */
    private Timer timer;
    /**
     * The value is in milliseconds, so the first timeout check happens 10 seconds after the page
     * starts.
     */
    private long timeout = 10000;//web 加载超时
    private final int LOAD_TIME_OUT = 1;

    @Override
    protected int getLayoutId() {
        // Subscribes this fragment (orderPaySuccess) to EventBus when the layout id is requested;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.common_layout_fragment_home;
    }

    @Override
    protected void initInject() {
        DaggerHomeFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(mActivity))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("示例学堂");
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);//下拉刷新
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        initData();
        initEventListener();
    }

    /**
     * With no stored token, no count request is sent. The count flag is therefore set at once, and
     * only the page load decides when the dialog closes.
     */
    private void initData() {
        initJavaScript();//JS配置

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cancels the countdown of any earlier load, so a redirect or reload does not
                // leave two timers sending timeouts.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the timer's own thread, so the timeout is passed
                        // to mHandler and handled there rather than on the timer thread.
                        Message message = new Message();
                        message.what = LOAD_TIME_OUT;
                        mHandler.sendMessage(message);
                    }
                };
                // The first message comes after timeout (10000 ms), then one every 1000 ms until
                // the timer is cancelled.
                timer.schedule(task, timeout, 1000);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                // Marks the page as done; the dialog closes here only if the order count has
                // already returned.
                isWebLoadFinish = true;
                if (isOrderCountLoadFinish) {
                    swiperefreshlayout.setRefreshing(false);
                    dismissProgressDialog();
                }
                // The page has arrived, so the pending timeout countdown is stopped.
                timer.cancel();
                timer.purge();
            }

        });
        // JsClickInterface receives this fragment as its JsBridge and is exposed to page scripts
        // under the name "JsClickInterface".
        webview.addJavascriptInterface(new JsClickInterface(this), "JsClickInterface");

        getProgressDialog("加载中");
        webview.loadUrl(ConstantUtils.HOME_URL + "");

        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            mPresenter.getNoPayOrderCount();
        } else {
            isOrderCountLoadFinish = true;
        }
    }

    private void initEventListener() {
        rl_submit.setOnClickListener(this);
        webview.setOnScrollListener(new MyWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh works only when the page is scrolled to the very top; anywhere
                // else, a downward swipe scrolls the page instead.
                if (scrollY == 0) {
                    swiperefreshlayout.setEnabled(true);
                } else {
                    swiperefreshlayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps, as judged by AppUtil, are ignored.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.rl_submit) {
            // Without a stored token the login screen opens; otherwise the course order screen
            // opens.
            if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                ARouter.getInstance().build("/LoginActivity/service").navigation();
            } else {
                ARouter.getInstance().build("/CourseOrderActivity/service").navigation();
            }
        }
    }

    /**
     * js相关配置
     */
    private void initJavaScript() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Mixed-content mode is available only from API 21 (Lollipop) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //使网页与当前界面尺寸一致
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public void clickButtonJump() {
        // JavaScript interface calls arrive off the UI thread, so the navigation is posted to
        // handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(SpUtils.getSpToken())) {
                    ARouter.getInstance().build("/LoginActivity/service").navigation();
                } else {
                    ARouter.getInstance().build("/TestCourseReservationActivity/service").navigation();
                }
            }
        });
    }

    //待支付订单数量
    @Override
    public void getOrderCountSuccess(NoPayOrderCountBean countBean) {
        // Completion is recorded first. If the page is still loading, onPageFinished or the
        // timeout closes the dialog later.
        isOrderCountLoadFinish = true;
        if (isWebLoadFinish) {
            swiperefreshlayout.setRefreshing(false);
            dismissProgressDialog();
        }
        // The banner changes only for code 200 with data; for example, an orderWaitCount of 3
        // shows it and 0 hides it. Any other response leaves its visibility as it was.
        if (countBean.getCode() == 200 && countBean.getData() != null) {
            if (countBean.getData().getOrderWaitCount() > 0) {
                rl_no_pay_state.setVisibility(View.VISIBLE);
            } else {
                rl_no_pay_state.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void getOrderCountFailed() {
        // A failure still counts as finished, so the page load alone can close the dialog; the
        // banner is left unchanged.
        isOrderCountLoadFinish = true;
        if (isWebLoadFinish) {
            swiperefreshlayout.setRefreshing(false);
            dismissProgressDialog();
        }
    }

    @Override
    public void onRefresh() {
        swiperefreshlayout.setRefreshing(true);
        // The page flag is reset so the spinner waits for the reload. The count flag is reset only
        // when a request is actually sent; otherwise it keeps its earlier value.
        isWebLoadFinish = false;
        webview.reload();
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            isOrderCountLoadFinish = false;
            mPresenter.getNoPayOrderCount();
        }
    }


    /**
     * Handles the load timeout. If the count is done, the page is treated as finished, the spinner
     * and dialog close, and the timer stops. If the count is pending and page progress is under
     * 100, the page is marked finished and the timer stops, leaving the count callback to close
     * the dialog. At progress 100 nothing happens, and the message repeats one second later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_TIME_OUT) {
                if (isOrderCountLoadFinish) {
                    isWebLoadFinish = true;
                    swiperefreshlayout.setRefreshing(false);
                    dismissProgressDialog();
                    timer.cancel();
                    timer.purge();
                } else {
                    if (webview.getProgress() < 100) {
                        isWebLoadFinish = true;
                        if (isOrderCountLoadFinish) {
                            swiperefreshlayout.setRefreshing(false);
                            dismissProgressDialog();
                        }
                        timer.cancel();
                        timer.purge();
                    }
                }

            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPaySuccess(EventUtils.OrderPaySuccess success) {
        // A payment can change the unpaid count, so the count is fetched again when a token is
        // stored.
        if (!TextUtils.isEmpty(SpUtils.getSpToken())) {
            isOrderCountLoadFinish = false;
            mPresenter.getNoPayOrderCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and removes any queued timeout, so the handler does not touch views
        // after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeMessages(LOAD_TIME_OUT);
        EventBus.getDefault().unregister(this);
    }
}
