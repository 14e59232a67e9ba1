/*
 * Declares the activity-scoped injector for RegistActivity, which draws dependencies from
 * AppComponent and RegistActivityModule; inject fills the activity's injectable members.
 */
package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.RegistActivity;
import com.telletra.login.module.RegistActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegistActivityModule.class)
public interface RegistActivityComponent {
    void inject(final RegistActivity activity);
}
