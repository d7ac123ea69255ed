/*
 * Renders a two-dimensional code element. codeManager.encodeQrAsBitmap encodes the text with
 * ERROR_LEVEL and the format that mCurType maps to in ImageUtil.qrTypeMap, and the bitmap is
 * stretched over the whole content rectangle with no text band. H follows the bitmap height and
 * the minimum size is square. setCurrentType tries the new type, notifies the listener on success
 * and restores the old type otherwise, while save writes text, level and type for the restoring
 * constructor.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.ImageUtil;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.RtQrFm;

import org.json.JSONException;
import org.json.JSONObject;

public class QrControl extends CodeControl {
    private String mLastType;
    private String mCurType;
    private TypeChangLister typeChangLister;

    public interface TypeChangLister {
        void chang(String type);
    }

    public QrControl(LabelView labelView, Context context) {
        super(labelView, context);
        // The bitmap is set up before initQrData attaches the editing fragment and the display
        // name.
        firstInitBitmap();
        initQrData(context);
    }

    public QrControl(LabelView labelView, Context context, String value) {
        super(labelView, context);
        firstInitBitmap(value);
        initQrData(context);
    }

    public QrControl(LabelView labelView, Context context, float H, float W, RectF contentRect, RectF selectRect,    //读取数据使用
                     int ERROR_LEVEL, String text, String curType) {
        super(labelView, context, H, W, contentRect, selectRect);
        this.ERROR_LEVEL = ERROR_LEVEL;
        this.text = text;
        // A null or empty saved type falls back to QR_CODE before createBitmap reads it.
        this.mCurType = curType;
        if (curType == null || TextUtils.isEmpty(curType)) {
            mCurType = "QR_CODE";
        }
        bitmap = createBitmap(text, ERROR_LEVEL, labelView.getProportion());
        initQrData(context);
    }

    @Override
    public void changContent(String text) {
        super.changContent(text);
        // text is assigned after the base class handles the change, the reverse of QcControl.
        this.text = text;
    }

    private void initQrData(Context context) {
        fragment = new RtQrFm();
        fragment.setBaseControl(this);
        setName(context.getString(R.string.qr_code));
    }

    @Override
    protected void changHByBitmap(float bitmapH) {
        super.changHByBitmap(bitmapH);
        // No text band exists, so H equals the bitmap height exactly.
        setH(bitmapH);
    }

    @Override
    void initMaxMinWH() {
        //这里保持最小尺寸全部统一
        if (labelView.getWidth() >= labelView.getHeight()) {
            MIN_W = labelView.getHeight() / 5;
            MIN_H = labelView.getHeight() / 5;
        } else {
            MIN_W = labelView.getWidth() / 5;
            MIN_H = labelView.getWidth() / 5;
        }
    }

    public void setTypeChangLister(TypeChangLister typeChangLister) {
        this.typeChangLister = typeChangLister;
    }

    @Override
    protected Bitmap createBitmap(String str, int ERROR_LEVEL, float proportion) {
        if (mCurType == null) {
            mCurType = "QR_CODE";
        }
        Bitmap bitmap;
        // The encoded square's side is half the smaller measured dimension, e.g. 800 x 600 gives
        // 300; a failed encode returns null and drawContent then draws nothing.
        int def = labelView.getMeasuredWidth() <= labelView.getMeasuredHeight() ? labelView.getMeasuredWidth() : labelView
                .getMeasuredHeight();
        def /= 2;
        bitmap = codeManager.encodeQrAsBitmap(str, ERROR_LEVEL, (int) def, (int) def, getBarcodeFormat(mCurType));
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (bitmap != null) {
            imageManager.drawBitmap(canvas, bitmap, getW(), getH(), contentRect.left, contentRect.top, paint);
        }
    }

    public QrControl setCurrentType(String type) {
        // The prior type is saved so that a failed changBitmap leaves the element on its working
        // type.
        mLastType = mCurType;
        mCurType = type;
        if (changBitmap(text, true)) {
            if (typeChangLister != null) {
                typeChangLister.chang(type);
            }
        } else {
            mCurType = mLastType;
        }
        return this;
    }

    public String getCurrentType() {
        return mCurType;
    }

    private BarcodeFormat getBarcodeFormat(String curType) {
        return ImageUtil.qrTypeMap.get(curType);
    }

    @Override
    public void printf() {
        super.printf();
    }

    @Override
    public JSONObject save() {
        try {
            super.save();
            jsonObject.put("text", text);
            jsonObject.put("ERROR_LEVEL", ERROR_LEVEL);
            jsonObject.put("type", mCurType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
