package com.rt.rtelabel.edit.utils;

import android.util.Log;

/**
 * The editor's error log, under one tag.
 */
public class LogUtils {
    private static final String TAG = "rtelabel";

    public static void e(String msg) {
        // String.valueOf makes a null msg log as "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
