/*
 * Drives a login screen with two panels, verify-code login and password login, which a Rotate3D
 * animation flips between. Input is checked locally, then passed to mPresenter, and the
 * LoginContract.View callbacks below report the result and re-enable the button disabled before
 * the request. On a 200 code they hand the response to initLogin, which saves the user's fields to
 * preferences, resumes push, records the sign-in and routes by role before finishing. A
 * verify-code request starts a Timer whose ticks post messages to MyHandler, which updates the
 * code button on the main thread. Count is the countdown shared between them.
 */
package com.telletra.login.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.LoginBean;
import com.telletra.common_library.custom.ClearEditText;
import com.telletra.common_library.custom.RxToast;
import com.telletra.common_library.custom.rotate.Rotate3D;
import com.telletra.common_library.inter.MainService;
import com.telletra.common_library.utils.AppNetWorkUtil;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.PushTagUtils;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.login.R;
import com.telletra.login.R2;
import com.telletra.login.component.DaggerLoginActivityComponent;
import com.telletra.login.contract.LoginContract;
import com.telletra.login.module.LoginActivityModule;
import com.telletra.login.presenter.LoginPresenter;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Function：登录页面
 */

@Route(path = "/LoginActivity/service")
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View,View.OnClickListener{

    /**
     * Message codes that the countdown Timer posts to MyHandler: BEGIN refreshes the waiting label
     * on every tick, and END restores the button once the countdown runs out.
     */
    private static final int SEND_CODE_BEGIN = 1;
    private static final int SEND_CODE_END = 2;

    /**
     * Set by the ARouter syringe when getLayoutId calls inject. initLogin and onBackPressed call
     * it to close other activities, so it must be injected before either runs.
     */
    @Autowired
    MainService mainService;

    @BindView(R2.id.tv_login)
    TextView tv_login;

    @BindView(R2.id.et_login_phone)
    ClearEditText et_login_phone;

    @BindView(R2.id.rl_verify_code)
    RelativeLayout rl_verify_code;

    @BindView(R2.id.et_verify_code)
    EditText et_verify_code;

    @BindView(R2.id.rl_login_pass)
    RelativeLayout rl_login_pass;

    @BindView(R2.id.et_login_phone_pass)
    ClearEditText et_login_phone_pass;

    @BindView(R2.id.et_login_psd_pass)
    ClearEditText et_login_psd_pass;

    @BindView(R2.id.tv_regist)
    TextView tv_regist;

    @BindView(R2.id.rl_get_verify_code)
    RelativeLayout rl_get_verify_code;

    @BindView(R2.id.tv_btn_describe)
    TextView tv_btn_describe;

    @BindView(R2.id.bt_login)
    Button bt_login;

    @BindView(R2.id.tv_forget_password)
    TextView tv_forget_password;

    @BindView(R2.id.tv_exchange)
    TextView tv_exchange;

    @BindView(R2.id.bt_login_pass)
    Button bt_login_pass;

    @BindView(R2.id.iv_close)
    ImageView iv_close;

    @BindView(R2.id.tv_try)
    TextView tv_try;

    @BindView(R2.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R2.id.rl_verify_code_login)
    RelativeLayout rl_verify_code_login;

    @BindView(R2.id.tv_user_protocol)
    TextView tv_user_protocol;

    @BindView(R2.id.view_line_one)
    View view_line_one;

    @BindView(R2.id.view_line_two)
    View view_line_two;

    @BindView(R2.id.rl_phone)
    RelativeLayout rl_phone;

    @BindView(R2.id.view_line_one_pass)
    View view_line_one_pass;

    @BindView(R2.id.view_line_two_pass)
    View view_line_two_pass;

    @BindView(R2.id.rl_phone_pass)
    RelativeLayout rl_phone_pass;

    @BindView(R2.id.rl_password_pass)
    RelativeLayout rl_password_pass;

    @BindView(R2.id.tv_login_pass)
    TextView tv_login_pass;

    /**
     * Obtained in initialize; iv_close and tv_try use it to hide the soft keyboard before leaving.
     */
    private InputMethodManager imm;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long firstTime;
    /**
     * Counts consecutive quick taps on tv_login; it is separate from Count, the countdown.
     */
    private int count=0;
    // 验证码倒计时秒数
    int Count = 60;
    /**
     * The most recently scheduled countdown Timer, kept so onDestroy can cancel it.
     */
    private Timer mTimer;
    /**
     * Flips between rl_verify_code_login (positive view) and rl_login_pass (negative view) inside
     * rl_content; built in initialize.
     */
    Rotate3D anim;
    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; a message that arrives after the activity is collected is dropped. It is created in a
     * field initializer while the activity is constructed on the main thread, so its UI updates
     * run there rather than on the Timer thread.
     */
    public static class MyHandler extends Handler {
        private WeakReference<LoginActivity> weakReference;
        public MyHandler(LoginActivity activity){
            this.weakReference=new WeakReference<LoginActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity activity=weakReference.get();
            if (activity!=null){
                switch (msg.what){
                    case SEND_CODE_BEGIN:
                        // Reads Count when the message is handled, so the number shown is whatever
                        // value the Timer thread has left in it by then.
                        activity.tv_btn_describe.setText("请等候(" + activity.Count + ")");
                        activity.tv_btn_describe.setTextColor(activity.getResources().getColor(R.color.color_B5B5B6));
                        activity.rl_get_verify_code.setBackgroundResource(R.drawable.bt_round_rectangle_2);
                        break;
                    case SEND_CODE_END:
                        // Re-enables the button that onClick disabled before requesting the code.
                        activity.rl_get_verify_code.setClickable(true);
                        activity.tv_btn_describe.setText("获取验证码");
                        activity.tv_btn_describe.setTextColor(activity.getResources().getColor(R.color.color_28));
                        activity.rl_get_verify_code.setBackgroundResource(R.drawable.bt_round_rectangle_1);
                        break;
                }
            }
        }
    }

    /**
     * Every countdown Timer task this activity schedules posts through this one handler.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected int getLayoutId() {
        // Runs the generated syringe, which fills mainService.
        ARouter.getInstance().inject(this);
        return R.layout.common_activity_login;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application's component plus a LoginActivityModule
        // that receives this view, then injects into this activity.
        DaggerLoginActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .loginActivityModule(new LoginActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Only the preference read happens on this background thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Both phone fields start with the number saved by initLogin() under
                // "default_phone", or empty if none is saved. Only the read is done on this
                // thread; the fields are set on the main thread.
                String phone = SharePreUtils.getsPreString(LoginActivity.this, "default_phone", "");
                // runOnUiThread hands the view updates back to the main thread, because views may
                // only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et_login_phone.setText(phone);
                        et_login_phone_pass.setText(phone);
                        AppUtil.setEditTextCursorLocation(et_login_phone);
                        AppUtil.setEditTextCursorLocation(et_verify_code);
                        AppUtil.setEditTextCursorLocation(et_login_phone_pass);
                        AppUtil.setEditTextCursorLocation(et_login_psd_pass);
                    }
                });
            }
        }.start();

        // tv_exchange calls transform on this to switch panels, and isOpen reports which side is
        // showing afterwards.
        anim = new Rotate3D.Builder(LoginActivity.this)
                .bindParentView(rl_content)
                .bindPositiveView(rl_verify_code_login)
                .bindNegativeView(rl_login_pass)
                .create();
        initEventListener();
    }

    private void initEventListener() {
        // The three watchers only warn when input is too long (over 11 characters for the phone
        // fields, over 18 for the password). They do not trim the text; the real checks happen in
        // loginCodeMethod and loginPassMethod.
        et_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>11){
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });

        et_login_phone_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>11){
                    ToastUtils.showToast("手机号必须是11位");
                }
            }
        });

        et_login_psd_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>18){
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });

        // The focus listeners colour the underline of the newly focused field main_color and its
        // partner color_d8. They act only on gaining focus, so the colours stay as they are when
        // focus leaves the pair.
        et_login_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });

        et_login_phone_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view_line_one_pass.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_two_pass.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });

        et_verify_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        et_login_psd_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view_line_one_pass.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_two_pass.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        // Hidden tap counter that does not go through onClick. Each tap that AppUtil.isDoubleClick
        // flags as quick adds one, and any slower tap resets the count to 0. When it reaches 10,
        // the toast shows and counting starts over from 0.
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()){
                    count++;
                }else{
                    count = 0;
                }
                //连击10次时弹出提示
                if(count == 10){
                    count = 0;
                    ToastUtils.showToast("10次点击");
                }
            }
        });
        // All remaining controls share onClick below, which filters rapid repeat taps first.
        bt_login.setOnClickListener(this);
        bt_login_pass.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_exchange.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_try.setOnClickListener(this);
        rl_get_verify_code.setOnClickListener(this);
        tv_user_protocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops a tap that AppUtil.isDoubleClick reports as too soon after the previous one, so
        // one burst of taps cannot fire two requests.
        if (AppUtil.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.rl_get_verify_code) {//获取验证码
            String phone = et_login_phone.getText().toString().trim();
            // The phone is validated before the network check, so an invalid number is reported
            // even when offline.
            if (AppUtil.isEmpty(phone) || !AppUtil.isMobileNO(phone)) {
                ToastUtils.showToast("请输入11位的手机号码");
                return;
            }
            if (!AppNetWorkUtil.isNetworkConnected(LoginActivity.this)){
                ToastUtils.showToast("网络连接不可用");
                return;
            }

            getProgressDialog("加载中");
            // Focus moves to the code field so the user can type the code as soon as it arrives.
            et_verify_code.setFocusable(true);
            et_verify_code.setFocusableInTouchMode(true);
            et_verify_code.requestFocus();
            // The button stays unclickable until getVerifyCodeMethodFailed, a non-200 reply, or
            // the countdown's END message re-enables it.
            rl_get_verify_code.setClickable(false);//按钮在倒计时期间不可点击
            mPresenter.getVerifyCodeMethod(phone+"","0");
        } else if (id == R.id.bt_login) {//验证码登录
            if (!AppNetWorkUtil.isNetworkConnected(LoginActivity.this)){
                ToastUtils.showToast("网络连接不可用");
                return;
            }
            loginCodeMethod();
        } else if (id == R.id.bt_login_pass) {//密码登录
            if (!AppNetWorkUtil.isNetworkConnected(LoginActivity.this)){
                ToastUtils.showToast("网络连接不可用");
                return;
            }
            loginPassMethod();
        } else if (id == R.id.tv_user_protocol) {//用户协议
            // The protocol, register and forget-password links only open their ARouter routes and
            // do not finish this screen.
            ARouter.getInstance().build("/UserProtocolActivity/service").navigation();
        } else if (id == R.id.tv_regist) {//注册
            ARouter.getInstance().build("/RegistActivity/service").navigation();
        } else if (id == R.id.tv_forget_password) {//忘记密码
            ARouter.getInstance().build("/ForgetPasswordActivity/service").navigation();
        } else if (id == R.id.tv_exchange) {//翻转
            // The label is set from isOpen after the flip, so it reflects the new state of the
            // animation.
            anim.transform();
            if (anim.isOpen()) {
                tv_exchange.setText("验证码登录");
            } else {
                tv_exchange.setText("密码登录");
            }

        } else if (id == R.id.iv_close) {
            // Both iv_close and tv_try hide the keyboard, open the MainActivity route and close
            // this screen.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            ARouter.getInstance().build("/MainActivity/service").navigation();
            finish();
        } else if (id == R.id.tv_try) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            ARouter.getInstance().build("/MainActivity/service").navigation();
            finish();
        }
    }

    /**
     * The checks run in this order: empty phone, phone format, empty code. The first failure shows
     * a toast, moves focus to the offending field and stops, so only one error shows at a time.
     */
    private void loginCodeMethod() {
        String phone = et_login_phone.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        if (AppUtil.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            et_login_phone.setFocusable(true);
            et_login_phone.setFocusableInTouchMode(true);
            et_login_phone.requestFocus();
            return;
        }
        if (!AppUtil.isMobileNO(phone)) {
            ToastUtils.showToast("手机号码格式有误");
            et_login_phone.setFocusable(true);
            et_login_phone.setFocusableInTouchMode(true);
            et_login_phone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast("验证码不能为空");
            et_verify_code.setFocusable(true);
            et_verify_code.setFocusableInTouchMode(true);
            et_verify_code.requestFocus();
            return;
        }
        // bt_login stays disabled until loginCodeMethodSuccess or loginCodeMethodFailed re-enables
        // it, which blocks a second submit while the request is pending.
        getProgressDialog("加载中").show();
        bt_login.setClickable(false);
        mPresenter.loginCodeMethod(phone+"",verifyCode+"");
    }

    /**
     * Same pattern as loginCodeMethod, using the password panel's fields, with an extra
     * AppUtil.formatpsd check on the password after the empty check.
     */
    private void loginPassMethod() {
        String phone = et_login_phone_pass.getText().toString().trim();
        String password = et_login_psd_pass.getText().toString().trim();
        if (AppUtil.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            et_login_phone_pass.setFocusable(true);
            et_login_phone_pass.setFocusableInTouchMode(true);
            et_login_phone_pass.requestFocus();
            return;
        }
        if (!AppUtil.isMobileNO(phone)) {
            ToastUtils.showToast("手机号码格式有误");
            et_login_phone_pass.setFocusable(true);
            et_login_phone_pass.setFocusableInTouchMode(true);
            et_login_phone_pass.requestFocus();
            return;
        }
        if (AppUtil.isEmpty(password)){
            ToastUtils.showToast("登录密码不能为空");
            et_login_psd_pass.setFocusable(true);
            et_login_psd_pass.setFocusableInTouchMode(true);
            et_login_psd_pass.requestFocus();
            return;
        }
        if (!AppUtil.formatpsd(password)){
            ToastUtils.showToast("登录密码由6-18字母、数字组成");
            et_login_psd_pass.setFocusable(true);
            et_login_psd_pass.setFocusableInTouchMode(true);
            et_login_psd_pass.requestFocus();
            return;
        }
        getProgressDialog("加载中").show();
        // Re-enabled by loginPassMethodSuccess or loginPassMethodFailed.
        bt_login_pass.setClickable(false);
        mPresenter.loginPassMethod(phone+"",password+"");
    }

    /**
     * Only code 200 starts the countdown. Any other code re-enables the button and shows the
     * server's message.
     */
    @Override
    public void getVerifyCodeMethodSuccess(BaseBean resp) {
        dismissProgressDialog();
        if (resp.getCode() == 200) {
            // Each tick, the first at once and then every 1000 ms, posts BEGIN and then decrements
            // Count. Starting from 60, the 61st tick (at 60000 ms) takes Count to -1. That tick
            // cancels the timer, resets Count to 60 for the next request and posts END, so the
            // wait lasts about 60 seconds.
            Timer timer = new Timer();
            // Stored so onDestroy can stop the timer; the task also captures the local so it can
            // cancel itself.
            mTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(SEND_CODE_BEGIN);
                    Count--;
                    if (Count < 0) {
                        timer.cancel();
                        Count = 60;
                        mHandler.sendEmptyMessage(SEND_CODE_END);
                    }
                }
            }, 0, 1000);
        } else{
            rl_get_verify_code.setClickable(true);
            RxToast.normal(LoginActivity.this, resp.getMsg() + "").show();
        }

    }

    /**
     * A request failure dismisses the dialog and lets the user request a code again.
     */
    @Override
    public void getVerifyCodeMethodFailed() {
        dismissProgressDialog();
        RxToast.normal(LoginActivity.this, "获取验证码失败").show();
        rl_get_verify_code.setClickable(true);
    }

    /**
     * On 200 the progress dialog stays up, and initLogin dismisses it after saving the session.
     */
    @Override
    public void loginCodeMethodSuccess(LoginBean resp,String phone) {
        bt_login.setClickable(true);
        if (resp.getCode() == 200) {
           initLogin(resp,phone);
        } else{
            // A non-200 reply keeps the user on this screen with the server's message. The dialog
            // must be dismissed here because initLogin is not reached.
            dismissProgressDialog();
            RxToast.normal(LoginActivity.this, resp.getMsg() + "").show();
        }
    }

    @Override
    public void loginCodeMethodFailed() {
        bt_login.setClickable(true);
        dismissProgressDialog();
        RxToast.normal(LoginActivity.this, "登录失败").show();
    }

    /**
     * Mirrors loginCodeMethodSuccess for the password panel. bt_login_pass is re-enabled first,
     * whatever the outcome.
     */
    @Override
    public void loginPassMethodSuccess(LoginBean resp,String phone) {
        bt_login_pass.setClickable(true);
        if (resp.getCode() == 200) {
            initLogin(resp,phone);
        } else {
            dismissProgressDialog();
            RxToast.normal(LoginActivity.this, resp.getMsg() + "").show();
        }
    }

    @Override
    public void loginPassMethodFailed() {
        bt_login_pass.setClickable(true);
        dismissProgressDialog();
        RxToast.normal(LoginActivity.this, "登录失败").show();
    }

    /**
     * Called after a 200 reply from either login path. Phone and role are stored unconditionally.
     * Token, avatar, id, province, city and grade are stored only when the response carries both
     * data and a student, and in that case the grade name is also posted on EventBus as SetGrade.
     */
    public void initLogin(LoginBean resp,String phone) {
        // default_phone is what initialize pre-fills into both phone fields on the next visit.
        SharePreUtils.putPreString(this, "default_phone", phone+"");
        SharePreUtils.putPreString(this, "phone", phone+"");
        SharePreUtils.putPreString(this, "userRole", resp.getData().getRole() + "");
        if (resp.getData() != null && resp.getData().getStudent() != null) {
            SharePreUtils.putPreString(this, "token", resp.getData().getToken() + "");
            SharePreUtils.putPreString(this, "avatar", resp.getData().getStudent().getPhoto() + "");
            SharePreUtils.putPreString(this, "userId", resp.getData().getStudent().getStudentId() + "");
            SharePreUtils.putPreint(this, "provinceId", resp.getData().getStudent().getProvinceId());
            SharePreUtils.putPreString(this, "provinceName", resp.getData().getStudent().getProvince() + "");
            SharePreUtils.putPreint(this, "cityId", resp.getData().getStudent().getCityId());
            SharePreUtils.putPreString(this, "cityName", resp.getData().getStudent().getCity() + "");
            SharePreUtils.putPreint(this, "gradeId", resp.getData().getStudent().getGradeInstId());
            SharePreUtils.putPreString(this, "gradeName", resp.getData().getStudent().getGradeInstName() + "");

            EventBus.getDefault().post(new EventUtils.SetGrade(resp.getData().getStudent().getGradeInstName()+""));
            SharePreUtils.putPreString(LoginActivity.this, "user_name", resp.getData().getStudent().getStuName() + "");
        }
        //恢复应用的所有功能，包括恢复Push的服务以及Push的Action
        JPushInterface.resumePush(LoginActivity.this);
        // The push tags and the analytics sign-in use the phone read back through
        // SpUtils.getSpPhone, not the phone argument.
        PushTagUtils.initLoginAndRegistPushTag(this, SpUtils.getSpPhone());
        //登录账号
        MobclickAgent.onProfileSignIn(SpUtils.getSpPhone()+"");
        dismissProgressDialog();
        // Role "5" opens the TeacherSchedulerActivity route and asks mainService to finish the
        // main activity. Any other role opens MainActivity, posts LoginSuccess and asks
        // mainService to finish the teacher scheduler activity.
        if ("5".equals(resp.getData().getRole())){
            ARouter.getInstance().build("/TeacherSchedulerActivity/service").navigation();
            mainService.finishMainActivity();
        }else{
            ARouter.getInstance().build("/MainActivity/service").navigation();
            EventBus.getDefault().post(new EventUtils.LoginSuccess());
            mainService.finishTeacherSchedulerActivity();
        }
        // This screen closes on every successful login, whichever route was opened.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at 10000 ms stores that time and
        // shows the hint. A second press at 11500 ms (1500 ms later) finishes the main activity
        // and this one. A second press at 12500 ms would instead show the hint again and restart
        // the window.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            firstTime = secondTime;
            ToastUtils.showToastCenter("再按一次退出");
        } else {
            //第二次执行退出操作
            mainService.finishMainActivity();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its task no longer posts messages or changes Count after the
        // screen is gone. mTimer is null if no code request has ever succeeded.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
