package com.teldelor.labelrange.edit.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Base64;
import android.view.View;

import com.teldelor.labelrange.edit.LabelView;

import java.io.ByteArrayOutputStream;

/**
 * 图片操作类
 */
public class ImageManager {
    /**
     * Filled in by the first getInstance(Context) call; the no-argument getInstance leaves it as
     * it is.
     */
    private Context context = null;
    private ImageManager(){}
    public static ImageManager getInstance(){
        return ImageManagerHolder.instance;
    }
    public static ImageManager getInstance(Context context){
        // Stores the context exactly as given, so an Activity passed here stays referenced by this
        // singleton.
        if(ImageManagerHolder.instance.context == null)ImageManagerHolder.instance.context = context;
        return ImageManagerHolder.instance;
    }
    static class ImageManagerHolder{
        private static ImageManager instance = new ImageManager();
    }

    /**
     * 绘制一个bitamp
     * @param bitmap 需要绘制的bitmap
     * @param w 宽
     * @param h 高
     * @param x 起始x
     * @param y 起始y
     * @param paint 画笔
     */
    public void drawBitmap(Canvas canvas, Bitmap bitmap, float w, float h, float x, float y, Paint paint){
        RectF dst = new RectF();
        dst.left = x;
        dst.top = y;
        dst.right = x+w;
        dst.bottom = y+h;
        // A null source rect draws the whole bitmap, scaled to fit a w x h box placed at (x, y).
        canvas.drawBitmap(bitmap,null,dst,paint);
    }
    /**
     * 将bitmap转成string进行传输
     *
     * @param bitmap
     * @return
     */
    public String bitmap2String(Bitmap bitmap) {
        //将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT adds line breaks
        // to the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * 获取view的图片字符串
     *
     * @param view 需要生成图片的view控件
     * @return
     */
    public String getViewString(View view) {
        // Draws the label with its border, because drawBorder is true here.
        Bitmap bitmap = getBitmapByView(view, true);
        return bitmap == null ? "" : bitmap2String(bitmap);
    }

    /**
     * 获取view的图片
     *
     * @param view 需要生成图片的view控件
     * @return
     */
    public Bitmap getBitmapByView(View view) {
        return  getBitmapByView(view, false);
    }

    /**
     * 获取view的图片
     *
     * @param view 需要生成图片的view控件
     * @param drawBorder 是否绘制边框
     * @return
     */
    public Bitmap getBitmapByView(View view, boolean drawBorder) {
        Bitmap bitmap = null;

        try {
            float fillet = 20;
            if(view instanceof LabelView){
                //设置是否绘制边框，避免边框在获取bitmap的时候出现
                LabelView labelView = ((LabelView) view);
                // Border and selection are set before the drawing cache is built so that the
                // capture shows exactly this state.
                labelView.setDrawBorder(drawBorder);
                labelView.cancelSelect(false);
                fillet = labelView.getFillet();
            }
            //开启绘图缓存
            view.setDrawingCacheEnabled(true);
            //把一个View转换成图片
            view.buildDrawingCache();
            // Copies the cache because disabling the drawing cache afterwards can release the
            // original bitmap. A view that has not been laid out yields no cache, leaving null.
            Bitmap cache = view.getDrawingCache();
            if (cache != null) bitmap = Bitmap.createBitmap(cache);
            try {
                view.setDrawingCacheEnabled(false);
                if(view instanceof LabelView) {
                    LabelView labelView = ((LabelView) view);
                    // The border is always turned back on afterwards, whatever it was before, and
                    // the saved fillet is restored.
                    labelView.setDrawBorder(true);
                    labelView.setFillet(fillet);
                }
            } catch (Throwable  e1) {
                e1.printStackTrace();
            }
        } catch (Throwable  e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * 将String转成bitmap进行转换
     *
     * @param string
     * @return
     */
    public Bitmap string2Bitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed Base64 throws IllegalArgumentException, which is caught and gives null.
            // Bytes that are not an image also give null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
