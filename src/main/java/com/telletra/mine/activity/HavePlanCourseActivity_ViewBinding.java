/*
 * Binds the six view fields of a HavePlanCourseActivity by id from a root view, by default the
 * window's decor view, and sets them back to null in unbind.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class HavePlanCourseActivity_ViewBinding implements Unbinder {
  private HavePlanCourseActivity target;

  @UiThread
  public HavePlanCourseActivity_ViewBinding(HavePlanCourseActivity target) {
    // Used when binding straight to the activity; the two-argument form accepts any root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HavePlanCourseActivity_ViewBinding(HavePlanCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has the wrong class, so the
    // layout must carry all six ids with these view types.
    target.ll_all_content = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'll_all_content'", LinearLayout.class);
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HavePlanCourseActivity target = this.target;
    // A second unbind throws because target was cleared on the first; afterwards the activity's
    // view fields are null and any later access through them throws NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_all_content = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.ll_item = null;
  }
}
