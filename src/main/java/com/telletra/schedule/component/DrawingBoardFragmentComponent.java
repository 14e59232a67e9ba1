/*
 * Declares the activity-scoped injector for DrawingBoardFragment, fed by AppComponent and
 * DrawingBoardFragmentModule; the fragment obtains its implementation through a builder and calls
 * inject on itself.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.schedule.fragment.DrawingBoardFragment;
import com.telletra.schedule.module.DrawingBoardFragmentModule;

import dagger.Component;

/**
 * 本类主要用于，注入部件对象给注入目标
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = DrawingBoardFragmentModule.class)
@SuppressWarnings("all")
public interface DrawingBoardFragmentComponent {
    public abstract void inject(DrawingBoardFragment fragment);
}
