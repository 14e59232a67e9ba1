/*
 * Drives the phone-number registration screen: the user enters a phone number, requests an SMS
 * code, then submits the code to be checked before moving to the next screen. Clicks are validated
 * locally and handed to the injected presenter, which answers through the success and failure
 * callbacks, and each callback hides the progress dialog. A successful code request starts a
 * once-per-second Timer whose ticks post messages to MyHandler, which updates the button on the
 * main thread; the shared Count field carries the remaining seconds between them. onDestroy
 * cancels that timer.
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
import com.telletra.login.component.DaggerRegistActivityComponent;
import com.telletra.login.contract.RegistContract;
import com.telletra.login.module.RegistActivityModule;
import com.telletra.login.presenter.RegistPreseneter;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

//注册手机号码
@Route(path = "/RegistActivity/service")
public class RegistActivity extends BaseMVPActivity<RegistPreseneter> implements RegistContract.View, View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R2.id.rl_verify_code)
    RelativeLayout rl_verify_code;
    @BindView(R2.id.rl_get_verify_code)
    RelativeLayout rl_get_verify_code;
    @BindView(R2.id.tv_btn_describe)
    TextView tv_btn_describe;
    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R2.id.view_line_one)
    View view_line_one;
    @BindView(R2.id.view_line_two)
    View view_line_two;

    /**
     * Seconds left in the resend countdown; the Timer thread writes it and MyHandler reads it, and
     * it is reset to 60 when a countdown ends.
     */
    int Count = 60;
    /**
     * Kept so that onDestroy can cancel a running countdown; each successful code request replaces
     * it.
     */
    private Timer mTimer;
    //发送验证码的按钮
    private static final int SEND_CODE_BEGIN = 1;//开始计时1分钟
    private static final int SEND_CODE_END = 2;//结束,可以在点击重新获取验证码

    /**
     * Created in a field initializer, so the handler attaches to the looper of the thread building
     * the activity, the main thread, and its messages can safely touch views.
     */
    private final MyHandler mHandler = new MyHandler(this);


    /**
     * Static and holding only a weak reference, so messages still queued after the screen closes
     * do not keep the activity in memory; once the activity is collected, they are ignored.
     */
    public static class MyHandler extends Handler {
        private WeakReference<RegistActivity> weakReference;

        public MyHandler(RegistActivity activity) {
            weakReference = new WeakReference<RegistActivity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegistActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case SEND_CODE_BEGIN:
                        // Shows Count as read when the message is handled, not when it was posted,
                        // and greys the button out for the waiting state.
                        activity.tv_btn_describe.setText("请等候("+activity.Count+")");
                        activity.tv_btn_describe.setTextColor(activity.getResources().getColor(R.color.color_B5B5B6));
                        activity.rl_get_verify_code.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                        break;

                    case SEND_CODE_END:
                        // Only this message makes the button clickable again after a successful
                        // request, so the button stays disabled for the whole countdown.
                        activity.rl_get_verify_code.setClickable(true);
                        activity.tv_btn_describe.setText("获取验证码");
                        activity.tv_btn_describe.setTextColor(activity.getResources().getColor(R.color.color_28));
                        activity.rl_get_verify_code.setBackgroundResource(R.drawable.bt_round_rectangle_1);
                        break;

                }
            }
        }
    }
    @Override
    protected int getLayoutId(){
        return R.layout.common_activity_regist;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component and this screen's
        // module; inject sets mPresenter, which onClick uses, so this must run before any click is
        // handled.
        DaggerRegistActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .registActivityModule(new RegistActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("注册");

        initEventListener();
    }




    private void initEventListener() {
        //手机号
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the text passes 11 characters; it does not cut the input, so the
                // later format checks still have to reject it.
                if (s.length() > 11) {
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Reacts only to gaining focus: the focused field's underline takes the main
                    // colour and the other is reset, so the last focused field stays highlighted.
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });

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
        rl_get_verify_code.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch, so one tap cannot send two requests.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_get_verify_code) {
            String phone = et_phone.getText().toString().trim();
            //验证手机号是否正确
            if (AppUtil.isEmpty(phone)) {
                ToastUtils.showToast("请输入11位的手机号码");
            } else if (!AppUtil.isMobileNO(phone)) {
                ToastUtils.showToast("请输入11位的手机号码");
            } else {
                // The network check comes last, so an offline user still sees phone-number errors
                // first.
                if(!AppNetWorkUtil.isNetworkConnected(this)) {
                    ToastUtils.showToast("网络连接不可用");
                }else {
                    getProgressDialog("加载中");
                    // Moves focus to the code field, which also swaps the underline highlight
                    // through that field's focus listener.
                    et_verify_code.setFocusable(true);
                    et_verify_code.setFocusableInTouchMode(true);
                    et_verify_code.requestFocus();
                    // Stays disabled until the presenter answers: the failure callback and a
                    // non-200 reply turn it back on, while a 200 reply leaves it off until the
                    // countdown ends.
                    rl_get_verify_code.setClickable(false);
                    mPresenter.getVerifyCodeMethod("" + phone, "1");
                }
            }
        } else if (id == R.id.rl_submit) {
            String phone = et_phone.getText().toString().trim();
            String code = et_verify_code.getText().toString().trim();

            // Checks run in the order phone empty, phone format, code empty, and only the first
            // failing one is shown; the code itself gets no format check here.
            if (AppUtil.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
            } else if(!AppUtil.isMobileNO(et_phone.getText().toString().trim())){
                ToastUtils.showToast("手机号码格式有误");
            }else if (AppUtil.isEmpty(code)) {
                ToastUtils.showToast("验证码不能为空");
            } else {
                getProgressDialog("加载中");
                mPresenter.checkCodeMethod("" + phone, "" + code);
            }
        }
    }



    @Override
    public void getVerifyCodeMethodSuccess(BaseBean baseBean) {
        dismissProgressDialog();
        // Only code 200 counts as success; any other code shows the server message and re-enables
        // the button.
        if (baseBean.getCode() == 200) {
            final Timer timer = new Timer();
            mTimer = timer;
            // Ticks at 0 ms and then every 1000 ms. Each tick posts BEGIN and then decrements, so
            // starting from 60 the count reaches -1 on the 61st tick, about 60 seconds in; that
            // tick cancels the timer, restores 60 and posts END.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(SEND_CODE_BEGIN);
                    Count--;
                    if (Count < 0) {
                        // Cancels through the local timer, not mTimer, so it stops this countdown
                        // even if mTimer has since been replaced.
                        timer.cancel();
                        Count = 60;
                        mHandler.sendEmptyMessage(SEND_CODE_END);
                    }
                }
            }, 0, 1000);
        } else {
            rl_get_verify_code.setClickable(true);
            ToastUtils.showToast("" + baseBean.getMsg());
        }
    }

    @Override
    public void getVerifyCodeMethodFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取验证码失败");
        rl_get_verify_code.setClickable(true);
    }



    @Override
    public void checkCodeSuccess(BaseBean baseBean, String phone, String code) {
        dismissProgressDialog();
        if (baseBean.getCode() == 200) {
            // Only the phone number is passed on to the next screen.
            ARouter.getInstance().build("/FillMessageActivity/service")
                    .withString("phone", phone)
                    .navigation();
        } else {
            ToastUtils.showToast("" + baseBean.getMsg());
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
        // Runs after the parent handling, so the slide-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        // mTimer is null if no code was ever sent successfully; cancelling stops further ticks
        // from posting messages after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
