/*
 * A WebView built on the Tencent X5 SDK class, adding only the two constructors used from code and
 * from layout XML.
 */
package com.telletra.common_library.custom.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯X5内核的WebView；设备上没有X5内核时SDK自动使用系统WebView
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
