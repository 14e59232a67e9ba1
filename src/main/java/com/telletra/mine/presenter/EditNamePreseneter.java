/*
 * Sends a new student name to the server and reports back through the view. On success the view
 * receives the server's BaseBean and the submitted name. Headers are built from the phone stored
 * in SpUtils, and the subscription is registered with addSubscribe.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.EditNameContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class EditNamePreseneter extends RxPresenter<EditNameContract.View> implements EditNameContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public EditNamePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void setNameMethod(String stuName) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // The name goes as given, with no trimming or length check here; null becomes the text
        // "null".
        params.put("stuName", "" + stuName);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.setName(headers, params), context, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The name returned is the one submitted, not one read from the response bean.
                mView.setNameMethodSuccess(baseBean, stuName);
            }

            @Override
            public void onError(Throwable e) {
                mView.setNameMethodFailed();
            }
        }));
    }
}
