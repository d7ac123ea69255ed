/*
 * Renders an editable one-dimensional barcode element on the label, with an optional
 * human-readable text band drawn above or below the bars. createBitmap completes a missing check
 * digit, encodes a square bitmap through codeManager and relaxes the minimum size. drawContent
 * splits the control's height between the bitmap and a text band of height textHeight. textHeight
 * comes from the font metrics that setTextSize caches, so textPaint must exist (initQcData) before
 * any drawing or height change. Size, spacing, alignment, position and barcode type are changed
 * through public setters that redraw labelView. save writes the same fields the restoring
 * constructor reads back.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.utils.FuncUtils;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.ImageUtil;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.fm.RtQcFm;
import com.rt.rtelabel.edit.utils.LogUtils;
import com.rt.rtelabel.edit.utils.Util;
import com.rt.rtelabel.ex.ExKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：一维码
 */
public class QcControl extends CodeControl {

    //条码文字显示状态
    public static final int NO_TEXT=3;
    public static final int TEXT_LEFT=3;
    public static final int TEXT_RIGHT=4;
    public static final int TEXT_STRETCHING=5;
    public static final int TEXT_CENTER=6;
    public static final int TOP=2;
    public static final int BOTTOM=1;
    /**
     * Compared with TOP in drawContent; any other value except NO_TEXT puts the text below the
     * bars.
     */
    private int DRAW_TEXT_POSITION=BOTTOM;//文字位置
    private int TEXT_SIZE=20;//文字大小
    private int TEXT_STATE=TEXT_STRETCHING;//文字摆放位置
    /**
     * Letter spacing in ems applied to textPaint; save persists it and the restoring constructor
     * reads it back.
     */
    private float WORD_SPACE=0.01f;//字符间距

    private int default_H = 2;
    private String mCurType;//当前图像类型
    private String mLastType;//条码上一类型
    private TypeChangLister typeChangLister;

    private boolean drawContent =false;

    /**
     * Lowers spacing by 0.01 but only while it is above 0.01, so repeated calls stop at 0.01. Each
     * step is passed through Util.twoDecimal before it reaches the paint, so the float
     * subtractions do not feed the paint a drifting value.
     */
    public void lessWordSpace() {
        if (WORD_SPACE>0.01) {
            WORD_SPACE-=0.01;
            WORD_SPACE= Util.twoDecimal(WORD_SPACE);
            textPaint.setLetterSpacing(WORD_SPACE);
            labelView.invalidate();
        }
    }

    /**
     * No upper bound: each call adds 0.01, normalises it through Util.twoDecimal, applies it to
     * textPaint and redraws.
     */
    public void addWordSpace() {
        WORD_SPACE+=0.01;
        WORD_SPACE= Util.twoDecimal(WORD_SPACE);
        textPaint.setLetterSpacing(WORD_SPACE);
        labelView.invalidate();
    }

    /**
     * Clamps the control back up to MIN_W and MIN_H after a proportion change may have shrunk it
     * below them.
     */
    private void changADD(){
        if (getW()<MIN_W){
            setW(MIN_W);
        }
        if (getH()<MIN_H){
            setH(MIN_H);
        }
    }

    /**
     * Height of the text band in pixels, fontMetrics.bottom minus fontMetrics.top; drawContent
     * subtracts it from the bitmap height.
     */
    private float textHeight=0;
    private TextPaint textPaint=null;
    private float textSize=0;
    /**
     * Horizontal anchor for drawText, recomputed by countTextX on every draw to match the paint's
     * alignment.
     */
    private float textX=0;

    private Paint.FontMetrics fontMetrics;

    public void changTextAlign(int textState) {
        TEXT_STATE=textState;
        setPaintTypeByTextState();
        labelView.invalidate();
    }

    /**
     * Sizes below 9 are rejected with a toast and leave TEXT_SIZE unchanged; accepted sizes redraw
     * immediately because aspectRatio is true.
     */
    public void changTypeFaceSize(int TFSize) {
        if (TFSize<9) {
                ExKt.toast(context, R.string.font_too_small);
        }else {
            TEXT_SIZE=TFSize;
            setTextSize(TFSize, true);
        }
    }

    @Override
    public void noticeProportionChange() {
        super.noticeProportionChange();
        // Rescales the stored size by the ratio of the new proportion to the old one, truncated to
        // int. For example, TEXT_SIZE 20, last proportion 1.0 and new proportion 0.5 give
        // 20/(1.0/0.5) = 10.
        TEXT_SIZE=(int) (TEXT_SIZE/(labelView.getLastProportion()/labelView.getProportion()));
        setTextSize(TEXT_SIZE,false);
        changADD();
    }

    /**
     * Restores a saved barcode: fields are assigned before initQcData so the paint is built with
     * the restored TEXT_SIZE and WORD_SPACE. A null or empty type falls back to CODE_128.
     */
    public QcControl(LabelView labelView, Context context, float rectangleH, float rectangleW, RectF rect, RectF bitmapRectF, int DRAW_TEXT_POSITION, int ERROR_LEVEL, int TEXT_STATE, int TEXT_SIZE, float WORD_SPACE, String text, String curType,int printColor) {
        super(labelView,context,rectangleH,rectangleW,rect,bitmapRectF);
        this.printColor =printColor;
        this.DRAW_TEXT_POSITION = DRAW_TEXT_POSITION;
        this.ERROR_LEVEL = ERROR_LEVEL;
        this.TEXT_STATE = TEXT_STATE;
        this.TEXT_SIZE = TEXT_SIZE;
        this.WORD_SPACE = WORD_SPACE;
        this.text = text;
        mCurType=curType;
        if (curType==null||TextUtils.isEmpty(curType)){
            mCurType="CODE_128";
        }
        bitmap = createBitmap(text, ERROR_LEVEL, labelView.getProportion());
        initQcData();
    }

    @Override
    void initMaxMinWH() {
        // Initial minimum is a fifth of the label view in each direction; initADD lowers it to a
        // tenth once a bitmap is encoded.
        MIN_W = labelView.getWidth()/5;
        MIN_H = labelView.getHeight()/5;
    }

    @Override
    protected void initDataByStorage() {
        super.initDataByStorage();
    }

    public QcControl(LabelView labelView, Context context) {
        super(labelView,context);
        // initQcData runs before bitmap set-up so textPaint and textHeight already exist if
        // changHByBitmap or drawing is reached.
        initQcData();
        firstInitBitmap();
    }
    public QcControl(LabelView labelView, Context context, String text, String codeFormat) {
        super(labelView,context);
        mCurType=codeFormat;
        initQcData();
        firstInitBitmap(text);
    }

    public void lessWordSize() {
        // Only steps down from 6 or more, and changTypeFaceSize still rejects the result if it is
        // below 9. For example, TEXT_SIZE 9 asks for 8, which only shows the toast.
        if (TEXT_SIZE>=6) {
            changTypeFaceSize(TEXT_SIZE-1);
        }
    }

    public void addWordSize() {
        int curSize = getTEXT_SIZE()+1;
        changTypeFaceSize(curSize);
    }

    private void initQcData() {
        fragment=new RtQcFm();
        fragment.setBaseControl(this);
        initTextPaint(TEXT_SIZE, false);
        setGeometric(false);
        setPaintTypeByTextState();
        setName(context.getString(R.string.qc_code));
    }

    /**
     * 设置文字对齐方式
     */
    private void setPaintTypeByTextState() {
        // Left, center, right and any unknown state force letter spacing to 0.05, replacing
        // WORD_SPACE. Only TEXT_STRETCHING keeps the spacing already on the paint, centered.
        switch (TEXT_STATE){
            case TEXT_LEFT:
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setLetterSpacing(0.05f);
                break;
            case TEXT_CENTER:
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setLetterSpacing((float) 0.05);
                break;
            case TEXT_RIGHT:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setLetterSpacing((float) 0.05);
                break;
            case TEXT_STRETCHING:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            default:
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setLetterSpacing(0.05f);
                break;
        }
    }

    /**
     * 计算文字绘制X
     */
    private void countTextX() {
        // The x anchor must agree with the paint alignment set in setPaintTypeByTextState: left
        // edge for LEFT, right edge for RIGHT, horizontal center otherwise.
        switch (TEXT_STATE){
            case TEXT_LEFT:
                textX = (float) contentRect.left;
                break;
            case TEXT_CENTER:
                textX = (float) (contentRect.right+contentRect.left)/2;
                break;
            case TEXT_RIGHT:
                textX = (float) contentRect.right;
                break;
            case TEXT_STRETCHING:
                textX = (float) (contentRect.right+contentRect.left)/2;
                break;
            default:
                textX = (float) (contentRect.right+contentRect.left)/2;
                break;
        }
    }


    @Override
    protected void changHByBitmap(float h) {
        super.changHByBitmap(h);
        // The control is made taller than the bitmap by the text band so both fit; drawContent
        // takes textHeight back off for the bars.
        setH(h+textHeight);
    }

    @Override
    protected Bitmap createBitmap(String content, int errorLevel, float proportion)  {
        if (mCurType==null){
            mCurType="CODE_128";
        }
        // May append a check digit, and setText stores the completed string so the displayed text
        // matches what is encoded.
        content = initBarText(content, getBarcodeFormat(mCurType));
        setText(content);

        int width = labelView.getMeasuredWidth();
        int height = labelView.getMeasuredHeight();

        // The bitmap is square, half the smaller measured side of the label view. For example,
        // 800×600 gives 300×300.
        int nize = width<=height?width:height;
        nize = nize/2;
        Bitmap localBitmap = null;
        try {
            localBitmap = codeManager.encodeQcBitmap(content,getBarcodeFormat(mCurType), nize, nize,getPrintColorValue());
            // Runs only on a successful encode. On WriterException the message is logged and null
            // is returned.
            initADD(localBitmap);
        } catch (WriterException e) {
            LogUtils.e(e.getMessage());
        }

        return localBitmap;
    }
    private BarcodeFormat getBarcodeFormat(String curType) {
        return ImageUtil.qcTypeMap.get(curType);
    }

    private void initADD(Bitmap localBitmap) {
        if (localBitmap!=null){
            MIN_W=labelView.getWidth()/10;
            MIN_H=labelView.getHeight()/10;
        }
    }

    @Override
    public boolean notifySelectChange(float distanceX, float distanceY, boolean aspectRatio) {

        // maxDivide is the height left for the bars once the text band is removed.
        float maxDivide = contentRect.height()-textHeight;
        float chang = maxDivide + distanceY;
        // Rejects a shrinking drag that would leave the bars under 30 px. For example, height 80
        // and textHeight 30 leave 50; distanceY -25 gives 25, so it returns false. Growing drags
        // always pass to the superclass.
        if (chang<30&&distanceY<0){
            return false;
        }

        return super.notifySelectChange(distanceX, distanceY, aspectRatio);
    }

    public void changTextPosition(int textPosition){
        DRAW_TEXT_POSITION=textPosition;
        labelView.invalidate();
    }
    @Override
    public void setPrintColor(int printColor) {
        super.setPrintColor(printColor);
        // textPaint is still null if this runs before initTextPaint; the bitmap is re-encoded so
        // the bars take the new color too.
        if (textPaint!=null){
            textPaint.setColor(getPrintColorValue());
        }
        changBitmap(text, true);
    }

    private void initTextPaint(int TEXT_SIZE,boolean aspectRatio) {
        textPaint=new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setLetterSpacing(WORD_SPACE);
        textPaint.setColor(getPrintColorValue());
        setTextSize(TEXT_SIZE,aspectRatio);
    }


    public void setTextSize(float textSize,boolean aspectRatio) {
        // The size is given in sp and converted to pixels before reaching the paint. The font
        // metrics are cached because both text draw methods and textHeight depend on them.
        this.textSize=Util.sp2px(context, textSize);
        textPaint.setTextSize(this.textSize);
        fontMetrics=textPaint.getFontMetrics();
        textHeight= fontMetrics.bottom-fontMetrics.top;

        // Redraws only when asked; constructor and proportion paths pass false and rely on their
        // own later redraw.
        if (aspectRatio){
            labelView.invalidate();
        }
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (bitmap!=null){
            if (DRAW_TEXT_POSITION!=NO_TEXT) {
                countTextX();
                if (DRAW_TEXT_POSITION == TOP) {
                    // With text on top, the bars are shifted down by textHeight and shrunk by the
                    // same amount, leaving the band at the top free.
                    drawBitmap(canvas, bitmap, getW(), getH() - textHeight, contentRect.left, contentRect.top + textHeight, false);
                    drawTextTop(canvas);
                } else {
                    drawBitmap(canvas, bitmap, getW(), getH() - textHeight, contentRect.left, contentRect.top, false);
                    drawTextButtom(canvas);
                }
            }else {
                drawBitmap(canvas, bitmap, getW(), getH(), contentRect.left, contentRect.top, false);
            }
        }
    }


    private void drawTextButtom(Canvas canvas) {
        // The baseline sits fontMetrics.bottom above the content bottom, so the lowest descent
        // touches the bottom edge.
        canvas.drawText(text, textX,  contentRect.bottom- fontMetrics.bottom, textPaint);
    }

    private void drawTextTop(Canvas canvas) {
        // The baseline is textHeight minus the descent below the top, which places the text's top
        // metric exactly at contentRect.top.
        canvas.drawText(text, textX,  contentRect.top +textHeight- fontMetrics.bottom, textPaint);
    }

    @Override
    public void changContent(String content) {
        // A null content is ignored and keeps the current text; text is updated before the
        // superclass handles the change.
        if (content!=null){
            text = content;
            super.changContent(content);
        }
    }

    @Override
    public JSONObject save() {
        try {
            // super.save fills the inherited jsonObject first. The keys added here match the
            // restoring constructor's parameters, and a JSONException is only printed, returning
            // whatever was already put.
            super.save();
            jsonObject.put("text", this.text);
            jsonObject.put("ERROR_LEVEL", this.ERROR_LEVEL);
            jsonObject.put("WORD_SPACE", this.WORD_SPACE);
            jsonObject.put("DRAW_TEXT_POSITION", this.DRAW_TEXT_POSITION);
            jsonObject.put("TEXT_STATE", this.TEXT_STATE);
            jsonObject.put("TEXT_SIZE", this.TEXT_SIZE);
            jsonObject.put("type", this.mCurType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    /**
     * 修改条码格式
     */
    public QcControl setCurrentType(String type){
        // Tries the new type by re-rendering; on success the listener is told, and on failure the
        // previous type is restored.
        mLastType=mCurType;
        mCurType=type;

        if (changBitmap(text,true)){
            if (typeChangLister!=null){
                typeChangLister.chang(type);
            }
        }else {
            mCurType=mLastType;
        }

        // Re-encodes at the current bitmap's size, skipped when there is no bitmap; a null result
        // keeps the previous bitmap.
        Bitmap newBitmap = bitmap == null ? null : codeManager.encodeAsBitmap(text, bitmap.getHeight(), bitmap.getWidth(), ERROR_LEVEL, getBarcodeFormat(mCurType),getPrintColorValue());
        if (newBitmap!=null){
            bitmap=newBitmap;
        }

        labelView.invalidate();
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * 条码验证：EAN8、EAN13、UPC-A 缺少校验位时补全校验位
     */
    private String initBarText(String content, BarcodeFormat barcodeFormat)  {
        int textLength = content.length();

        // Only UPC-A with 11 digits, EAN-13 with 12 and EAN-8 with 7 get a check digit from
        // FuncUtils appended. Every other format or length is returned unchanged.
        switch (barcodeFormat) {
            case UPC_A:
                if (textLength == 11) {
                    content = FuncUtils.getBarVerifiedStr(content, BarcodeType.UPC_A);
                }
                break;

            case EAN_13:
                if (textLength == 12) {
                    content = FuncUtils.getBarVerifiedStr(content, BarcodeType.EAN13);
                }
                break;

            case EAN_8:
                if (textLength == 7) {
                    content=FuncUtils.getBarVerifiedStr(content, BarcodeType.EAN8);
                }
                break;
        }

        return content;
    }

    /**
     * Notified by setCurrentType only after the new type rendered successfully.
     */
    public interface TypeChangLister{
        void chang(String type);
    }

    public void setTypeChangLister(TypeChangLister typeChangLister) {
        this.typeChangLister = typeChangLister;
    }
    public String getCurrentType() {
        return mCurType;
    }

    public int getDRAW_TEXT_POSITION() {
        return DRAW_TEXT_POSITION;
    }

    public int getTEXT_SIZE() {
        return TEXT_SIZE;
    }

    public int getTEXT_STATE() {
        return TEXT_STATE;
    }

    public float getWORD_SPACE() {
        return WORD_SPACE;
    }

    public void setDRAW_TEXT_POSITION(int DRAW_TEXT_POSITION) {
        this.DRAW_TEXT_POSITION = DRAW_TEXT_POSITION;
    }

    private TextPositionChangLister textPositionChangLister;
    public interface TextPositionChangLister{
        void chang(int dRAW_TEXT_POSITION);
    }

    public void setTextPositionChangLister(TextPositionChangLister textPositionChangLister) {
        this.textPositionChangLister = textPositionChangLister;
    }
}
