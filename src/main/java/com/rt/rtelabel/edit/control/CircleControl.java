/*
 * Draws a dashed circle outline as a label element, reusing the rectangle settings fragment and
 * name. A new circle starts at 200x200 dp with a 2 dp stroke; the restoring constructor takes the
 * stroke width from stored data instead, and save writes it back under "linkWidth".
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.RtRectangleFm;
import com.rt.rtelabel.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleControl extends BaseControl {

    private Paint rectanglePaint = null;
    private float linkWidth;

    public CircleControl(LabelView labelView, Context context) {
        super(labelView, context);
        setW(Util.dip2px(context, 200));
        setH(Util.dip2px(context, 200));
        linkWidth = Util.dip2px(context, 2);
        initData();
    }

    private void initData() {
        fragment = new RtRectangleFm();
        fragment.setBaseControl(this);
        setHasChangContentPermissions(false);
        setGeometric(false);
        rectanglePaint = new Paint();
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setStrokeWidth(linkWidth);
        rectanglePaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of 20 px drawn and 20 px gap, repeated, starting at phase 1.
        DashPathEffect effects = new DashPathEffect(new float[]{20, 20, 20, 20}, 1);
        rectanglePaint.setPathEffect(effects);
        setName(context.getString(R.string.rectangle));
    }

    public CircleControl(LabelView labelView, Context context, float h, float w, RectF contentRect, RectF selectRect, float rectangleWidth) {
        super(labelView, context, h, w, contentRect, selectRect);
        this.linkWidth = rectangleWidth;
        initData();
    }

    @Override
    public void changContent(String content) {

    }

    @Override
    public JSONObject save(){
        // A JSONException is only printed; the object is still returned with whatever was put
        // before the failure.
        try {
            super.save();
            jsonObject.put("linkWidth",linkWidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void noticeProportionChange() {
        super.noticeProportionChange();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The radius comes from W alone, so H does not change the circle's size; the center is at
        // (W/2, H/2) in the canvas's current coordinates.
        canvas.drawCircle(getW()/2,getH()/2,getW()/2,rectanglePaint);
    }
}
