/*
 * Background that paints a stored bitmap over the label view. It passes the bitmap to the shared
 * ImageManager with the view's width, height, a zero offset and the view's paint.
 */
package com.rt.rtelabel.edit.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.manager.ImageManager;

public class BitmapPaperBackground  implements LabelViewBackgroundInterface{
    private Context context;
    private Bitmap bitmap;
    private ImageManager imageManager;
    public BitmapPaperBackground(Context context){
        this.context = context;
        imageManager = ImageManager.getInstance(context);
    }
    public BitmapPaperBackground(Context context , Bitmap bitmap){
        this.context = context;
        this.bitmap = bitmap;
        imageManager = ImageManager.getInstance(context);
    }
    @Override
    public void drawBackground(Canvas canvas, LabelView labelView) {
        // Draws nothing while no bitmap is set, which is the case after the one-argument
        // constructor until setBitmap is called.
        if (bitmap!=null){
            imageManager.drawBitmap(canvas,bitmap,labelView.getWidth(),labelView.getHeight(),0,0,labelView.getPaint());
        }
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
