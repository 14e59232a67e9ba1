package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns the Activity kept by a SlidingFragmentModule, consulting the module on each
 * get() and refusing null.
 */
public final class SlidingFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final SlidingFragmentModule module;

  public SlidingFragmentModule_ProvideActivityFactory(SlidingFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static SlidingFragmentModule_ProvideActivityFactory create(SlidingFragmentModule module) {
    return new SlidingFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(SlidingFragmentModule module) {
    // Throws NullPointerException with this message when the module was given a null Activity,
    // since the provider is not @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
