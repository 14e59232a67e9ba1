/*
 * Declares the activity-scoped Dagger component that depends on AppComponent, uses
 * TestCourseReservationActivityModule, and exposes one inject method for
 * TestCourseReservationActivity, implemented by Dagger's generated class.
 */
package com.telletra.home.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.home.activity.TestCourseReservationActivity;
import com.telletra.home.module.TestCourseReservationActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TestCourseReservationActivityModule.class)
public interface TestCourseReservationActivityComponent {
    //在component中声明inject(),注入到TargetActivity中
    void inject(TestCourseReservationActivity activity);

}
