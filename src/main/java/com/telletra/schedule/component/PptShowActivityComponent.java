/*
 * Declares the activity-scoped injector for PptShowActivity, fed by AppComponent and
 * PptShowActivityModule; the activity receives its dependencies through the single inject method.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.schedule.activity.PptShowActivity;
import com.telletra.schedule.module.PptShowActivityModule;

import dagger.Component;

/**
 * 本类主要用于，注入部件对象给注入目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = PptShowActivityModule.class)
@SuppressWarnings("all")
public interface PptShowActivityComponent {
    public abstract void inject(PptShowActivity activity);
}
