/*
 * Label background that draws one stored bitmap over the whole label view.
 */
package com.teldelor.labelrange.edit.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.manager.ImageManager;

/**
 * A bitmap can be given at construction or later through setBitmap; each draw uses whatever is set
 * at that moment.
 */
public class BitmapPaperBackground implements LabelViewBackgroundInterface {

    private Context context;
    private Bitmap bitmap;
    private ImageManager imageManager;

    public BitmapPaperBackground(Context context){
        this.context = context;
        imageManager = ImageManager.getInstance(context);
    }

    public BitmapPaperBackground(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        imageManager = ImageManager.getInstance(context);
    }

    @Override
    public void drawBackground(Canvas mCanvas, LabelView mLabelView) {
        // With no bitmap set nothing is drawn, so the label shows no background.
        if(null != bitmap) {
            // Drawn at origin 0,0, sized to the label view's full width and height, with the
            // view's own paint.
            imageManager.drawBitmap(mCanvas,bitmap,mLabelView.getWidth(),mLabelView.getHeight(),0 ,0,mLabelView.getPaint());
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
