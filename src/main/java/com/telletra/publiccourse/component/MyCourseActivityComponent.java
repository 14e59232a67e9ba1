/*
 * Declares an activity-scoped component that injects MyCourseActivity. It draws shared objects
 * from AppComponent and activity-specific bindings from MyCourseActivityModule.
 */
package com.telletra.publiccourse.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.publiccourse.activity.MyCourseActivity;
import com.telletra.publiccourse.module.MyCourseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCourseActivityModule.class)
public interface MyCourseActivityComponent {
    void inject(MyCourseActivity activity);
}
