package com.telletra.login.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.GradeListBean;
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.RegistBean;

public interface FillMessageContract {
    /**
     * The Failed callbacks take no arguments, so the screen learns only that a request did not
     * succeed, with no error detail.
     */
    interface View extends BaseView {
        /**
         * 获取省市区列表结果
         *
         * @param bean
         * @param view
         */
        void getProvinceAndCitySuccess(ProvinceAndCityBean bean, android.view.View view);

        void getProvinceAndCityFailed();

        /**
         * 获取年级列表结果
         *
         * @param bean
         */
        void getGradeSuccess(GradeListBean bean);

        void getGradeFailed();

        /**
         * 注册结果
         *
         * @param bean
         * @param gradeId
         */
        void registMethodSuccess(RegistBean bean, int gradeId, String gradeName, int provinceId, String provinceName, int cityId, String cityName);

        void registMethodFailed();

    }

    /**
     * The view given to getProvinceAndCity is the one expected back in getProvinceAndCitySuccess.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取省市区列表
         *
         * @param phone
         */
        void getProvinceAndCity(String phone, final android.view.View view);

        /**
         * 获取年级列表
         */
        void getGrade();

        /**
         * 注册接口1
         *
         * @param phone           电话号码
         * @param password        密码
         * @param confirmPassword 确认密码
         * @param gradeId         年级id
         * @param gradeName       年级名
         * @param provinceId      省份id
         * @param provinceName    省份名
         * @param cityId          城市id
         * @param cityName        城市名
         * @param name            姓名
         */
        void registMethod(String phone, String password, String confirmPassword, int gradeId,
                          String gradeName, int provinceId, String provinceName, int cityId,
                          String cityName, String name);

    }
}
