/*
 * Pairs an empty view and presenter contract for the reservation-success screen, adding nothing
 * beyond what BaseView and BasePresenter already declare.
 */
package com.telletra.home.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

public interface ReservationSuccessContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
