/*
 * Shared logic for barcode-type controls. Content text is turned into a bitmap by the subclass's
 * createBitmap using the error level and label proportion. changBitmap stores the result, and
 * initBitmap then resizes the control to a square of half the label's smaller side and rebuilds
 * the content, select and small-label rects. A SerializeBase, when set, supplies successive texts
 * for serial numbering and writes its state on save. The helper methods build barcodes with
 * ZXing's MultiFormatWriter: they append check digits, encode, crop the white border and render
 * black on white.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.factory.ControlSerialize;
import com.rt.rtelabel.edit.factory.SerializeBase;
import com.rt.rtelabel.edit.manager.CodeManager;
import com.rt.rtelabel.edit.utils.Util;
import com.rt.rtelabel.ex.ExKt;

import java.util.EnumMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CodeControl extends CenterControl implements ControlSerialize {

    protected SerializeBase serializeBase;
    protected ControlSerialize.SerializeBaseChangLister serializeBaseChangLister;
    protected CodeManager codeManager;
    /**
     * Width recorded after the first bitmap and after each two-argument notifySelectChange; setWH
     * uses it as a lower bound for W.
     */
    protected float CODE_ORIGINAL_W = 0;
    /**
     * Passed to createBitmap; changLever changes it and redraws.
     */
    protected int ERROR_LEVEL = 3;
    protected Bitmap bitmap = null;
    protected String text = "123456";

    @Override
    public long getBase() {
        // Non-numeric text yields 0; if parsing throws, a toast is shown and 0 is returned as
        // well.
        try {
            if (Util.isNumeric(text)) {
                return Long.valueOf(text);
            }
        } catch (Exception e) {
            ExKt.toast(context, R.string.content_to_long);
        }
        return 0;
    }

    @Override
    public void changText(String s) {
        this.text = s;
        initBitmap(s, true);
    }


    @Override
    public void nextSerialize() {
        if (serializeBase != null) {
            // Goes through changText, so the new text re-runs initBitmap with centering.
            changText(serializeBase.nextSerialize());
        }
    }

    @Override
    public void restoreSerialize() {
        if (serializeBase != null) {
            // Sets text directly rather than through changText, so a subclass override of
            // changText does not run here.
            text = serializeBase.restoreSerialize();
            initBitmap(text, true);
        }
    }

    @Override
    public void setSerializeBase(SerializeBase serializeBase) {
        this.serializeBase = serializeBase;
        if (serializeBaseChangLister != null) {
            // The listener hears every assignment, including null.
            serializeBaseChangLister.chang(serializeBase);
        }
    }

    private void iniCodeData() {
        codeManager = CodeManager.getInstance(context);
    }

    public CodeControl(LabelView labelView, Context context) {
        super(labelView, context);
        iniCodeData();
    }

    @Override
    public void notifySelectChange(float dx, float dy) {
        super.notifySelectChange(dx, dy);
        initCodeOriginalW();
    }

    private void initCodeOriginalW() {
        CODE_ORIGINAL_W = getW();
    }

    public CodeControl(LabelView labelView, Context context, float h, float w, RectF contentRect, RectF selectRect) {
        super(labelView, context, h, w, contentRect, selectRect);
        iniCodeData();
        initDataByStorage();
        initCodeOriginalW();
    }

    protected void initDataByStorage() {
    }

    /*
     * 重新生成二维码
     * */
    public boolean changBitmap(String content, boolean refresh) {
        // A null content redraws the current text. The text is stored before generation, so if
        // createBitmap returns null the new text is kept, the old bitmap stays on screen and false
        // is returned.
        if (content == null) {
            content = this.text;
        } else {
            this.text = content;
        }
        Bitmap bitmap = createBitmap(content, ERROR_LEVEL, labelView.getProportion());
        if (bitmap == null) {
            return false;
        } else {
            this.bitmap = bitmap;
            if (refresh) {
                labelView.invalidate();
            }
            return true;
        }
    }

    //第一次绘制
    public void firstInitBitmap() {
        // Records W after the bitmap and size are set, so setWH later keeps at least this width.
        initBitmap(null);
        initCodeOriginalW();
    }

    //第一次绘制
    public void firstInitBitmap(String content) {
        initBitmap(content);
        initCodeOriginalW();
    }

    public void initBitmap(String content) {
        initBitmap(content, false);
    }

    @Override
    public JSONObject save() throws JSONException {
        super.save();
        if (serializeBase != null) {
            serializeBase.save(jsonObject);
        }
        return jsonObject;
    }

    public void initBitmap(String content, boolean initMax) {
        changBitmap(content, false);
        // Example: on a 400x300 label, W and H both become 150 whatever the bitmap's own aspect.
        // The rects are rebuilt after the size is set, and centering happens first when initMax is
        // true.
        float minW = Math.min(labelView.getWidth(), labelView.getHeight()) / 2;
        setW(minW);
        setH(minW);
        if (initMax) {
            initChangeCenter();
        }
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }

    protected void setWH() {
        // W is at least MIN_W and at least the recorded original width; H only rises to MIN_H.
        setW(MIN_W > CODE_ORIGINAL_W ? MIN_W : CODE_ORIGINAL_W);
        setH(MIN_H > getH() ? MIN_H : getH());
    }

    protected void changHByBitmap(float height) {
    }

    public void changLever(int leve) {
        ERROR_LEVEL = leve;
        changBitmap(text, true);
    }

    @Override
    public void changContent(String s) {
        initBitmap(s);
        labelView.invalidate();
    }

    public int calculateEAN13CheckDigit(String barcode) {
        int sum = 0;
        for (int i = 0; i < barcode.length(); i++) {
            int digit = Character.getNumericValue(barcode.charAt(i));
            // Even indexes weigh 1 and odd indexes weigh 3; the final modulo turns a sum ending in
            // 0 into check digit 0 instead of 10. Example: "000000000001" gives sum 3 and check
            // digit 7.
            sum += (i % 2 == 0) ? digit : digit * 3;
        }
        return (10 - (sum % 10)) % 10;
    }

    public String generateBarcodeContent(String input, BarcodeFormat format) {
        switch (format) {
            case EAN_13:
                return input + calculateEAN13CheckDigit(input);
            case EAN_8:
                return generateEan8(input);
            default:
                return input;
        }
    }

    public static String generateEan8(String input) {
        // Anything other than exactly seven digits returns an empty string, which makes
        // generateBarcode return null.
        if (input != null && input.length() == 7 && input.matches("\\d{7}")) {
            String content12 = input;
            int checkDigit = calculateCheckDigit(content12);
            String barcode = content12 + checkDigit;
            return barcode;
        } else {
            return "";
        }
    }

    private static int calculateCheckDigit(String content) {
        int sumOdd = 0;
        int sumEven = 0;

        for (int i = 0; i < content.length(); i++) {
            // Digits are read from the right, and the rightmost counts as odd and weighs 3.
            // Example: "1234567" gives odd sum 16, even sum 12, total 60 and check digit 0, so the
            // result is "12345670".
            int digit = Character.getNumericValue(content.charAt(content.length() - 1 - i));
            if ((i + 1) % 2 == 1) {
                sumOdd += digit;
            } else {
                sumEven += digit;
            }
        }

        int total = sumOdd * 3 + sumEven;
        int checkDigit = (10 - (total % 10)) % 10;
        return checkDigit;
    }


    public Bitmap generateBarcode(String text, BarcodeFormat barcodeFormat, int width, int height) {
        String content = generateBarcodeContent(text, barcodeFormat);
        if (content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module margin is requested, then cropWhiteBorder removes whatever white border is
        // left.
        hints.put(EncodeHintType.MARGIN, 1);
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(content, barcodeFormat, width, height, hints);
            BitMatrix bitMatrix = cropWhiteBorder(matrix);
            return toBitmap(bitMatrix);
        } catch (Exception e) {
            return null;
        }
    }

    public static BitMatrix cropWhiteBorder(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int left = width;
        int right = 0;
        int top = height;
        int bottom = 0;

        // 扫描所有像素，找出内容的边界
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (matrix.get(x, y)) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }

        // 使用确定的边界重新创建BitMatrix裁剪掉上下左右四周的空隙
        int newWidth = right - left + 1;
        int newHeight = bottom - top + 1;

        BitMatrix newMatrix = new BitMatrix(newWidth, newHeight);
        for (int x = left; x <= right; x++) {
            for (int y = top; y <= bottom; y++) {
                if (matrix.get(x, y)) {
                    newMatrix.set(x - left, y - top);
                }
            }
        }
        return newMatrix;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Each module becomes one pixel, so the bitmap is the same size as the cropped
                // matrix.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }


    /*按内容、容错等级和比例生成码图
     * */
    protected abstract Bitmap createBitmap(String content, int ERROR_LEVEL, float matchScreen);

    public int getERROR_LEVEL() {
        return ERROR_LEVEL;
    }

    @Override
    public SerializeBase getSerializeBase() {
        return serializeBase;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public void setCODE_ORIGINAL_W(float CODE_ORIGINAL_W) {
        this.CODE_ORIGINAL_W = CODE_ORIGINAL_W;
    }

    @Override
    public void setSerializeBaseChangLister(ControlSerialize.SerializeBaseChangLister serializeBaseChangLister) {
        this.serializeBaseChangLister = serializeBaseChangLister;
    }
}
