/*
 * Stand-in for PLDroid player's PLOnBufferingUpdateListener (Qiniu's player is not served): the
 * share of the media file PLMediaPlayer has loaded, in percent.
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
