/*
 * Assigns thirteen fields of PublicCourseFragment from views found under the given root, and
 * clears them on unbind. Every lookup uses findRequiredViewAsType, which throws if an id is
 * missing or holds a view of another type, so the layout must contain all thirteen. unbind nulls
 * the target reference before clearing the fields, so a second unbind throws IllegalStateException
 * instead of running twice.
 */
package com.telletra.main.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.main.R;
import com.youth.banner.Banner;

public class PublicCourseFragment_ViewBinding implements Unbinder {
  private PublicCourseFragment target;

  /**
   * The only constructor takes the root explicitly, because a fragment has no window decor view to
   * fall back on.
   */
  public PublicCourseFragment_ViewBinding(PublicCourseFragment target, View source) {
    this.target = target;

    // Order matters only for failure: the first missing id throws, and later fields stay
    // unassigned.
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.iv_tri_down = Utils.findRequiredViewAsType(source, R.id.iv_tri_down, "field 'iv_tri_down'", ImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_change_grade = Utils.findRequiredViewAsType(source, R.id.ll_change_grade, "field 'll_change_grade'", LinearLayout.class);
    target.ll_grade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.recyclerview_grade = Utils.findRequiredViewAsType(source, R.id.recyclerview_grade, "field 'recyclerview_grade'", RecyclerView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    PublicCourseFragment target = this.target;
    // This guard makes unbind single-use. The target reference is the marker for whether the
    // bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views that belong to a view hierarchy
    // it no longer uses.
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.iv_tri_down = null;
    target.tv_grade = null;
    target.banner = null;
    target.ll_change_grade = null;
    target.ll_grade = null;
    target.rl_bottom = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.recyclerview_grade = null;
    target.view_pager = null;
    target.slidingTabLayout = null;
  }
}
