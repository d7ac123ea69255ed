/*
 * Turns text into barcode or QR bitmaps with ZXing. encodeAsBitmap builds UTF-8 and zero-margin
 * hints plus an error-correction level and encodes at the requested size. It then crops the result
 * to the rectangle enclosing its set modules with deleteWhite and paints it through
 * bitMatrixToBitmap in the given color on white. encodeQrAsBitmap forwards to encodeAsBitmap,
 * while encodeQcBitmap passes no hints and skips cropping. The single instance is held by a nested
 * holder class.
 */
package com.rt.rtelabel.edit.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

/**
 * 二维码生成管理类
 *
 */
public class CodeManager {

    /**
     * The holder class is initialized on first use, so the instance is created once under the
     * JVM's class-initialization locking.
     */
    static class CodeManagerHolder {
        private static CodeManager instance = new CodeManager();
    }

    Context context = null;

    private CodeManager() {
    }

    /**
     * Stores the application context of the first caller only, and later context arguments are
     * ignored; keeping the application context stops the singleton from holding an activity.
     */
    public static CodeManager getInstance(Context context) {
        if (CodeManagerHolder.instance.context == null) {
            CodeManagerHolder.instance.context = context.getApplicationContext();
        }
        return CodeManagerHolder.instance;
    }

    /**
     * Takes width then height, but encodeAsBitmap's parameters are declared (h, w). The values are
     * passed in that declared order, so w here reaches encodeAsBitmap's w.
     */
    public Bitmap encodeQrAsBitmap(String str, int errorCorrectionLevel, int w, int h, BarcodeFormat format, int color) {
        Bitmap bitmap = encodeAsBitmap(str, h, w, errorCorrectionLevel, format, color);
        return bitmap;
    }


    public Bitmap encodeAsBitmap(String contents, int h, int w, int errorCorrectionLevel, BarcodeFormat format, int codeColor) {
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;

        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0); //边框的默认大小

            // AZTEC and PDF_417 get no ERROR_CORRECTION hint, so errorCorrectionLevel is ignored
            // for them.
            if (format != BarcodeFormat.AZTEC && format != BarcodeFormat.PDF_417) {
                //设置纠错等级，默认是L
                switch (errorCorrectionLevel) {
                    // Codes 0 to 3 map to L, M, Q and H; any other value, for example 5 or -1,
                    // falls back to L.
                    case 0:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                        break;
                    case 1:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                        break;
                    case 2:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
                        break;
                    case 3:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                        break;
                    default:
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                        break;
                }
            }

            // The crop that follows can make the final bitmap smaller than the requested w by h.
            BitMatrix bitMatrix = writer.encode(contents, format, w, h, hints);

            // If encoding throws, the crop and paint steps are skipped. A WriterException is
            // printed and null is returned, while an IllegalArgumentException returns null without
            // printing.
            bitMatrix = deleteWhite(bitMatrix); //删除白边
            bitmap = bitMatrixToBitmap(bitMatrix, codeColor);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Paints every set module in codeColor and every unset one opaque white, giving an ARGB_8888
     * bitmap exactly the matrix size.
     */
    public Bitmap bitMatrixToBitmap(BitMatrix matrix, int codeColor) {
        int w = matrix.getWidth();  //得到二值矩阵的宽度
        int h = matrix.getHeight(); //得到二值矩阵的高度
        int[] rawData = new int[w * h];
        // 逐个比较二值矩阵中每个点的值
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (matrix.get(x, y))
                    rawData[y * w + x] = 0xff000000;
                else
                    rawData[y * w + x] = 0xffffffff;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 按照二值位图中的颜色结果逐点设置二维码位图的颜色。
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? codeColor : 0xffffffff);
            }
        }
        return bitmap;
    }

    /**
     * Unlike encodeAsBitmap, this sets no hints and does no crop, and a WriterException propagates
     * to the caller.
     */
    public Bitmap encodeQcBitmap(String contents, BarcodeFormat format, int width, int height, int codeColor) throws WriterException {
        BarcodeEncoder encoder = new BarcodeEncoder();
        BitMatrix matrix = encoder.encode(contents, format, width, height);
        return bitMatrixToBitmap(matrix, codeColor);
    }

    /**
     * getEnclosingRectangle gives the left, top, width and height of the set bits. Example: a 29
     * by 29 matrix with rec {2, 2, 25, 25} yields a 25 by 25 matrix whose (0, 0) is source (2, 2).
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();      //matrix 是二进制矩阵，其中包括二维码图形,该函数的作用是获取二维码图形部分。
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


}
