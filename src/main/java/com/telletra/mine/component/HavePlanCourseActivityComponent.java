/*
 * Declares an activity-scoped Dagger component whose inject fills a HavePlanCourseActivity using
 * AppComponent's exposed objects and HavePlanCourseActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.HavePlanCourseActivity;
import com.telletra.mine.module.HavePlanCourseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = HavePlanCourseActivityModule.class)
public interface HavePlanCourseActivityComponent {
    void inject(HavePlanCourseActivity activity);
}
