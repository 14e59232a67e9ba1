/*
 * Binds the registration screen's views to RegistActivity's fields by resource id and clears them
 * again on unbind. Both lists must match the @BindView fields in RegistActivity; a missing id or a
 * view of the wrong class makes the constructor throw, with the field named in the error. unbind
 * can run only once and throws on a second call.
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

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    target.rl_get_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_get_verify_code, "field 'rl_get_verify_code'", RelativeLayout.class);
    target.tv_btn_describe = Utils.findRequiredViewAsType(source, R.id.tv_btn_describe, "field 'tv_btn_describe'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    // The two underline views are bound as plain View without a type check, which is all the focus
    // listeners need to call setBackgroundColor.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // Takes and clears the stored activity first, so a repeated unbind throws instead of nulling
    // the fields twice.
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
