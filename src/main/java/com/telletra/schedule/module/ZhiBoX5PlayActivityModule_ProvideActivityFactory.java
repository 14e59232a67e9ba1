/*
 * Wraps ZhiBoX5PlayActivityModule.provideActivity as a Dagger Factory; get and the static method
 * both delegate to the module and reject a null Activity with NullPointerException.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhiBoX5PlayActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ZhiBoX5PlayActivityModule module;

  public ZhiBoX5PlayActivityModule_ProvideActivityFactory(ZhiBoX5PlayActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ZhiBoX5PlayActivityModule_ProvideActivityFactory create(ZhiBoX5PlayActivityModule module) {
    return new ZhiBoX5PlayActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Reads the module's activity at call time rather than capturing it, and needs no factory
   * instance.
   */
  public static Activity provideActivity(ZhiBoX5PlayActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
