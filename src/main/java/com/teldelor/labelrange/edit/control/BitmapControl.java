/*
 * Places a picture on the label as a control. A new picture is scaled down so that its limiting
 * side is at most half of the label, and the control takes the picture's pixel size as its W and
 * H. The restore constructor keeps the stored sizes, rects and bitmap as given. The bitmap is
 * drawn at the content rect's top-left corner and saved into the JSON as a string.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.RtBitmapFm;
import com.teldelor.labelrange.edit.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片控件
 */
public class BitmapControl extends CenterControl {


    /**
     * Bitmap that is drawn and saved; for a new control it may be a scaled copy of the bitmap
     * passed in.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }


    /**
     * The label view must already be measured, because initBitmapData divides by its measured
     * height and halves its current size.
     */
    public BitmapControl(LabelView labelView, Context context, Bitmap bitmap) {
        super(labelView, context);
        initBitmapData(bitmap);
    }

    public BitmapControl(LabelView labelView, Context context, float H, float W,
                         RectF contentRect, RectF selectRect, Bitmap bitmap) {
        super(labelView, context, H, W, contentRect, selectRect);

        this.bitmap = bitmap;
        fragment = new RtBitmapFm();
        fragment.setBaseControl(this);
        setGeometric(true);
        setHasChangContentPermissions(false);
        setName(this.context.getString(R.string.picture));
    }

    /**
     * Compares the aspect ratios of the label and the picture to choose the limiting side, then
     * shrinks only when that side is over half the label. Example: label 400x200 (ratio 2) and
     * picture 300x300 (ratio 1) take the first branch, w2 = 100, f = 1/3, giving a 100x100 bitmap.
     */
    private void initBitmapData(Bitmap bitmap) {

        float p = ((float) labelView.getMeasuredWidth() / (float) labelView.getMeasuredHeight());
        float p2 = ((float) bitmap.getWidth() / (float) bitmap.getHeight());


        // The label is relatively wider than the picture, so the height limits it; the width is
        // scaled by the same factor to keep the aspect ratio.
        if (p >= p2) {
            int w2 = labelView.getHeight() / 2;
            if (bitmap.getHeight() > w2) {
                float f = (float) w2 / (float) bitmap.getHeight();
                bitmap = BitmapUtils.zoomBitmap(bitmap, (int) (f * bitmap.getWidth()), w2);
            }
        } else {
            int w2 = labelView.getWidth() / 2;
            if (bitmap.getWidth() > w2) {
                float f = (float) w2 / (float) bitmap.getWidth();
                bitmap = BitmapUtils.zoomBitmap(bitmap, w2, (int) (f * bitmap.getHeight()));
            }
        }

        // W and H come from the scaled bitmap, so the control matches the image it draws.
        this.bitmap = bitmap;
        setH(bitmap.getHeight());
        setW(bitmap.getWidth());

        fragment = new RtBitmapFm();
        fragment.setBaseControl(this);
        setGeometric(true);
        setHasChangContentPermissions(false);
        setName(context.getString(R.string.picture));
    }


    @Override
    public JSONObject save() throws JSONException {

        // The base save fills jsonObject first; the bitmap is then added to the same object.
        super.save();
        jsonObject.put("bitmap", imageManager.bitmap2String(bitmap));
        return jsonObject;
    }

    @Override
    public void changContent(String content) {

    }

    @Override
    void initMaxMinWH() {

        // The minimum size is one fifth of the label's current width and height.
        MIN_W = labelView.getWidth() / 5;
        MIN_H = labelView.getHeight() / 5;

    }

    @Override
    protected void drawContent(Canvas canvas) {

        // Draws at the content rect's top-left corner using the control's W and H.
        imageManager.drawBitmap(canvas, bitmap, getW(), getH(), contentRect.left,
                contentRect.top, paint);
    }

    @Override
    public void printf() {

    }
}
