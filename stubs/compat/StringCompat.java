/*
 * Stand-in for the compat helpers' StringCompat.dip2px: density-independent pixels to screen
 * pixels, rounded.
 */
package compat;

import android.content.Context;

public class StringCompat {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
