/*
 * Reports a bitmap load: success with Bitmap, ExifInfo and ids, or an Exception.
 */
package com.rt.rtelabel.utils;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
    public void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageUri, String viewId) ;
    public void onFailure(Exception e) ;
}
