/*
 * Contract with no methods: Presenter is typed to this View, so the two stay paired.
 */
package com.telletra.login.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

public interface UserHidenContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
