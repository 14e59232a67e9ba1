/*
 * Holds the server base address and the page URLs built from it; each URL is HOST plus a path, so
 * changing HOST moves them all. SHARE_URL and ZHIBO_BASE_URL end in a query parameter and are
 * completed by appending ids.
 */
package com.telletra.common_library.utils;

/**
 * @ClassName ConstantUtils
 * @Description 常量：接口服务器地址和服务器提供的网页地址
 */
public class ConstantUtils {

    private ConstantUtils() {
    }

    /** 接口服务器地址（本机上的服务器），以"/"结尾 */
    public static final String HOST = "http://localhost:8089/";

    /** 首页网页 */
    public static final String HOME_URL = HOST + "home";

    /** 课程分享网页，后接课程id */
    public static final String SHARE_URL = HOST + "share?courseId=";

    /** 用户协议网页 */
    public static final String USER_PROTOCOL_URL = HOST + "protocol";

    /** 隐私政策网页 */
    public static final String USER_HIDEN_URL = HOST + "privacy";

    /** 直播网页，后接 roomId + "&room2=" + roomPanel */
    public static final String ZHIBO_BASE_URL = HOST + "zhibo?roomId=";
}
