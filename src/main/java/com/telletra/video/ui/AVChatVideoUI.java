/*
 * Keeps together, in private fields, the Context, root view, call data, name to show and
 * AVChatController of a video call. The constructor sets all five once.
 */
package com.telletra.video.ui;

import android.content.Context;
import android.view.View;

import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.telletra.video.controller.AVChatController;

/**
 * 视频通话界面：持有视频布局、通话数据、显示名称和控制器
 */
public class AVChatVideoUI {

    private Context context;
    private View root;
    private AVChatData avChatData;
    private String displayName;
    private AVChatController avChatController;

    /**
     * The same AVChatData can be handed to both this UI and its controller.
     */
    public AVChatVideoUI(Context context, View root, AVChatData avChatData, String displayName, AVChatController avChatController) {
        this.context = context;
        this.root = root;
        this.avChatData = avChatData;
        this.displayName = displayName;
        this.avChatController = avChatController;
    }
}
