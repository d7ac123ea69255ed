/*
 * Draws two side-by-side rectangles with the label view's paint, splitting the view width into two
 * equal halves separated by a gap.
 */
package com.rt.rtelabel.edit.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rt.rtelabel.edit.LabelView;

public class DoublePaperBackground implements LabelViewBackgroundInterface {
    private float paperSpacing = 2.0f;//双纸名片之间的间隔
    public DoublePaperBackground(Context context) {

    }
    @Override
    public void drawBackground(Canvas canvas, LabelView labelView) {
        int width = labelView.getWidth();
        int height = labelView.getHeight();
        // The view converts the gap of 2 to pixels. For example, width 200 and a 4 px gap give
        // halves of 98, so the left rectangle spans 0 to 98 and the right 102 to 200, both from
        // top 0 to full height.
        float paperSpacingTruePx = labelView.getTruePx(paperSpacing);
        float rectWidth = (width-paperSpacingTruePx)/2;
        RectF pageDividerDown = new RectF();  //左侧矩形
        pageDividerDown.right = rectWidth;
        pageDividerDown.bottom = height;
        RectF pageDividerUp = new RectF();
        pageDividerUp.left = pageDividerDown.right + paperSpacingTruePx;
        pageDividerUp.right = pageDividerUp.left + rectWidth;
        pageDividerUp.bottom = height;
        Paint paint = labelView.getPaint();  //用labelView来获取画笔
        // 画双纸的两个矩形
        canvas.drawRect(pageDividerDown, paint); //左侧
        canvas.drawRect(pageDividerUp, paint);  //右侧
    }
}
