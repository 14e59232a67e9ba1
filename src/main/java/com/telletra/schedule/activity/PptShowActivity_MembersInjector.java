/*
 * Dagger members injector for PptShowActivity: it keeps a provider of the presenter and, on each
 * injectMembers call, gets one presenter from it and sets it on the activity through the base
 * activity's injectMPresenter helper.
 */
package com.telletra.schedule.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.schedule.presenter.PptShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PptShowActivity_MembersInjector implements MembersInjector<PptShowActivity> {
    private final Provider<PptShowPresenter> mPresenterProvider;

    public PptShowActivity_MembersInjector(Provider<PptShowPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PptShowActivity> create(Provider<PptShowPresenter> mPresenterProvider) {
        return new PptShowActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PptShowActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
