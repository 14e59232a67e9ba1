package com.telletra.common_library.http;

import com.telletra.common_library.base.BaseBean;
import com.telletra.common_library.bean.AlipayBean;
import com.telletra.common_library.bean.AlipayValidationBean;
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
import com.telletra.common_library.bean.ProvinceAndCityBean;
import com.telletra.common_library.bean.TeacherDetailListBean;
import com.telletra.common_library.bean.TeacherInfoBean;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.bean.UpdateVersionBean;
import com.telletra.common_library.bean.UploadAvatarBean;
import com.telletra.common_library.bean.UserInfoBean;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.bean.CourseShowBean;
import com.telletra.common_library.bean.EquipmentOrderListBean;
import com.telletra.common_library.bean.HavePlanCourseBean;
import com.telletra.common_library.bean.MyCourseTimeBean;
import com.telletra.common_library.bean.WechatBean;
import com.telletra.common_library.bean.WechatPayStateBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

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

    // login

    //发送验证码（phone、type：0登录 1注册 2忘记密码）
    @FormUrlEncoded
    @POST("api/sendVerifyCode")
    Observable<com.telletra.common_library.base.BaseBean> sendVerifyCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //验证码登录（phone、code）
    @FormUrlEncoded
    @POST("api/loginByCode")
    Observable<com.telletra.common_library.bean.LoginBean> loginByCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //密码登录（phone、password）
    @FormUrlEncoded
    @POST("api/loginByPassword")
    Observable<com.telletra.common_library.bean.LoginBean> loginByPassword(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //校验验证码（phone、code、type）
    @FormUrlEncoded
    @POST("api/checkVerifyCode")
    Observable<com.telletra.common_library.base.BaseBean> checkVerifyCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //注册（phone、password、confirmPassword、stuName、gradeId、gradeName、provinceId、province、cityId、city）
    @FormUrlEncoded
    @POST("api/regist")
    Observable<com.telletra.common_library.bean.RegistBean> regist(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //忘记密码：设置新密码（phone、password、confirmPassword）
    @FormUrlEncoded
    @POST("api/setNewPassword")
    Observable<com.telletra.common_library.base.BaseBean> setNewPassword(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //省和省下的市
    @FormUrlEncoded
    @POST("api/getProvinceAndCity")
    Observable<com.telletra.common_library.bean.ProvinceAndCityBean> getProvinceAndCity(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    // home

    //年级列表
    @FormUrlEncoded
    @POST("api/getGrade")
    Observable<com.telletra.common_library.bean.GradeListBean> getGrade(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //年级的科目（gradeId）
    @FormUrlEncoded
    @POST("api/getSubject")
    Observable<com.telletra.common_library.bean.SubjectListBean> getSubject(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);

    //保存试听课预约（gradeId、gradeName、SubjectId、SubjectName、source）
    @FormUrlEncoded
    @POST("api/saveStudentMove")
    Observable<com.telletra.common_library.bean.SaveStudentMoveBean> saveStudentMove(@HeaderMap Map<String, String> headers, @FieldMap Map<String, Object> params);
    // mine
    //修改学生资料（photo；provinceId、province、cityId、city）
    @FormUrlEncoded
    @POST("api/updateStuInfo")
    Observable<BaseBean> updateStuInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //修改姓名（stuName）
    @FormUrlEncoded
    @POST("api/setName")
    Observable<BaseBean> setName(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //修改年级（gradeInstId、gradeInstName）
    @FormUrlEncoded
    @POST("api/setGrade")
    Observable<BaseBean> setGrade(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //修改密码（phone、pwdOld、pwd1、pwd2）
    @FormUrlEncoded
    @POST("api/modifyPassword")
    Observable<BaseBean> modifyPassword(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //意见反馈（content）
    @FormUrlEncoded
    @POST("api/addSuggestion")
    Observable<BaseBean> addSuggestion(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //上传头像：请求体为图片，返回图片地址
    @POST("api/uploadAvatar")
    Observable<UploadAvatarBean> uploadAvatar(@Body RequestBody image, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);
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
