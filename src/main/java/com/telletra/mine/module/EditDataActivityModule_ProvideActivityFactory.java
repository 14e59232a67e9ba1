/*
 * Wraps provideActivity in a Factory. Both get and the static method delegate to the module on
 * every call and throw NullPointerException with the quoted message if it gives back null.
 */
package com.telletra.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditDataActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final EditDataActivityModule module;

  public EditDataActivityModule_ProvideActivityFactory(EditDataActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static EditDataActivityModule_ProvideActivityFactory create(
      EditDataActivityModule module) {
    return new EditDataActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(EditDataActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
