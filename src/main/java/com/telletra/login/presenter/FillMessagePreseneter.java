/*
 * Sends the three requests behind the sign-up details screen: the province and city list, the
 * grade list, and the final registration. Each method builds a sorted parameter map and a header
 * map with AppUtil, passes the request from httpApi to NetUtils.postMethod together with mContext
 * and mView, and hands the result to addSubscribe from RxPresenter. Outcomes reach the screen only
 * through mView's success or failed callbacks, and the failure callbacks never receive the
 * Throwable.
 */
package com.telletra.login.presenter;

import android.content.Context;
import android.view.View;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.GradeListBean;
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.RegistBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.login.contract.FillMessageContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 注册：填写个人信息（地区、年级、姓名、密码）
 */
public class FillMessagePreseneter extends RxPresenter<FillMessageContract.View> implements FillMessageContract.Presenter {

    /**
     * Injected by Dagger and the only source of request objects for every call in this presenter.
     */
    private HttpApi httpApi;
    /**
     * Passed unchanged to every NetUtils.postMethod call, together with mView.
     */
    private Context mContext;

    @Inject
    public FillMessagePreseneter(HttpApi httpApi, Context mContext) {
        this.httpApi = httpApi;
        this.mContext = mContext;
    }

    /**
     * 获取省市
     *
     * @param phone 注册的手机号
     * @param view  点击的地区按钮，原样回传
     */
    @Override
    public void getProvinceAndCity(String phone, final View view) {
        // The parameter map is built with false and an empty string, unlike registMethod, which
        // passes true and the phone. Here the phone only reaches the header map.
        TreeMap<String, String> map = AppUtil.getParamMap(false, "");
        Map<String, String> headMap = AppUtil.getHeadMap(false, phone);
        // The listener captures the clicked view and hands it back in getProvinceAndCitySuccess,
        // so the screen can tell which button started the request.
        addSubscribe(NetUtils.postMethod(httpApi.getProvinceAndCity(headMap, map), mContext, mView, new NetUtils.BaseNetListener<ProvinceAndCityBean>() {
            @Override
            public void onSuccess(ProvinceAndCityBean bean) {
                mView.getProvinceAndCitySuccess(bean, view);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped. The view learns only that the call failed.
                mView.getProvinceAndCityFailed();
            }
        }));
    }

    /**
     * 获取年级
     */
    @Override
    public void getGrade() {
        // getGrade takes no phone, so both maps are built with false and an empty string.
        TreeMap map = AppUtil.getParamMap(false, "");
        Map headMap = AppUtil.getHeadMap(false, "");
        addSubscribe(NetUtils.postMethod(httpApi.getGrade(headMap, map), mContext, mView, new NetUtils.BaseNetListener<GradeListBean>() {
            @Override
            public void onSuccess(GradeListBean bean) {
                mView.getGradeSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getGradeFailed();
            }
        }));
    }

    /**
     * 注册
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
     * @param name            学生姓名
     */
    @Override
    public void registMethod(final String phone, String password, String confirmPassword, final int gradeId,
                             final String gradeName, final int provinceId, final String provinceName, final int cityId,
                             final String cityName, String name) {
        TreeMap map = AppUtil.getParamMap(true, phone);
        // Concatenating with "" turns each value into a string. A null password becomes the text
        // "null" instead of throwing, and an int such as gradeId 3 becomes "3".
        map.put("password", "" + password);
        map.put("confirmPassword", "" + confirmPassword);
        map.put("gradeId", "" + gradeId);
        map.put("gradeName", "" + gradeName);
        map.put("provinceId", "" + provinceId);
        // The server keys differ from the parameter names. provinceName is sent as "province",
        // cityName as "city", and name as "stuName".
        map.put("province", "" + provinceName);
        map.put("cityId", "" + cityId);
        map.put("city", "" + cityName);
        map.put("stuName", "" + name);
        Map headMap = AppUtil.getHeadMap(false, phone);
        addSubscribe(NetUtils.postMethod(httpApi.regist(headMap, map), mContext, mView, new NetUtils.BaseNetListener<RegistBean>() {
            @Override
            public void onSuccess(RegistBean bean) {
                // The grade and region values are final so the listener can return them unchanged
                // alongside the RegistBean. They come from the caller, not from the server reply.
                mView.registMethodSuccess(bean, gradeId, gradeName, provinceId, provinceName, cityId, cityName);
            }

            @Override
            public void onError(Throwable e) {
                mView.registMethodFailed();
            }
        }));
    }
}
