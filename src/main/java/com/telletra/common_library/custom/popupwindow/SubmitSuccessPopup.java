/*
 * Shows the common_submit_success_dialog layout in a centered popup with the base class's default
 * size limits. Callers attach behaviour through an OnInitPopupListener, called after the base
 * class sets up the content. Without a listener, the popup only displays the layout.
 */
package com.telletra.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.telletra.common_library.R;

/**
 * 提交成功
 */
public class SubmitSuccessPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public SubmitSuccessPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Keeps the inherited default, so only the layout differs from the base popup.
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_submit_success_dialog;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Null check lets the popup be shown without any listener.
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(SubmitSuccessPopup popup);
    }

}
