/*
 * Shows the common_course_feedback_tip_dialog layout in a centered popup. Its maximum size comes
 * from AppUtil's screen width and height rather than the base defaults. Any behaviour for the
 * views comes from an OnInitPopupListener, which runs right after the base class sets up the
 * content.
 */
package com.telletra.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.telletra.common_library.R;
import com.telletra.common_library.utils.AppUtil;

/**
 * 查看课后反馈
 */
public class CheckCourseFeedBackPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public CheckCourseFeedBackPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Overrides the inherited limit, so the layout may grow as wide as the value
        // AppUtil.getScreenWidth returns.
        return AppUtil.getScreenWidth();
    }

    @Override
    protected int getMaxHeight() {
        return AppUtil.getScreenHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_course_feedback_tip_dialog;
    }

    @Override
    protected void initPopupContent() {
        // Calls super first so the layout is inflated before the listener looks up its views.
        super.initPopupContent();
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(CheckCourseFeedBackPopup popup);
    }
}
