/*
 * Stand-in for PLDroid player's PLOnCompletionListener (Qiniu's player is not served): told when
 * PLMediaPlayer's position reaches the end of the media.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
