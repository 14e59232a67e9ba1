package com.telletra.common_library.http;

import com.telletra.common_library.bean.AlipayBean;
import com.telletra.common_library.bean.AlipayValidationBean;
import com.telletra.common_library.bean.BannerListBean;
import com.telletra.common_library.bean.CourseIdBean;
import com.telletra.common_library.bean.CourseStateBean;
import com.telletra.common_library.bean.CustomerServiceBean;
import com.telletra.common_library.bean.GetCourseFollowBean;
import com.telletra.common_library.bean.GradeAndSubjectListBean;
import com.telletra.common_library.bean.NoPayOrderCountBean;
import com.telletra.common_library.bean.PublicCourseDataBean;
import com.telletra.common_library.bean.SaveCourseFollowBean;
import com.telletra.common_library.bean.SchedulingMonthListBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.bean.UserInfoBean;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.bean.CourseShowBean;
import com.telletra.common_library.bean.EquipmentOrderListBean;
import com.telletra.common_library.bean.HavePlanCourseBean;
import com.telletra.common_library.bean.MyCourseTimeBean;
import com.telletra.common_library.bean.WechatBean;
import com.telletra.common_library.bean.WechatPayStateBean;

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

    // orders
    //课程订单（pageNum、payState：wait待支付，all全部）
    @FormUrlEncoded
    @POST("api/getOrderList")
    Observable<CourseOrderListBean> getOrderList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //设备押金订单（stuId）
    @FormUrlEncoded
    @POST("api/getEquipmentOrderList")
    Observable<EquipmentOrderListBean> getEquipmentOrderList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //课堂表现（pageNum）
    @FormUrlEncoded
    @POST("api/getCourseShowList")
    Observable<CourseShowBean> getCourseShowList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //我的课时（stuId）
    @FormUrlEncoded
    @POST("api/getMyCourseTimeList")
    Observable<MyCourseTimeBean> getMyCourseTimeList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //退费课时（stuId）
    @FormUrlEncoded
    @POST("api/getRefundCourseTimeList")
    Observable<MyCourseTimeBean> getRefundCourseTimeList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //订单已安排的课程（orderId）
    @FormUrlEncoded
    @POST("api/getHavePlanCourseList")
    Observable<HavePlanCourseBean> getHavePlanCourseList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //课程订单支付宝签名（orderId）
    @FormUrlEncoded
    @POST("api/getAlipaySign")
    Observable<AlipayBean> getAlipaySign(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //设备订单支付宝签名（orderId）
    @FormUrlEncoded
    @POST("api/getEquipmentAlipaySign")
    Observable<AlipayBean> getEquipmentAlipaySign(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //课程订单支付宝支付校验（orderSn）
    @FormUrlEncoded
    @POST("api/alipayValidation")
    Observable<AlipayValidationBean> alipayValidation(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //设备订单支付宝支付校验（orderSn）
    @FormUrlEncoded
    @POST("api/alipayEquipmentValidation")
    Observable<AlipayValidationBean> alipayEquipmentValidation(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //课程订单微信支付签名（orderId）
    @FormUrlEncoded
    @POST("api/getWechatSign")
    Observable<WechatBean> getWechatSign(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //设备订单微信支付签名（orderId）
    @FormUrlEncoded
    @POST("api/getEquipmentWechatSign")
    Observable<WechatBean> getEquipmentWechatSign(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //课程订单微信支付状态（orderId）
    @FormUrlEncoded
    @POST("api/getWechatPayState")
    Observable<WechatPayStateBean> getWechatPayState(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //设备订单微信支付状态（orderId）
    @FormUrlEncoded
    @POST("api/getEquipmentWechatPayState")
    Observable<WechatPayStateBean> getEquipmentWechatPayState(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
