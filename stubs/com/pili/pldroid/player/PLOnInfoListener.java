/*
 * Stand-in for PLDroid player's PLOnInfoListener (Qiniu's player is not served): PLMediaPlayer's
 * state changes (first frame shown, buffering after a seek).
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void onInfo(int what, int extra);
}
