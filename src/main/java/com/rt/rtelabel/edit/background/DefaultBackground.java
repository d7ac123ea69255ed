/*
 * Background implementation whose draw method creates a Paint and reads the label view's rectangle
 * but makes no call on the canvas.
 */
package com.rt.rtelabel.edit.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rt.rtelabel.edit.LabelView;

public class DefaultBackground implements LabelViewBackgroundInterface{
    private Context context;
    public DefaultBackground(Context context){
        this.context = context;
    }

    @Override
    public void drawBackground(Canvas canvas, LabelView labelView) {
        Paint paint = new Paint();
        RectF rectF = labelView.getRectF();
    }
}
