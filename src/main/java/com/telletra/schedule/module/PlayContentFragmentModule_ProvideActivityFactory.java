/*
 * Factory that returns the Activity stored in a PlayContentFragmentModule, going through the
 * module on each get() and refusing null.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayContentFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final PlayContentFragmentModule module;

  public PlayContentFragmentModule_ProvideActivityFactory(PlayContentFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PlayContentFragmentModule_ProvideActivityFactory create(
      PlayContentFragmentModule module) {
    return new PlayContentFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(PlayContentFragmentModule module) {
    // A module constructed with a null Activity makes this throw NullPointerException, because the
    // provider is not declared @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
