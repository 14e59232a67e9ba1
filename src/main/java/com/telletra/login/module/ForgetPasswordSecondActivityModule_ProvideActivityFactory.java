/*
 * Adapts the module's provideActivity to Factory. get() forwards to the static method, which
 * throws NullPointerException with the shown message if the module holds a null Activity.
 */
package com.telletra.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordSecondActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final ForgetPasswordSecondActivityModule module;

  public ForgetPasswordSecondActivityModule_ProvideActivityFactory(
      ForgetPasswordSecondActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ForgetPasswordSecondActivityModule_ProvideActivityFactory create(
      ForgetPasswordSecondActivityModule module) {
    return new ForgetPasswordSecondActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ForgetPasswordSecondActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
