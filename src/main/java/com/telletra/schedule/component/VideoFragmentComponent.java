/*
 * Declares the activity-scoped injector for VideoFragment, fed by AppComponent and
 * VideoFragmentModule; the fragment obtains its implementation through a builder and calls inject
 * on itself.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.schedule.fragment.VideoFragment;
import com.telletra.schedule.module.VideoFragmentModule;

import dagger.Component;

/**
 * 本类主要用于，注入部件对象给注入目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = VideoFragmentModule.class)
@SuppressWarnings("all")
public interface VideoFragmentComponent {
    public abstract void inject(VideoFragment fragment);
}
