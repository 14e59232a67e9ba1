/*
 * Declares the activity-scoped injector for ForgetPasswordActivity, which combines shared objects
 * from AppComponent with the Activity, Retrofit and HttpApi bindings of
 * ForgetPasswordActivityModule.
 */
package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.ForgetPasswordActivity;
import com.telletra.login.module.ForgetPasswordActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPasswordActivityModule.class)
public interface ForgetPasswordActivityComponent {
    void inject(final ForgetPasswordActivity activity);
}
