/*
 * Exposes the module's stored Activity through a Factory. Both get and the static provideActivity
 * call the module each time, and they throw NullPointerException with the quoted message if it
 * returns null.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseShowActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final CourseShowActivityModule module;

  public CourseShowActivityModule_ProvideActivityFactory(CourseShowActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static CourseShowActivityModule_ProvideActivityFactory create(
      CourseShowActivityModule module) {
    return new CourseShowActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(CourseShowActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
