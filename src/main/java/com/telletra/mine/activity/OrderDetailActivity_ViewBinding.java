/*
 * Looks up each view that an OrderDetailActivity needs by its resource id, stores it into the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root view it is given.
 * Each binding can be unbound only once.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is set to null afterwards, which marks the binding as
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * Uses the whole window hierarchy as the search root, so the activity's content view must
   * already be set when this runs or the lookups below fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_course_num = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    target.rl_zhifubao = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rl_zhifubao'", RelativeLayout.class);
    target.iv_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select'", ImageView.class);
    target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
    target.iv_wechat_select = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'iv_wechat_select'", ImageView.class);
    target.tv_total_account = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tv_total_account'", TextView.class);
    target.rl_go_to_pay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rl_go_to_pay'", RelativeLayout.class);
    target.iv_pay_success = Utils.findRequiredViewAsType(source, R.id.iv_pay_success, "field 'iv_pay_success'", ImageView.class);
    target.rl_equipment = Utils.findRequiredViewAsType(source, R.id.rl_equipment, "field 'rl_equipment'", RelativeLayout.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.rl_course_hours = Utils.findRequiredViewAsType(source, R.id.rl_course_hours, "field 'rl_course_hours'", RelativeLayout.class);
    // view_line_1 is bound as a plain View through findRequiredView, so only its presence is
    // checked, not its type.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means a repeat call cannot touch the
    // activity again.
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.recyclerview = null;
    target.tv_course_num = null;
    target.rl_zhifubao = null;
    target.iv_zhifubao_select = null;
    target.rl_wechat = null;
    target.iv_wechat_select = null;
    target.tv_total_account = null;
    target.rl_go_to_pay = null;
    target.iv_pay_success = null;
    target.rl_equipment = null;
    target.tv_account = null;
    target.rl_course_hours = null;
    target.view_line_1 = null;
  }
}
