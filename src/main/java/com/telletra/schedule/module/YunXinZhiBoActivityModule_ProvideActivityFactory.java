/*
 * Dagger Factory for the Activity bound in YunXinZhiBoActivityModule. get() delegates to the
 * static provideActivity, which calls the module and throws NullPointerException with the message
 * below if it returns null.
 */
package com.telletra.schedule.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YunXinZhiBoActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final YunXinZhiBoActivityModule module;

  public YunXinZhiBoActivityModule_ProvideActivityFactory(YunXinZhiBoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Each call goes back to the module; nothing is cached here.
    return provideActivity(module);
  }

  public static YunXinZhiBoActivityModule_ProvideActivityFactory create(
      YunXinZhiBoActivityModule module) {
    return new YunXinZhiBoActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(YunXinZhiBoActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
