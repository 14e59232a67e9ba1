/*
 * Carries the signed parameters a WeChat Pay request needs, returned by the server after it
 * creates the order: app id, partner id, prepay id, package, nonce, timestamp and signature.
 */
package com.telletra.common_library.bean;

import com.google.gson.annotations.SerializedName;
import com.telletra.common_library.base.BaseBean;

/**
 * 微信支付：服务端统一下单后签好名的调起支付参数
 */
public class WechatBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key package is a Java keyword, so Gson maps it to packageX through this
         * annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
