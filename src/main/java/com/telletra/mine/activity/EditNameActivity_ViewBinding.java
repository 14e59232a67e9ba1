/*
 * Binds the five EditNameActivity views to its fields and attaches a debounced click listener to
 * the source root view, which forwards clicks to the activity's onClick. unbind reverses both
 * steps once: it nulls the fields, removes the listener and drops the root reference. A second
 * call throws.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  /**
   * Kept so unbind can remove the click listener set on the root; it is null after unbind.
   */
  private View viewSource;

  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    viewSource = source;
    // ButterKnife's debouncing listener ignores extra clicks until the current one has been
    // handled; the activity's onClick then applies its own double-click check.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.et_name = null;
    target.tv_num = null;

    // Removing the listener stops clicks from reaching a target whose fields are now null.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
