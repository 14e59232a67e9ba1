/*
 * Stand-in for Umeng's analytics MobclickAgent (the served umsdk common AAR fails bytecode
 * verification under Robolectric). Analytics reporting cannot reach its service here: this keeps
 * the session state the app reports (the page in front, the signed-in account) in memory.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static Context resumed;
    private static String profileId;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }
}
