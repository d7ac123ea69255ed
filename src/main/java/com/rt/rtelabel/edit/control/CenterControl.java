/*
 * Base for controls whose drawn content keeps its own W x H size and stays centered in the
 * selection frame. After every selection move or resize, the content rect is recomputed around the
 * frame's center.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.rt.rtelabel.edit.LabelView;

/**
 * 内容区域在选择框内居中
 */
public abstract class CenterControl extends BaseControl {

    public CenterControl(LabelView labelView, Context context) {
        super(labelView, context);
    }

    public CenterControl(LabelView labelView, Context context, float h, float w, RectF contentRect, RectF selectRect) {
        super(labelView, context, h, w, contentRect, selectRect);
    }

    @Override
    protected abstract void drawContent(Canvas canvas);

    @Override
    public abstract void changContent(String content);

    @Override
    public boolean notifySelectChange(float dx, float dy,boolean refresh) {
        // Passes false so the parent does not redraw before the content rect is re-centered; a
        // single invalidate follows if asked.
        super.notifySelectChange(dx, dy,false);
        resetContentRect();
        if (refresh){
            labelView.invalidate();
        }
        return true;
    }

    /**
     * Example: a select rect from left 0 to right 100 with W 40 gives content left 30 and right
     * 70; the vertical axis works the same way with H.
     */
    public void resetContentRect(){
        float centerX = (selectRect.right + selectRect.left) / 2;
        float contentW = getW();
        float contentH = getH();
        contentRect.left = centerX - contentW / 2;
        contentRect.right = centerX + contentW / 2;
        float centerY = (selectRect.bottom + selectRect.top) / 2;
        contentRect.bottom = centerY + contentH / 2;
        contentRect.top = centerY - contentH / 2;
    }
}
