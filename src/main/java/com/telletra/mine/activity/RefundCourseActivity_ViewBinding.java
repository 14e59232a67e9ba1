/*
 * Finds the toolbar, swipe layout and list views of a RefundCourseActivity by resource id and
 * writes them into its fields, then nulls them on unbind. The single-argument constructor searches
 * the window's decor view. Each lookup throws if the view is missing or is of another class.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class RefundCourseActivity_ViewBinding implements Unbinder {
  private RefundCourseActivity target;

  public RefundCourseActivity_ViewBinding(RefundCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundCourseActivity_ViewBinding(RefundCourseActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundCourseActivity target = this.target;
    // Target is cleared before the fields, so any later unbind call throws "Bindings already
    // cleared" instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
