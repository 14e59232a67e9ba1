/*
 * Dagger Factory that hands out the Activity held by a VideoFragmentModule. Both get() and the
 * static provideActivity go through one null check, so a null from the module throws
 * NullPointerException instead of being injected.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final VideoFragmentModule module;

  public VideoFragmentModule_ProvideActivityFactory(VideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // No caching: each call asks the module again.
    return provideActivity(module);
  }

  public static VideoFragmentModule_ProvideActivityFactory create(VideoFragmentModule module) {
    return new VideoFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(VideoFragmentModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
