/*
 * Adapts the module's provideActivity to Factory. get() delegates to the static method, which
 * throws NullPointerException if the module was constructed with a null Activity.
 */
package com.telletra.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FillMessageActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final FillMessageActivityModule module;

  public FillMessageActivityModule_ProvideActivityFactory(FillMessageActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static FillMessageActivityModule_ProvideActivityFactory create(
      FillMessageActivityModule module) {
    return new FillMessageActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(FillMessageActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
