/*
 * Requests one page of the course show list and passes either the parsed bean or the failure to
 * the view, each time with the page number that was asked for. Only pageNum is added to the
 * parameter map, the headers are built from the phone stored in SpUtils, and the subscription from
 * NetUtils.postMethod is registered through addSubscribe.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.bean.CourseShowBean;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.CourseShowContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class CourseShowPreseneter extends RxPresenter<CourseShowContract.View> implements CourseShowContract.Presenter{

    private HttpApi httpApi;
    private Context context;

    @Inject
    public CourseShowPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void getCourseShowList(int pageNum) {
        TreeMap<String, String> params = AppUtil.getParamMap(false, "");
        // The int is sent as its decimal text, so page 3 becomes "3".
        params.put("pageNum", ""+pageNum);
        Map<String,String> headers = AppUtil.getHeadMap(true, SpUtils.getSpPhone());

        addSubscribe(NetUtils.postMethod(httpApi.getCourseShowList(headers, params), context, mView, new NetUtils.BaseNetListener<CourseShowBean>() {
            @Override
            public void onSuccess(CourseShowBean courseShowBean) {
                mView.getCourseShowListSuccess(courseShowBean, pageNum);
            }

            @Override
            public void onError(Throwable e) {
                mView.getCourseShowListFailed(pageNum);
            }
        }));
    }
}
