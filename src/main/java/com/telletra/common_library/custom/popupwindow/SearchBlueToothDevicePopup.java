/*
 * A centred XPopup dialog that inflates a device-search layout and hands itself to an optional
 * callback once its content is set up, so the caller can fill and wire the views.
 */
package com.telletra.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.telletra.common_library.R;

/**
 * 寻找手写板[设备列表 | 取消]
 */
public class SearchBlueToothDevicePopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public SearchBlueToothDevicePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_search_blue_tooth_device_dialog;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // A listener set only after this has run is never called; with none set, the popup shows
        // the bare layout.
        if (onInitPopupListener != null) {
            onInitPopupListener.onInitPopup(this);
        }
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(SearchBlueToothDevicePopup popup);
    }
}
