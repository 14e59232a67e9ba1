/*
 * Injects a CourseOrderActivity with its presenter. injectMembers takes a CourseOrderPreseneter
 * from the provider and hands it to BaseMVPActivity_MembersInjector.injectMPresenter, which sets
 * it on the activity.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.CourseOrderPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseOrderActivity_MembersInjector
        implements MembersInjector<CourseOrderActivity> {
    private final Provider<CourseOrderPreseneter> mPresenterProvider;

    public CourseOrderActivity_MembersInjector(
            Provider<CourseOrderPreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Returns the MembersInjector interface rather than this class, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<CourseOrderActivity> create(
            Provider<CourseOrderPreseneter> mPresenterProvider) {
        return new CourseOrderActivity_MembersInjector(mPresenterProvider);
    }

    /**
     * A presenter is requested on every call, so each activity instance gets whatever its binding
     * yields. This must run before the activity uses its presenter.
     */
    @Override
    public void injectMembers(CourseOrderActivity instance) {
        BaseMVPActivity_MembersInjector.injectMPresenter(
                instance, mPresenterProvider.get());
    }
}
