/*
 * Pairs an empty View with a Presenter typed to it through BasePresenter.
 */
package com.telletra.schedule.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

public interface ZhiBoPlayContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
