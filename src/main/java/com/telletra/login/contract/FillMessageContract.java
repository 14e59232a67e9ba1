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
         * @param studentId
         */
        void registMethodSuccess(RegistBean bean, int studentId, String province, int provinceId, String city, int cityId, String grade);

        void registMethodFailed();

    }

    /**
     * The view given to getProvinceAndCity is the one expected back in getProvinceAndCitySuccess.
     * registMethod takes studentPwd as an int, so any leading zeros cannot be kept.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取省市区列表
         *
         * @param province
         */
        void getProvinceAndCity(String province, final android.view.View view);

        /**
         * 获取年级列表
         */
        void getGrade();

        /**
         * 注册接口1
         *
         * @param password   密码
         * @param phone      电话号码
         * @param studentId  学生id
         * @param studentPwd 学生密码
         * @param province   省份名
         * @param provinceId 省份id
         * @param city       城市名
         * @param cityId     城市id
         * @param school     学校名
         * @param className  班级名
         */
        void registMethod(String password, String phone, String studentId, int studentPwd,
                          String province, int provinceId, String city, int cityId,
                          String school, String className);

    }
}
