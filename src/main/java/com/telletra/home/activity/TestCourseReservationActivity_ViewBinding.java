/*
 * Binds the seven view fields of TestCourseReservationActivity: the toolbar, the submit area and
 * the grade and subject rows with their text views. The constructor finds each id under a source
 * view and casts it to the field's type, and unbind sets the same fields to null and drops the
 * target reference; only one unbind is allowed.
 */
package com.telletra.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.home.R;

public class TestCourseReservationActivity_ViewBinding implements Unbinder {
  private TestCourseReservationActivity target;

  public TestCourseReservationActivity_ViewBinding(TestCourseReservationActivity target) {
    // Without an explicit source, lookups start from the window's decor view, so the layout must
    // already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  public TestCourseReservationActivity_ViewBinding(TestCourseReservationActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or has a different view type, and the
    // quoted field name identifies which one in the error.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.rl_grade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.rl_subject = Utils.findRequiredViewAsType(source, R.id.rl_subject, "field 'rl_subject'", RelativeLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
  }

  @Override
  public void unbind() {
    TestCourseReservationActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding detached views after unbinding.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.rl_submit = null;
    target.rl_grade = null;
    target.tv_grade = null;
    target.rl_subject = null;
    target.tv_subject = null;
  }
}
