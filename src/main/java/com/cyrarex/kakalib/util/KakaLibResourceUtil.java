package com.cyrarex.kakalib.util;

import android.content.Context;

/**
 * Finds the library's resources by name in the package of the app it is built into, so that the
 * library does not depend on the app's R. The given fallback is used when no resource of that
 * name exists.
 */
public class KakaLibResourceUtil {

    public static int getIdByName(Context context, String name, int fallback) {
        return find(context, name, "id", fallback);
    }

    public static int getLayoutIdByName(Context context, String name, int fallback) {
        return find(context, name, "layout", fallback);
    }

    public static int getDrawableIdByName(Context context, String name, int fallback) {
        return find(context, name, "drawable", fallback);
    }

    public static int getRawIdByName(Context context, String name, int fallback) {
        return find(context, name, "raw", fallback);
    }

    public static int getStringIdByName(Context context, String name, int fallback) {
        return find(context, name, "string", fallback);
    }

    /**
     * The colour value (not its id) of the colour resource name; fallback is a colour id.
     */
    public static int getColorByName(Context context, String name, int fallback) {
        return context.getResources().getColor(find(context, name, "color", fallback));
    }

    private static int find(Context context, String name, String type, int fallback) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id != 0 ? id : fallback;
    }
}
