/*
 * Saves the chosen grade to the server and reports the result to the view. setGradeMethod sends
 * the grade id and name as gradeInstId and gradeInstName, with a header map built from the stored
 * phone. On success it passes the same id and name back along with the response, so the view can
 * apply the selection without keeping its own copy.
 */
package com.telletra.mine.presenter;

import android.content.Context;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.base.RxPresenter;
import com.telletra.common_library.http.HttpApi;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.NetUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.mine.contract.SelectGradeContract;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * 功能描述: 选择年级的Preseneter
 */
public class SelectGradePreseneter extends RxPresenter<SelectGradeContract.View> implements SelectGradeContract.Presenter {

    private HttpApi httpApi;
    private Context context;

    @Inject
    public SelectGradePreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void setGradeMethod(int gradeId, String gradeName) {
        TreeMap<String, String> paramMap = AppUtil.getParamMap(false, "");
        // A gradeId of 3 is sent as "3", and a null gradeName is sent as the text "null".
        paramMap.put("gradeInstId", "" + gradeId);
        paramMap.put("gradeInstName", "" + gradeName);
        Map<String, String> headMap = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        addSubscribe(NetUtils.postMethod(httpApi.setGrade(headMap, paramMap), context, mView, new NetUtils.BaseNetListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The anonymous listener captures gradeId and gradeName from this call. The values
                // reported are therefore the ones sent, even if another setGradeMethod call runs
                // before this one answers.
                mView.setGradeMethodSuccess(baseBean, gradeId, gradeName);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is discarded and no grade values are passed, so the view must keep
                // its previous selection itself.
                mView.setGradeMethodFailed();
            }
        }));
    }
}
