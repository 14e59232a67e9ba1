/*
 * Stand-in for PLDroid player's PLOnErrorListener (Qiniu's player is not served): PLMediaPlayer's
 * failures; the answer says whether the caller wants it to try again.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** the file could not be fetched after the retries AVOptions.KEY_OPEN_RETRY_TIMES allows */
    int ERROR_CODE_IO_ERROR = -3;
    /** the server refused the file */
    int ERROR_CODE_OPEN_FAILED = -2;
    /** a seek on a player that has no media */
    int ERROR_CODE_SEEK_FAILED = -4;

    boolean onError(int errorCode);
}
