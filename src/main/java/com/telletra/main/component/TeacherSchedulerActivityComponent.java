/*
 * Dagger component for the teacher scheduling activity; its implementation,
 * DaggerTeacherSchedulerActivityComponent, builds the HttpApi from AppComponent's network objects
 * and sets a new presenter on inject.
 */
package com.telletra.main.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.main.activity.TeacherSchedulerActivity;
import com.telletra.main.module.TeacherSchedulerActivityModule;

import dagger.Component;

/**
 * description:老师入口进入的排课页面component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeacherSchedulerActivityModule.class)
public interface TeacherSchedulerActivityComponent {
    void inject(TeacherSchedulerActivity activity);
}
