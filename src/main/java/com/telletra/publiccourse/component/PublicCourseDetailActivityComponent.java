/*
 * Declares an activity-scoped component for PublicCourseDetailActivity. It depends on AppComponent
 * and uses PublicCourseDetailActivityModule, and its single method injects the activity.
 */
package com.telletra.publiccourse.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.publiccourse.activity.PublicCourseDetailActivity;
import com.telletra.publiccourse.module.PublicCourseDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = PublicCourseDetailActivityModule.class)
public interface PublicCourseDetailActivityComponent {
    void inject(PublicCourseDetailActivity activity);
}
