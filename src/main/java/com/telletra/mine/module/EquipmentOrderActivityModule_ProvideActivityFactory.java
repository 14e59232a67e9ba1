/*
 * Dagger factory that serves the module's Activity binding; get() forwards to the static
 * provideActivity, which calls module.provideActivity() so a component can also use it directly
 * without creating this factory.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EquipmentOrderActivityModule_ProvideActivityFactory
        implements Factory<Activity> {
    private final EquipmentOrderActivityModule module;

    public EquipmentOrderActivityModule_ProvideActivityFactory(
            EquipmentOrderActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static EquipmentOrderActivityModule_ProvideActivityFactory create(
            EquipmentOrderActivityModule module) {
        return new EquipmentOrderActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(EquipmentOrderActivityModule module) {
        // If the module holds a null Activity, this throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
