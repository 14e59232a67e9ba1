/*
 * Connects ModifyPasswordActivity's view fields to views in its layout and disconnects them again.
 * The constructor looks up each id under a root view and assigns the matching field, and unbind
 * sets every field back to null so that the activity holds no view references after teardown.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // Every lookup here is required: an id that is missing from the layout, or a view of the wrong
    // type, throws at bind time instead of leaving a null field that would fail later in
    // initialize.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_password_new = Utils.findRequiredViewAsType(source, R.id.rl_password_new, "field 'rl_password_new'", RelativeLayout.class);
    target.rl_password_new_confirm = Utils.findRequiredViewAsType(source, R.id.rl_password_new_confirm, "field 'rl_password_new_confirm'", RelativeLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_new = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'et_password_new'", EditText.class);
    target.et_password_new_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_new_confirm, "field 'et_password_new_confirm'", EditText.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.view_line_three = Utils.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Unbind is allowed once only. The target reference is cleared first, so a second call throws
    // here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_password = null;
    target.rl_password_new = null;
    target.rl_password_new_confirm = null;
    target.et_password = null;
    target.et_password_new = null;
    target.et_password_new_confirm = null;
    target.rl_submit = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.view_line_three = null;
  }
}
