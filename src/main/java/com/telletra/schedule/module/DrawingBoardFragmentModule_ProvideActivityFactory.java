/*
 * Factory that yields the Activity held by a DrawingBoardFragmentModule, asking the module on each
 * get() and rejecting a null result.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawingBoardFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final DrawingBoardFragmentModule module;

  public DrawingBoardFragmentModule_ProvideActivityFactory(DrawingBoardFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static DrawingBoardFragmentModule_ProvideActivityFactory create(
      DrawingBoardFragmentModule module) {
    return new DrawingBoardFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(DrawingBoardFragmentModule module) {
    // Throws NullPointerException with this message when the module was built with a null
    // Activity, since the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
