/*
 * Pairs the PPT show view and presenter types; the presenter is bound to this View and neither
 * adds members beyond its base.
 */
package com.telletra.schedule.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

/**
 * 契约类
 */
public interface PptShowContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
