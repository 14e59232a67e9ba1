/*
 * Declares an activity-scoped Dagger component that injects SelectGradeActivity from
 * AppComponent's exposed objects plus SelectGradeActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.SelectGradeActivity;
import com.telletra.mine.module.SelectGradeActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = SelectGradeActivityModule.class)
public interface SelectGradeActivityComponent {
    void inject(SelectGradeActivity activity);
}
