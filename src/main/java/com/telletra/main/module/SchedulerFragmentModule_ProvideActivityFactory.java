/*
 * Exposes SchedulerFragmentModule.provideActivity as a Factory so that a component can request the
 * Activity on demand; each get call returns to the module, and nothing is cached here.
 */
package com.telletra.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final SchedulerFragmentModule module;

  public SchedulerFragmentModule_ProvideActivityFactory(SchedulerFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static SchedulerFragmentModule_ProvideActivityFactory create(
      SchedulerFragmentModule module) {
    return new SchedulerFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(SchedulerFragmentModule instance) {
    // If the module holds a null Activity, this throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
