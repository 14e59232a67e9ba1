/*
 * Declares an activity-scoped Dagger component that injects OrderDetailActivity from
 * AppComponent's exposed objects plus OrderDetailActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.OrderDetailActivity;
import com.telletra.mine.module.OrderDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = OrderDetailActivityModule.class)
public interface OrderDetailActivityComponent {
    void inject(OrderDetailActivity activity);
}
