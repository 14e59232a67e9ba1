/*
 * Dagger members injector for ForgetPasswordActivity. injectMembers() asks the provider for a
 * presenter on every call and passes it to the base activity's injector, which sets mPresenter.
 * create() only wraps the provider in a new injector.
 */
package com.telletra.login.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.login.presenter.ForgetPasswordPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector
    implements MembersInjector<ForgetPasswordActivity> {
    private final Provider<ForgetPasswordPreseneter> mPresenterProvider;

    public ForgetPasswordActivity_MembersInjector(
            Provider<ForgetPasswordPreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForgetPasswordActivity> create(
            Provider<ForgetPasswordPreseneter> mPresenterProvider) {
        return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswordActivity instance) {
        // Only the presenter field is filled here; the activity's view fields are not touched by
        // this injector.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
