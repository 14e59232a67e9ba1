/*
 * Declares the activity-scoped injector for UserProtocolActivity.
 * DaggerUserProtocolActivityComponent implements it, and its inject sets the activity's presenter
 * to a new UserProtocolPreseneter.
 */
package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.UserProtocolActivity;
import com.telletra.login.module.UserProtocolActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserProtocolActivityModule.class)
public interface UserProtocolActivityComponent {
    void inject(final UserProtocolActivity activity);
}
