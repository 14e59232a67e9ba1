/*
 * Wraps PublicCourseDetailActivityModule.provideActivity as a Dagger Factory. get forwards to the
 * static provideActivity, which calls the module and throws a NullPointerException instead of
 * returning null. create and the static method let a component use a factory object or call the
 * provision directly.
 */
package com.telletra.publiccourse.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicCourseDetailActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final PublicCourseDetailActivityModule module;

    public PublicCourseDetailActivityModule_ProvideActivityFactory(PublicCourseDetailActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static PublicCourseDetailActivityModule_ProvideActivityFactory create(PublicCourseDetailActivityModule module) {
        return new PublicCourseDetailActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(PublicCourseDetailActivityModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
