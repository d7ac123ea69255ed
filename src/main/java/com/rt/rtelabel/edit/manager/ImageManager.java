/*
 * Converts between views, bitmaps and Base64 strings for label images, and draws bitmaps into a
 * target rectangle. getBitmapByView captures a view through its drawing cache, temporarily
 * adjusting a LabelView's border and selection. getViewString chains that capture with PNG and
 * Base64 encoding, which string2Bitmap reverses. The singleton's context is set only by the first
 * getInstance(Context) call.
 */
package com.rt.rtelabel.edit.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Base64;
import android.view.View;

import com.rt.rtelabel.edit.LabelView;

import java.io.ByteArrayOutputStream;

public class ImageManager {

    static class ImageManagerHolder {
        private static ImageManager instance = new ImageManager();
    }

    private ImageManager() {
    }

    private Context context = null;

    public static ImageManager getInstance() {
        return ImageManagerHolder.instance;
    }

    /**
     * Keeps the first context given, as passed rather than its application context; later
     * arguments are ignored.
     */
    public static ImageManager getInstance(Context context) {
        if (ImageManagerHolder.instance.context == null) {
            ImageManagerHolder.instance.context = context;
        }
        return ImageManagerHolder.instance;
    }

    /**
     * The whole bitmap is scaled into the rectangle at (x, y) with size w by h; for example x 10,
     * y 5, w 100, h 50 gives left 10, top 5, right 110, bottom 55.
     */
    public void drawBitmap(Canvas canvas, Bitmap bitmap, float w, float h, float x, float y, Paint inPaint) {
        RectF dst = new RectF();
        dst.left = x;
        dst.top = y;
        dst.right = x + w;
        dst.bottom = y + h;
        canvas.drawBitmap(bitmap, null, dst, inPaint);
    }

    /**
     * PNG is lossless, so the quality value has no effect. Base64.DEFAULT output contains line
     * breaks, which string2Bitmap decodes with the same flag.
     */
    public String bitmap2String(Bitmap bit) {  //转成字符串
        int options = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.PNG, options, bos);
        byte[] bitByte = bos.toByteArray();
        String string = Base64.encodeToString(bitByte, Base64.DEFAULT);
        return string;
    }

    public String getViewString(View view) {
        Bitmap bit = getBitmapByView(view, true);
        return bit == null ? "" : bitmap2String(bit);
    }

    public Bitmap getBitmapByView(View view) {
        return getBitmapByView(view, false);
    }

    /**
     * flag chooses whether a LabelView is captured with its border. Its selection is cancelled
     * first, and afterwards the border is switched back on and the saved fillet restored; other
     * views are captured unchanged.
     */
    public Bitmap getBitmapByView(View view, boolean flag) {
        Bitmap bitmap = null;
        try {
            float fillet = 20;
            if (view instanceof LabelView) {
                LabelView labelView = (LabelView) view;
                labelView.setDrawBorder(flag);
                labelView.cancelSelect(false);
                fillet = labelView.getFillet();
            }
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // Copies the drawing cache because the cache bitmap is released when caching is
            // disabled just below. A view that has not been laid out yields no cache.
            Bitmap cache = view.getDrawingCache();
            if (cache != null) bitmap = Bitmap.createBitmap(cache);
            // A failure while disabling the cache or restoring the label is only printed, and the
            // copy already made is still returned.
            try {
                view.setDrawingCacheEnabled(false);
                if (view instanceof LabelView) {
                    LabelView labelView = (LabelView) view;
                    labelView.setDrawBorder(true);
                    labelView.setFillet(fillet);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } catch (Throwable ex) {
            // Any failure before that point discards the capture and returns null.
            ex.printStackTrace();
            return null;
        }
        return bitmap;
    }


    /**
     * Returns null when the string is not valid Base64, which is caught, or when the bytes do not
     * decode to an image.
     */
    public Bitmap string2Bitmap(String st) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
