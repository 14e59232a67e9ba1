/*
 * Binds five fields of SchedulerFragment to views under the given root, and clears them on unbind.
 * Lookups throw if an id is missing, and unbind throws IllegalStateException if called a second
 * time.
 */
package com.telletra.main.tab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.telletra.main.R;

public class SchedulerFragment_ViewBinding implements Unbinder {
  private SchedulerFragment target;

  public SchedulerFragment_ViewBinding(SchedulerFragment target, View source) {
    this.target = target;

    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    // Bound with findRequiredView and no type check, so the field is a plain View.
    target.view_diliver = Utils.findRequiredView(source, R.id.view_diliver, "field 'view_diliver'");
    // The field name and the id differ in case: the field calendarView is bound to id
    // calendarview.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarView'", CalendarView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchedulerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_center = null;
    target.view_diliver = null;
    target.calendarView = null;
    target.swiperefreshlayout = null;
    // Every bound field is cleared, matching the five assignments in the constructor.
    target.recyclerview = null;
  }
}
