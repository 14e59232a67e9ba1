/*
 * Submits a feedback text through addSuggestion and tells the view whether it succeeded. The
 * success callback receives the server's BaseBean, while the failure callback gets no details of
 * the error.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.FeedBackContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class FeedBackPreseneter extends RxPresenter<FeedBackContract.View> implements FeedBackContract.Presenter{

    private HttpApi httpApi;
    private Context context;

    @Inject
    public FeedBackPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void feedBackMethod(String content) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // No emptiness check is made here; an empty string is sent as is and null is sent as the
        // text "null".
        params.put("content", "" + content);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.addSuggestion(headers, params), context, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.feedBackMethodSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, so every failure reaches the view the same way.
                mView.feedBackMethodFailed();
            }
        }));
    }
}
