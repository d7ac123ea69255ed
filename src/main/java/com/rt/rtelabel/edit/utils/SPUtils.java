package com.rt.rtelabel.edit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a stored setting of the type of its default value.
 */
public class SPUtils {
    private static final String FILE_NAME = "elabel";

    /**
     * The stored value under key, or defaultObject when there is none; the default's type
     * (String, Integer, Boolean, Float, Long) picks how it is read.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // Every setting shares the private "elabel" file.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            // Reading a key stored with another type throws ClassCastException. The caller casts
            // the result back to the default's type.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, a String included, reads as a String. A null default gives null when
        // nothing is stored.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
