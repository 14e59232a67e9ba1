/*
 * Exposes MineFragmentModule.provideActivity as a Factory so that a component can request the
 * Activity on demand; each get call reaches the module again, and nothing is cached.
 */
package com.telletra.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final MineFragmentModule module;

  public MineFragmentModule_ProvideActivityFactory(MineFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MineFragmentModule_ProvideActivityFactory create(MineFragmentModule module) {
    return new MineFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MineFragmentModule instance) {
    // NullPointerException with this message follows when the module was given a null Activity.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
