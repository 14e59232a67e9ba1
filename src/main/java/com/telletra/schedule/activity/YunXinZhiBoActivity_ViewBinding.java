/*
 * Butter Knife binding for YunXinZhiBoActivity: the constructor finds four views by id, the two
 * frame layouts, the drawer layout and the floating action button, in the given source view or in
 * the window's decor view when only the activity is passed, and writes them into its fields.
 * unbind sets all four fields and the target reference back to null.
 */
package com.telletra.schedule.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telletra.schedule.R;

public class YunXinZhiBoActivity_ViewBinding implements Unbinder {
  private YunXinZhiBoActivity target;

  public YunXinZhiBoActivity_ViewBinding(YunXinZhiBoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YunXinZhiBoActivity_ViewBinding(YunXinZhiBoActivity target, View source) {
    this.target = target;

    target.fl_right_content = Utils.findRequiredViewAsType(source, R.id.fl_right_content, "field 'fl_right_content'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    YunXinZhiBoActivity target = this.target;
    // Clearing target first means any later unbind call throws IllegalStateException rather than
    // touching an activity whose bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_right_content = null;
    target.drawerLayout = null;
    target.fl_content = null;
    target.floatingActionButton = null;
  }
}
