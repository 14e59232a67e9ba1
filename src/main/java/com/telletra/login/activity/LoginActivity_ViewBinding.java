/*
 * Looks up each of the login screen's views by resource id and stores it in the matching field of
 * a LoginActivity, then releases them later. The constructor fills every field in one pass. unbind
 * reverses that by nulling the same fields, so the two lists must stay in step whenever a view is
 * added or removed. The binding holds the activity between the two calls and can be unbound only
 * once.
 */
package com.telletra.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.ClearEditText;
import com.telletra.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private LoginActivity target;

  /**
   * Searches from the window's decor view, which holds the screen content only after
   * setContentView has run; calling this earlier makes the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is not in the layout or the view is not of the
    // stated class, and the quoted field name goes into that error, so a layout change fails here
    // instead of leaving a null field to crash later.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_try = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tv_try'", TextView.class);
    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    // The phone inputs must be declared in the layout as ClearEditText, not a plain EditText, or
    // this cast check fails.
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", ClearEditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    // The divider lines are bound as plain View with no type check, so any view type in the layout
    // satisfies them.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.rl_get_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_get_verify_code, "field 'rl_get_verify_code'", RelativeLayout.class);
    target.tv_btn_describe = Utils.findRequiredViewAsType(source, R.id.tv_btn_describe, "field 'tv_btn_describe'", TextView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_verify_code_login = Utils.findRequiredViewAsType(source, R.id.rl_verify_code_login, "field 'rl_verify_code_login'", RelativeLayout.class);
    // The _pass fields are a second, separate set of ids from the earlier phone, line and button
    // fields, and both sets must exist in the same layout.
    target.rl_login_pass = Utils.findRequiredViewAsType(source, R.id.rl_login_pass, "field 'rl_login_pass'", RelativeLayout.class);
    target.tv_login_pass = Utils.findRequiredViewAsType(source, R.id.tv_login_pass, "field 'tv_login_pass'", TextView.class);
    target.rl_phone_pass = Utils.findRequiredViewAsType(source, R.id.rl_phone_pass, "field 'rl_phone_pass'", RelativeLayout.class);
    target.et_login_phone_pass = Utils.findRequiredViewAsType(source, R.id.et_login_phone_pass, "field 'et_login_phone_pass'", ClearEditText.class);
    target.view_line_one_pass = Utils.findRequiredView(source, R.id.view_line_one_pass, "field 'view_line_one_pass'");
    target.rl_password_pass = Utils.findRequiredViewAsType(source, R.id.rl_password_pass, "field 'rl_password_pass'", RelativeLayout.class);
    target.et_login_psd_pass = Utils.findRequiredViewAsType(source, R.id.et_login_psd_pass, "field 'et_login_psd_pass'", ClearEditText.class);
    target.view_line_two_pass = Utils.findRequiredView(source, R.id.view_line_two_pass, "field 'view_line_two_pass'");
    target.bt_login_pass = Utils.findRequiredViewAsType(source, R.id.bt_login_pass, "field 'bt_login_pass'", Button.class);
    target.tv_user_protocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still reaches the
    // activity; a second call finds null and throws instead of doing nothing.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding the view tree; any code that
    // touches these fields after unbind sees null.
    target.iv_close = null;
    target.tv_try = null;
    target.bt_login = null;
    target.tv_forget_password = null;
    target.tv_regist = null;
    target.et_login_phone = null;
    target.tv_login = null;
    target.rl_phone = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.rl_verify_code = null;
    target.et_verify_code = null;
    target.rl_get_verify_code = null;
    target.tv_btn_describe = null;
    target.tv_exchange = null;
    target.rl_content = null;
    target.rl_verify_code_login = null;
    target.rl_login_pass = null;
    target.tv_login_pass = null;
    target.rl_phone_pass = null;
    target.et_login_phone_pass = null;
    target.view_line_one_pass = null;
    target.rl_password_pass = null;
    target.et_login_psd_pass = null;
    target.view_line_two_pass = null;
    target.bt_login_pass = null;
    target.tv_user_protocol = null;
  }
}
