/*
 * Tip popup for the user-agreement and privacy notice. It mirrors the privacy-protection popup:
 * after base setup it passes itself to an optional listener that wires the layout's views.
 */
package com.telletra.main.popwind;

import android.content.Context;

import com.telletra.main.R;

public class UseProtocalAndSecretTipPopup extends CustomTipPopup {
    private OnInitPopupListener onInitPopupListener = null;

    public UseProtocalAndSecretTipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_layout_user_protocal_and_secret_tip;
    }

    /**
     * Declared public here, unlike the protected override in the privacy-only popup, so other
     * classes can call it directly and re-fire the listener.
     */
    @Override
    public void initPopupContent() {
        super.initPopupContent();
        if(onInitPopupListener != null){
            onInitPopupListener.onInitPopup(this);
        }
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener{
        public void onInitPopup(UseProtocalAndSecretTipPopup popupLayout);
    }

}
