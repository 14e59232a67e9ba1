/*
 * Stand-in for XPopup's old builder API, XPopup.get(context)...asCustom(popup).show(): collects
 * the popup's animation and dismiss rules and hands them to the popup to show.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
    private final Context context;
    private PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup popupAnimation(PopupAnimation popupAnimation) {
        this.popupAnimation = popupAnimation;
        return this;
    }

    public XPopup dismissOnBackPressed(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        return this;
    }

    public XPopup dismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
        popupView.applyOptions(popupAnimation, dismissOnBackPressed, dismissOnTouchOutside);
        return popupView;
    }
}
