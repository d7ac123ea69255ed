/*
 * Draws a stroked rectangle outline over the content rectangle, with a line width of linkWidth,
 * and does not allow its content to be edited. New elements start at 100 x 50 dp with a 2 dp
 * stroke. Restored elements take linkWidth from saved data, and save writes it back.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.RtRectangleFm;
import com.teldelor.labelrange.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class RectangleControl extends CenterControl {

    private Paint rectanglePaint = null;
    /**
     * Stroke width in pixels, already converted from dp, and saved in that form.
     */
    private float linkWidth;

    public RectangleControl(LabelView labelView, Context context) {
        super(labelView, context);
        setW(Util.dip2px(context, 100));
        setH(Util.dip2px(context, 50));
        linkWidth = Util.dip2px(context, 2);
        initData();
    }

    public RectangleControl(LabelView labelView, Context context,
                            float H, float W, RectF contentRect, RectF selectRect,
                            float linkWidth) {
        super(labelView, context, H, W, contentRect, selectRect);
        this.linkWidth = linkWidth;
        initData();
    }

    private void initData() {
        fragment = new RtRectangleFm();
        fragment.setBaseControl(this);
        // Together with the empty changContent below, this keeps the shape free of text content.
        setHasChangContentPermissions(false);// 不允许修改其内容
        setGeometric(false);
        //初始化数据
        rectanglePaint = new Paint();
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setStrokeWidth(linkWidth);
        // STROKE draws only the outline, so the inside stays transparent.
        rectanglePaint.setStyle(Paint.Style.STROKE);

        setName(context.getString(R.string.rectangle));
    }

    @Override
    public JSONObject save() {
        try {
            super.save();
            jsonObject.put("linkWidth", linkWidth);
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
        // The outline is centred on the rectangle's edges, so half the stroke lies outside the
        // content rectangle.
        canvas.drawRect(contentRect, rectanglePaint);
    }

    @Override
    public void printf() {
        super.printf();
    }

    @Override
    public void changContent(String key) {
        //这个不允许修改其内容
    }

}
