/*
 * Gives central access to the app's private "config" preferences file, which SpUtils also reads;
 * writes go through apply, so reads see them at once while the disk write is queued.
 */
package com.telletra.common_library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @ClassName SharePreUtils
 * @Description 本地存储（SharedPreferences）统一管理类，SpUtils从同一个文件读取
 */
public class SharePreUtils {
    public static final String SP_NAME = "config";

    private SharePreUtils() {
    }

    public static SharedPreferences getSp(Context context) {
        // Going through the application context means any Context passed in reaches the same file.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putPreString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void putPreint(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static String getsPreString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }
}
