/*
 * Declares the activity-scoped injector for CourseShowActivity, combining AppComponent's shared
 * objects with bindings from CourseShowActivityModule.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.CourseShowActivity;
import com.telletra.mine.module.CourseShowActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseShowActivityModule.class)
public interface CourseShowActivityComponent {
    /**
     * Populates the activity's injectable members, so it must run before they are read.
     */
    void inject(CourseShowActivity courseShowActivity);
}
