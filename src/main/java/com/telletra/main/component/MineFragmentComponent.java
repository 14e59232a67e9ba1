/*
 * Dagger component for the mine tab fragment: shared objects come from AppComponent,
 * MineFragmentModule adds its bindings under ActivityScope, and inject fills the fragment's
 * fields.
 */
package com.telletra.main.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.main.module.MineFragmentModule;
import com.telletra.main.tab.MineFragment;

import dagger.Component;

/**
 * description:MineFragment的component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineFragmentModule.class)
public interface MineFragmentComponent {
    void inject(MineFragment fragment);
}
