/*
 * Exposes the connect module's activity binding as a Factory. get passes the module to the static
 * method, which returns the stored activity, or throws NullPointerException with the message shown
 * if that activity is null.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandBoardConnectActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final HandBoardConnectActivityModule module;

  public HandBoardConnectActivityModule_ProvideActivityFactory(HandBoardConnectActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static HandBoardConnectActivityModule_ProvideActivityFactory create(HandBoardConnectActivityModule module) {
    return new HandBoardConnectActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(HandBoardConnectActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
