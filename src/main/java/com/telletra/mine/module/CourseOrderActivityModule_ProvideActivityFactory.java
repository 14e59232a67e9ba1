/*
 * Wraps the module's provideActivity in a Factory so the Activity binding can be supplied on
 * demand. Both get and the static provideActivity delegate to the module. Either one throws
 * NullPointerException if the module returns null.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseOrderActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final CourseOrderActivityModule module;

  public CourseOrderActivityModule_ProvideActivityFactory(CourseOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static CourseOrderActivityModule_ProvideActivityFactory create(CourseOrderActivityModule module) {
    return new CourseOrderActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(CourseOrderActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
