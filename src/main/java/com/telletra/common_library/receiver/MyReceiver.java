/*
 * Handles JPush notification broadcasts and the boot broadcast. When a push notification is
 * opened, its extra JSON is parsed into a JPushBean, and the bean's type picks an ARouter
 * destination that is launched with push extras. When a notification merely arrives, the extra is
 * only stored. On boot, the JPush PushService is started so push handling resumes.
 */
package com.telletra.common_library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.service.PushService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telletra.common_library.bean.JPushBean;
import com.telletra.common_library.path.RouterPath;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.LogUtil;

import java.lang.reflect.Type;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Compared against the action last, only after both JPush actions have been ruled out.
     */
    static final String action_boot = "android.intent.action.BOOT_COMPLETED" ;
    /**
     * Holds the raw extra JSON of the latest notification broadcast handled by this instance;
     * starts empty.
     */
    private String message="";
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            // Only records the payload; no screen opens until the user taps the notification.
            message = bundle.getString("cn.jpush.android.EXTRA");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            message = bundle.getString("cn.jpush.android.EXTRA");
            LogUtil.e("==========", "========message===" + message);
            // Null or empty payloads skip parsing, so a notification without extras opens nothing.
            if (!TextUtils.isEmpty(message)){
                Type type = new TypeToken<JPushBean>()
                {
                }.getType();
                // Gson maps the JSON onto JPushBean; a payload of JSON null yields null and is
                // skipped by the check below.
                JPushBean jPushBean = new Gson().fromJson(message, type);
                if (jPushBean != null){
                    // Types 1, 3, 4 and 5 all open the main-activity path and type 2 opens the
                    // course-order path; any other type opens nothing.
                    if (jPushBean.getType() == 1){
                        // FLAG_ACTIVITY_NEW_TASK is needed because no Activity context is passed
                        // to navigation(); CLEAR_TOP reuses an existing instance and finishes the
                        // screens above it. isBackGroud carries the result of AppUtil's background
                        // check at tap time.
                        ARouter.getInstance()
                                .build(RouterPath.ROUTER_PATH_TO_MAINACTIVITY_SERVICE)
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withBoolean("isFromPush",true)
                                .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                                .navigation();
                    }else if (jPushBean.getType() == 2){
                        // Same extras and flags as the main path; only the destination differs.
                        ARouter.getInstance()
                                .build(RouterPath.ROUTER_PATH_TO_COURSEORDERACTIVITY_SERVICE)
                                .withBoolean("isFromPush",true)
                                .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                    }else if (jPushBean.getType() == 3){
                        ARouter.getInstance()
                                .build( RouterPath.ROUTER_PATH_TO_MAINACTIVITY_SERVICE)
                                .withBoolean("isFromPush",true)
                                .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                    }else if (jPushBean.getType() == 4){
                        ARouter.getInstance()
                                .build( RouterPath.ROUTER_PATH_TO_MAINACTIVITY_SERVICE)
                                .withBoolean("isFromPush",true)
                                .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                    }else if (jPushBean.getType() == 5){
                        ARouter.getInstance()
                                .build( RouterPath.ROUTER_PATH_TO_MAINACTIVITY_SERVICE)
                                .withBoolean("isFromPush",true)
                                .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                    }
                }
            }


        } else if (intent.getAction().equals(action_boot)){

            // An explicit intent to JPush's PushService restarts push handling after the device
            // boots.
            Intent i = new Intent(context, PushService.class);

            i.setAction("cn.jpush.android.service.PushReceiver");

            // Started from the receiver's context; the service receives the action set above.
            context.startService(i);

        }

    }


}
