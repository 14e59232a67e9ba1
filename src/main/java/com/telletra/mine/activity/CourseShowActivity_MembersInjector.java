/*
 * Supplies CourseShowActivity's dependencies: each injectMembers call takes a presenter from the
 * provider and passes it to the base activity's injector, which stores it in mPresenter.
 */
package com.telletra.mine.activity;

import com.telletra.common_library.base.BaseMVPActivity_MembersInjector;
import com.telletra.mine.presenter.CourseShowPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseShowActivity_MembersInjector
        implements MembersInjector<CourseShowActivity> {
    private final Provider<CourseShowPreseneter> mPresenterProvider;

    public CourseShowActivity_MembersInjector(
            Provider<CourseShowPreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseShowActivity> create(
            Provider<CourseShowPreseneter> mPresenterProvider) {
        return new CourseShowActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseShowActivity instance) {
        // Whether get() returns a fresh or a shared presenter depends on the provider's scope.
        BaseMVPActivity_MembersInjector.injectMPresenter(
                instance, mPresenterProvider.get());
    }
}
