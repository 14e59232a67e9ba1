/*
 * Reads saved login data from the same file SharePreUtils writes, with "" or 0 for missing keys,
 * and wipes it on logout; reads use the application instance instead of a Context argument.
 */
package com.telletra.common_library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telletra.common_library.base.BaseApplication;

/**
 * @ClassName SpUtils
 * @Description 读取登录后保存的用户数据，键与SharePreUtils写入时相同
 */
public class SpUtils {

    private SpUtils() {
    }

    private static SharedPreferences sp() {
        return SharePreUtils.getSp(BaseApplication.getInstance());
    }

    public static String getSpPhone() {
        return sp().getString("phone", "");
    }

    public static String getSpToken() {
        return sp().getString("token", "");
    }

    public static String getUserId() {
        return sp().getString("userId", "");
    }

    public static String getUserRole() {
        return sp().getString("userRole", "");
    }

    public static int getSpGradeId() {
        // 0 stands for no grade saved; getInt throws ClassCastException if gradeId was stored as a
        // string.
        return sp().getInt("gradeId", 0);
    }

    public static String getSpGradeName() {
        return sp().getString("gradeName", "");
    }

    public static String getSpProvinceName() {
        return sp().getString("provinceName", "");
    }

    public static String getSpCityName() {
        return sp().getString("cityName", "");
    }

    public static String getSpUserName() {
        return sp().getString("user_name", "");
    }

    /**
     * 退出登录：清除保存的用户数据，只留下上次登录的手机号（default_phone）
     */
    public static void clearSpData(Context context) {
        SharedPreferences sp = SharePreUtils.getSp(context);
        String defaultPhone = sp.getString("default_phone", "");
        // The editor applies clear() before any put, whatever the call order, so the default_phone
        // read above is written back and survives the wipe.
        sp.edit().clear().putString("default_phone", defaultPhone).apply();
    }
}
