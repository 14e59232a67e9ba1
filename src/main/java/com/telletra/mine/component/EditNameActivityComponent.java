/*
 * Declares an activity-scoped Dagger component that combines AppComponent with
 * EditNameActivityModule bindings to inject an EditNameActivity's fields.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.EditNameActivity;
import com.telletra.mine.module.EditNameActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = EditNameActivityModule.class)
public interface EditNameActivityComponent {
    void inject(EditNameActivity activity);
}
