/*
 * Binds MineFragment's eleven view fields to views found by id inside a given root view, and
 * clears them again. The constructor fills each field through Utils.findRequiredViewAsType,
 * passing the field's name for error text. unbind nulls the same fields and can succeed only once.
 */
package com.telletra.main.tab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.CircularImage;
import com.telletra.main.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * source must be the inflated layout containing every one of these ids with the declared view
   * type, because each lookup is a required one.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.rl_exit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rl_exit'", RelativeLayout.class);
    target.rl_course_order = Utils.findRequiredViewAsType(source, R.id.rl_course_order, "field 'rl_course_order'", RelativeLayout.class);
    target.rl_course_show = Utils.findRequiredViewAsType(source, R.id.rl_course_show, "field 'rl_course_show'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.rl_edit_data = Utils.findRequiredViewAsType(source, R.id.rl_edit_data, "field 'rl_edit_data'", RelativeLayout.class);
    target.rl_feedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    target.rl_about_us = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
    target.rl_check_update = Utils.findRequiredViewAsType(source, R.id.rl_check_update, "field 'rl_check_update'", RelativeLayout.class);
    target.rl_contact_adviser = Utils.findRequiredViewAsType(source, R.id.rl_contact_adviser, "field 'rl_contact_adviser'", RelativeLayout.class);
    target.rl_my_course_time = Utils.findRequiredViewAsType(source, R.id.rl_my_course_time, "field 'rl_my_course_time'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so this binding no longer holds the fragment once
    // unbind returns.
    this.target = null;

    target.rl_exit = null;
    target.rl_course_order = null;
    target.rl_course_show = null;
    target.tv_name = null;
    target.circular_image_head_img = null;
    target.rl_edit_data = null;
    target.rl_feedback = null;
    target.rl_about_us = null;
    target.rl_check_update = null;
    target.rl_contact_adviser = null;
    target.rl_my_course_time = null;
  }
}
