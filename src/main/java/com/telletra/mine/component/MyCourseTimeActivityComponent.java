/*
 * Declares an activity-scoped Dagger component that injects MyCourseTimeActivity from
 * AppComponent's exposed objects plus MyCourseTimeActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.MyCourseTimeActivity;
import com.telletra.mine.module.MyCourseTimeActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = MyCourseTimeActivityModule.class)
public interface MyCourseTimeActivityComponent {
    void inject(MyCourseTimeActivity activity);
}
