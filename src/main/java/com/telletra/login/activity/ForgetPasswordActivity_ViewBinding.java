/*
 * Binds the forgot-password screen's views into fields of a ForgetPasswordActivity, then later
 * clears them. The constructor finds each view by id under a root view and stores it, with the
 * requested type, in the matching activity field. unbind nulls those same fields and drops the
 * activity reference, so it must come after the constructor and can succeed only once per binding.
 */
package com.telletra.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.login.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * content; the window must already have its content set.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class, so the layout must contain all eleven ids.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    target.rl_get_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_get_verify_code, "field 'rl_get_verify_code'", RelativeLayout.class);
    target.tv_btn_describe = Utils.findRequiredViewAsType(source, R.id.tv_btn_describe, "field 'tv_btn_describe'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    // The two divider lines are kept as plain View, so only their presence is checked, not their
    // type.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_phone = null;
    target.rl_verify_code = null;
    target.rl_get_verify_code = null;
    target.tv_btn_describe = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.rl_submit = null;
    target.view_line_one = null;
    target.view_line_two = null;
  }
}
