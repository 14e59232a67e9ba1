/*
 * Dagger factory returning the Activity held by a MyCourseTimeActivityModule through its
 * provideActivity method.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCourseTimeActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyCourseTimeActivityModule module;

  public MyCourseTimeActivityModule_ProvideActivityFactory(MyCourseTimeActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyCourseTimeActivityModule_ProvideActivityFactory create(MyCourseTimeActivityModule module) {
    return new MyCourseTimeActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyCourseTimeActivityModule instance) {
    // A module built with a null Activity fails here with a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
