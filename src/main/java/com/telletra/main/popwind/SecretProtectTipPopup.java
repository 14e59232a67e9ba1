/*
 * Tip popup for the privacy-protection notice. It inflates its own layout and then hands itself to
 * an optional listener after the base class sets up the content, so callers can wire views without
 * subclassing.
 */
package com.telletra.main.popwind;

import android.content.Context;

import com.telletra.main.R;

public class SecretProtectTipPopup extends CustomTipPopup {
    /**
     * Stays null unless set. It must be set before the popup content is initialised, or the
     * callback is skipped.
     */
    private OnInitPopupListener onInitPopupListener = null;

    public SecretProtectTipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_layout_secret_protect_tip;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Runs after super so the listener sees the inflated layout and can look up its views.
        if(onInitPopupListener != null){
            onInitPopupListener.onInitPopup(this);
        }
    }


    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener{
        public void onInitPopup(SecretProtectTipPopup popupLayout);
    }

}
