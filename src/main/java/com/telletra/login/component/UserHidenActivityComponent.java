package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.UserHidenActivity;
import com.telletra.login.module.UserHidenActivityModule;

import dagger.Component;

/**
 * Graph for UserHidenActivity. An AppComponent is required, and ActivityScope bindings are
 * built once per component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserHidenActivityModule.class)
public interface UserHidenActivityComponent {
    void inject(final UserHidenActivity activity);
}
