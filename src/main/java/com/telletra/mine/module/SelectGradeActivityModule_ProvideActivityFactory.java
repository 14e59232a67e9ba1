/*
 * Dagger factory returning the Activity held by a SelectGradeActivityModule through its
 * provideActivity method.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectGradeActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SelectGradeActivityModule module;

  public SelectGradeActivityModule_ProvideActivityFactory(SelectGradeActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static SelectGradeActivityModule_ProvideActivityFactory create(SelectGradeActivityModule module) {
    return new SelectGradeActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(SelectGradeActivityModule instance) {
    // If the module holds a null Activity, this throws a NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
