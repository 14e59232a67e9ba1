/*
 * Binds the new-password screen's views into fields of a ForgetPasswordSecondActivity, then later
 * clears them. The constructor looks up each id under a root view and assigns the view to the
 * matching field. unbind nulls the same nine fields and drops the activity, and can succeed only
 * once.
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

public class ForgetPasswordSecondActivity_ViewBinding implements Unbinder {
  private ForgetPasswordSecondActivity target;

  public ForgetPasswordSecondActivity_ViewBinding(ForgetPasswordSecondActivity target) {
    // Uses the activity's decor view as the root, so the window must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordSecondActivity_ViewBinding(ForgetPasswordSecondActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, naming the field in the message.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_password_confirm = Utils.findRequiredViewAsType(source, R.id.rl_password_confirm, "field 'rl_password_confirm'", RelativeLayout.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    // The divider lines are plain View, so only their presence is checked.
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
  }

  @Override
  public void unbind() {
    ForgetPasswordSecondActivity target = this.target;
    // Nulling target before the fields means a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_password = null;
    target.rl_password_confirm = null;
    target.rl_submit = null;
    target.et_password = null;
    target.et_password_confirm = null;
    target.view_line_one = null;
    target.view_line_two = null;
  }
}
