/*
 * Dagger component for the home tab fragment: it takes shared objects from AppComponent, adds
 * HomeFragmentModule's bindings under ActivityScope, and fills the fragment's fields through
 * inject.
 */
package com.telletra.main.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.main.module.HomeFragmentModule;
import com.telletra.main.tab.HomeFragment;

import dagger.Component;

/**
 * description:HomeFragment的component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {
    void inject(HomeFragment fragment);
}
