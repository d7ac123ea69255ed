// Stand-in for the printer maker's SDK class BitmapConvertUtil (not available from any registry):
// bitmap -> 1-bit rows (MSB first, (width+7)/8 bytes a row). A pixel's luminance (transparent counts
// as white) below the threshold is a dot. The threshold is the one the app gives
// com.rt.sdk.NativeApis.setThreshold (the stand-in native library stores it and copies it into the
// static field "threshold" here); 160, the app's default bitmapThreshold, until then.
// Callers: BitmapEx.kt (bitmap2GrayData), BasePrintCmd.java (the other four), the Cmd stand-ins.
package com.rt.printerlibrary.utils;

import android.graphics.Bitmap;

public class BitmapConvertUtil {
    /** Written by the stand-in native library's NativeApis.setThreshold. */
    static volatile int threshold = 160;

    /**
     * algorithm 0: threshold; any other: Floyd-Steinberg dither. Bits: 0 = black, 1 = white (what
     * BitmapEx.bitmapByteToBitmap draws back).
     */
    public static byte[] bitmap2GrayData(Bitmap bitmap, int algorithm) {
        return toBits(bitmap, algorithm != 0, false);
    }

    /** Scales down (aspect kept) to fit maxWidth x maxHeight; a bitmap that fits is returned as is. */
    public static Bitmap decodeSampledBitmapFromBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float s = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (s >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * s)),
                Math.max(1, Math.round(bitmap.getHeight() * s)), true);
    }

    /** ESC/POS raster (GS v 0): 1 = black. */
    public static byte[] convert(Bitmap bitmap) {
        return toBits(bitmap, false, true);
    }

    /** ESC/POS raster (GS v 0): 1 = black. */
    public static byte[] hs_bmpToDatas(Bitmap bitmap) {
        return toBits(bitmap, false, true);
    }

    /** Raster for the ZPL hex BasePrintCmd makes of it: 1 = black. */
    public static byte[] TSCSDK_bmpToDatas(Bitmap bitmap) {
        return toBits(bitmap, false, true);
    }

    /** Packs the bitmap into rows of bits; oneIsBlack picks the polarity. Also used by the Cmd stand-ins. */
    public static byte[] toBits(Bitmap bitmap, boolean dither, boolean oneIsBlack) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), rowBytes = (w + 7) / 8;
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[] lum = new float[w * h];
        for (int i = 0; i < px.length; i++) {
            int c = px[i], a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            float l = (r * 299 + g * 587 + b * 114) / 1000f;
            lum[i] = 255 - a * (255 - l) / 255f;
        }
        byte[] out = new byte[rowBytes * h];
        if (!oneIsBlack) java.util.Arrays.fill(out, (byte) 0xff);
        int t = dither ? 128 : threshold;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                boolean black = lum[i] < t;
                if (dither) {
                    float err = lum[i] - (black ? 0 : 255);
                    if (x + 1 < w) lum[i + 1] += err * 7 / 16;
                    if (y + 1 < h) {
                        if (x > 0) lum[i + w - 1] += err * 3 / 16;
                        lum[i + w] += err * 5 / 16;
                        if (x + 1 < w) lum[i + w + 1] += err / 16;
                    }
                }
                if (black == oneIsBlack) out[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                else out[y * rowBytes + x / 8] &= (byte) ~(0x80 >> (x % 8));
            }
        }
        return out;
    }
}
