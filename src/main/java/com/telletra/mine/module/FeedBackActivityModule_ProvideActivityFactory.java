/*
 * Dagger factory for the module's Activity binding; get() calls the static provideActivity, which
 * reads module.provideActivity() and lets a component use the binding without a factory object.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackActivityModule_ProvideActivityFactory
        implements Factory<Activity> {
    private final FeedBackActivityModule module;

    public FeedBackActivityModule_ProvideActivityFactory(FeedBackActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static FeedBackActivityModule_ProvideActivityFactory create(
            FeedBackActivityModule module) {
        return new FeedBackActivityModule_ProvideActivityFactory(module);
    }

    public static Activity provideActivity(FeedBackActivityModule module) {
        // Throws NullPointerException with this message if the module was given a null Activity.
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
