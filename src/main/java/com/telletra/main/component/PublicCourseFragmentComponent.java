/*
 * Dagger component for the public course fragment: it depends on AppComponent for shared objects,
 * takes bindings from PublicCourseFragmentModule under ActivityScope, and fills the fragment
 * through inject.
 */
package com.telletra.main.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.main.module.PublicCourseFragmentModule;
import com.telletra.main.tab.PublicCourseFragment;

import dagger.Component;

/**
 * description:PublicCourseFragment的component
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PublicCourseFragmentModule.class)
public interface PublicCourseFragmentComponent {
    void inject(PublicCourseFragment fragment);
}
