/*
 * Wraps MyCourseActivityModule.provideActivity as a Dagger Factory: get delegates to the static
 * provideActivity, which throws a NullPointerException instead of returning null. The static
 * create and provideActivity let callers build the factory from a module or call the provision
 * without a factory instance.
 */
package com.telletra.publiccourse.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCourseActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final MyCourseActivityModule module;

    public MyCourseActivityModule_ProvideActivityFactory(MyCourseActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static MyCourseActivityModule_ProvideActivityFactory create(MyCourseActivityModule module) {
        return new MyCourseActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(MyCourseActivityModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
