/*
 * Dagger factory returning the Activity held by a RefundCourseActivityModule through its
 * provideActivity method.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundCourseActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final RefundCourseActivityModule module;

  public RefundCourseActivityModule_ProvideActivityFactory(RefundCourseActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static RefundCourseActivityModule_ProvideActivityFactory create(RefundCourseActivityModule module) {
    return new RefundCourseActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(RefundCourseActivityModule instance) {
    // A module built with a null Activity makes this throw a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
