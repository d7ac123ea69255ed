package com.rt.rtelabel.edit.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * The bitmap scaled to w x h, filtered.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        // The aspect ratio is not kept; w and h must both be above 0.
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
