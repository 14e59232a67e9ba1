/*
 * Implements MainService and registers it under the router path /main/service. It closes
 * MainActivity or TeacherSchedulerActivity through the shared AppActivityTaskManager. It also
 * starts MainActivity with intent extras that select what that screen opens with.
 */
package com.telletra.main.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.inter.MainService;
import com.telletra.common_library.utils.AppActivityTaskManager;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.activity.TeacherSchedulerActivity;

@Route(path = "/main/service")
public class MainProvider implements MainService {
    /**
     * There is nothing to set up; the empty body only satisfies the interface.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void finishMainActivity() {
        AppActivityTaskManager.finishActivity(MainActivity.class);
    }
    @Override
    public void finishTeacherSchedulerActivity() {
        AppActivityTaskManager.finishActivity(TeacherSchedulerActivity.class);
    }
    @Override
    public void startNewMainActivity(Context context,String whichFragment) {
        Intent intent = new Intent(context,MainActivity.class);
        // NEW_TASK is required when the context is not an Activity; RESET_TASK_IF_NEEDED can reset
        // an existing task when it is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The caller's string becomes the extra key, and its value is always true.
        intent.putExtra(whichFragment,true);
        context.startActivity(intent);
    }
    @Override
    public void gotoScheduler(Context context){

        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces any earlier flags. CLEAR_TOP finishes the activities stacked above an
        // existing MainActivity, so that instance comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromPush", true);
        intent.putExtra("flag", 1);
        // Records whether the app was in the background at the moment of the call, checked through
        // the application context.
        intent.putExtra("isBackGroud", AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()));
        context.startActivity(intent);

    }
}
