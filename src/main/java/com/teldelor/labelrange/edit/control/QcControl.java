/*
 * Renders a one-dimensional barcode element. It encodes the stored text with ZXing's
 * BarcodeEncoder, in the format looked up from mCurType, and can draw a line of readable text
 * above or below the bitmap. Text size, alignment and letter spacing live in one TextPaint.
 * setTextSize recomputes textHeight from its font metrics, and that band is reserved inside the
 * element's height when computing H, drawing and limiting drags. Every constructor runs
 * initQcData, which builds the paint before anything is drawn. save writes the same fields that
 * the restoring constructor takes, and setCurrentType falls back to the previous type when
 * changBitmap reports failure.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.utils.FuncUtils;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.ImageUtil;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.RtQcFm;
import com.teldelor.labelrange.edit.utils.LogUtils;
import com.teldelor.labelrange.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class QcControl extends CodeControl {
    /**
     * Pixel height of one text line (font metrics bottom minus top); it stays zero until
     * setTextSize runs.
     */
    private float textHeight = 0;
    private int default_H = 2;

    private TextPaint textPaint = null;
    private float textSize = 0;
    private float textX = 0;

    /**
     * NO_TEXT has the same value, 3, as TEXT_LEFT; NO_TEXT is only compared with
     * DRAW_TEXT_POSITION and TEXT_LEFT only with TEXT_STATE, so they never meet.
     */
    public final static int NO_TEXT = 3;
    public final static int TEXT_LEFT = 3;     //文字对齐
    public final static int TEXT_RIGHT = 4;
    public final static int TEXT_STRETCHING = 5;    //填充
    public final static int TEXT_CENTER = 6;
    public final static int BUTTON = 1;
    public final static int TOP = 2;
    /**
     * drawContent checks only NO_TEXT and TOP; any other value, BUTTON included, puts the text
     * below the bitmap.
     */
    private int DRAW_TEXT_POSITION = BUTTON; //1 下//2 上//3 无
    /**
     * Held in sp; setTextSize converts it to pixels with Util.sp2px before it reaches the paint.
     */
    private int TEXT_SIZE = 20; //文字大小
    private int TEXT_STATE = TEXT_STRETCHING; //文字对齐方式
    /**
     * Letter spacing handed to TextPaint.setLetterSpacing, which measures it in ems.
     */
    private float WORD_SPACE = (float) 0.01;   //文字间距

    private TextPositionChangLister textPositionChangLister;
    private Paint.FontMetrics fontMetrics;
    private String mCurType;
    private String mLastType;
    private TypeChangLister typeChangLister;

    public float getWORD_SPACE() {
        return WORD_SPACE;
    }

    public void addWordSpace() {
        // Util.twoDecimal is applied after each step so the stored value stays at two decimals,
        // the same form that save writes out.
        WORD_SPACE += 0.01;
        WORD_SPACE = Util.twoDecimal(WORD_SPACE);
        textPaint.setLetterSpacing(WORD_SPACE);
        labelView.invalidate();
    }

    public void lessWordSpace() {
        // Decreases only while above 0.01, so repeated calls stop at the first step and never go
        // below it.
        if (WORD_SPACE > 0.01) {
            WORD_SPACE -= 0.01;
            WORD_SPACE = Util.twoDecimal(WORD_SPACE);
            textPaint.setLetterSpacing(WORD_SPACE);
            labelView.invalidate();
        }
    }


    @Override
    void initMaxMinWH() {
        // A fifth of the view in each dimension; initADD later lowers this to a tenth once a
        // bitmap has been encoded.
        MIN_W = (labelView.getWidth() / 5);
        MIN_H = (labelView.getHeight() / 5);
    }

    private void changADD() {
        // Called after a proportion change rescales the element, so it never ends up smaller than
        // the current minimums.
        if (getW() < MIN_W) {
            setW(MIN_W);
        }
        if (getH() < MIN_H) {
            setH(MIN_H);
        }
    }

    private void initADD(Bitmap bitmap) {
        if (bitmap != null) {
            MIN_W = labelView.getWidth() / 10;
            MIN_H = labelView.getHeight() / 10;
        }
    }

    public void changTextPosition(int position) {
        // Unlike setDRAW_TEXT_POSITION, this redraws at once; both leave the height unchanged, so
        // H keeps textHeight reserved even when switching to NO_TEXT.
        this.DRAW_TEXT_POSITION = position;
        labelView.invalidate();
    }

    public int getDRAW_TEXT_POSITION() {
        return DRAW_TEXT_POSITION;
    }

    public void setDRAW_TEXT_POSITION(int DRAW_TEXT_POSITION) {
        this.DRAW_TEXT_POSITION = DRAW_TEXT_POSITION;
    }

    @Override
    public void noticeProportionChange() {    //当缩放比例变化时候
        super.noticeProportionChange();
        // Rescales the stored size by the ratio of the new proportion to the old one; the integer
        // field is rounded, e.g. 20 / (2.0 / 3.0) = 30, and 25 / 1.5 gives 17.
        TEXT_SIZE = Math.round(TEXT_SIZE / (labelView.getLastProportion() / labelView.getProportion()));
        // Passing false skips the redraw, but textHeight is recomputed for the new size before
        // changADD clamps W and H.
        setTextSize(TEXT_SIZE, false);
        changADD();
    }

    public int getTEXT_STATE() {
        return TEXT_STATE;
    }

    public void changTextAlign(int TEXT_STATE) {
        this.TEXT_STATE = TEXT_STATE;
        // Alignments other than stretching reset letter spacing to 0.05 here, overriding
        // WORD_SPACE.
        setPaintTypeByTextState();
        labelView.invalidate();
    }

    public int getTEXT_SIZE() {
        return TEXT_SIZE;
    }

    public void changTypeFaceSize(int size) {
        // Sizes below 9 are refused with a toast and TEXT_SIZE keeps its old value.
        if (size < 9) {
            Util.ToastText(context, context.getString(R.string.font_too_small));
            return;
        }
        TEXT_SIZE = size;
        setTextSize(TEXT_SIZE, true);

    }

    @Override
    protected void initDataByStorage() {
        super.initDataByStorage();
    }

    public void lessWordSize() {
        // The guard allows stepping down from 6 upward, but changTypeFaceSize refuses anything
        // under 9, so at size 9 the request for 8 only shows the toast.
        if (getTEXT_SIZE() >= 6) {
            int tempTextSize;
            tempTextSize = getTEXT_SIZE() - 1;
            changTypeFaceSize(tempTextSize);
        }
    }

    public void addWordSize() {
        // No upper bound; each call grows the size by one sp and redraws.
        int tempTextSize;
        tempTextSize = getTEXT_SIZE() + 1;
        changTypeFaceSize(tempTextSize);
    }

    public interface TextPositionChangLister {
        void chang(int position);
    }

    public interface TypeChangLister {
        void chang(String type);
    }


    public QcControl(LabelView labelView, Context context) {
        super(labelView, context);
        initQcData();
        firstInitBitmap();
    }

    public QcControl(LabelView labelView, Context context, String value, String curType) {
        super(labelView, context);
        mCurType = curType;
        initQcData();
        firstInitBitmap(value);
    }

    /**
     * Restores a saved element; a null or empty type falls back to CODE_128. The bitmap is encoded
     * before initQcData, since createBitmap needs the type but not the text paint.
     */
    public QcControl(LabelView labelView, Context context, float H, float W, RectF contentRect, RectF selectRect,    //读取数据使用
                     int DRAW_TEXT_POSITION, int ERROR_LEVEL, int TEXT_STATE, int TEXT_SIZE, float WORD_SPACE, String text, String curType) {
        super(labelView, context, H, W, contentRect, selectRect);
        this.DRAW_TEXT_POSITION = DRAW_TEXT_POSITION;
        this.ERROR_LEVEL = ERROR_LEVEL;
        this.TEXT_STATE = TEXT_STATE;
        this.TEXT_SIZE = TEXT_SIZE;
        this.WORD_SPACE = WORD_SPACE;
        this.text = text;
        this.mCurType = curType;
        if (curType == null || TextUtils.isEmpty(curType)) {
            mCurType = "CODE_128";
        }
        bitmap = createBitmap(text, ERROR_LEVEL, labelView.getProportion());
        initQcData();
    }

    /**
     * TEXT_SIZE, WORD_SPACE and TEXT_STATE must be set before this runs, because the new paint is
     * built from them.
     */
    private void initQcData() {
        fragment = new RtQcFm();
        fragment.setBaseControl(this);
        initTextPaint(TEXT_SIZE, false);
        setGeometric(false);
        setPaintTypeByTextState();
        setName(context.getString(R.string.qc_code));
    }

    private void setPaintTypeByTextState() {
        // Only TEXT_STRETCHING keeps the paint's current spacing; every other state, unknown
        // values included, sets 0.05.
        switch (TEXT_STATE) {
            case TEXT_LEFT:
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setLetterSpacing(0.05F);
                break;
            case TEXT_RIGHT:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setLetterSpacing(0.05F);
                break;
            case TEXT_STRETCHING:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_CENTER:
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setLetterSpacing(0.05F);
                break;
            default:
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setLetterSpacing(0.05F);
                break;
        }
    }

    public void setTextPositionChangLister(TextPositionChangLister textPositionChangLister) {
        this.textPositionChangLister = textPositionChangLister;
    }

    public void setTypeChangLister(TypeChangLister typeChangLister) {
        this.typeChangLister = typeChangLister;
    }

    private void countTextX() {
        // Matches the x anchor to the paint alignment: left edge for LEFT, right edge for RIGHT,
        // otherwise the midpoint, e.g. left 100 and right 300 give 200.
        switch (TEXT_STATE) {
            case TEXT_LEFT:
                textX = contentRect.left;
                break;
            case TEXT_RIGHT:
                textX = contentRect.right;
                break;
            case TEXT_STRETCHING:
                textX = (contentRect.right + contentRect.left) / 2;
                break;
            case TEXT_CENTER:
                textX = (contentRect.right + contentRect.left) / 2;
                break;
            default:
                textX = (contentRect.right + contentRect.left) / 2;
                break;
        }
    }

    @Override
    protected void changHByBitmap(float bitmapH) {
        super.changHByBitmap(bitmapH);
        // Height is the bitmap plus one text band, e.g. 200 + 30 = 230, and the band is added
        // whatever the text position.
        setH(bitmapH + textHeight);
    }

    @Override
    protected Bitmap createBitmap(String str, int ERROR_LEVEL, float proportion) {
        if (mCurType == null) {
            mCurType = "CODE_128";
        }
        // The text may gain a check digit here; setText stores the completed string so that the
        // drawing and saving match the encoded bars.
        str = initBarText(str, getBarcodeFormat(mCurType));
        setText(str);
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        Bitmap bitmap;
        // The encoded square's side is half the smaller measured view dimension, e.g. a 600 x 400
        // view gives 200 x 200.
        int def = labelView.getMeasuredWidth() <= labelView.getMeasuredHeight() ? labelView.getMeasuredWidth() : labelView
                .getMeasuredHeight();
        def /= 2;
        try {
            bitmap = barcodeEncoder.encodeBitmap(str,
                    getBarcodeFormat(mCurType),
                    def,
                    def);
            // The minimums are lowered only after a successful encode; on WriterException the
            // message is logged and null is returned.
            initADD(bitmap);
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    private BarcodeFormat getBarcodeFormat(String curType) {
        return ImageUtil.qcTypeMap.get(curType);
    }

    @Override
    public boolean notifySelectChange(float deltX, float deltY, boolean b) {
        // Refuses a shrinking drag that would leave under 30 px for the bars (content height minus
        // textHeight). With a height of 80, a textHeight of 30 and deltY of -25, the remaining 25
        // is refused, while growing drags always pass.
        if (contentRect.height() - textHeight + deltY < 30 && deltY < 0) {
            return false;//保持原有大小不变
        }
        return super.notifySelectChange(deltX, deltY, b);
    }

    private void initTextPaint(int textSize, boolean isDraw) {
        //Text
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setLetterSpacing(WORD_SPACE);
        textPaint.setColor(Color.BLACK);
        setTextSize(textSize, isDraw);
    }

    //设置字体大小
    public void setTextSize(float textSizeSp, boolean isDraw) {
        // Recomputing textHeight here keeps layout, drag limits and H in step with the visible
        // font.
        textSize = Util.sp2px(context, textSizeSp);
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        if (isDraw)
            labelView.invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (bitmap != null) {
            if (DRAW_TEXT_POSITION == NO_TEXT) {
                // Without text, the bitmap takes the full W x H.
                imageManager.drawBitmap(canvas, bitmap, getW(), getH(), contentRect.left, contentRect.top, paint);
                return;
            }
            countTextX();
            if (DRAW_TEXT_POSITION == TOP) {
                // The bitmap is drawn textHeight shorter and pushed down by the same amount, so
                // the text band sits at the top.
                imageManager.drawBitmap(canvas, bitmap, getW(), getH() - textHeight, contentRect.left, contentRect.top + textHeight, paint);
                drawTextTop(canvas);
            } else {
                imageManager.drawBitmap(canvas, bitmap, getW(), getH() - textHeight, contentRect.left, contentRect.top, paint);
                drawTextButtom(canvas);
            }
        }
    }

    private void drawTextButtom(Canvas canvas) {
        // Baseline raised by the descent, so the lowest glyph parts end at the content bottom.
        canvas.drawText(text, textX, contentRect.bottom - fontMetrics.bottom, textPaint);
    }

    private void drawTextTop(Canvas canvas) {
        // top + textHeight - bottom equals top minus the ascent, so the glyph tops start at the
        // content top.
        canvas.drawText(text, textX, contentRect.top + textHeight - fontMetrics.bottom, textPaint);
    }

    @Override
    public void changContent(String newContent) {
        // Null content is ignored; text is updated before the base class handles the change.
        if (newContent != null) {
            text = newContent;
            super.changContent(newContent);
        }
    }

    @Override
    public JSONObject save() {
        try {
            super.save();
            jsonObject.put("text", text);
            jsonObject.put("ERROR_LEVEL", ERROR_LEVEL);
            jsonObject.put("WORD_SPACE", WORD_SPACE);
            jsonObject.put("DRAW_TEXT_POSITION", DRAW_TEXT_POSITION);
            jsonObject.put("TEXT_STATE", TEXT_STATE);
            jsonObject.put("TEXT_SIZE", TEXT_SIZE);
            jsonObject.put("type", mCurType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public QcControl setCurrentType(String type) {
        // The previous type is kept so that it can be restored if re-encoding with the new one
        // fails.
        mLastType = mCurType;
        mCurType = type;
        if (changBitmap(text, true)) {
            if (typeChangLister != null) {
                typeChangLister.chang(type);
            }
        } else {
            mCurType = mLastType;
        }
        // Re-encodes at the current bitmap size; skipped when there is no bitmap yet.
        Bitmap newBitmap = this.bitmap == null ? null : codeManager.encodeAsBitmap(text, this.bitmap.getHeight(), this.bitmap.getWidth(), ERROR_LEVEL, getBarcodeFormat(mCurType));
        if (newBitmap != null) {
            this.bitmap = newBitmap;
        }
        labelView.invalidate();
        return this;
    }

    public String getCurrentType() {
        return mCurType;
    }

    @Override
    public void printf() {
        super.printf();
    }

    /**
     * Completes a check digit when the text is exactly one digit short: 7 for EAN-8, 12 for
     * EAN-13, 11 for UPC-A. Other lengths and formats pass through unchanged.
     */
    private String initBarText(String text, BarcodeFormat barcodeFormat) {
        int len = text.length();
        switch (barcodeFormat) {
            case EAN_8:
                if (len == 7) {       //如果前7个 则自动生成最后一个校验数
                    text = FuncUtils.getBarVerifiedStr(text, BarcodeType.EAN8);
                }
                break;
            case EAN_13:
                if (len == 12) {      //如果前12个 则自动生成最后一个校验数
                    text = FuncUtils.getBarVerifiedStr(text, BarcodeType.EAN13);
                }
                break;
            case UPC_A:
                if (len == 11) {
                    text = FuncUtils.getBarVerifiedStr(text, BarcodeType.UPC_A);
                }
                break;
        }
        return text;
    }
}
