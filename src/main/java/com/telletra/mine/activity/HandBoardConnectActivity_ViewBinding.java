/*
 * ButterKnife view binding for the hand-board connect screen. The constructor looks up each
 * annotated view by id in the source view and assigns it to the activity's fields. unbind() nulls
 * those fields and drops the target so the activity's views are not held afterwards.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.mine.R;

public class HandBoardConnectActivity_ViewBinding implements Unbinder {
  private HandBoardConnectActivity target;

  public HandBoardConnectActivity_ViewBinding(HandBoardConnectActivity target) {
    // With no source view given, the window's decor view is the lookup root, so this only works
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public HandBoardConnectActivity_ViewBinding(HandBoardConnectActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the layout or the view has a different
    // type. A layout change that drops or retypes any of these views fails at bind time.
    target.bt_search_board = Utils.findRequiredViewAsType(source, R.id.bt_search_board, "field 'bt_search_board'", Button.class);
    target.tv_searching = Utils.findRequiredViewAsType(source, R.id.tv_searching, "field 'tv_searching'", TextView.class);
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.recyclerView_hand_board_name = Utils.findRequiredViewAsType(source, R.id.recyclerView_hand_board_name, "field 'recyclerView_hand_board_name'", RecyclerView.class);
    target.rl_hand_board_name = Utils.findRequiredViewAsType(source, R.id.rl_hand_board_name, "field 'rl_hand_board_name'", RelativeLayout.class);
    target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
    target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HandBoardConnectActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_search_board = null;
    target.tv_searching = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.recyclerView_hand_board_name = null;
    target.rl_hand_board_name = null;
    target.tv_tip_1 = null;
    target.tv_tip_2 = null;
    target.iv_icon = null;
  }
}
