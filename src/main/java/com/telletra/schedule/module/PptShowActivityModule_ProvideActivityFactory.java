package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that hands out the Activity held by a PptShowActivityModule, calling the module each
 * time and refusing null.
 */
public final class PptShowActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PptShowActivityModule module;

  public PptShowActivityModule_ProvideActivityFactory(PptShowActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PptShowActivityModule_ProvideActivityFactory create(PptShowActivityModule module) {
    return new PptShowActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(PptShowActivityModule module) {
    // NullPointerException with this message follows if the module holds a null Activity, as the
    // provider is not @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
