/*
 * Stand-in for PLDroid player's AVOptions (Qiniu's player is not served): named integer options
 * for PLMediaPlayer. The stand-in reads the prepare timeout and the open retries; the others are
 * kept as given.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_OPEN_RETRY_TIMES = "open-retry-times";
    public static final String KEY_CACHE_BUFFER_DURATION = "cache-buffer-duration";
    public static final String KEY_MAX_CACHE_BUFFER_DURATION = "max-cache-buffer-duration";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final int MEDIA_CODEC_SW_DECODE = 0;

    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    int getInteger(String key, int defaultValue) {
        Integer value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
