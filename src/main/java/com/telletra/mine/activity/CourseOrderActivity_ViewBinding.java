/*
 * Binds four views of the course order screen (toolbar back icon, toolbar title, sliding tab bar
 * and view pager) onto the activity's fields when constructed, and sets them back to null on
 * unbind. The one-argument constructor searches from the window's decor view, so the layout must
 * already be set when it runs.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.mine.R;

public class CourseOrderActivity_ViewBinding implements Unbinder {
  private CourseOrderActivity target;

  public CourseOrderActivity_ViewBinding(CourseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseOrderActivity_ViewBinding(CourseOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the searched view tree or the view
    // is not of the given class.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseOrderActivity target = this.target;
    // unbind nulls target before clearing the fields, so a second call lands here and throws
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.slidingTabLayout = null;
    target.view_pager = null;
  }
}
