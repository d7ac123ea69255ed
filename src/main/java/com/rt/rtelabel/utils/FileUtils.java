package com.rt.rtelabel.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * Writes the bitmap as a full-quality JPEG to the cache folder under fileName, replacing a file
     * of that name.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
        // A file of the same name is overwritten.
        File file = new File(context.getCacheDir(), fileName);
        // try-with-resources closes the stream even when writing fails; the IOException goes to
        // the caller.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest. JPEG has no alpha channel, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        }
        return file;
    }
}
