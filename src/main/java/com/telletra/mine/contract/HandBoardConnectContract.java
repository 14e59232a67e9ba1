/*
 * Pairs the connect screen's View and Presenter types. Neither adds members to the base MVP
 * interfaces.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

/**
 * @Description: 连接手板契约类
 */
public interface HandBoardConnectContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View>{
    }
}
