/*
 * Exposes PublicCourseFragmentModule.provideActivity as a Factory so that a component can obtain
 * the Activity when needed; each get call consults the module again and stores nothing.
 */
package com.telletra.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicCourseFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final PublicCourseFragmentModule module;

  public PublicCourseFragmentModule_ProvideActivityFactory(PublicCourseFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PublicCourseFragmentModule_ProvideActivityFactory create(
      PublicCourseFragmentModule module) {
    return new PublicCourseFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(PublicCourseFragmentModule instance) {
    // A null Activity held by the module raises NullPointerException carrying this message at get
    // time rather than at construction.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
