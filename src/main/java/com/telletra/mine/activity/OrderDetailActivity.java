/*
 * Shows a course or equipment order and lets the user pay it with Alipay or WeChat Pay, confirming
 * the payment with the server before showing a success mark. The pay button asks the presenter for
 * a signed order, and the matching View callback either gives the Alipay order string to PayTask
 * on a worker thread, whose result returns through mHandler to start validation by orderSn, or
 * sends a PayReq through the WeChat API. For WeChat, completion arrives as an EventBus
 * WechatPaySuccess event, which starts a pay-state query by orderId. Each presenter call opens a
 * progress dialog that its success or failure callback dismisses, and at every step
 * isEquipmentOrder picks the equipment or course variant of the call.
 */
package com.telletra.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telletra.common_library.adapter.CourseTeacherAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.AlipayBean;
import com.telletra.common_library.bean.AlipayValidationBean;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.bean.PayResult;
import com.telletra.common_library.bean.WechatBean;
import com.telletra.common_library.bean.WechatPayStateBean;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerOrderDetailActivityComponent;
import com.telletra.mine.contract.OrderDetailContract;
import com.telletra.mine.module.OrderDetailActivityModule;
import com.telletra.mine.presenter.OrderDetailPreseneter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this router path; the order fields below come from Intent extras through the
 * Autowired injector, while the teacher list is read in initialize as a separate serializable
 * extra.
 */
@Route(path = "/OrderDetailActivity/service")
public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPreseneter> implements OrderDetailContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.iv_pay_success)
    ImageView iv_pay_success;

    @BindView(R2.id.tv_account)
    TextView tv_account;//金额
    @BindView(R2.id.tv_course_num)
    TextView tv_course_num;//共计课时
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;//辅导老师
    @BindView(R2.id.tv_total_account)
    TextView tv_total_account;//共计

    @BindView(R2.id.rl_equipment)
    RelativeLayout rl_equipment;//金额
    @BindView(R2.id.rl_course_hours)
    RelativeLayout rl_course_hours;//课时
    @BindView(R2.id.view_line_1)
    View view_line_1;//分割线

    @BindView(R2.id.rl_zhifubao)
    RelativeLayout rl_zhifubao;//支付宝
    /**
     * The selected state of this icon and of iv_wechat_select records the chosen payment method;
     * onClick sets exactly one of them and the pay branch reads them back.
     */
    @BindView(R2.id.iv_zhifubao_select)
    ImageView iv_zhifubao_select;
    @BindView(R2.id.rl_wechat)
    RelativeLayout rl_wechat;//微信支付
    @BindView(R2.id.iv_wechat_select)
    ImageView iv_wechat_select;//微信支付
    @BindView(R2.id.rl_go_to_pay)
    RelativeLayout rl_go_to_pay;//去支付

    /**
     * Tag placed on the Message carrying the Alipay result; handleMessage ignores messages with
     * any other what value.
     */
    private static final int SDK_PAY_FLAG = 3;
    /**
     * Created in initialize, so it is null until then; onClick uses it for the version check and
     * the WeChat callbacks use it to send the PayReq.
     */
    private IWXAPI api;

    /**
     * Shown as-is inside the course-hours text, so a null extra prints as the word null.
     */
    @Autowired(name = "payCourseHours")
    String payCourseHours;
    /**
     * Printed in both the amount line and the total line; the server computes the signed order, so
     * this value is only displayed here.
     */
    @Autowired(name = "payAmount")
    double payAmount;
    @Autowired(name = "orderId")
    String orderId;//订单Id
    /**
     * Only the Alipay validation calls use orderSn; sign requests, WeChat state queries and
     * success events all use orderId.
     */
    @Autowired(name = "orderSn")
    String orderSn;//订单号
    /**
     * Chooses between the equipment and course layouts in initialize and between the equipment and
     * course presenter calls at every payment step.
     */
    @Autowired(name = "isEquipmentOrder")
    boolean isEquipmentOrder;//是否是设备订单

    private CourseTeacherAdapter courseTeacherAdapter;
    /**
     * Null when the orderInfoVoList extra is absent; initialize then hides the teacher list.
     */
    private List<CourseOrderListBean.DataBean.OrderInfoVoListBean> orderInfoVoListData;
    @Override
    protected int getLayoutId() {
        // Registering here makes wechatPaySuccess reachable and is undone in onDestroy; EventBus
        // rejects a second register of the same object, so this method must run only once per
        // instance.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_order_detail;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger graph from the application component and a module wrapping this view;
        // this sets mPresenter, which every click and callback below depends on.
        DaggerOrderDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .orderDetailActivityModule(new OrderDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Alipay is the default method, so the pay button works without first tapping a method
        // row.
        iv_zhifubao_select.setSelected(true);
        iv_wechat_select.setSelected(false);
        // Unchecked cast of the serialized list; the list's items feed CourseTeacherAdapter in the
        // course branch only.
        orderInfoVoListData = (List<CourseOrderListBean.DataBean.OrderInfoVoListBean>) getIntent().getSerializableExtra("orderInfoVoList");
        //显示
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("订单详情");

        if (isEquipmentOrder) {
            //设备
            rl_equipment.setVisibility(View.VISIBLE);
            rl_course_hours.setVisibility(View.GONE);
            view_line_1.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);

            // The two indexes cover just the number: for payAmount 12.5 the text is "金额：12.5元",
            // the prefix is 3 characters, and ("金额：12.5").length() is 7, so positions 3 to 7 hold
            // "12.5".
            AppUtil.setTextSizeStyle("金额：" + payAmount + "元", tv_account, 3, ("金额：" + payAmount).length());
        } else {
            //补课
            rl_equipment.setVisibility(View.GONE);
            rl_course_hours.setVisibility(View.VISIBLE);
            view_line_1.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            tv_course_num.setText("共" + payCourseHours + "课时");

            courseTeacherAdapter = new CourseTeacherAdapter(this);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(courseTeacherAdapter);
            // An empty or missing list uses INVISIBLE rather than GONE, so the list keeps its
            // space in the layout.
            if (orderInfoVoListData != null && orderInfoVoListData.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                courseTeacherAdapter.setNewData(orderInfoVoListData);
            } else {
                recyclerview.setVisibility(View.INVISIBLE);
            }
        }
        // Same index scheme as the amount line: with payAmount 100.0 the span runs from 3 to 8
        // over "100.0", excluding "共计：" and the trailing "元".
        AppUtil.setTextSizeStyle("共计：" + payAmount + "元", tv_total_account, 3, ("共计：" + payAmount).length());
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_go_to_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two method rows swap selection and icon and scale the newly chosen icon; these taps
        // are not throttled by the double-click guard below.
        if (id == R.id.rl_zhifubao) {
            iv_zhifubao_select.setSelected(true);
            iv_wechat_select.setSelected(false);
            iv_zhifubao_select.setImageResource(R.drawable.icon_pay_select_true);
            iv_wechat_select.setImageResource(R.drawable.icon_pay_select_false);
            AppUtil.setScalse(iv_zhifubao_select);
        } else if (id == R.id.rl_wechat) {
            iv_zhifubao_select.setSelected(false);
            iv_wechat_select.setSelected(true);
            iv_zhifubao_select.setImageResource(R.drawable.icon_pay_select_false);
            iv_wechat_select.setImageResource(R.drawable.icon_pay_select_true);
            AppUtil.setScalse(iv_wechat_select);
        }
        // Only back and pay are throttled, so a fast second tap cannot start a second sign request
        // while the first is pending.
        if ((id == R.id.iv_toolbar_left || id == R.id.rl_go_to_pay) && AppUtil.isDoubleClick()) {
            return;
        }
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_go_to_pay) {
            // The Alipay branch is tested first; since onClick and initialize keep exactly one
            // icon selected, only one branch applies.
            if (iv_zhifubao_select.isSelected()) {
                if (isEquipmentOrder) {
                    //设备
                    getProgressDialog("加载中");
                    mPresenter.getEquipmentAlipaySign(orderId);
                } else {
                    //补课
                    getProgressDialog("加载中");
                    mPresenter.getAlipaySign(orderId);
                }
            } else if (iv_wechat_select.isSelected()) {

                // Pay needs an installed WeChat whose supported API level is at least the SDK's
                // pay level; otherwise the user gets the version toast and no request is made.
                boolean payState = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                if (payState) {
                    // The button is disabled around the request call and re-enabled afterwards,
                    // whether the call returns normally or throws into the catch below.
                    rl_go_to_pay.setClickable(false);
                    try {
                        if (isEquipmentOrder) {
                            //设备
                            getProgressDialog("加载中");
                            mPresenter.getEquipmentWechatSign(orderId);
                        } else {
                            //补课
                            getProgressDialog("加载中");
                            mPresenter.getWechatSign(orderId);
                        }
                    } catch (Exception E) {
                        // Exceptions thrown synchronously by the presenter call are shown in a
                        // toast instead of ending the click handler.
                        Toast.makeText(this, "支付异常：" + E.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    rl_go_to_pay.setClickable(true);
                } else {
                    ToastUtils.showToast("您的微信版本过低，暂不支持微信支付");
                }
            } else {
                Toast.makeText(this, "请先选择支付方式", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //处理支付宝支付结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the looper of the thread that built the
            // activity, the UI thread, so this runs there even though the Alipay result comes from
            // a worker thread.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Only the status string decides the branch; resultInfo is read but not passed on.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    if (isEquipmentOrder) {
                        //设备
                        getProgressDialog("加载中");
                        // Payment success on the client is not final: the server is asked to
                        // validate by orderSn, and only its callback shows the success mark.
                        mPresenter.alipayEquipmentValidation(orderSn);
                    } else {
                        //补课
                        getProgressDialog("加载中");
                        mPresenter.alipayValidation(orderSn);
                    }
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    dismissProgressDialog();
                    // Any status other than "9000" ends here with a failure toast and no server
                    // call.
                    ToastUtils.showToast("支付失败");
                }
            }
        }
    };

    @Override
    public void getAlipaySignSuccess(AlipayBean alipayBean) {
        dismissProgressDialog();
        // Three separate outcomes: a non-200 code, missing data, or an empty order string each
        // stop with a toast and no payment is started.
        if (alipayBean.getCode() == 200) {
            AlipayBean.DataBean mAlipayData = alipayBean.getData();
            if (mAlipayData != null) {
                if (!TextUtils.isEmpty(mAlipayData.getOrderStr())) {
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends and returns its result map,
                            // which is why this runs on its own thread rather than the UI thread.
                            PayTask alipay = new PayTask(OrderDetailActivity.this);
                            //完整的符合支付宝参数规范的订单信息
                            Map<String, String> result = alipay.payV2("" + mAlipayData.getOrderStr(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Hands the result map to mHandler, whose handleMessage picks the
                            // course or equipment validation from isEquipmentOrder.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast("支付宝支付信息为空");
                }
            } else {
                ToastUtils.showToast("支付宝支付信息为空");
            }
        } else {
            ToastUtils.showToast("支付宝支付调用失败");
        }
    }

    @Override
    public void getAlipaySignFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("支付宝支付调用失败");
    }

    @Override
    public void getEquipmentAlipaySignSuccess(AlipayBean alipayBean) {
        dismissProgressDialog();
        if (alipayBean.getCode() == 200) {
            AlipayBean.DataBean mAlipayData = alipayBean.getData();
            if (mAlipayData != null) {
                if (!TextUtils.isEmpty(mAlipayData.getOrderStr())) {
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrderDetailActivity.this);
                            //完整的符合支付宝参数规范的订单信息
                            Map<String, String> result = alipay.payV2("" + mAlipayData.getOrderStr(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast("支付宝支付信息为空");
                }
            } else {
                ToastUtils.showToast("支付宝支付信息为空");
            }
        } else {
            ToastUtils.showToast("支付宝支付调用失败");
        }
    }

    @Override
    public void getEquipmentAlipaySignFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("支付宝支付调用失败");
    }

    @Override
    public void getWechatSignSuccess(WechatBean wechatBean) {
        dismissProgressDialog();
        if (wechatBean.getCode() == 200) {
            WechatBean.DataBean mWechatData = wechatBean.getData();
            if (mWechatData != null) {
                PayReq request = new PayReq();
                request.appId = "" + mWechatData.getAppid();
                request.partnerId = "" + mWechatData.getPartnerid();
                request.prepayId = "" + mWechatData.getPrepayid();
                request.packageValue = "" + mWechatData.getPackageX();
                request.nonceStr = "" + mWechatData.getNoncestr();
                request.timeStamp = "" + mWechatData.getTimestamp();
                request.sign = "" + mWechatData.getSign();
                // sendReq only launches WeChat; no result returns here, and the flow resumes only
                // when a WechatPaySuccess event reaches wechatPaySuccess.
                api.sendReq(request);
            } else {
                ToastUtils.showToast("微信支付信息为空");
            }
        } else {
            ToastUtils.showToast("微信支付调用失败");
        }
    }

    @Override
    public void getWechatSignFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("微信支付调用失败");
    }

    @Override
    public void getEquipmentWechatSignSuccess(WechatBean wechatBean) {
        dismissProgressDialog();
        if (wechatBean.getCode() == 200) {
            WechatBean.DataBean mWechatData = wechatBean.getData();
            if (mWechatData != null) {
                PayReq request = new PayReq();
                request.appId = "" + mWechatData.getAppid();
                request.partnerId = "" + mWechatData.getPartnerid();
                request.prepayId = "" + mWechatData.getPrepayid();
                request.packageValue = "" + mWechatData.getPackageX();
                request.nonceStr = "" + mWechatData.getNoncestr();
                request.timeStamp = "" + mWechatData.getTimestamp();
                request.sign = "" + mWechatData.getSign();
                api.sendReq(request);
            } else {
                ToastUtils.showToast("微信支付信息为空");
            }
        } else {
            ToastUtils.showToast("微信支付调用失败");
        }
    }

    @Override
    public void getEquipmentWechatSignFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("微信支付调用失败");
    }

    @Override
    public void alipayValidationSuccess(AlipayValidationBean alipayValidationBean) {
        dismissProgressDialog();
        if (alipayValidationBean.getCode() == 200) {
            // Notifies subscribers elsewhere that this course order is paid, keyed by orderId
            // rather than orderSn.
            EventBus.getDefault().post(new EventUtils.OrderPaySuccess(orderId));
            iv_pay_success.setVisibility(View.VISIBLE);
            // The success mark stays fully visible for 2000 ms before the fade starts; the
            // animation is posted back with runOnUiThread because it touches a view.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged, so the fade still starts, just
                        // sooner.
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.startAlphaAnimation(iv_pay_success, OrderDetailActivity.this);
                        }
                    });
                }
            }.start();
        } else {
            // A non-200 validation code shows the server's message; "" + turns a null message into
            // the text "null" instead of throwing.
            ToastUtils.showToast("" + alipayValidationBean.getMsg());
        }
    }

    @Override
    public void alipayValidationFailed() {
        dismissProgressDialog();
    }

    @Override
    public void alipayEquipmentValidationSuccess(AlipayValidationBean alipayValidationBean) {
        dismissProgressDialog();
        if (alipayValidationBean.getCode() == 200) {
            EventBus.getDefault().post(new EventUtils.EquipmentOrderPaySuccess(orderId));
            iv_pay_success.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.startAlphaAnimation(iv_pay_success, OrderDetailActivity.this);
                        }
                    });
                }
            }.start();
        } else {
            ToastUtils.showToast("" + alipayValidationBean.getMsg());
        }
    }

    @Override
    public void alipayEquipmentValidationFailed() {
        dismissProgressDialog();
    }

    @Override
    public void getWechatPayStateSuccess(WechatPayStateBean wechatPayStateBean) {
        dismissProgressDialog();
        if (wechatPayStateBean.getCode() == 200) {
            EventBus.getDefault().post(new EventUtils.OrderPaySuccess(orderId));
            iv_pay_success.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.startAlphaAnimation(iv_pay_success, OrderDetailActivity.this);
                        }
                    });
                }
            }.start();
        } else {
            ToastUtils.showToast("" + wechatPayStateBean.getMsg());
        }
    }

    @Override
    public void getWechatPayStateFailed() {
        dismissProgressDialog();
    }

    @Override
    public void getEquipmentWechatPayStateSuccess(WechatPayStateBean wechatPayStateBean) {
        dismissProgressDialog();
        if (wechatPayStateBean.getCode() == 200) {
            EventBus.getDefault().post(new EventUtils.EquipmentOrderPaySuccess(orderId));
            iv_pay_success.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtil.startAlphaAnimation(iv_pay_success, OrderDetailActivity.this);
                        }
                    });
                }
            }.start();
        } else {
            ToastUtils.showToast("" + wechatPayStateBean.getMsg());
        }
    }

    @Override
    public void getEquipmentWechatPayStateFailed() {
        dismissProgressDialog();
    }

    //微信支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(EventUtils.WechatPaySuccess event) {
        // Delivered on the main thread, so the dialog and presenter call run there; the event says
        // only that WeChat finished, so the server state query decides whether the order is paid.
        if (isEquipmentOrder) {
            //设备
            getProgressDialog("加载中");
            mPresenter.getEquipmentWechatPayState(orderId);
        } else {
            //补课
            getProgressDialog("加载中");
            mPresenter.getWechatPayState(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so events are no longer delivered to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
