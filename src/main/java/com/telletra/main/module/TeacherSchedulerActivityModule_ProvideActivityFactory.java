/*
 * Dagger factory that hands out the Activity held by a TeacherSchedulerActivityModule. get()
 * delegates to the module through the static provideActivity helper.
 */
package com.telletra.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherSchedulerActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final TeacherSchedulerActivityModule module;

  public TeacherSchedulerActivityModule_ProvideActivityFactory(
      TeacherSchedulerActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static TeacherSchedulerActivityModule_ProvideActivityFactory create(
      TeacherSchedulerActivityModule module) {
    return new TeacherSchedulerActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(TeacherSchedulerActivityModule instance) {
    // If the module was built with a null Activity, this throws a NullPointerException when the
    // Activity is first requested, instead of injecting null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
