/*
 * Places a picture on the label and draws it with its dark pixels replaced by the print color. The
 * first constructor scales an incoming bitmap down to at most half of the label's height or width,
 * whichever side limits it, while the restoring constructor takes stored geometry and the original
 * bitmap as they are. Both keep the uncolored source in originalBitmap and derive the drawn bitmap
 * from it with convertToRed, which runs again whenever the print color changes. save writes the
 * source, not the recolored copy, so a reloaded picture can be recolored.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.RtBitmapFm;
import com.rt.rtelabel.edit.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapControl extends CenterControl {
    /**
     * Recolored copy that drawContent paints; convertToRed rebuilds it from originalBitmap.
     */
    private Bitmap bitmap;
    /**
     * Uncolored, already scaled source; it is the only bitmap serialized.
     */
    private Bitmap originalBitmap;


    /**
     * Needs labelView to be measured and laid out, since initBitmapData divides by its measured
     * size and halves its height or width.
     */
    public BitmapControl(LabelView labelView, Context context, Bitmap bitmap) {
        super(labelView, context);
        initBitmapData(bitmap);
    }

    public BitmapControl(LabelView labelView, Context context, float h, float w, RectF contentRect, RectF selectRect, Bitmap originalBitmap, int printColor) {
        super(labelView, context, h, w, contentRect, selectRect);
        // Assigned before convertToRed, which reads the color through getPrintColorValue.
        this.printColor = printColor;
        this.originalBitmap = originalBitmap;
        convertToRed();
        fragment = new RtBitmapFm();
        fragment.setBaseControl(this);
        setGeometric(true);
        setHasChangContentPermissions(false);
        setName(this.context.getString(R.string.picture));
    }

    private void initBitmapData(Bitmap bitmap) {
        float labelProportion = (float) labelView.getMeasuredWidth() / labelView.getMeasuredHeight();
        float bitmapProportion = (float) bitmap.getWidth() / bitmap.getHeight();
        // When the label is relatively wider than the image, height is the limiting side. Example:
        // label 400x200 (ratio 2) and image 300x300 (ratio 1) give newH = 100, proportion 1/3 and
        // newW = 100, so 100x100. Images already within the limit keep their size; nothing is
        // scaled up.
        if (labelProportion >= bitmapProportion) {
            //以高确定绝对大小
            int newH = labelView.getHeight() / 2;
            if (bitmap.getHeight() > newH) {
                float proportion = (float) newH / bitmap.getHeight();//view的宽度是bitmap宽度的几倍
                int newW = (int) (bitmap.getWidth() * proportion);
                bitmap = BitmapUtils.zoomBitmap(bitmap, newW, newH);
            }
        } else {
            //以宽确定绝对大小
            int newW = labelView.getWidth() / 2;
            if (bitmap.getWidth() > newW) {
                float proportion = (float) newW / bitmap.getWidth();//view的宽度是bitmap宽度的几倍
                int newH = (int) (bitmap.getHeight() * proportion);
                bitmap = BitmapUtils.zoomBitmap(bitmap, newW, newH);
            }
        }
        // The unscaled input is dropped here, and W and H are taken from the scaled bitmap, so the
        // control starts at the image's pixel size.
        originalBitmap = bitmap;
        convertToRed();
        setH(bitmap.getHeight());
        setW(bitmap.getWidth());
        fragment = new RtBitmapFm();
        fragment.setBaseControl(this);
        setGeometric(true);
        setHasChangContentPermissions(false);
        setName(context.getString(R.string.picture));
    }

    @Override
    public void changContent(String content) {

    }


    @Override
    public JSONObject save() throws JSONException {
        super.save();
        jsonObject.put("bitmap", imageManager.bitmap2String(this.originalBitmap));
        return jsonObject;
    }

    @Override
    void initMaxMinWH() {
        // The smallest allowed size is one fifth of the label in each direction, e.g. 100x60 for a
        // 500x300 label.
        MIN_W = labelView.getWidth() / 5;
        MIN_H = labelView.getHeight() / 5;
    }

    public void printf() {
    }

    @Override
    public void setPrintColor(int printColor) {
        super.setPrintColor(printColor);
        convertToRed();
        labelView.invalidate();
    }

    public void convertToRed() {
        // dark pixels are replaced by this color
        int newColor = getPrintColorValue();
        // RGB_565 has no alpha channel, which is why transparency is flattened onto white below.
        Bitmap bmp = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.RGB_565);

        int w = originalBitmap.getWidth();
        int h = originalBitmap.getHeight();
        int[] pixels = new int[w * h];
        originalBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int r, g, b;
        for (int i = 0; i < pixels.length; ++i) {
            // blend over white so transparent areas read as background
            int a = Color.alpha(pixels[i]);
            // Example: a fully transparent pixel (a = 0) gives 255, white; black at a = 128 gives
            // 255 - 255*128/255 = 127, so gray is 127 and the pixel becomes ink.
            r = 255 - (255 - Color.red(pixels[i])) * a / 255;
            g = 255 - (255 - Color.green(pixels[i])) * a / 255;
            b = 255 - (255 - Color.blue(pixels[i])) * a / 255;
            // multiply by luminance so you get Grayscale
            int gray = (int) (r * 0.3 + g * 0.59 + b * 0.11);

            // Gray below 205 counts as ink; lighter pixels keep their own color, shown over white.
            if (gray < 205) {
                pixels[i] = newColor;
            } else {
                pixels[i] = Color.rgb(r, g, b);
            }
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        this.bitmap = bmp;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawBitmap(canvas, bitmap, getW(), getH(), contentRect.left, contentRect.top, true);
    }
}
