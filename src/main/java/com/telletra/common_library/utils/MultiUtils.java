/*
 * Sets an activity's status bar background from a color resource and, on Android 6.0 and above,
 * switches the status bar icons and text between dark and light.
 */
package com.telletra.common_library.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * @ClassName MultiUtils
 * @Description 状态栏工具类
 */
public class MultiUtils {

    private MultiUtils() {
    }

    /**
     * 设置状态栏颜色，isDarkFont为true时状态栏文字和图标为深色（6.0及以上）
     */
    public static void setStatusBarColor(Activity activity, int colorId, boolean isDarkFont) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or the color set
        // below is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        // Below 6.0 the icon color is left as the system draws it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Starts from the current flags so other system UI bits are kept; only the
            // light-status-bar bit is set or cleared.
            int flags = decorView.getSystemUiVisibility();
            if (isDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
