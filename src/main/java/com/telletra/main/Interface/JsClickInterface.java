/*
 * Exposes clickButtonJump to JavaScript in a WebView and forwards each call to the JsBridge given
 * at construction.
 */
package com.telletra.main.Interface;

import android.webkit.JavascriptInterface;

public class JsClickInterface {
    private JsBridge jsBridge;

    public JsClickInterface(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @JavascriptInterface
    public void clickButtonJump() {
         jsBridge.clickButtonJump();
    }
}
