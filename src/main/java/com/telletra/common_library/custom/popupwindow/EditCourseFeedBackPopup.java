/*
 * Shows the common_course_feedback_dialog layout in a centered popup, capped at AppUtil's screen
 * width and height instead of the base limits. The popup holds no logic of its own. Whatever the
 * layout's views do is attached by an OnInitPopupListener, invoked after the base class prepares
 * the content.
 */
package com.telletra.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.telletra.common_library.R;
import com.telletra.common_library.utils.AppUtil;

/**
 * 编辑课后反馈
 */
public class EditCourseFeedBackPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public EditCourseFeedBackPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Replaces the base width cap with AppUtil's screen width, so the layout can span that
        // much.
        return AppUtil.getScreenWidth();
    }

    @Override
    protected int getMaxHeight() {
        return AppUtil.getScreenHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_course_feedback_dialog;
    }

    @Override
    protected void initPopupContent() {
        // The base setup must finish first, or the listener would find no inflated views.
        super.initPopupContent();
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(EditCourseFeedBackPopup popup);
    }

}
