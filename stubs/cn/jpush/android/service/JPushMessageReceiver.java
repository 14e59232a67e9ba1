/*
 * Stand-in for JPush's JPushMessageReceiver: the base receiver of the SDK's callbacks. The push
 * service cannot run here, so no callback arrives; broadcasts to it are accepted and dropped.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
