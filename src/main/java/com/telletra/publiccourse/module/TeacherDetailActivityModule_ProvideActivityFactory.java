/*
 * Wraps TeacherDetailActivityModule.provideActivity as a Dagger Factory. get delegates to the
 * static provideActivity, which asks the module for its activity and throws a NullPointerException
 * with the message below if the module returns null. create builds the factory from a module.
 */
package com.telletra.publiccourse.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherDetailActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final TeacherDetailActivityModule module;

    public TeacherDetailActivityModule_ProvideActivityFactory(TeacherDetailActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static TeacherDetailActivityModule_ProvideActivityFactory create(TeacherDetailActivityModule module) {
        return new TeacherDetailActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(TeacherDetailActivityModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
