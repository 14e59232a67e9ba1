/*
 * Declares the activity-scoped injector for SlidingFragment, fed by AppComponent and
 * SlidingFragmentModule; the fragment receives its dependencies through the single inject method.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.schedule.fragment.SlidingFragment;
import com.telletra.schedule.module.SlidingFragmentModule;

import dagger.Component;

/**
 * 本类主要用于，注入部件对象给注入目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = SlidingFragmentModule.class)
@SuppressWarnings("all")
public interface SlidingFragmentComponent {
    public abstract void inject(SlidingFragment fragment);
}
