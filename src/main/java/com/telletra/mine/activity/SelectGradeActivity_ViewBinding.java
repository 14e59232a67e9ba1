/*
 * Binds the toolbar back icon, title and right-hand text, plus the three grade grids of a
 * SelectGradeActivity, to its fields by resource id, and clears them on unbind. When only the
 * activity is given, the lookups run against the window's decor view, so its layout must already
 * be set. Each lookup fails at once if the id is absent or the view is of another class.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class SelectGradeActivity_ViewBinding implements Unbinder {
  private SelectGradeActivity target;

  public SelectGradeActivity_ViewBinding(SelectGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGradeActivity_ViewBinding(SelectGradeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when this view cannot be found or
    // cast.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.recyclerview_primary = Utils.findRequiredViewAsType(source, R.id.recyclerview_primary, "field 'recyclerview_primary'", RecyclerView.class);
    target.recyclerview_junior = Utils.findRequiredViewAsType(source, R.id.recyclerview_junior, "field 'recyclerview_junior'", RecyclerView.class);
    target.recyclerview_senior = Utils.findRequiredViewAsType(source, R.id.recyclerview_senior, "field 'recyclerview_senior'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectGradeActivity target = this.target;
    // Unbind may run only once: clearing target on the first call makes any repeat call throw
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.recyclerview_primary = null;
    target.recyclerview_junior = null;
    target.recyclerview_senior = null;
  }
}
