/*
 * Keeps one process-wide stack of live activities, filled and emptied through addActivity and
 * removeActivity, and lets any caller finish every tracked activity of one exact class.
 */
package com.telletra.common_library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * @ClassName AppActivityTaskManager
 * @Description 管理打开的activity，BaseActivity创建时加入、销毁时移除
 */
public class AppActivityTaskManager {
    private static final AppActivityTaskManager INSTANCE = new AppActivityTaskManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppActivityTaskManager() {
    }

    public static AppActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定类的所有activity
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removals from the stack while looping cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(INSTANCE.activityStack)) {
            // Exact class match, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
