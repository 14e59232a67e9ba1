/*
 * Binds and releases nine views of SlidingFragment: two FrameLayouts, five RelativeLayouts and two
 * ImageViews. The constructor looks each one up by id in the source view, casts it and stores it
 * in the matching field, and unbind sets all nine to null so the fragment stops holding the views.
 */
package com.telletra.schedule.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.schedule.R;

/**
 * 通过ButterKnife控件绑定，快速初始化控件对象
 */
@SuppressWarnings("ALL")
public class SlidingFragment_ViewBinding implements Unbinder {
    private SlidingFragment target;

    public SlidingFragment_ViewBinding(SlidingFragment target, View source) {
        this.target = target;
        // 从界面布局中，查找对应控件，并初始化该控件
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.fl_drawing_board = Utils.findRequiredViewAsType(source, R.id.fl_drawing_board, "field 'fl_drawing_board'", FrameLayout.class);
        target.rl_color_board = Utils.findRequiredViewAsType(source, R.id.rl_color_board, "field 'rl_color_board'", RelativeLayout.class);
        target.rl_cancel_draw = Utils.findRequiredViewAsType(source, R.id.rl_cancel_draw, "field 'rl_cancel_draw'", RelativeLayout.class);
        target.rl_hand_board = Utils.findRequiredViewAsType(source, R.id.rl_hand_board, "field 'rl_hand_board'", RelativeLayout.class);
        target.iv_hand_board_state = Utils.findRequiredViewAsType(source, R.id.iv_hand_board_state, "field 'iv_hand_board_state'", ImageView.class);
        target.iv_color_board = Utils.findRequiredViewAsType(source, R.id.iv_color_board, "field 'iv_color_board'", ImageView.class);
        target.rl_clear_screen = Utils.findRequiredViewAsType(source, R.id.rl_clear_screen, "field 'rl_clear_screen'", RelativeLayout.class);
        target.rl_new_board = Utils.findRequiredViewAsType(source, R.id.rl_new_board, "field 'rl_new_board'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SlidingFragment target = this.target;
        // target doubles as the bound flag; because it is cleared first, a repeated unbind throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 断开绑定对象，释放相关内存
        target.fl_video = null;
        // These are the same nine fields assigned in the constructor, so a view binding added
        // there also has to be cleared here.
        target.fl_drawing_board = null;
        target.rl_color_board = null;
        target.rl_cancel_draw = null;
        target.rl_hand_board = null;
        target.iv_hand_board_state = null;
        target.iv_color_board = null;
        target.rl_clear_screen = null;
        target.rl_new_board = null;
    }
}
