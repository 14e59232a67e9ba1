/*
 * Dagger factory for ReservationSuccessActivityModule.provideActivity. Both get() and the static
 * provideActivity return the module's stored Activity, and a null one throws NullPointerException
 * with the message shown.
 */
package com.telletra.home.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationSuccessActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ReservationSuccessActivityModule module;

  public ReservationSuccessActivityModule_ProvideActivityFactory(ReservationSuccessActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  /**
   * create and the public constructor are interchangeable; neither checks the module, so a null
   * module fails only when get() is called.
   */
  public static ReservationSuccessActivityModule_ProvideActivityFactory create(ReservationSuccessActivityModule module) {
    return new ReservationSuccessActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ReservationSuccessActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
