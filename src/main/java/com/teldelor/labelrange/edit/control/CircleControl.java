/*
 * Draws a dashed circle outline as a control. A new circle is 200dp square with a 2dp stroke. A
 * restored circle takes its stored sizes, rects and stroke width. Both paths share initData, which
 * builds the stroke paint once and attaches the rectangle settings fragment and name. The stroke
 * width is saved as "linkWidth".
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.RtRectangleFm;
import com.teldelor.labelrange.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圆形（虚线）
 */
public class CircleControl extends BaseControl {
    /**
     * Stroke width in pixels. It is read into rectanglePaint once, in initData.
     */
    private float linkWidth;
    private Paint rectanglePaint = null;

    public CircleControl(LabelView labelView, Context context) {
        super(labelView, context);
        setW(Util.dip2px(context, 200));
        setH(Util.dip2px(context, 200));
        linkWidth = Util.dip2px(context, 2);
        initData();
    }

    public CircleControl(LabelView labelView, Context context, float H, float W, RectF contentRect, RectF selectRect, float linkWidth) {
        super(labelView, context, H, W, contentRect, selectRect);
        this.linkWidth = linkWidth;
        initData();
    }

    /**
     * Must run after linkWidth is assigned, since the paint copies the stroke width here.
     */
    private void initData() {

        fragment = new RtRectangleFm();
        fragment.setBaseControl(this);
        setHasChangContentPermissions(false);
        setGeometric(false);

        rectanglePaint = new Paint();
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setStrokeWidth(linkWidth);
        rectanglePaint.setStyle(Paint.Style.STROKE);
        // Dashes of 20 pixels alternate with gaps of 20 pixels, and the pattern starts at offset
        // 1.
        DashPathEffect effect = new
                DashPathEffect(new float[]{20, 20, 20, 20}, 1);
        rectanglePaint.setPathEffect(effect);
        setName(context.getString(R.string.rectangle));
    }

    @Override
    public JSONObject save() {
        // A JSON error is printed, not thrown. The object is still returned, possibly without
        // linkWidth.
        try {
            super.save();
            jsonObject.put("linkWidth", linkWidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void changContent(String content) {

    }


    @Override
    public void noticeProportionChange() {
        super.noticeProportionChange();
    }

    @Override
    protected void drawContent(Canvas canvas) {

        // The centre is (W/2, H/2) in canvas coordinates, and the radius depends on W alone.
        // Example: W = 200 and H = 100 give radius 100 centred at (100, 50).
        canvas.drawCircle(getW() / 2, getH() / 2, getW() / 2, rectanglePaint);
    }

    @Override
    public void printf() {
        super.printf();
    }


}
