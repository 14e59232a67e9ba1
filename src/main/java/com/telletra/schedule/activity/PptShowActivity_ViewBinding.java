/*
 * Butter Knife binding for PptShowActivity: the constructor finds the two bound views by id in the
 * given source view, or in the window's decor view when only the activity is passed, and writes
 * them into its fields. unbind clears both fields and the target reference.
 */
package com.telletra.schedule.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.telletra.schedule.R;

public class PptShowActivity_ViewBinding implements Unbinder {
  private PptShowActivity target;

  public PptShowActivity_ViewBinding(PptShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PptShowActivity_ViewBinding(PptShowActivity target, View source) {
    this.target = target;

    target.rl_tbsReaderView = Utils.findRequiredViewAsType(source, R.id.rl_tbsReaderView, "field 'rl_tbsReaderView'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    PptShowActivity target = this.target;
    // Because target is cleared below, a second unbind call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_tbsReaderView = null;
    target.webview = null;
  }
}
