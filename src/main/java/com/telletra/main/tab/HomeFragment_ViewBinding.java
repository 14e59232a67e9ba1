/*
 * Binds HomeFragment's view fields to views found by id under the given root view. Binding fails
 * if a view is missing or has the wrong type. unbind clears the same fields again.
 */
package com.telletra.main.tab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.MyWebView;
import com.telletra.main.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not of the given class.
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.rl_no_pay_state = Utils.findRequiredViewAsType(source, R.id.rl_no_pay_state, "field 'rl_no_pay_state'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views so they can be freed after
    // the view is destroyed.
    target.tv_toolbar_center = null;
    target.rl_submit = null;
    target.webview = null;
    target.swiperefreshlayout = null;
    target.rl_no_pay_state = null;
  }
}
