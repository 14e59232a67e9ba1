/*
 * Declares an activity-scoped Dagger component whose inject fills an EquipmentOrderActivity using
 * AppComponent's exposed objects and EquipmentOrderActivityModule's bindings.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.EquipmentOrderActivity;
import com.telletra.mine.module.EquipmentOrderActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = EquipmentOrderActivityModule.class)
public interface EquipmentOrderActivityComponent {
    void inject(EquipmentOrderActivity activity);
}
