package com.telletra.common_library.http;

import com.telletra.common_library.bean.BannerListBean;
import com.telletra.common_library.bean.ContactTeacherBean;
import com.telletra.common_library.bean.CourseIdBean;
import com.telletra.common_library.bean.CourseShareBean;
import com.telletra.common_library.bean.CourseStateBean;
import com.telletra.common_library.bean.CustomerServiceBean;
import com.telletra.common_library.bean.GetCourseFollowBean;
import com.telletra.common_library.bean.GradeAndSubjectListBean;
import com.telletra.common_library.bean.MyCourseListBean;
import com.telletra.common_library.bean.NoPayOrderCountBean;
import com.telletra.common_library.bean.PublicCourseDataBean;
import com.telletra.common_library.bean.SaveCourseFollowBean;
import com.telletra.common_library.bean.SchedulingMonthListBean;
import com.telletra.common_library.bean.TeacherDetailListBean;
import com.telletra.common_library.bean.TeacherInfoBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.bean.UserInfoBean;
import com.telletra.common_library.bean.VideoListBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 服务器接口：表单参数为AppUtil.getParamMap的参数，请求头为AppUtil.getHeadMap的请求头
 */
public interface HttpApi {

    //检查版本更新
    @FormUrlEncoded
    @POST("api/updateVersion")
    Observable<UpdateVersionBean> updateVersion(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //学生的课程id（推送标签）
    @FormUrlEncoded
    @POST("api/getCourseIds")
    Observable<CourseIdBean> getCourseIds(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //待支付订单数量
    @FormUrlEncoded
    @POST("api/getNoPayOrderCount")
    Observable<NoPayOrderCountBean> getNoPayOrderCount(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //用户信息
    @FormUrlEncoded
    @POST("api/getUserInfo")
    Observable<UserInfoBean> getUserInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //客服信息
    @FormUrlEncoded
    @POST("api/getCustomerServiceInfo")
    Observable<CustomerServiceBean> getCustomerServiceInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //公开课轮播图
    @FormUrlEncoded
    @POST("api/getBannerData")
    Observable<BannerListBean> getBannerData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //学段和科目
    @FormUrlEncoded
    @POST("api/getGradeAndSubjectList")
    Observable<GradeAndSubjectListBean> getGradeAndSubjectList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //公开课列表（pageNum、pageSize、gradeId、subjectId）
    @FormUrlEncoded
    @POST("api/getPublicCourseData")
    Observable<PublicCourseDataBean> getPublicCourseData(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //学生一个月的课表（year、month）
    @FormUrlEncoded
    @POST("api/getSchedulingMonthList")
    Observable<SchedulingMonthListBean> getSchedulingMonthList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //保存课程反馈（schedulingInfoNo、content、level）
    @FormUrlEncoded
    @POST("api/saveCourseFollow")
    Observable<SaveCourseFollowBean> saveCourseFollow(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //查看课程反馈（schedulingInfoNo）
    @FormUrlEncoded
    @POST("api/getCourseFollow")
    Observable<GetCourseFollowBean> getCourseFollow(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //老师课表（pageNum）
    @FormUrlEncoded
    @POST("api/getSchedulingList")
    Observable<TeacherSchedulerBean> getSchedulingList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //课程状态（schedulingInfoNo）
    @FormUrlEncoded
    @POST("api/getCourseState")
    Observable<CourseStateBean> getCourseState(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    // public courses
    //我的课程（pageNum、pageSize、studentId）
    @FormUrlEncoded
    @POST("api/getMyCourseList")
    Observable<MyCourseListBean> getMyCourseList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //课程详情（courseId、studentId）
    @FormUrlEncoded
    @POST("api/getCourseDetails")
    Observable<VideoListBean> getCourseDetails(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //老师信息（teacherId、studentId）
    @FormUrlEncoded
    @POST("api/getTeacherInfo")
    Observable<TeacherInfoBean> getTeacherInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //老师的课程（pageNum、pageSize、teacherId）
    @FormUrlEncoded
    @POST("api/getTeacherDetailList")
    Observable<TeacherDetailListBean> getTeacherDetailList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //联系老师（contactId、studentId、contactType：0课程，1老师）
    @FormUrlEncoded
    @POST("api/contactTeacher")
    Observable<ContactTeacherBean> contactTeacher(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //分享课程后更新分享状态（courseId、studentId）
    @FormUrlEncoded
    @POST("api/courseShare")
    Observable<CourseShareBean> courseShare(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);
}
