/*
 * Renders an editable two-dimensional code element on the label as a square bitmap scaled to fill
 * the control. createBitmap encodes at half the smaller side of the label view, using the format
 * looked up from mCurType in ImageUtil.qrTypeMap. setCurrentType tries a new format and falls back
 * to the previous one when re-rendering fails. save writes the text, error level and type that the
 * restoring constructor accepts.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.ImageUtil;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.RtQrFm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：二维码
 */
public class QrControl extends CodeControl {

    private String mCurType;//当前图像类型
    private String mLastType;//条码上一类型
    private TypeChangLister typeChangLister;

    /**
     * Here the bitmap is set up before initQrData; QR drawing needs no text paint, so the order
     * matters less than for barcodes.
     */
    public QrControl(LabelView labelView, Context context) {
        super(labelView, context);
        firstInitBitmap();
        initQrData(context);

    }

    public QrControl(LabelView labelView, Context context,String text) {
        super(labelView, context);
        firstInitBitmap(text);
        initQrData(context);
    }

    /**
     * Restores a saved code; a null or empty type falls back to QR_CODE before the bitmap is
     * encoded.
     */
    public QrControl(LabelView labelView, Context context, float rectangleH, float rectangleW, RectF rect, RectF bitmapRectF,int ERROR_LEVEL, String text, String curType,int printColor) {
        super(labelView,context,rectangleH,rectangleW,rect,bitmapRectF);
        this.printColor =printColor;
        this.ERROR_LEVEL = ERROR_LEVEL;
        this.text = text;
        mCurType=curType;
        if (curType==null||TextUtils.isEmpty(curType)){
            mCurType="QR_CODE";
        }
        bitmap = createBitmap(text, ERROR_LEVEL, labelView.getProportion());
        initQrData(context);
    }

    @Override
    public void changContent(String content) {
        // The superclass handles the new content first, then text is updated; unlike the barcode
        // control, null is not filtered here.
        super.changContent(content);
        text=content;
    }

    private void initQrData(Context context) {

        fragment=new RtQrFm();
        fragment.setBaseControl(this);
        setName(context.getString(R.string.qr_code));
    }

    @Override
    protected void changHByBitmap(float h) {
        super.changHByBitmap(h);
        // The control height equals the bitmap height exactly, since no text band is drawn.
        setH(h);
    }
    @Override
    public void setPrintColor(int printColor) {
        // Re-renders after the color change so the code picks up the new print color.
        super.setPrintColor(printColor);

        changBitmap(text, true);
    }
    @Override
    void initMaxMinWH() {
        // The minimum is square and based on the shorter side of the label view. For example,
        // 1000×600 gives 120×120.
        if (labelView.getWidth()>=labelView.getHeight()) {
            MIN_W = labelView.getHeight() / 5;
            MIN_H = labelView.getHeight() / 5;
        }else {
            MIN_W = labelView.getWidth() / 5;
            MIN_H = labelView.getWidth() / 5;
        }
    }

    @Override
    protected Bitmap createBitmap(String codeContent, int errorCorrectionLevel, float ratio)  {
        if (mCurType==null){
            mCurType="QR_CODE";
        }
        int width = labelView.getMeasuredWidth();
        int height = labelView.getMeasuredHeight();

        // Half the smaller measured side of the label view sets both bitmap dimensions. For
        // example, 800×600 gives 300×300.
        int nize = width<=height?width:height;
        nize = nize/2;
        Bitmap localBitmap = generateBarcode(codeContent,getBarcodeFormat(mCurType), nize, nize);
        if (localBitmap == null) {
            return null;
        }else {
            return localBitmap;
        }
    }
    @Override
    public void drawContent(Canvas canvas) {
        if (bitmap!=null){
            drawBitmap(canvas, bitmap, getW(), getH(), contentRect.left, contentRect.top, false);
        }
    }

    @Override
    public JSONObject save() {
        try {
            // The inherited jsonObject is filled by super.save, then the three keys the restoring
            // constructor uses are added.
            super.save();
            jsonObject.put("text", this.text);
            jsonObject.put("ERROR_LEVEL", this.ERROR_LEVEL);
            jsonObject.put("type", this.mCurType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 修改条码格式
     */
    public QrControl setCurrentType(String type){
        // The old type is kept so a failed re-render can roll back to it; the listener hears only
        // successful changes.
        mLastType=mCurType;
        mCurType=type;

        if (changBitmap(text,true)){
            if (typeChangLister!=null){
                typeChangLister.chang(type);
            }
        }else {
            mCurType=mLastType;
        }
        return this;
    }
    private BarcodeFormat getBarcodeFormat(String curType) {
        return ImageUtil.qrTypeMap.get(curType);
    }

    public interface TypeChangLister{
        void chang(String type);
    }

    public void setTypeChangLister(TypeChangLister typeChangLister) {
        this.typeChangLister = typeChangLister;
    }
    public String getCurrentType() {
        return mCurType;
    }


}
