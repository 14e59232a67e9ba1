/*
 * Dagger component for MainActivity: shared objects come from AppComponent, MainActivityModule
 * adds bindings under ActivityScope, and inject fills the activity's fields.
 */
package com.telletra.main.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.module.MainActivityModule;

import dagger.Component;

/**
 * description:MainActivity的component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainActivityModule.class)
public interface MainActivityComponent {
    void inject(MainActivity activity);
}
