/*
 * Declares an activity-scoped Dagger component whose inject fills a ModifyPasswordActivity using
 * AppComponent's exposed objects and ModifyPasswordActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.ModifyPasswordActivity;
import com.telletra.mine.module.ModifyPasswordActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = ModifyPasswordActivityModule.class)
public interface ModifyPasswordActivityComponent {
    void inject(ModifyPasswordActivity activity);
}
