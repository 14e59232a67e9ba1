/*
 * Stand-in for Tencent IM's V2TIMManager: the IM service cannot be had here, and the app only
 * logs out of it. Nobody is logged in on this device, so logout succeeds at once.
 */
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void logout(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
