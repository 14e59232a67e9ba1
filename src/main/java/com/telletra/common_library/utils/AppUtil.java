package com.telletra.common_library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * @ClassName AppUtil
 * @Description 应用工具类
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * 当前应用的版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
