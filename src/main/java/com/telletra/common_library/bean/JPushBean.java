/*
 * Reads only the int type field of a push notification's JSON payload.
 */
package com.telletra.common_library.bean;

/**
 * 推送通知附带的JSON：type决定点开通知后跳转的页面
 */
public class JPushBean {
    private int type;

    public int getType() {
        return type;
    }
}
