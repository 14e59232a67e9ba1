/*
 * Ties a presenter to the activity's lifetime. After BaseActivity's view setup, the subclass
 * injects mPresenter, which is then attached to this activity, and onDestroy detaches it before
 * the base teardown runs.
 */
package com.telletra.common_library.base;

import javax.inject.Inject;

/**
 * description:MVP页面的基类。initInject()注入presenter并绑定View，都在initialize()之前完成
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    @Inject
    protected T mPresenter;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // A subclass that injects nothing leaves mPresenter null, and then the attach is skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /** 注入presenter */
    protected abstract void initInject();
}
