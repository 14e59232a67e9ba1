/*
 * Declares an activity-scoped Dagger component that takes app-wide objects from AppComponent and
 * bindings from EditDataActivityModule to inject EditDataActivity.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.EditDataActivity;
import com.telletra.mine.module.EditDataActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = EditDataActivityModule.class)
public interface EditDataActivityComponent {
    void inject(EditDataActivity activity);
}
