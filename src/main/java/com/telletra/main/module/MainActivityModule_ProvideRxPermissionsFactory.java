/*
 * Creates RxPermissions through MainActivityModule.provideRxPermissions, taking the Activity from
 * an injected provider at each get call. The static provideRxPermissions accepts an Activity
 * directly and applies the same non-null check.
 */
package com.telletra.main.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final MainActivityModule module;

  private final Provider<Activity> activityProvider;

  public MainActivityModule_ProvideRxPermissionsFactory(MainActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // The Activity is fetched first and passed on; with no caching here, each call makes a new
    // RxPermissions.
    return provideRxPermissions(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideRxPermissionsFactory create(MainActivityModule module,
      Provider<Activity> activityProvider) {
    return new MainActivityModule_ProvideRxPermissionsFactory(module, activityProvider);
  }

  public static RxPermissions provideRxPermissions(MainActivityModule instance, Activity activity) {
    // checkNotNull guards only the returned RxPermissions, not the Activity passed in.
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
