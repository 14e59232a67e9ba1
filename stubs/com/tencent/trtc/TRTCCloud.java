/*
 * Stand-in for Tencent's TRTCCloud (the video room service cannot be had here): the local camera
 * and microphone switches, kept as state; nothing is captured or sent.
 */
package com.tencent.trtc;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private TXCloudVideoView localPreview;
    private boolean localAudio;

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreview = view;
    }

    public void stopLocalPreview() {
        localPreview = null;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }
}
