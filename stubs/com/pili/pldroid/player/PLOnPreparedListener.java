/*
 * Stand-in for PLDroid player's PLOnPreparedListener (Qiniu's player is not served): told when
 * PLMediaPlayer has read its media file, with the time that took.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
