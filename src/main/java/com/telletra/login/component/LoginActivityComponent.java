/*
 * Declares the activity-scoped injector for LoginActivity, which draws dependencies from
 * AppComponent and LoginActivityModule; inject fills the activity's injectable members.
 */
package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.LoginActivity;
import com.telletra.login.module.LoginActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginActivityModule.class)
public interface LoginActivityComponent {
    void inject(final LoginActivity activity);
}
