/*
 * Connects the X5 activity's view fields to its layout with ButterKnife. The one-argument
 * constructor searches the window's decor view; each lookup is by resource id and throws if the
 * view is missing or of the wrong type, so the layout must hold all five ids. unbind nulls the
 * fields and the stored target, and a second call throws IllegalStateException.
 */
package com.telletra.schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.x5.X5WebView;
import com.telletra.schedule.R;

public class ZhiBoX5PlayActivity_ViewBinding implements Unbinder {
  private ZhiBoX5PlayActivity target;

  public ZhiBoX5PlayActivity_ViewBinding(ZhiBoX5PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiBoX5PlayActivity_ViewBinding(ZhiBoX5PlayActivity target, View source) {
    this.target = target;

    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    // The field named webview is filled from the webview_x5 id and must be an X5WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webview'", X5WebView.class);
    target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  public void unbind() {
    ZhiBoX5PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_center = null;
    target.iv_toolbar_left = null;
    target.webview = null;
    target.rl_top_title = null;
    target.view_top = null;
  }
}
