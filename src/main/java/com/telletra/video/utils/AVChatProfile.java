/*
 * One shared instance, created on first use, that holds a flag for whether a call is under way.
 */
package com.telletra.video.utils;

/**
 * 音视频通话状态：是否正在通话
 */
public class AVChatProfile {

    private static AVChatProfile mInstance;

    private boolean isAVChatting = false;

    /**
     * synchronized, so two threads calling this for the first time at once still get a single
     * instance.
     */
    public static synchronized AVChatProfile getInstance() {
        if (mInstance == null) {
            mInstance = new AVChatProfile();
        }
        return mInstance;
    }

    public void setAVChatting(boolean chating) {
        isAVChatting = chating;
    }
}
