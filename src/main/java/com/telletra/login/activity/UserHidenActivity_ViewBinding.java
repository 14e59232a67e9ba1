/*
 * Butter Knife binding for UserHidenActivity: the constructor finds the toolbar icon, toolbar
 * title and WebView in the source view and assigns them to the activity's fields, and unbind sets
 * those fields back to null. Clearing target makes any second unbind throw instead of running
 * again.
 */
package com.telletra.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.login.R;

public class UserHidenActivity_ViewBinding implements Unbinder {
  private UserHidenActivity target;

  public UserHidenActivity_ViewBinding(UserHidenActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public UserHidenActivity_ViewBinding(UserHidenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // expected type.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserHidenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.webview = null;
  }
}
