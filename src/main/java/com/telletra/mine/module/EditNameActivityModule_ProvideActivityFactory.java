/*
 * Dagger factory for the module's Activity binding: get() and the static provideActivity both end
 * in module.provideActivity(), and the static form lets a component get the value without a
 * factory instance.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNameActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final EditNameActivityModule module;

  public EditNameActivityModule_ProvideActivityFactory(EditNameActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static EditNameActivityModule_ProvideActivityFactory create(EditNameActivityModule module) {
    return new EditNameActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(EditNameActivityModule module) {
    // Throws NullPointerException with this message when the module was built with a null
    // Activity.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
