/*
 * Declares the activity-scoped injector for CourseOrderActivity, drawing shared objects from
 * AppComponent and extra bindings from CourseOrderActivityModule.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.CourseOrderActivity;
import com.telletra.mine.module.CourseOrderActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseOrderActivityModule.class)
public interface CourseOrderActivityComponent {
    /**
     * Fills the activity's injectable members; call it before the activity uses them.
     */
    void inject(CourseOrderActivity courseOrderActivity);
}
