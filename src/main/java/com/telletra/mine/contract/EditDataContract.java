/*
 * Declares the requests the profile-data screen sends to its presenter, each with a success and a
 * failure callback on the view. The requests cover setting an avatar, uploading an avatar file,
 * looking up provinces and cities, and saving a chosen district.
 */
package com.telletra.mine.contract;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.UploadAvatarBean;

import java.io.File;

/**
 * <p>name：EditDataContract</p>
 * <p>status：用户资料页面的契约类</p>
 */

public interface EditDataContract {
    interface View extends BaseView {

        void setAvatarMethodSuccess(BaseBean baseBean, String avatar);

        void setAvatarMethodFailed();

        void uploadAvatarSuccess(UploadAvatarBean uploadAvatarBean);

        void uploadAvatarFailed();

        /**
         * The platform type is spelled out in full because the nested interface named View hides
         * android.view.View here. This callback also has a slot for the same kind of view object
         * that getProvinceAndCity takes.
         */
        void getProvinceAndCitySuccess(ProvinceAndCityBean provinceAndCityBean, android.view.View view);

        void getProvinceAndCityFailed();

        void updateDistrictValueSuccess(BaseBean baseBean, int province_no, String province_name, int city_no, String city_name);

        void updateDistrictValueFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void setAvatarMethod(String avatar);

        void uploadAvatar(File avatarFile);

        void getProvinceAndCity(String phone, android.view.View view);

        void updateDistrictValue(int province_no, String province_name, int city_no, String city_name);
    }
}
