/*
 * Exposes the success module's activity binding as a Factory. get goes through the static method,
 * which calls the module and turns a null activity into a NullPointerException with the message
 * shown.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandBoardConnectSuccessActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final HandBoardConnectSuccessActivityModule module;

  public HandBoardConnectSuccessActivityModule_ProvideActivityFactory(
      HandBoardConnectSuccessActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static HandBoardConnectSuccessActivityModule_ProvideActivityFactory create(
      HandBoardConnectSuccessActivityModule module) {
    return new HandBoardConnectSuccessActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(HandBoardConnectSuccessActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
