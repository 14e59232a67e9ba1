/*
 * Stand-in for JPush's JPushInterface: the push service cannot be reached here. It keeps what the
 * app sets on this device (the push switch and the tags) in memory, as the real SDK reports them.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static boolean stopped;

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Replaces the device's tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        synchronized (TAGS) {
            TAGS.clear();
            TAGS.addAll(tags);
        }
    }

    /** Adds to the device's tags. */
    public static void addTags(Context context, int sequence, Set<String> tags) {
        synchronized (TAGS) {
            TAGS.addAll(tags);
        }
    }

    public static Set<String> getTags() {
        synchronized (TAGS) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(TAGS));
        }
    }
}
