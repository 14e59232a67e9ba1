/*
 * Pairs the main screen's presenter with its view for two requests, the version update check and
 * the course id list. Each request has its own success callback with a bean and a failure callback
 * with no payload.
 */
package com.telletra.main.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.CourseIdBean;
import com.telletra.common_library.bean.UpdateVersionBean;

public interface MainContract {
    interface Presenter extends BasePresenter<View>{
        //获取版本更新信息
        void checkUpdate();
        //获取課马列表
        void getCourseIds();
    }

    interface View extends BaseView{
        //版本更新成功
        void checkUpdateSuccess(UpdateVersionBean bean);
        //版本更新失败
        void checkUpdateFailed();
        //获取課马成功
        void getCourseIdsSuccess(CourseIdBean bean);
        //获取課马失败
        void getCourseIdsFailed();
    }
}
