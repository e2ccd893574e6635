/*
 * Stand-in for the user-tracking SDK's org.usertrack.android.utils.StringUtils.
 */
package org.usertrack.android.utils;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
