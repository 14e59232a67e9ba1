/*
 * Declares an activity-scoped Dagger component that injects FeedBackActivity from AppComponent's
 * exposed objects and FeedBackActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.FeedBackActivity;
import com.telletra.mine.module.FeedBackActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = FeedBackActivityModule.class)
public interface FeedBackActivityComponent {
    void inject(FeedBackActivity activity);
}
