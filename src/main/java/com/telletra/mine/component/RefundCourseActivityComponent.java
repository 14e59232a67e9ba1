/*
 * Declares an activity-scoped Dagger component that injects RefundCourseActivity from
 * AppComponent's exposed objects plus RefundCourseActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.RefundCourseActivity;
import com.telletra.mine.module.RefundCourseActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = RefundCourseActivityModule.class)
public interface RefundCourseActivityComponent {
    void inject(RefundCourseActivity activity);
}
