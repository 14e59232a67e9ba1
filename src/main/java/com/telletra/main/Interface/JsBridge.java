/*
 * Declares the single callback that a web page click is forwarded to.
 */
package com.telletra.main.Interface;

public interface JsBridge {
    void clickButtonJump();
}
