/*
 * Generic result callback: a typed value on success, code and message on failure.
 */
package com.telletra.video.callback;

public interface AVChatControllerCallback<T>
{

    void onSuccess(T t);

    void onFailed(int code, String errMsg);
}
