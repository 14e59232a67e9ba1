/*
 * Shows the common_safe_exit_dialog layout in a centered popup. The class adds no buttons or click
 * handling of its own. A caller sets an OnInitPopupListener, and that listener wires up the
 * inflated views once the base class has built the content.
 */
package com.telletra.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.telletra.common_library.R;

/**
 * 安全退出[取消 | 确定]
 */
public class CancelAndConfirmPopup extends CenterPopupView {

    /**
     * Stays null unless a listener is set. In that case initialization skips the callback and the
     * popup shows the bare layout.
     */
    private OnInitPopupListener onInitPopupListener;

    public CancelAndConfirmPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Keeps the base class's default width limit. Only the layout differs from a stock
        // centered popup.
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_safe_exit_dialog;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // This is the only place the listener is read, so it must be set before the popup builds
        // its content.
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(CancelAndConfirmPopup popup);
    }

}
