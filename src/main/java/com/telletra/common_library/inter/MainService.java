/*
 * ARouter provider contract that callers resolve by interface to start a main screen with a type
 * string, open a scheduler, or finish screens.
 */
package com.telletra.common_library.inter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainService extends IProvider {
    void startNewMainActivity(Context context, String type);

    void gotoScheduler(Context context);

    void finishTeacherSchedulerActivity();//结束TeacherSchedulerActivity

    void finishMainActivity();//结束MainActivity
}
