/*
 * Declares the activity-scoped injector for FillMessageActivity, which takes shared objects from
 * AppComponent and its Activity, Retrofit and HttpApi bindings from FillMessageActivityModule.
 */
package com.telletra.login.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.login.activity.FillMessageActivity;
import com.telletra.login.module.FillMessageActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FillMessageActivityModule.class)
public interface FillMessageActivityComponent {
    void inject(final FillMessageActivity activity);
}
