/*
 * Declares the activity-scoped injector for ForgetPasswordSecondActivity, which draws on
 * AppComponent for shared objects and on ForgetPasswordSecondActivityModule for the Activity,
 * Retrofit and HttpApi bindings.
 */
package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.ForgetPasswordSecondActivity;
import com.telletra.login.module.ForgetPasswordSecondActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPasswordSecondActivityModule.class)
public interface ForgetPasswordSecondActivityComponent {
    void inject(final ForgetPasswordSecondActivity activity);
}
