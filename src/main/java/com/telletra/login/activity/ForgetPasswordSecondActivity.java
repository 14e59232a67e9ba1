/*
 * Second step of password recovery: the user enters a new password twice, and it is submitted for
 * the phone number passed in through the router. ButterKnife supplies the views, and the Dagger
 * component built in initInject supplies the presenter. initialize wires text, focus and click
 * listeners. A submit click validates the input locally, shows a progress dialog and hands off to
 * the presenter, whose outcome comes back through setNewPasswordMethodSuccess or
 * setNewPasswordMethodFailed; both dismiss the dialog. On success the earlier
 * ForgetPasswordActivity is finished and a blocking tip popup leads the user out.
 */
package com.telletra.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.custom.popupwindow.TipPopup;
import com.telletra.common_library.utils.AppActivityTaskManager;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.login.R;
import com.telletra.login.R2;
import com.telletra.login.component.DaggerForgetPasswordSecondActivityComponent;
import com.telletra.login.contract.ForgetPasswordSecondContract;
import com.telletra.login.module.ForgetPasswordSecondActivityModule;
import com.telletra.login.presenter.ForgetPasswordSecondPreseneter;

@Route(path = "/ForgetPasswordSecondActivity/service")
public class ForgetPasswordSecondActivity extends BaseMVPActivity<ForgetPasswordSecondPreseneter> implements ForgetPasswordSecondContract.View, View.OnClickListener{
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R2.id.rl_password_confirm)
    RelativeLayout rl_password_confirm;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R2.id.et_password)
    EditText et_password;
    @BindView(R2.id.et_password_confirm)
    EditText et_password_confirm;
    @BindView(R2.id.view_line_one)
    View view_line_one;
    @BindView(R2.id.view_line_two)
    View view_line_two;
    //手机号码
    @Autowired(name ="phone")
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_forgetpassword_second;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component plus a module constructed with
        // this activity, then injects mPresenter into this instance; BaseApplication's component
        // must exist before this runs.
        DaggerForgetPasswordSecondActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .forgetPasswordSecondActivityModule(new ForgetPasswordSecondActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("忘记密码");
        initEventListener();
    }

    private void initEventListener(){
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns: the toast appears on each edit while the text is longer than 18
                // characters, and the text itself is left unchanged; validity is decided again at
                // submit time.
                if(s.length() > 18){
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });

        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 18-character warning as the first password field, applied to the
                // confirmation.
                if(s.length() > 18){
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus recolors; the two underline views swap so the focused field's
                // line takes main_color and the other goes back to color_d8.
                if(hasFocus){
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }
            }
        });

        et_password_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });
        iv_toolbar_left.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when AppUtil.isDoubleClick reports a repeated tap, so a tap it flags is
        // ignored for both the back arrow and submit.
        if (com.telletra.common_library.utils.AppUtil.isDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_submit) {
            // Both values are trimmed, so surrounding spaces count toward neither the checks nor
            // the submitted password; for example "abc123 " and "abc123" compare equal.
            String psd = et_password.getText().toString().trim();
            String confirm_psd = et_password_confirm.getText().toString().trim();
            // Checks run in a fixed order and stop at the first failure, each with its own toast:
            // empty password, format rejected by AppUtil.formatpsd, empty confirmation, mismatch.
            // For example, psd "abc123" with confirm "abc124" passes the first three and stops at
            // the mismatch.
            if(AppUtil.isEmpty(psd)){
                ToastUtils.showToast("密码不能为空");
                return;
            }

            if(!AppUtil.formatpsd(psd)){
                ToastUtils.showToast("登录密码由6-18字母、数字组成");
                return;
            }

            if(AppUtil.isEmpty(confirm_psd)){
                ToastUtils.showToast("确认密码不能为空");
                return;
            }

            if(!confirm_psd.equals(psd)){
                ToastUtils.showToast("两次输入密码不一致");
                return;
            }

            // The progress dialog stays up until one of the two presenter callbacks dismisses it.
            getProgressDialog("加载中").show();
            // Sends the password and its already-matching confirmation with the routed phone
            // value, which is null if no phone extra arrived.
            mPresenter.setNewPasswordMethod(phone,psd,confirm_psd);
        }
    }

    @Override
    public void setNewPasswordMethodSuccess(BaseBean baseBean) {
        dismissProgressDialog();
        // Only code 200 counts as success; any other code shows the server message, and a null
        // message prints as "null" through the string concatenation.
        if(baseBean.getCode() == 200){
            // Closes the earlier ForgetPasswordActivity before showing the popup, whose confirm
            // then backs out of this screen as well.
            AppActivityTaskManager.finishActivity(ForgetPasswordActivity.class);
            initConfirmToLoginDialog("密码设置成功，请登录");
        }else{
            ToastUtils.showToast(""+baseBean.getMsg());
        }
    }

    @Override
    public void setNewPasswordMethodFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提交失败");
    }

    /**
     * Shows a tip popup that ignores the back key and outside touches, so the confirm listener is
     * the only way out; confirming dismisses the popup and runs onBackPressed to leave this
     * screen.
     */
    private void initConfirmToLoginDialog(final String tip){
        TipPopup tipPopup = new TipPopup(this);
        tipPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(TipPopup reportPopup) {
                ((TextView)reportPopup.findViewById(R.id.tv_tip_content)).setText(""+tip);
                findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        onBackPressed();
                    }
                });
            }
        });
        XPopup.get(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(tipPopup)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Every back navigation here, including the toolbar arrow and the popup confirm, ends with
        // the slide-right transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
