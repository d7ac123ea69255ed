/*
 * Draws a straight line in the print color, either horizontal or vertical. H is the thickness and
 * W the length of a horizontal line. Switching orientation swaps W and H and rebuilds the rects,
 * and save stores the orientation under "position".
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.RtLineFm;
import com.rt.rtelabel.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class LineControl extends CenterControl {

    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;
    private Paint linePaint = null;
    private int position;// 0：水平，1：垂直

    public LineControl(LabelView labelView, Context context) {
        super(labelView, context);
        position = HORIZONTAL;
        // A new line starts horizontal, 1 dp thick and 200 dp long.
        float h = Util.dip2px(context, 1);
        setH(h);
        float w = Util.dip2px(context, 200);
        setW(w);
        lineInitData();
    }

    private void lineInitData() {
        fragment = new RtLineFm();
        fragment.setBaseControl(this);
        linePaint = new Paint();
        linePaint.setColor(getPrintColorValue());
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getH());
        setGeometric(false);
        setHasChangContentPermissions(false);
        setName(context.getString(R.string.link));
        // A restored vertical line is stored with W and H already swapped; the constructor swaps
        // them back first, so this call swaps them once and rebuilds the rects.
        if (position == VERTICAL) {
            changPositionToV(false);
        }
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
        // With the default butt cap the stroke covers exactly the W x H content rect, so a
        // vertical line, with W small and H long, is drawn as a short, thick horizontal stroke
        // that looks vertical.
        linePaint.setStrokeWidth(getH());
        int y = (int) ((contentRect.top + contentRect.bottom) / 2);
        canvas.drawLine(contentRect.left, y, contentRect.right, y, linePaint);
    }

    @Override
    public JSONObject save() {
        try {
            super.save();
            jsonObject.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void changPositionToH(boolean refresh) {
        position = HORIZONTAL;
        initControlAllDimension(refresh);
    }

    /**
     * Swaps W and H unconditionally, so two calls in a row restore the previous size; call it only
     * when the orientation actually changes.
     */
    public void changPositionToV(boolean refresh) {
        position = VERTICAL;
        initControlAllDimension(refresh);
    }

    private void initControlAllDimension(boolean refresh) {
        // The swap must come first; the content, select and small-label rects are then rebuilt
        // from the new W and H in that order.
        swapWH();
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
        if (refresh) {
            labelView.invalidate();
        }
    }

    private void swapWH() {
        float w = getW();
        setW(getH());
        setH(w);
    }

    public LineControl(LabelView labelView, Context context, float h, float w, RectF contentRect, RectF selectRect, int position, int printColor) {
        super(labelView, context, h, w, contentRect, selectRect);
        this.position = position;
        if (position == VERTICAL) swapWH();
        // Runs before lineInitData creates the paint, hence the null check below; lineInitData
        // then applies the color.
        setPrintColor(printColor);
        lineInitData();
    }

    @Override
    public void setPrintColor(int printColor) {
        super.setPrintColor(printColor);
        if (linePaint != null) {
            linePaint.setColor(getPrintColorValue());
        }
        labelView.invalidate();
    }


    public int getPosition() {
        return position;
    }
}
