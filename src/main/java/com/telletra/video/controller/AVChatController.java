/*
 * Keeps the Context and AVChatData of a call, both set once by the constructor.
 */
package com.telletra.video.controller;

import android.content.Context;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 音视频通话控制器：持有页面和当前通话数据
 */
public class AVChatController {

    private Context context;
    private AVChatData avChatData;

    public AVChatController(Context context, AVChatData avChatData) {
        this.context = context;
        this.avChatData = avChatData;
    }
}
