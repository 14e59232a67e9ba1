/*
 * Abstract base that only forwards the Context to CenterPopupView; subclasses supply the content.
 */
package com.telletra.main.popwind;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 提示弹窗的基类：子类的布局（getImplLayoutId）居中显示
 */
public abstract class CustomTipPopup extends CenterPopupView {

    public CustomTipPopup(Context context) {
        super(context);
    }
}
