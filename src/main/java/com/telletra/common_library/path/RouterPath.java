/*
 * Central table of ARouter path strings. A caller passes one to ARouter.build() and the router
 * resolves it to the target registered under exactly that string. Each path has two
 * slash-separated segments, and ARouter takes the first segment as the default group. A typo or
 * renamed constant therefore fails only at navigation time, not at compile time.
 */
package com.telletra.common_library.path;

/**
 * 需要navigation 的activity path
 */

public class RouterPath {
    /**
     * Path in the app group; every other path below sits in a group named after its own first
     * segment.
     */
    public static final String ROUTER_PATH_TO_APP_SERVICE = "/app/service";
    public static final String ROUTER_PATH_TO_ABOUTUSACTIVITY_SERVICE = "/AboutUsActivity/service";
    /**
     * MyReceiver navigates here for push type 2, with the same isFromPush and isBackGroud extras
     * and flags as the main-activity path.
     */
    public static final String ROUTER_PATH_TO_COURSEORDERACTIVITY_SERVICE = "/CourseOrderActivity/service";
    public static final String ROUTER_PATH_TO_COURSESHOWACTIVITY_SERVICE = "/CourseShowActivity/service";
    public static final String ROUTER_PATH_TO_EDITDATAACTIVITY_SERVICE = "/EditDataActivity/service";
    public static final String ROUTER_PATH_TO_EDITNAMEACTIVITY_SERVICE = "/EditNameActivity/service";
    public static final String ROUTER_PATH_TO_EQUIPMENTORDERACTIVITY_SERVICE = "/EquipmentOrderActivity/service";
    public static final String ROUTER_PATH_TO_FEEDBACKACTIVITY_SERVICE = "/FeedBackActivity/service";
    public static final String ROUTER_PATH_TO_FILLMESSAGEACTIVITY_SERVICE = "/FillMessageActivity/service";
    public static final String ROUTER_PATH_TO_FORGETPASSWORDACTIVITY_SERVICE = "/ForgetPasswordActivity/service";
    public static final String ROUTER_PATH_TO_FORGETPASSWORDSECONDACTIVITY_SERVICE = "/ForgetPasswordSecondActivity/service";
    public static final String ROUTER_PATH_TO_HAVEPLANCOURSEACTIVITY_SERVICE = "/HavePlanCourseActivity/service";
    public static final String ROUTER_PATH_TO_LOGINACTIVITY_SERVICE = "/LoginActivity/service";
    /**
     * Differs from ROUTER_PATH_TO_MAINACTIVITY_SERVICE in both group and case, so the two strings
     * are not interchangeable.
     */
    public static final String ROUTER_PATH_TO_MAIN_SERVICE = "/main/service";
    /**
     * MyReceiver navigates here for push types 1, 3, 4 and 5, passing isFromPush and isBackGroud
     * extras, so the target must read those exact keys.
     */
    public static final String ROUTER_PATH_TO_MAINACTIVITY_SERVICE = "/MainActivity/service";
    public static final String ROUTER_PATH_TO_MODIFYPASSWORDACTIVITY_SERVICE = "/ModifyPasswordActivity/service";
    public static final String ROUTER_PATH_TO_MYCOURSEACTIVITY_SERVICE = "/MyCourseActivity/service";
    public static final String ROUTER_PATH_TO_MYCOURSETIMEACTIVITY_SERVICE = "/MyCourseTimeActivity/service";
    public static final String ROUTER_PATH_TO_ORDERDETAILACTIVITY_SERVICE = "/OrderDetailActivity/service";
    public static final String ROUTER_PATH_TO_PUBLICCOURSEDETAILACTIVITY_SERVICE = "/PublicCourseDetailActivity/service";
    public static final String ROUTER_PATH_TO_REFUNDCOURSEACTIVITY_SERVICE = "/RefundCourseActivity/service";
    public static final String ROUTER_PATH_TO_REGISTACTIVITY_SERVICE = "/RegistActivity/service";
    public static final String ROUTER_PATH_TO_RESERVATIONSUCCESSACTIVITY_SERVICE = "/ReservationSuccessActivity/service";
    public static final String ROUTER_PATH_TO_SELECTGRADEACTIVITY_SERVICE = "/SelectGradeActivity/service";
    public static final String ROUTER_PATH_TO_TEACHERDETAILACTIVITY_SERVICE = "/TeacherDetailActivity/service";
    public static final String ROUTER_PATH_TO_TEACHERSCHEDULERACTIVITY_SERVICE = "/TeacherSchedulerActivity/service";
    public static final String ROUTER_PATH_TO_TESTCOURSERESERVATIONACTIVITY_SERVICE = "/TestCourseReservationActivity/service";
    public static final String ROUTER_PATH_TO_USERPROTOCOLACTIVITY_SERVICE = "/UserProtocolActivity/service";
    public static final String ROUTER_PATH_TO_ZHIBOPLAYACTIVITY_SERVICE = "/ZhiBoPlayActivity/service";
    public static final String ROUTER_PATH_TO_ZHIBOX5PLAYACTIVITY_SERVICE = "/ZhiBoX5PlayActivity/service";
}
