/*
 * Draws a straight line as a control, always as a horizontal segment across the content rect's
 * vertical middle, with H as the stroke width. Orientation is stored in position. Switching
 * orientation swaps W and H and then rebuilds the content rect, selection rect and handles in that
 * order. New lines start horizontal at 200dp by 1dp. The restore constructor and lineInitData
 * together swap a vertical line twice, so its stored sizes end up unchanged. The position is saved
 * in the JSON.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.RtLineFm;
import com.teldelor.labelrange.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线
 */
public class LineControl extends CenterControl {

    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;
    private Paint linePaint = null;
    private int position;


    public int getPosition() {
        return position;
    }

    public LineControl(final LabelView labelView, Context context) {
        super(labelView, context);
        position = HORIZONTAL;
        setH(Util.dip2px(context, 1));
        setW(Util.dip2px(context, 200));
        lineInitData();


    }

    public LineControl(LabelView labelView, Context context, float H, float W, RectF contentRect, RectF selectRect, int position) {
        super(labelView, context, H, W, contentRect, selectRect);

        this.position = position;
        // lineInitData swaps W and H for a vertical line, so undo the stored swap first.
        if (position == VERTICAL) swapWH();

        lineInitData();
    }

    private void lineInitData() {
        fragment = new RtLineFm();
        fragment.setBaseControl(this);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // This is only the initial stroke width; drawContent sets it again on every draw.
        linePaint.setStrokeWidth(getH());
        setGeometric(false);
        setHasChangContentPermissions(false);
        setName(context.getString(R.string.link));
        // A stored vertical line arrives with W and H already swapped; the constructor swaps
        // them back first, so this call restores them once.
        if (position == VERTICAL) changPositionToV(false);
    }


    @Override
    public JSONObject save() {
        try {

            super.save();
            // A JSON error is printed and the object is returned, possibly without position.
            jsonObject.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 与水平平行
     */
    public void changPositionToH(boolean isRefresh) {
        // Expects a vertical line, since W and H are swapped without checking. Example: calling it
        // on a horizontal 200x1 line gives W = 1 and H = 200.
        position = HORIZONTAL;
        initControlAllDimension(isRefresh);
    }

    private void initControlAllDimension(boolean isRefresh) {
        // The swap must come first, because the rects are rebuilt from the new W and H.
        swapWH();       //交换宽高
        changContentRectByWH(); //按照WH 重新设置 线条位置
        initSelectRect();   //重设选择区域
        initSmallLabel();   //移动缩放点
        if (isRefresh) labelView.invalidate();
    }

    /**
     * 与竖直平行
     */
    public void changPositionToV(boolean isRefresh) {
        position = VERTICAL;
        initControlAllDimension(isRefresh);
    }

    private void swapWH() {
        float w = getW();
        setW(getH());
        setH(w);
    }


    @Override
    public void noticeProportionChange() {
        super.noticeProportionChange();
    }

    @Override
    public void changContent(String content) {

    }


    @Override
    protected void drawContent(Canvas canvas) {

        // H can change when the control is resized, so the stroke width is refreshed before each
        // draw.
        linePaint.setStrokeWidth(getH());
        // The midpoint is truncated to an integer pixel row.
        int y = (int) ((contentRect.top + contentRect.bottom) / 2);
        canvas.drawLine(contentRect.left, y, contentRect.right, y, linePaint);

    }

    @Override
    public void printf() {

        super.printf();
    }


}
