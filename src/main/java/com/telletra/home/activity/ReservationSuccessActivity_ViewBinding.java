/*
 * Fills the three view fields of ReservationSuccessActivity. The constructor looks each id up
 * under a source view and casts it to the field type, and unbind nulls the same fields and drops
 * the target; it may run only once.
 */
package com.telletra.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.home.R;

public class ReservationSuccessActivity_ViewBinding implements Unbinder {
  private ReservationSuccessActivity target;

  public ReservationSuccessActivity_ViewBinding(ReservationSuccessActivity target) {
    // With no source given, the lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationSuccessActivity_ViewBinding(ReservationSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type, and the quoted
    // field name appears in that error.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReservationSuccessActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_submit = null;
  }
}
