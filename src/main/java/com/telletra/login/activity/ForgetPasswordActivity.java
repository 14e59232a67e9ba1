/*
 * First step of password recovery: the user types a phone number, asks for an SMS code and submits
 * it. When the presenter reports that the code checks out, the screen routes to the second step
 * with the phone number. onClick validates input and calls the injected presenter, which answers
 * through the four View callbacks. A successful code request starts a Timer whose background
 * thread posts a message each second to MyHandler, which redraws the get-code button on the main
 * thread. The static Count is the state that the timer and the handler share.
 */
package com.telletra.login.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppNetWorkUtil;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.login.R;
import com.telletra.login.R2;
import com.telletra.login.component.DaggerForgetPasswordActivityComponent;
import com.telletra.login.contract.ForgetPasswordContract;
import com.telletra.login.module.ForgetPasswordActivityModule;
import com.telletra.login.presenter.ForgetPasswordPreseneter;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/ForgetPasswordActivity/service")
public class ForgetPasswordActivity extends BaseMVPActivity<ForgetPasswordPreseneter> implements ForgetPasswordContract.View, View.OnClickListener {
    //发送验证码倒计时
    static int Count = 60;
    /**
     * Message codes for MyHandler: BEGIN refreshes the countdown label on each tick, and END
     * restores the button. Count is static, so it is shared by every instance and outlives this
     * activity; a finished countdown, or the start of a new one, resets it to 60.
     */
    private static final int SEND_CODE_BEGIN = 1;
    private static final int SEND_CODE_END = 2;
    /**
     * ButterKnife assigns these package-visible fields from the layout by id; they are null until
     * that binding happens.
     */
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.rl_verify_code)
    RelativeLayout rl_verify_code;
    @BindView(R2.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R2.id.rl_get_verify_code)
    RelativeLayout rl_get_verify_code;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R2.id.tv_btn_describe)
    TextView tv_btn_describe;
    @BindView(R2.id.view_line_one)
    View view_line_one;
    @BindView(R2.id.view_line_two)
    View view_line_two;
    /**
     * Because it is created in a field initialiser, it is tied to the looper of the thread that
     * constructs the activity, which on Android is the main thread, and its messages are handled
     * there.
     */
    private MyHandler handler = new MyHandler(this);
    //当前倒计时
    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_forget_password;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component plus a module that holds this
        // activity; inject() then fills the injected fields, including mPresenter.
        DaggerForgetPasswordActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .forgetPasswordActivityModule(new ForgetPasswordActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("忘记密码");

        initEventListener();
    }

    /**
     * 视图焦点事件处理
     */
    private void initEventListener() {
        //限制手机号输入
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher only warns once the text passes 11 characters. It does not trim the
                // text, so the field can still hold a longer number.
                if (editable.length() > 11) {
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });

        //手机号 输入框焦点
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the colours: the focused field's underline takes the
                // main colour and the other underline turns grey. Losing focus on its own leaves
                // both unchanged.
                if (hasFocus) {
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });

        //验证码 焦点事件
        et_verify_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        iv_toolbar_left.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
        rl_get_verify_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        /*防止暴力点击*/
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_submit) {
            final String phone = et_phone.getText().toString().trim();
            final String verifyCode = et_verify_code.getText().toString().trim();
            // The checks run in order and stop at the first failure: empty phone, then phone
            // format, then empty code. For example, an empty phone shows only the phone prompt and
            // never reaches the code check.
            if (AppUtil.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
            } else if (!AppUtil.isMobileNO(et_phone.getText().toString().trim())) {
                ToastUtils.showToast("手机号码格式有误");
            } else if (AppUtil.isEmpty(verifyCode)) {
                ToastUtils.showToast("验证码不能为空");
            } else {
                // The dialog stays up until checkCodeSuccess or checkCodeFailed dismisses it.
                getProgressDialog("加载中").show();
                mPresenter.checkCodeMethod("" + phone, "" + verifyCode);
            }
        } else if (id == R.id.rl_get_verify_code) {
            final String phone = et_phone.getText().toString().trim();
            if (AppUtil.isEmpty(phone) || !AppUtil.isMobileNO(phone)) {
                ToastUtils.showToast("请输入11位的手机号码");
            } else {
                if (!AppNetWorkUtil.isNetworkConnected(this)) {
                    ToastUtils.showToast("网络连接不可用");
                } else {
                    getProgressDialog("加载中");
                    et_verify_code.setFocusable(true);
                    et_verify_code.setFocusableInTouchMode(true);
                    et_verify_code.requestFocus();
                    // The button stays disabled from the request onward. A failed or non-200 reply
                    // re-enables it at once, while a success leaves it disabled until the
                    // countdown's END message.
                    rl_get_verify_code.setClickable(false);
                    //类型 2：忘记密码
                    mPresenter.getVerifyCodeMethod("" + phone, "2");
                }
            }
        }
    }

    @Override
    public void getVerifyCodeMethodSuccess(BaseBean bean) {
        dismissProgressDialog();
        // Only code 200 starts the countdown; any other code shows the server's message instead.
        if (bean.getCode() == 200) {
            ForgetPasswordActivity.Count = 60;
            final Timer timer = new Timer();
            mTimer = timer;
            // The task runs once at once and then every 1000 ms. The first run posts BEGIN and
            // lowers Count from 60 to 59. On the 61st run, about 60 s later, Count becomes -1, so
            // the timer is cancelled, Count goes back to 60 and END is posted. The handler reads
            // Count when it handles BEGIN, not when the message was sent, so the label can already
            // show the lowered value, for example 59 on the first tick.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(SEND_CODE_BEGIN);
                    ForgetPasswordActivity.Count--;
                    if (ForgetPasswordActivity.Count < 0) {
                        timer.cancel();
                        ForgetPasswordActivity.Count = 60;
                        handler.sendEmptyMessage(SEND_CODE_END);
                    }
                }
            }, 0, 1000);
        } else {
            rl_get_verify_code.setClickable(true);
            ToastUtils.showToast(bean.getMsg() + "");
        }
    }

    @Override
    public void getVerifyCodeMethodFailed() {
        dismissProgressDialog();
        rl_get_verify_code.setClickable(true);
        ToastUtils.showToast("获取验证码失败");
    }

    @Override
    public void checkCodeSuccess(BaseBean bean, String phone, String code) {
        dismissProgressDialog();
        // Only code 200 moves on, passing the phone number to the next screen under the key
        // "phone".
        if (bean.getCode() == 200) {
            ARouter.getInstance()
                    .build("/ForgetPasswordSecondActivity/service")
                    .withString("phone", phone)
                    .navigation();
        } else {
            ToastUtils.showToast(bean.getMsg() + "");
        }
    }

    @Override
    public void checkCodeFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("校验验证码失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is null until a code request has succeeded. Cancelling stops further ticks, but
        // Count isn't reset here; the next successful request resets it before starting a new
        // countdown.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Hands the destroyed activity to the application's reference watcher, so a reference that
        // keeps it alive can be reported.
        BaseApplication.getRefWatcher(this).watch(this);
    }

    /**
     * 弱引用持有 Activity，防止内存泄漏
     */
    private static class MyHandler extends Handler {
        WeakReference<ForgetPasswordActivity> activityRef;

        public MyHandler(ForgetPasswordActivity activity) {
            activityRef = new WeakReference<ForgetPasswordActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ForgetPasswordActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case SEND_CODE_BEGIN:
                        // BEGIN shows the waiting style with the current Count; END makes the
                        // button clickable again and restores its original label, text colour and
                        // background.
                        activity.tv_btn_describe.setText("请等候(" + Count + ")");
                        activity.tv_btn_describe.setTextColor(activity.getResources().getColor(R.color.color_B5B5B6));
                        activity.rl_get_verify_code.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                        break;
                    case SEND_CODE_END:
                        activity.rl_get_verify_code.setClickable(true);
                        activity.tv_btn_describe.setText("获取验证码");
                        activity.tv_btn_describe.setTextColor(activity.getResources().getColor(R.color.color_28));
                        activity.rl_get_verify_code.setBackgroundResource(R.drawable.bt_round_rectangle_1);
                        break;
                }
            }
        }
    }
}
