/*
 * Supplies PublicCourseDetailPreseneter instances through Dagger's Factory interface from an
 * HttpApi provider and a Context provider. get asks both providers on every call and constructs a
 * new presenter, so two requests give two separate instances. create wraps the providers in a
 * factory, and newInstance builds a presenter from an HttpApi and a Context already in hand.
 */
package com.telletra.publiccourse.presenter;

import android.content.Context;

import com.telletra.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicCourseDetailPreseneter_Factory implements Factory<PublicCourseDetailPreseneter> {
  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public PublicCourseDetailPreseneter_Factory(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicCourseDetailPreseneter get() {
    // Argument order follows the constructor: the API first, then the Context.
    return new PublicCourseDetailPreseneter(httpApiProvider.get(), contextProvider.get());
  }

  public static PublicCourseDetailPreseneter_Factory create(Provider<HttpApi> httpApiProvider,
      Provider<Context> contextProvider) {
    return new PublicCourseDetailPreseneter_Factory(httpApiProvider, contextProvider);
  }

  public static PublicCourseDetailPreseneter newInstance(HttpApi httpApi, Context context) {
    return new PublicCourseDetailPreseneter(httpApi, context);
  }
}
