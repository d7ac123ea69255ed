/*
 * Label background that splits the view into two equal side-by-side paper rectangles with a gap
 * between them.
 */
package com.teldelor.labelrange.edit.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teldelor.labelrange.edit.LabelView;

public class DoublePaperBackground implements LabelViewBackgroundInterface {

    /**
     * Gap in the units LabelView.getTruePx converts; drawBackground shadows it with the converted
     * value.
     */
    private float paperSpacing = 2;


    /**
     * The context argument is not stored.
     */
    public DoublePaperBackground(Context context){
    }

    @Override
    public void drawBackground(Canvas mCanvas, LabelView mLabelView) {

        int width = mLabelView.getWidth();
        int height = mLabelView.getHeight();
        float paperSpacing = mLabelView.getTruePx(this.paperSpacing);
        // Example: width 400 and a converted gap of 4 give paperWidth 198, so left covers 0 to 198
        // and right covers 202 to 400.
        float paperWidth = (width - paperSpacing) / 2;

        RectF left = new RectF();
        left.left = 0;
        left.right = paperWidth;
        left.top = 0;
        left.bottom = height;

        RectF right = new RectF();
        right.left = left.right + paperSpacing;
        right.right = right.left + paperWidth;
        right.top = 0;
        right.bottom = height;

        Paint paint = mLabelView.getPaint();

        // Both rectangles use the label view's paint, so its color and style decide how the papers
        // look.
        mCanvas.drawRect(left, paint);
        mCanvas.drawRect(right, paint);

    }
}
