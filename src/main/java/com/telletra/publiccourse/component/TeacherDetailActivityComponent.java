/*
 * Declares an activity-scoped component whose single method injects a TeacherDetailActivity. It
 * combines AppComponent objects with TeacherDetailActivityModule bindings.
 */
package com.telletra.publiccourse.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.publiccourse.activity.TeacherDetailActivity;
import com.telletra.publiccourse.module.TeacherDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = TeacherDetailActivityModule.class)
public interface TeacherDetailActivityComponent {
    void inject(TeacherDetailActivity activity);
}
