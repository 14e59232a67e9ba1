/*
 * Pairs setting a grade with callbacks. Success takes a BaseBean plus the same gradeId and
 * gradeName that the request takes, while failure carries nothing.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;

/**
 * <p>name：SelectGradeContract</p>
 * <p>status：选择年级的契约类</p>
 */

public interface SelectGradeContract {
    interface View extends BaseView {
        void setGradeMethodSuccess(BaseBean baseBean, int gradeId, String gradeName);

        void setGradeMethodFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void setGradeMethod(int gradeId, String gradeName);
    }
}
