package com.teldelor.labelrange.utils;

import android.graphics.Bitmap;

/**
 * Gets either a loaded bitmap with its ExifInfo, URI and scale type, or the exception that stopped
 * the load.
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageUri, String viewScaleType);

    void onFailure(Exception failReason);

}
