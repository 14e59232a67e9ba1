/*
 * Dagger members injector that puts a presenter into FillMessageActivity. injectMembers() takes
 * one presenter from the provider on each call and hands it to the base activity's injector, which
 * sets the mPresenter field. create() just wraps the provider.
 */
package com.telletra.login.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.login.presenter.FillMessagePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillMessageActivity_MembersInjector
    implements MembersInjector<FillMessageActivity> {
    private final Provider<FillMessagePreseneter> mPresenterProvider;

    public FillMessageActivity_MembersInjector(Provider<FillMessagePreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FillMessageActivity> create(
            Provider<FillMessagePreseneter> mPresenterProvider) {
        return new FillMessageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FillMessageActivity instance) {
        // Only the presenter is injected here; the activity's other fields are left as they are.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
