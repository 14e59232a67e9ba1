/*
 * Supplies TeacherDetailPreseneter instances through Dagger's Factory interface from an HttpApi
 * provider and a Context provider. get reads both providers on each call and builds a new
 * presenter every time. create wraps a pair of providers in a factory, and newInstance builds a
 * presenter directly from an HttpApi and a Context already in hand.
 */
package com.telletra.publiccourse.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherDetailPreseneter_Factory implements Factory<TeacherDetailPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public TeacherDetailPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeacherDetailPreseneter get() {
    // Argument order follows the constructor: the API first, then the Context.
    return new TeacherDetailPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static TeacherDetailPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new TeacherDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static TeacherDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new TeacherDetailPreseneter(httpApi, context);
  }
}
