/*
 * Shows the common_confirm_to_login layout in a centered popup with the base default size limits.
 * Each construction writes an error-level log line through LogUtil. An OnInitPopupListener set
 * before showing receives the popup after the base class builds its content and can then wire up
 * the views.
 */
package com.telletra.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.telletra.common_library.R;
import com.telletra.common_library.utils.LogUtil;

/**
 * 去登录
 */
public class TipPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public TipPopup(Context context) {
        super(context);

        // Runs on every new instance, before any listener can be set.
        LogUtil.e("====","====TipPopup=====");
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_confirm_to_login;
    }

    @Override
    protected void initPopupContent() {
        // Base setup runs first so the listener sees the inflated layout.
        super.initPopupContent();
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }

    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(TipPopup popup);
    }
}
