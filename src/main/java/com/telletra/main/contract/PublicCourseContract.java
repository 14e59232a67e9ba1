package com.telletra.main.contract;

import com.telletra.common_library.base.BasePresenter;
import com.telletra.common_library.base.BaseView;
import com.telletra.common_library.bean.BannerListBean;
import com.telletra.common_library.bean.GradeAndSubjectListBean;
import com.telletra.common_library.bean.PublicCourseDataBean;

/**
 * Banner, grade and subject filters, and a paged public course list.
 */
public interface PublicCourseContract {
    /**
     * isInitData is only a flag. It is handed back unchanged on success.
     */
    interface Presenter extends BasePresenter<View>{
        //获取banner数据
        void getBannerData();
        //获取年级和科目列表
        void getGradeAndSubjectList(boolean isInitData);

        //获取公开课列表
        void getPublicCourseData(int page,String gradeId,String subjectId);
    }
    /**
     * The list callbacks echo page and subjectId so a response can be matched to its request.
     * gradeId is not echoed, and the grade and subject failure carries no flag.
     */
    interface View extends BaseView{
        //获取banner数据成功
        void getBannerDataSuccess(BannerListBean bean);
        //获取banner数据失败
        void getBannerDataFailed();
        //获取年级和科目列表成功
        void getGradeAndSubjectListSuccess(GradeAndSubjectListBean bean,boolean isInitData);
        //获取年级和科目列表失败
        void getGradeAndSubjectListFailed();
        //获取公开课数据成功
        void getPublicCourseDataSuccess(PublicCourseDataBean bean, int page, String subjectId);
        //获取公开课数据失败
        void getPublicCourseDataFailed(int page, String subjectId);
    }
}
