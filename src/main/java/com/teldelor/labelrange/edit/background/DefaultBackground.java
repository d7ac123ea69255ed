/*
 * Label background implementation that keeps the context it was built with.
 */
package com.teldelor.labelrange.edit.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teldelor.labelrange.edit.LabelView;

public class DefaultBackground implements LabelViewBackgroundInterface{
    private Context context;

    public DefaultBackground(Context context){
        this.context = context;
    }

    @Override
    public void drawBackground(Canvas mCanvas,LabelView mLabelView) {
        // Takes a new Paint and the label view's rectangle for this draw.
        Paint tmpPaint = new Paint();
        RectF rect = mLabelView.getRectF();
    }
}
