/*
 * Builds short toasts on the application context and returns them unshown.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具：返回Toast，由调用者show()
 */
public class RxToast {

    private RxToast() {
    }

    /**
     * 普通Toast，短时显示
     */
    public static Toast normal(Context context, String message) {
        // Using the application context keeps the toast from holding a reference to the context
        // passed in.
        return Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
    }
}
