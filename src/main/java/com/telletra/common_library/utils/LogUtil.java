/*
 * Wraps android.util.Log with one pair of methods per level (i, d, e, w, v), one pair member using
 * the shared default tag and the other a tag from the caller. Every method swaps a null message
 * for an empty string before passing it on. eAll splits a long message into chunks of at most 3072
 * characters and logs them in order at error level.
 */
package com.telletra.common_library.utils;

import android.util.Log;

public class LogUtil {
    /**
     * The default tag used by every one-argument overload.
     */
    public static final String TAG = "==========";

    public static void i(String msg) {
        // Replacing null with an empty string keeps a null message from ever reaching Log.
        if (msg == null) {
            msg = "";
        }
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.e(tag, msg);
    }

    public static void w(String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.w(tag, msg);
    }

    public static void v(String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.v(tag, msg);
    }

    /**
     * 分段输出长字符串,每段不超过3K,使用此方法全部输出完毕
     */
    public static void eAll(String tag, String longStr){
        // A null or empty tag makes eAll log nothing at all, without any error.
        if (tag == null || tag.length() == 0) {
            return;
        }
        if (longStr == null || longStr.length() == 0) {
            return;
        }

        // 3 * 1024 is 3072 characters; a message of that length or shorter is logged as one line.
        if (longStr.length() <= 3 * 1024) {
            LogUtil.e(tag, longStr);
        } else {
            // For example, 7000 characters give two chunks of 3072, and the last 856 are logged
            // after the loop. The loop stops once 3072 or fewer remain, so that final chunk is
            // never empty.
            while (longStr.length() > 3 * 1024) {
                String lLog = longStr.substring(0, 3 * 1024);
                longStr = longStr.substring(3 * 1024);
                LogUtil.e(tag, lLog);
            }

            LogUtil.e(tag, longStr);
        }
    }
}
