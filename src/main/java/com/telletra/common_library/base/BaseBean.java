/*
 * Response beans in this module extend this for the shared status fields. Being Serializable lets
 * them be put into Intents and Bundles.
 */
package com.telletra.common_library.base;

import java.io.Serializable;

/**
 * 接口返回的公共字段：code为状态码，msg为提示信息
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
