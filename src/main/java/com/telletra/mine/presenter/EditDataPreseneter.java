/*
 * Backs profile editing with four independent requests: uploading an avatar image, saving the
 * avatar reference, loading the province and city list, and saving the chosen district. Each
 * method fills a TreeMap from AppUtil.getParamMap and builds headers. It then passes the HttpApi
 * call to NetUtils.postMethod with a listener that forwards to one success method and one failure
 * method on the view, and registers the subscription with addSubscribe. Saving the avatar and
 * saving the district both go through updateStuInfo and differ only in the parameters they add. No
 * method here calls another, so uploading an image does not by itself save it as the avatar.
 */
package com.telletra.mine.presenter;

import android.content.Context;
import android.view.View;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.UploadAvatarBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.EditDataContract;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditDataPreseneter extends RxPresenter<EditDataContract.View> implements EditDataContract.Presenter{

    private HttpApi httpApi;
    private Context context;

    @Inject
    public EditDataPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void uploadAvatar(File file) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        // The whole file becomes the request body labelled image/jpeg whatever its actual format,
        // and the params map carries only what getParamMap returns.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        addSubscribe(NetUtils.postMethod(httpApi.uploadAvatar(requestBody, headers, params), context, mView, new NetUtils.BaseNetListener<UploadAvatarBean>() {
            @Override
            public void onSuccess(UploadAvatarBean uploadAvatarBean) {
                mView.uploadAvatarSuccess(uploadAvatarBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.uploadAvatarFailed();
            }
        }));
    }

    @Override
    public void setAvatarMethod(String photo) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // The same photo string is handed back to setAvatarMethodSuccess; a null photo is sent as
        // the text "null".
        params.put("photo", "" + photo);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.updateStuInfo(headers, params), context, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.setAvatarMethodSuccess(baseBean,photo);
            }

            @Override
            public void onError(Throwable e) {
                mView.setAvatarMethodFailed();
            }
        }));
    }

    @Override
    public void getProvinceAndCity(String phone, View view) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // Unlike the other three calls, the header map here is built with false and with the phone
        // passed in by the caller rather than the one stored in SpUtils.
        Map<String,String> headers = AppUtil.getHeadMap(false, phone);

        addSubscribe(NetUtils.postMethod(httpApi.getProvinceAndCity(headers, params), context, mView, new NetUtils.BaseNetListener<ProvinceAndCityBean>() {
            @Override
            public void onSuccess(ProvinceAndCityBean provinceAndCityBean) {
                // The View argument is only carried through to the success callback; the failure
                // callback does not receive it.
                mView.getProvinceAndCitySuccess(provinceAndCityBean, view);
            }

            @Override
            public void onError(Throwable e) {
                mView.getProvinceAndCityFailed();
            }
        }));
    }

    @Override
    public void updateDistrictValue(int provinceId, String province, int cityId, String city) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // The ids go as decimal text, and all four arguments are passed back unchanged to
        // updateDistrictValueSuccess. For example, provinceId 11 is sent as "11" and returned to
        // the view as 11.
        params.put("provinceId", ""+provinceId);
        params.put("province", ""+province);
        params.put("cityId", ""+cityId);
        params.put("city", ""+city);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.updateStuInfo(headers, params), context, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.updateDistrictValueSuccess(baseBean, provinceId, province, cityId, city);
            }

            @Override
            public void onError(Throwable e) {
                mView.updateDistrictValueFailed();
            }
        }));
    }

}
