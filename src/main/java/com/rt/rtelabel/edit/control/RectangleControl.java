/*
 * Draws an editable rectangle outline or filled rectangle on the label, over the control's
 * contentRect. A single Paint carries the stroke width and print color; drawContent switches it
 * between stroke and fill on each draw according to fill. The element has no text content, so
 * content changes are ignored. save stores the stroke width and fill flag alongside the superclass
 * fields.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.RtRectangleFm;
import com.rt.rtelabel.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：绘制矩形
 */
public class RectangleControl extends CenterControl {

    /**
     * Stroke width in pixels; a new rectangle starts at 2 dp.
     */
    private float linkWidth;
    private boolean fill;
    private Paint rectanglePaint = null;

    public RectangleControl(LabelView labelView, Context context) {
        super(labelView, context);
        // A new rectangle starts at 100×50 dp.
        setW(Util.dip2px(context, 100));
        setH(Util.dip2px(context, 50));
        linkWidth=Util.dip2px(context, 2);
        initData();
    }

    /**
     * setPrintColor runs before initData, so rectanglePaint is still null and the guard skips the
     * paint. initData then reads the color and the already restored linkWidth.
     */
    public RectangleControl(LabelView labelView, Context context, float rectangleH, float rectangleW, RectF rect, RectF bitmapRectF,float linkWidth, int printColor,boolean fill) {
        super(labelView,context, rectangleH, rectangleW, rect, bitmapRectF);
        this.fill=fill;
        setPrintColor(printColor);
        this.linkWidth = linkWidth;
        initData();
    }

    public void setFill(boolean fill) {
        this.fill = fill;
        labelView.invalidate();
    }

    private void initData() {
        fragment=new RtRectangleFm();
        fragment.setBaseControl(this);
        // A rectangle has no text, so content editing is turned off here and changContent does
        // nothing.
        setHasChangContentPermissions(false);
        setGeometric(false);//设置为非几何图形

        rectanglePaint = new Paint();
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setStrokeWidth(this.linkWidth);
        rectanglePaint.setColor(getPrintColorValue());
        rectanglePaint.setStyle(Paint.Style.STROKE);

        setName(context.getString(R.string.rectangle));
    }
    @Override
    public void setPrintColor(int printColor) {
        super.setPrintColor(printColor);
        if (rectanglePaint!=null){
            rectanglePaint.setColor(getPrintColorValue());
            labelView.invalidate();
        }
    }

    @Override
    public JSONObject save() {
        try {
            super.save();
            jsonObject.put("linkWidth",linkWidth);
            jsonObject.put("fill",fill);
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
        // The style is reapplied on every draw so a change through setFill takes effect at the
        // next redraw.
        if (fill){
            rectanglePaint.setStyle(Paint.Style.FILL);
        }else {
            rectanglePaint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawRect(contentRect,rectanglePaint);
    }

    @Override
    public void changContent(String content) {
    }

    public boolean isFill() {
        return fill;
    }
}
