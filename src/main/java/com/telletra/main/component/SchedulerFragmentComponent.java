/*
 * Dagger component for the scheduler tab fragment, combining AppComponent's shared objects with
 * SchedulerFragmentModule's bindings under ActivityScope and filling the fragment through inject.
 */
package com.telletra.main.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.main.module.SchedulerFragmentModule;
import com.telletra.main.tab.SchedulerFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SchedulerFragmentModule.class)
public interface SchedulerFragmentComponent {
    void inject(SchedulerFragment fragment);
}
