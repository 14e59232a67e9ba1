/*
 * Wraps ZhiBoPlayActivityModule.provideActivity as a Dagger Factory; get and the static method
 * both call the module and turn a null Activity into NullPointerException.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhiBoPlayActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ZhiBoPlayActivityModule module;

  public ZhiBoPlayActivityModule_ProvideActivityFactory(ZhiBoPlayActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ZhiBoPlayActivityModule_ProvideActivityFactory create(ZhiBoPlayActivityModule module) {
    return new ZhiBoPlayActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Lets callers obtain the activity without a factory instance; the module's field is read at
   * call time, not captured here.
   */
  public static Activity provideActivity(ZhiBoPlayActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
