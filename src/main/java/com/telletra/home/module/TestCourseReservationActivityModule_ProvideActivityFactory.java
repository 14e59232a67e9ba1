/*
 * Dagger factory for TestCourseReservationActivityModule.provideActivity. get() and the static
 * provideActivity both return the Activity stored in the module, and a null Activity throws
 * NullPointerException with the message shown.
 */
package com.telletra.home.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestCourseReservationActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final TestCourseReservationActivityModule module;

  public TestCourseReservationActivityModule_ProvideActivityFactory(
      TestCourseReservationActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  /**
   * Equivalent to the public constructor; the module is not checked, so a null module surfaces
   * only once get() runs.
   */
  public static TestCourseReservationActivityModule_ProvideActivityFactory create(
      TestCourseReservationActivityModule module) {
    return new TestCourseReservationActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(TestCourseReservationActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
