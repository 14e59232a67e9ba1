/*
 * Binds the activity's toolbar image, two toolbar texts, refresh layout and recycler view to views
 * looked up by id in a source view. The one-argument constructor uses the window's decor view as
 * that source. unbind nulls every bound field and drops the target, so it can run only once.
 */
package com.telletra.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.main.R;

public class TeacherSchedulerActivity_ViewBinding implements Unbinder {

    private TeacherSchedulerActivity target;

    public TeacherSchedulerActivity_ViewBinding(TeacherSchedulerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherSchedulerActivity_ViewBinding(TeacherSchedulerActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the stated type; the quoted field name is
        // what the failure message reports.
        target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
        target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherSchedulerActivity target = this.target;
        // A second unbind throws because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_left = null;
        target.tv_toolbar_center = null;
        target.tv_toolbar_right = null;
        target.swiperefreshlayout = null;
        target.recyclerview = null;
    }
}
