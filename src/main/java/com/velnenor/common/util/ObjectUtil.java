/*
 * Null checks over one or many objects, plus conversions that fall back to a default value instead
 * of throwing.
 */
package com.velnenor.common.util;

/**
 * Class with methods for handling objects.
 */
public class ObjectUtil {

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * With no arguments the loop never runs, so this returns true; areNull likewise returns true
     * and areAnyNull returns false.
     */
    public static boolean isNotNull(Object... variables) {
        for (Object variable : variables) {
            if (variable == null) {
                return false;
            }
        }

        return true;
    }

    public static boolean areNull(Object... variables) {
        for (Object variable : variables) {
            if (variable != null) {
                return false;
            }
        }

        return true;
    }

    public static boolean areAnyNull(Object... variables) {
        for (Object variable : variables) {
            if (variable == null) {
                return true;
            }
        }

        return false;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static String asString(Object obj) {
        String result = "";
        try {
            // A null obj throws here and is caught, leaving the empty string.
            result = obj.toString();
        } catch (Exception e) {
            // Ignore to lead result value to be the empty string.
        }
        return result;
    }

    public static int asInt(Object obj) {
        int result = -1;
        try {
            // Only String inputs parse: "42" gives 42, while "4x", null or an Integer all fall
            // back to -1, which is also what "-1" returns.
            result = Integer.parseInt((String) obj);
        } catch (Exception e) {
            // Ignore to lead result value to be -1.
        }
        return result;
    }

}
