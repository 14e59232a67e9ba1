/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.telletra.oneforone;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telletra.oneforone.permission.JPUSH_MESSAGE";
    }
}
