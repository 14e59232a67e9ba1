/*
 * Password change screen: the user enters the current password, a new one and its confirmation,
 * and the submit handler checks all three before handing them to the presenter. initInject builds
 * the Dagger graph that supplies mPresenter, and initialize sets up the toolbar and wires every
 * listener through initEventListener. The presenter answers through modifyPasswordMethodSuccess or
 * modifyPasswordMethodFailed, and both re-enable the submit button that the handler disabled. A
 * response code of 200 opens a modal popup whose confirm button clears stored preferences, routes
 * to the login screen and closes both the main screen and this one.
 */
package com.telletra.mine.activity;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.snackbar.Snackbar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.custom.popupwindow.TipPopup;
import com.telletra.common_library.inter.MainService;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerModifyPasswordActivityComponent;
import com.telletra.mine.contract.ModifyPasswordContract;
import com.telletra.mine.module.ModifyPasswordActivityModule;
import com.telletra.mine.presenter.ModifyPasswordPreseneter;

/**
 * 修改密码页面
 */
@Route(path = "/ModifyPasswordActivity/service")
public class ModifyPasswordActivity extends BaseMVPActivity<ModifyPasswordPreseneter> implements ModifyPasswordContract.View {
    /**
     * Set by ModifyPasswordActivity$$ARouter$$Autowired.inject through an ARouter lookup, not by
     * Dagger, so it stays null until that inject has run; the login-redirect popup calls
     * finishMainActivity on it.
     */
    @Autowired
    MainService mainService;

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R2.id.rl_password_new)
    RelativeLayout rl_password_new;
    @BindView(R2.id.rl_password_new_confirm)
    RelativeLayout rl_password_new_confirm;
    @BindView(R2.id.et_password)
    EditText et_password;
    @BindView(R2.id.et_password_new)
    EditText et_password_new;
    @BindView(R2.id.et_password_new_confirm)
    EditText et_password_new_confirm;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;


    @BindView(R2.id.view_line_one)
    View view_line_one;
    @BindView(R2.id.view_line_two)
    View view_line_two;
    @BindView(R2.id.view_line_three)
    View view_line_three;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_modify_password;
    }

    @Override
    protected void initInject() {
        // Combines the application's shared component with a module that is given this activity as
        // its view, then injects into this activity; mPresenter, which the submit handler calls,
        // depends on this step having run.
        DaggerModifyPasswordActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .modifyPasswordActivityModule(new ModifyPasswordActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("密码修改");

        initEventListener();
    }

    private void initEventListener() {
        // Each of the three watchers only warns once the text is longer than 18 characters and
        // never cuts it. A longer password therefore still reaches the submit checks. The toast
        // repeats on every further edit while the length stays above 18: typing a 20th character
        // shows it again, and deleting back to 18 stops it.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 18) {
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });
        et_password_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 18) {
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });
        et_password_new_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 18) {
                    ToastUtils.showToast("密码长度不能超过18位");
                }
            }
        });

        // The three focus listeners react only when a field gains focus. The field gaining focus
        // repaints all three underlines, so its own line turns main_color and the other two turn
        // color_d8, and nothing needs to happen on focus loss.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_three.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }

            }
        });
        et_password_new.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.main_color));
                    view_line_three.setBackgroundColor(getResources().getColor(R.color.color_d8));
                }

            }
        });
        et_password_new_confirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view_line_one.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_two.setBackgroundColor(getResources().getColor(R.color.color_d8));
                    view_line_three.setBackgroundColor(getResources().getColor(R.color.main_color));
                }

            }
        });

        iv_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppUtil.isDoubleClick() reports true the click is dropped, which keeps a
                // fast double tap from popping the screen twice.
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                onBackPressed();
            }
        });

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()) {
                    return;
                }

                // Leading and trailing spaces are dropped before any check, so " abc123 " is
                // validated and sent as "abc123".
                String oldPassword = et_password.getText().toString().trim();
                String newPassword = et_password_new.getText().toString().trim();
                String confirmNewPassword = et_password_new_confirm.getText().toString().trim();

                // The checks run in a fixed order: old password, new password, then confirmation,
                // each first for emptiness and then for AppUtil.formatpsd, and the two new values
                // are compared last. The first check that fails shows a single snackbar and
                // returns. With an empty old password, only "原密码不能为空" appears, whatever the other
                // fields hold.
                if (AppUtil.isEmpty(oldPassword)) {
                    Snackbar.make(v, "原密码不能为空", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                if (!AppUtil.formatpsd(oldPassword)) {
                    Snackbar.make(v, "密码由6-18字母、数字组成", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                if (AppUtil.isEmpty(newPassword)) {
                    Snackbar.make(v, "新密码不能为空", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                if (!AppUtil.formatpsd(newPassword)) {
                    Snackbar.make(v, "密码由6-18字母、数字组成", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                if (AppUtil.isEmpty(confirmNewPassword)) {
                    Snackbar.make(v, "新确认密码不能为空", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                if (!AppUtil.formatpsd(confirmNewPassword)) {
                    Snackbar.make(v, "密码由6-18字母、数字组成", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // Reached only after both new values have passed formatpsd, so "abc123" and
                // "abc124" fail here with the mismatch message rather than with a format message.
                if (!confirmNewPassword.equals(newPassword)) {
                    Snackbar.make(v, "两次输入新密码不一致", Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // The button stays unclickable until the presenter calls back
                // modifyPasswordMethodSuccess or modifyPasswordMethodFailed, because only those
                // two methods re-enable it. This blocks duplicate submissions while the request is
                // in flight.
                rl_submit.setClickable(false);
                getProgressDialog("加载中");
                // The confirmation is passed along as well, even though at this point it is equal
                // to newPassword.
                mPresenter.modifyPasswordMethod(oldPassword, newPassword, confirmNewPassword);

            }
        });
    }

    @Override
    public void modifyPasswordMethodSuccess(BaseBean baseBean) {
        // Undoes the disabling done in the submit handler and closes the dialog opened there,
        // whatever result arrives.
        rl_submit.setClickable(true);
        dismissProgressDialog();
        // Only code 200 counts as success and leads on to the forced re-login. Any other code
        // shows the message returned with it and leaves the user on this screen to try again.
        if (baseBean.getCode() == 200) {
            initConfirmToLoginDialog( "密码修改成功，请重新登录");
        } else {
            ToastUtils.showToast("" + baseBean.getMsg());
        }
    }

    @Override
    public void modifyPasswordMethodFailed() {
        // Clears the same state as the success path, so the user can submit again after a failed
        // request.
        rl_submit.setClickable(true);
        dismissProgressDialog();
        ToastUtils.showToast("修改密码失败");
    }

    /**
     * 跳转登录页dialog
     */
    private void initConfirmToLoginDialog(String content) {
        // The popup's text and confirm button can only be reached inside onInitPopup, once the
        // popup's own views exist, so both are wired there.
        TipPopup reportPopup = new TipPopup(this);
        reportPopup.setOnInitPopupListener(new TipPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(TipPopup popup) {
                ((TextView) popup.findViewById(R.id.tv_tip_content)).setText(content + "");
                popup.findViewById(R.id.rl_confirm).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popup.dismiss();

                        // Preferences are cleared before routing to login. The main screen and
                        // this activity are then finished, so going back from login leads to
                        // neither of them.
                        SpUtils.clearSpData(ModifyPasswordActivity.this); // 清除SP中的数据
                        //跳转至登录页
                        ARouter.getInstance()
                                .build("/LoginActivity/service")
                                .navigation();
                        // 关闭主页
                        mainService.finishMainActivity();
                        // 关闭当前页
                        finish();
                    }
                });

            }
        });
        // The popup cannot be closed with the back key or by touching outside it, so the confirm
        // button is the only way out and the re-login flow always runs.
        XPopup.get(ModifyPasswordActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    @Override
    public void onBackPressed() {
        // The slide-out animation is set right after the activity starts finishing. The toolbar
        // back icon also calls this method, so both ways of leaving use the same transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
