/*
 * Connects FillMessageActivity's view fields to the views of its layout and later releases them.
 * The constructor looks up each of twenty ids under a root view and assigns the results straight
 * into the activity's fields, so those fields cannot be private. unbind() drops the target and
 * nulls every field, and it can run only once per binding.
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

public class FillMessageActivity_ViewBinding implements Unbinder {
  private FillMessageActivity target;

  public FillMessageActivity_ViewBinding(FillMessageActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole
    // activity window. The layout must already be set on the activity, or the required lookups
    // below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public FillMessageActivity_ViewBinding(FillMessageActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing under the root, and
    // it also fails when the view is not of the given class. The quoted text names the field in
    // that error message.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.rl_next = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_password_confirm = Utils.findRequiredViewAsType(source, R.id.rl_password_confirm, "field 'rl_password_confirm'", RelativeLayout.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    // The five divider lines are taken as plain View, so no cast is checked for them.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.view_line_4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'view_line_4'");
    target.view_line_5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'view_line_5'");
    target.iv_arrow_district = Utils.findRequiredViewAsType(source, R.id.iv_arrow_district, "field 'iv_arrow_district'", ImageView.class);
    target.iv_arrow_grade = Utils.findRequiredViewAsType(source, R.id.iv_arrow_grade, "field 'iv_arrow_grade'", ImageView.class);
    target.rl_district = Utils.findRequiredViewAsType(source, R.id.rl_district, "field 'rl_district'", RelativeLayout.class);
    target.rl_grade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    FillMessageActivity target = this.target;
    // A second unbind() finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what lets that second call be detected.
    this.target = null;

    // Nulling every field lets the activity drop its references to views that may no longer be on
    // screen.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.et_name = null;
    target.rl_next = null;
    target.et_password = null;
    target.et_password_confirm = null;
    target.rl_password = null;
    target.rl_password_confirm = null;
    target.rl_name = null;
    target.view_line_1 = null;
    target.view_line_2 = null;
    target.view_line_3 = null;
    target.view_line_4 = null;
    target.view_line_5 = null;
    target.iv_arrow_district = null;
    target.iv_arrow_grade = null;
    target.rl_district = null;
    target.rl_grade = null;
    target.tv_district = null;
    target.tv_grade = null;
  }
}
