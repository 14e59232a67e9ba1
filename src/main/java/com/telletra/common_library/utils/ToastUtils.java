/*
 * Shows short messages through the application-wide context from BaseApplication. Both helpers
 * pick the display duration from the text length, so callers never choose one, and showToastCenter
 * also places the toast in the middle of the screen.
 */
package com.telletra.common_library.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.telletra.common_library.base.BaseApplication;

/**
 * @ClassName ToastUtils
 * @Description Toast统一管理类
 */

public class ToastUtils {

    /**
     * Private, so the class cannot be instantiated and only holds static helpers.
     */
    private ToastUtils() {
    }

    /**
     * 显示Toast，短文本短时显示，长文本长时显示
     *
     * @param message
     */
    public static void showToast(CharSequence message) {
        // Text under 10 characters, e.g. 4, gets LENGTH_SHORT, and 10 or more gets LENGTH_LONG. A
        // null message throws a NullPointerException here.
        if (message.length() < 10){
            Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 在屏幕中央显示Toast
     *
     * @param text
     */
    public static void showToastCenter(String text) {
        Toast toast;
        if (text.length() < 10){
            toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
        }else{
            toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG);
        }
        // Centred with zero x and y offsets, set before show() so the toast appears there.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
