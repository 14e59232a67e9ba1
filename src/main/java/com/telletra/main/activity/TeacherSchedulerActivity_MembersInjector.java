/*
 * Fills TeacherSchedulerActivity's presenter. injectMembers takes an instance from the provider
 * each time it runs and hands it to BaseMVPActivity's injector, which sets mPresenter. create
 * gives the same result as the constructor.
 */
package com.telletra.main.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.main.presenter.TeacherSchedulerPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSchedulerActivity_MembersInjector implements MembersInjector<TeacherSchedulerActivity> {

    private final Provider<TeacherSchedulerPreseneter> mPresenterProvider;

    public TeacherSchedulerActivity_MembersInjector(Provider<TeacherSchedulerPreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TeacherSchedulerActivity> create(Provider<TeacherSchedulerPreseneter> mPresenterProvider) {
        return new TeacherSchedulerActivity_MembersInjector(mPresenterProvider);
    }


    @Override
    public void injectMembers(TeacherSchedulerActivity instance) {
        // Calls get on every injection, so whether a new presenter is made each time depends on
        // how the provider is scoped.
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
