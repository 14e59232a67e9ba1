/*
 * Binds thirteen views of an EditDataActivity's layout to its fields and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup uses the view id and the expected class, and it fails if
 * the view is missing or has another type. unbind may run only once: it detaches the activity,
 * nulls every bound field, and throws if called a second time.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.CircularImage;
import com.telletra.mine.R;

public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private EditDataActivity target;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, so a missing or mistyped view fails with an
    // exception naming that field instead of leaving it null.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_set_avatar = Utils.findRequiredViewAsType(source, R.id.rl_set_avatar, "field 'rl_set_avatar'", RelativeLayout.class);
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.rl_set_name = Utils.findRequiredViewAsType(source, R.id.rl_set_name, "field 'rl_set_name'", RelativeLayout.class);
    target.rl_set_grade = Utils.findRequiredViewAsType(source, R.id.rl_set_grade, "field 'rl_set_grade'", RelativeLayout.class);
    target.tv_nickname_value = Utils.findRequiredViewAsType(source, R.id.tv_nickname_value, "field 'tv_nickname_value'", TextView.class);
    target.tv_grade_value = Utils.findRequiredViewAsType(source, R.id.tv_grade_value, "field 'tv_grade_value'", TextView.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_set_district = Utils.findRequiredViewAsType(source, R.id.rl_set_district, "field 'rl_set_district'", RelativeLayout.class);
    target.tv_district_value = Utils.findRequiredViewAsType(source, R.id.tv_district_value, "field 'tv_district_value'", TextView.class);
    target.rl_modify_password = Utils.findRequiredViewAsType(source, R.id.rl_modify_password, "field 'rl_modify_password'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // Reading the target and then nulling it makes a second unbind fail fast instead of clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds on to its layout's views
    // after unbind.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_set_avatar = null;
    target.circular_image_head_img = null;
    target.rl_set_name = null;
    target.rl_set_grade = null;
    target.tv_nickname_value = null;
    target.tv_grade_value = null;
    target.iv_all = null;
    target.ll_all = null;
    target.rl_set_district = null;
    target.tv_district_value = null;
    target.rl_modify_password = null;
  }
}
