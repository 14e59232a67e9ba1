/*
 * Picks the resultStatus and result entries out of the map returned by an Alipay payment call and
 * ignores any other keys.
 */
package com.telletra.common_library.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回的结果：resultStatus为9000表示支付成功，result为需要服务端验证的信息
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals matches exact key names only, so a missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
