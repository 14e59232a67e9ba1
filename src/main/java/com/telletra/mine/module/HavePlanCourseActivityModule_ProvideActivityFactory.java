/*
 * Dagger factory exposing the module's Activity binding; get() forwards to the static
 * provideActivity, which calls module.provideActivity() and can also be used by a component
 * directly, without making this factory.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HavePlanCourseActivityModule_ProvideActivityFactory
        implements Factory<Activity> {
    private final HavePlanCourseActivityModule module;

    public HavePlanCourseActivityModule_ProvideActivityFactory(
            HavePlanCourseActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static HavePlanCourseActivityModule_ProvideActivityFactory create(
            HavePlanCourseActivityModule module) {
        return new HavePlanCourseActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(HavePlanCourseActivityModule module) {
        // Throws NullPointerException with this message if the module holds a null Activity.
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
