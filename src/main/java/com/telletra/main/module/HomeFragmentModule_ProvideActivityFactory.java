/*
 * Wraps HomeFragmentModule.provideActivity as a Factory so that a component can ask for the
 * Activity on demand; each get call goes back to the module, and nothing is cached here.
 */
package com.telletra.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideActivityFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static HomeFragmentModule_ProvideActivityFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(HomeFragmentModule instance) {
    // checkNotNull throws NullPointerException with this message if the module was built with a
    // null Activity.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
