/*
 * Pairs the mine screen's presenter with its view for three independent requests: the version
 * update check, the user's personal info and the customer service info.
 */
package com.telletra.main.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.CustomerServiceBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.bean.UserInfoBean;

/**
 * description:契约
 */
public interface MineContract {
    interface Presenter extends BasePresenter<View>{
        //检查版本更新
        void checkUpdate();
        //获取个人信息
        void getUserInfo();
        //获取客服信息
        void getCustomerServiceInfo();
    }

    /**
     * Each request maps to one success callback carrying its bean and one failure callback with no
     * payload, so a failure does not say why it failed.
     */
    interface View extends BaseView{
        //版本更新成功
        void checkUpdateSuccess(UpdateVersionBean bean);
        //版本更新失败
        void checkUpdateFailed();
        //获取个人信息成功
        void getUserInfoSuccess(UserInfoBean bean);
        //获取个人信息失败
        void getUserInfoFailed();
        //获取客服信息成功
        void getCustomerServiceInfoSuccess(CustomerServiceBean bean);
        //获取客服信息失败
        void getCustomerServiceInfoFailed();
    }
}
