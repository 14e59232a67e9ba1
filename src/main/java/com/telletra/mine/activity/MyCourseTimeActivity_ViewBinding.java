/*
 * Connects MyCourseTimeActivity's toolbar, refresh layout and list fields to views found under a
 * root view. unbind clears the same five fields and can be called once.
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

public final class MyCourseTimeActivity_ViewBinding implements Unbinder {
  private MyCourseTimeActivity target;

  public MyCourseTimeActivity_ViewBinding(MyCourseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseTimeActivity_ViewBinding(MyCourseTimeActivity target, View source) {
    this.target = target;

    // Every lookup here is optional: a view that is absent from the layout leaves its field null
    // instead of throwing, so the activity must allow for null fields.
    target.iv_toolbar_left = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseTimeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
