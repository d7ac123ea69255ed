package com.rt.rtelabel.utils;

/**
 * Exif orientation of a loaded image, handed on with the bitmap in BitmapLoadCallback.
 */
public class ExifInfo {
    /**
     * Set once in the constructor and never changed. Degrees and translation are stored as given,
     * with no check against exifOrientation.
     */
    private final int exifOrientation;
    private final int exifDegrees;
    private final int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public int getExifDegrees() {
        return exifDegrees;
    }

    public int getExifTranslation() {
        return exifTranslation;
    }
}
