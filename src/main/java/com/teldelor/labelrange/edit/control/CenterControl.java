/*
 * Keeps a control's content rect centred on its selection rect. After the base class handles a
 * selection change, the content rect is rebuilt around the selection rect's midpoint from the
 * current W and H. Subclasses supply content changes and drawing.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.teldelor.labelrange.edit.LabelView;

/**
 * 放大缩小，以中心为缩放点的控件
 */
public abstract class CenterControl extends BaseControl {


    public CenterControl(LabelView labelView, Context context) {
        super(labelView, context);
    }

    public CenterControl(LabelView labelView, Context context, float H, float W,
                         RectF contentRect, RectF selectRect) {
        super(labelView, context, H, W, contentRect, selectRect);
    }

    @Override
    public boolean notifySelectChange(float x, float y, boolean isPermitMove) {
        // The base call always receives false. The redraw happens here, after recentring, and only
        // when isPermitMove is true. The method always returns true.
        super.notifySelectChange(x, y, false);

        //TODO    需要注意执行方法顺序
        resetContentRect();
        if (isPermitMove) labelView.invalidate();
        return true;

    }


    /**
     * W H改变之后，重新设置内容区域
     */
    public void resetContentRect() {

        // Example: a selection rect from 0 to 100 by 0 to 40 with W = 60 and H = 20 gives a
        // content rect from 20 to 80 by 10 to 30.
        float x = (selectRect.right + selectRect.left) / 2;
        float w = getW();
        float h = getH();
        contentRect.left = x - w / 2;
        contentRect.right = x + w / 2;
        float y = (selectRect.bottom + selectRect.top) / 2;
        contentRect.bottom = y + h / 2;
        contentRect.top = y - h / 2;

    }

    @Override
    public abstract void changContent(String str);

    @Override
    protected abstract void drawContent(Canvas canvas);
}
