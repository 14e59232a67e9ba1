/*
 * Empty JPush receiver subclass; every callback keeps JPushMessageReceiver's inherited behavior.
 */
package com.telletra.common_library.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

}
