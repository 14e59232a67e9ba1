/*
 * Reports whether the device has a connected network by asking the system connectivity service for
 * its active network.
 */
package com.telletra.common_library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @ClassName AppNetWorkUtil
 * @Description 网络状态工具类
 */
public class AppNetWorkUtil {

    private AppNetWorkUtil() {
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network, or one that exists but is not connected, both give false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
