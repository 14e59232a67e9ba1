/*
 * Binds the toolbar views, the SwipeRefreshLayout and the RecyclerView of EquipmentOrderActivity
 * to its fields. By default it searches the window's decor view; otherwise it searches a given
 * root view. Each lookup throws if the view is missing or has the wrong type. unbind nulls the
 * four fields once and throws if called again.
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

public class EquipmentOrderActivity_ViewBinding implements Unbinder {
  private EquipmentOrderActivity target;

  public EquipmentOrderActivity_ViewBinding(EquipmentOrderActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentOrderActivity_ViewBinding(EquipmentOrderActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EquipmentOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;
  }
}
