/*
 * ButterKnife view binding for the hand-board success screen. It assigns the toolbar, back button
 * and drawing view from the layout to the activity's fields, and clears them again on unbind.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.HandBoardView;
import com.telletra.mine.R;

public class HandBoardConnectSuccessActivity_ViewBinding implements Unbinder {
  private HandBoardConnectSuccessActivity target;

  public HandBoardConnectSuccessActivity_ViewBinding(HandBoardConnectSuccessActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HandBoardConnectSuccessActivity_ViewBinding(HandBoardConnectSuccessActivity target,
      View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", Button.class);
    // The lookup fails at bind time if the layout lacks this id or it is not a HandBoardView.
    target.handBoardView = Utils.findRequiredViewAsType(source, R.id.handBoardView, "field 'handBoardView'", HandBoardView.class);
  }

  @Override
  public void unbind() {
    HandBoardConnectSuccessActivity target = this.target;
    // Unbinding twice throws because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.bt_back = null;
    target.handBoardView = null;
  }
}
