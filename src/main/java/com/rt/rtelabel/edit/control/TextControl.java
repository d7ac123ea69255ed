/*
 * A label-editor text element that splits its string into lines, measures them with a TextPaint,
 * and sizes its content and selection rectangles from those measurements. It draws each line left,
 * right or centred, optionally on a filled background when text and background are reversed. Every
 * edit (text, size, spacing, typeface, box width) follows the same order: update the paint or
 * state, rebuild `texts`, run initDimension to set W and H, then changContentRectByWH, fix the
 * selection rectangle and small label, and invalidate. A SerializeBase, when set, feeds successive
 * text values, and save writes the text settings into the inherited jsonObject.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.FontBean;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.factory.ControlSerialize;
import com.rt.rtelabel.edit.factory.SerializeBase;
import com.rt.rtelabel.edit.fm.RtTextFm;
import com.rt.rtelabel.edit.utils.Util;
import com.rt.rtelabel.ex.ExKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本控件
 */
public class TextControl extends BaseControl implements ControlSerialize {
    /**
     * bgPaint stays null until drawContent first runs with reversal on, so only the text colour is
     * certain to change here.
     */
    public void setTextAndBgReverse(boolean textAndBgReverse) {
        this.textAndBgReverse = textAndBgReverse;
        if (bgPaint != null) {
            bgPaint.setColor(getPrintBgColorValue(textAndBgReverse));
        }
        textPaint.setColor(getPrintColorValue(textAndBgReverse));
        labelView.invalidate();
    }

    /**
     * Extra pixels added between consecutive lines. changSpacingByDouble always rebuilds it from
     * SPACING_ORIGINAL, so repeated calls do not pile up.
     */
    private float SPACING = 0f;
    private float SPACING_ORIGINAL = 0f;
    private String TAG = "TextControl";
    private float TEXT_SIZE = 60f;
    /**
     * Letter spacing passed to TextPaint.setLetterSpacing, stepped by 0.01 in addWordSpace and
     * lessWordSpace.
     */
    private float WORD_SPACE = 0.01f;
    //多个字符串中最大的一个字符串
    private String maxText = "";
    private float textWidth;//实际字符在画布的宽度
    /**
     * Per-line height set by setTextSize; used for the block height, the baseline of each line and
     * spacing conversions.
     */
    private float textHeight = 0;
    private Paint.FontMetrics fontMetrics;//字体测定器
    private TextPaint textPaint = null;//填充文字的笔
    private float textSize = 0;
    private List<String> texts = new ArrayList<>();//多行字符串集合
    /**
     * Alignment values compared against SHOW_TYPE in drawContent; resetContentRect uses the
     * literals 0, 1 and 2 for the same cases.
     */
    public int LEFT = 0;//常左
    public int RIGHT = 1;//常右
    public int CENTER = 2;//居中

    private SerializeBase serializeBase;

    @Override
    public void setSerializeBaseChangLister(SerializeBaseChangLister serializeBaseChangLister) {
        this.serializeBaseChangLister = serializeBaseChangLister;
    }

    private SerializeBaseChangLister serializeBaseChangLister;
    private int SHOW_TYPE = 0;//显示类型
    private int fontID = 0;//字体ID
    private boolean isBold;//加粗
    private boolean isItalic;//斜体
    private boolean isStrikeThru;//加删除线
    private boolean isUnderline;//文字加下划线

    /**
     * Typeface style constant that initTextPaint applies, so it must be set before that call.
     */
    private int mTypeface;

    private boolean textAndBgReverse;

    public TextControl(LabelView labelView, Context context) {
        super(labelView, context);
        setText(context.getString(R.string.please_enter_content));
        SPACING = Util.dip2px(context, SPACING);
        initData(context);
    }

    /**
     * Rebuilds a saved element: the italic, strike-through and underline flags arrive as ints
     * where 1 means true, matching the 0/1 values save writes.
     */
    public TextControl(LabelView labelView, Context context,
                       float H, float W, RectF contentRect, RectF selectRect,
                       int TEXT_SIZE, int SPACING, float WORD_SPACE, String text, boolean isBold, int isItalic, int isStrikeThru,
                       int isUnderline, int SHOW_TYPE, int fontID, int printColor, boolean textAndBgReverse) {
        super(labelView, context, H, W, contentRect, selectRect);
        this.TEXT_SIZE = TEXT_SIZE;
        this.textAndBgReverse = textAndBgReverse;
        this.SPACING = SPACING;
        this.WORD_SPACE = WORD_SPACE;
        this.text = text;
        setPrintColor(printColor);
        this.SHOW_TYPE = SHOW_TYPE;
        this.isBold = isBold;
        this.isItalic = isItalic == 1;
        this.isStrikeThru = isStrikeThru == 1;
        this.isUnderline = isUnderline == 1;
        // mTypeface is derived before initTextPaint because initTextPaint reads it when creating
        // the typeface.
        if (isBold && this.isItalic) {
            mTypeface = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            mTypeface = Typeface.BOLD;
        } else if (this.isItalic) {
            mTypeface = Typeface.ITALIC;
        } else {
            mTypeface = Typeface.NORMAL;
        }
        this.fontID = fontID;
        // The paint must exist before setTextSize, which sets its size and reads its font metrics.
        initTextPaint();
        setTextSize(this.TEXT_SIZE);
        setHasTensileButtonPermissions(false);
        createFragment();
        setName(context.getString(R.string.text));
        // Splits only on newlines, with no width wrapping, so the saved lines come back as they
        // were typed.
        splitTextAsEnter();
        initDimension(false);
        changContentRectByWH();
        // changContentRectByWH has just refit contentRect, so the selection is reset to match it
        // exactly.
        this.selectRect.set(contentRect);
        initSmallLabel();
    }

    public TextControl(LabelView labelView, Context context, String text) {
        super(labelView, context);
        this.text = text;
        initData(context);
    }

    /**
     * Splits on newlines and cuts any line over 30 characters into 15-character chunks until 30 or
     * fewer remain. For example, 70 characters become 15, 15, 15 and 25.
     */
    private void initTexts() {
        texts.clear();
        String[] strings = text.split("\n");
        for (String string : strings) {
            while (string.length() > 30) {
                texts.add(string.substring(0, 15));
                string = string.substring(15, string.length());
            }
            texts.add(string);
        }
        seekMaxText();
    }

    @Override
    public void setPrintColor(int printColor) {
        super.setPrintColor(printColor);
        if (textPaint != null) {
            textPaint.setColor(getPrintColorValue(textAndBgReverse));
        }
        if (this.bgPaint != null) {
            this.bgPaint.setColor(getPrintBgColorValue(textAndBgReverse));
        }
        labelView.invalidate();
    }

    /**
     * 寻找最大字符串
     */
    private void seekMaxText() {
        // Keeps the first of equally long lines; with an empty list maxText keeps its previous
        // value.
        for (int i = 0; i < texts.size(); i++) {
            if (i == 0) {
                maxText = texts.get(i);
            } else {
                String text = texts.get(i);
                if (text.length() > maxText.length()) {
                    maxText = text;
                }
            }
        }
    }

    /**
     * Wraps each newline-separated piece to the current selection width by pixel measure. For a
     * 100 px box and characters 20 px wide, "abcdef" (120 px) shrinks i from 6 to 5 (100 px fits),
     * giving "abcde" and then "f".
     */
    private void changTexts() {
        RectF rectF = getSelectRect();
        float right = rectF.right - rectF.left;
        texts.clear();
        String[] strings = text.split("\n");
        for (String string : strings) {
            while (textPaint.measureText(string) > right) {
                int i = string.length();
                while (textPaint.measureText(string, 0, i) > right) {
                    i--;
                    // Stops shrinking at one character, so a glyph wider than the box is still
                    // emitted on its own line.
                    if (i == 1) {
                        break;
                    }
                }
                texts.add(string.substring(0, i));
                if (i >= string.length()) {
                    return;
                }
                string = string.substring(i, string.length());
                // A one-character remainder leaves the loop and is appended below without being
                // measured again.
                if (string.length() == 1) {
                    break;
                }

            }
            texts.add(string);
        }
        seekMaxText();
    }

    /**
     * After the base class resizes the selection, the text is rewrapped to the new width and the
     * box is refit to the wrapped lines.
     */
    @Override
    public boolean notifySelectChange(float width, float height, boolean isReinitializeHandleCenter) {
        super.notifySelectChange(width, height, isReinitializeHandleCenter);
        LogUtils.i(TAG, "notifySelectChange: " + isReinitializeHandleCenter);
        LogUtils.i("TextControl", "notifySelectChange left: " + selectRect.left);
        LogUtils.i("TextControl", "notifySelectChange right: " + selectRect.right);
        changTexts();
        initDimension(false);
        changContentRectByWH();
        changSelectRectBottom();
        if (isReinitializeHandleCenter) {
            labelView.invalidate();
        }
        return true;
    }

    /**
     * 减小字号
     */
    public void lessWordSize() {
        // With this check the smallest size reachable by stepping down is 9, which is also the
        // lowest that changTextSize accepts.
        if (TEXT_SIZE >= 10) {
            changTextSize(TEXT_SIZE - 1);
        }
    }

    /**
     * 增加字号
     */
    public void addWordSize() {
        changTextSize(TEXT_SIZE + 1);
    }

    /**
     * 增加字符间距
     */
    public void addWordSpace() {
        WORD_SPACE += 0.01;
        // Normalised by Util.twoDecimal so repeated 0.01 steps stay on the same grid.
        WORD_SPACE = Util.twoDecimal(WORD_SPACE);
        textPaint.setLetterSpacing(WORD_SPACE);
        initDimension(false);
        LogUtils.i(TAG, "addWordSpace: ");
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
        labelView.invalidate();
    }

    /**
     * 减小字符间距
     */
    public void lessWordSpace() {
        // Refuses to go below 0.01: from 0.02 one step reaches 0.01, and at 0.01 the method
        // returns without changes.
        if (0.01 < WORD_SPACE) {
            WORD_SPACE -= 0.01;
        } else {
            return;
        }
        WORD_SPACE = Util.twoDecimal(WORD_SPACE);
        textPaint.setLetterSpacing(WORD_SPACE);
        initDimension(false);
        LogUtils.i(TAG, "lessWordSpace: ");
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
        labelView.invalidate();
    }

    @Override
    public void noticeProportionChange() {
        super.noticeProportionChange();
        // The ratio of the last scale to the current one; dividing by it rescales size and
        // spacing. For example, a last scale of 2 and a current scale of 4 give 0.5, so TEXT_SIZE
        // 60 becomes 120.
        float proportion = labelView.getLastProportion() / labelView.getProportion();
        TEXT_SIZE /= proportion;
        SPACING /= proportion;
        setTextSize(TEXT_SIZE);
        LogUtils.i(TAG, "noticeProportionChange: ");
    }

    public String getSpacingIsMM() {
        // Converts pixel spacing back to a millimetre string: SPACING 40 at proportion 1 gives 40
        // / 1 / 8 = 5.
        float spacingMM = Math.abs(SPACING);
        spacingMM /= labelView.getProportion();
        return Util.twoDecimal(spacingMM / 8) + " mm";
    }

    /**
     * 根据输入的间距改变间距
     */
    public void changSpacingByCustom(float mm) {
        // Inverse of getSpacingIsMM, expressed as a multiple of textHeight. For 5 mm, proportion 1
        // and textHeight 50: 40 / 50 = 0.8, so 1.8 is passed and SPACING becomes
        // dip2px(SPACING_ORIGINAL) plus 40.
        float spacingMM = mm;
        spacingMM *= labelView.getProportion();
        spacingMM *= 8;
        spacingMM /= textHeight;
        changSpacingByDouble(spacingMM + 1);
    }

    /**
     * 修改行间距
     */
    public void changSpacingByDouble(float spacing) {
        // A multiple of 1 leaves only the converted base spacing; each additional 1 adds one full
        // line height.
        SPACING = SPACING_ORIGINAL;
        SPACING = Util.dip2px(context, SPACING) + (textHeight * (spacing - 1));
        initDimension(false);
        changContentRectByWH();
        changSelectRectBottom();
        initSmallLabel();
        labelView.invalidate();
    }

    private void splitTextAsEnter() {
        texts.clear();
        String[] strings = text.split("\n");
        texts.addAll(Arrays.asList(strings));
        seekMaxText();
    }

    /**
     * 改变字号时调整大小
     */
    public void setRightRectAsTextSize() {
        // Re-lays out using the size already stored in textSize without changing the paint, and
        // refuses sizes below 9.
        if (textSize < 9) {
            ExKt.toast(context, R.string.font_too_small);
            return;
        }
        initDimension(false);
        LogUtils.i(TAG, "changTextSize: ");
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }

    /**
     * initTexts must run before initDimension, which measures maxText and counts the lines;
     * setTextSize must also run first, since it provides textHeight.
     */
    private void initData(Context context) {
        initTextPaint();
        initTexts();
        setTextSize(TEXT_SIZE);
        initDimension(false);
        setHasTensileButtonPermissions(false);
        createFragment();
        setName(context.getString(R.string.text));
    }

    protected void createFragment() {
        fragment = new RtTextFm();
        fragment.setBaseControl(this);
        fragment.setChangHW(false);
    }

    /**
     * Created lazily in drawContent the first time reversal is on; the colour setters update it
     * only if it exists.
     */
    Paint bgPaint;

    @Override
    public void drawContent(Canvas canvas) {
        if (textAndBgReverse && bgPaint == null) {
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(getPrintBgColorValue(textAndBgReverse));
            bgPaint.setStyle(Paint.Style.FILL);
        }
        if (textAndBgReverse) {
            canvas.drawRect(contentRect, bgPaint);
        }

        float height = contentRect.height();
        // Height of the whole text block. If contentRect is taller by more than 0.3, the block is
        // centred vertically: a height of 200, textHeight 50, two lines and SPACING 10 give v =
        // 110 and y = top + 45.
        float v = (textHeight * texts.size()) + (SPACING * (texts.size() - 1));

        float y = contentRect.top;
        if ((height - v) > 0.3) {
            y = contentRect.top + ((height - v) / 2);
        }

        for (int i = 0; i < texts.size(); i++) {
            float addY = 0;
            if (i > 0) {
                addY = SPACING;
            }
            float displayY = y + (textHeight * (i + 1)) - fontMetrics.descent + (addY * i);
            String text = texts.get(i);

            // Horizontal slack in the box. Right alignment adds all of it so the text ends at
            // contentRect.right, centring adds half, and slack within ±0.3 is drawn flush left.
            // Negative slack shifts wider text leftwards.
            float width = contentRect.width() - textPaint.measureText(text);
            if (SHOW_TYPE != LEFT && (width >= 0.3 || width <= -0.3)) {
                float x = 0;
                if (SHOW_TYPE == RIGHT) {
                    x = contentRect.left;
                } else if (SHOW_TYPE == CENTER) {
                    width = width / 2;
                    x = contentRect.left;
                }
                canvas.drawText(text, x + width, displayY, textPaint);
            } else {
                canvas.drawText(text, contentRect.left, displayY, textPaint);
            }
        }
    }

    @Override
    public void changContent(String text) {
        LogUtils.d(TAG, "changContent: " + text);
        this.text = text;
        changTexts();
        initDimension(false);
        changContentRectByWH();
        changSelectRectBottom();
        initSmallLabel();
        labelView.invalidate();
    }


    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getPrintColorValue(textAndBgReverse));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, mTypeface));
        textPaint.setStrikeThruText(isStrikeThru);
        textPaint.setUnderlineText(isUnderline);
        textPaint.setLetterSpacing(WORD_SPACE);
        // A fontID of 0 keeps the default typeface. Otherwise the font is looked up in
        // printManager.getLocalFonts() and its typeface replaces the bold/italic one set above.
        if (fontID > 0) {
            FontBean item = printManager.getLocalFonts().get(fontID);
            item.setTypeface(printManager.getTypeface(item.getName()));
            setFont(item);
        }
    }

    /**
     * 修改字号大小
     */
    public void changTextSize(float textSize) {
        // Sizes under 9 only show a toast and leave everything unchanged.
        if (textSize < 9) {
            ExKt.toast(context, R.string.font_too_small);
            return;
        }
        TEXT_SIZE = textSize;
        setTextSize(TEXT_SIZE);
        initDimension(false);
        LogUtils.i(TAG, "changTextSize: ");
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
        labelView.invalidate();
    }

    private void setTextSize(float textSize) {
        TEXT_SIZE = textSize;
        this.textSize = TEXT_SIZE;
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();//实例化字体测定器
        textHeight = fontMetrics.bottom - fontMetrics.top;//测量字符串最大高度
        // Trims the metric line height by textSize / dip2px(context, 3). If that divisor were 6 at
        // size 60, 10 px would be removed from every line.
        textHeight = textHeight - (textSize / Util.dip2px(context, 3));//修复默认的行高
    }

    /**
     * 初始化宽高
     */
    private void initDimension(boolean isReinitializeHandleCenter) {
        // Width is the measured longest line, and height is the lines times textHeight plus one
        // SPACING per gap. The flag only decides whether to invalidate.
        textWidth = textPaint.measureText(maxText);//测量字符串最大宽度
        setW(textWidth);
        float v = (textHeight * texts.size()) + ((texts.size() - 1) * SPACING);
        setH(v);
        if (isReinitializeHandleCenter) {
            labelView.invalidate();
        }
    }

    @Override
    public JSONObject save() {
        try {
            super.save();
            jsonObject.put("SPACING", SPACING);
            jsonObject.put("WORD_SPACE", WORD_SPACE);
            jsonObject.put("TEXT_SIZE", TEXT_SIZE);
            jsonObject.put("text", text);
            jsonObject.put("bold", isBold ? 1 : 0);
            jsonObject.put("isItalic", isItalic ? 1 : 0);
            jsonObject.put("isStrikeThru", isStrikeThru ? 1 : 0);
            jsonObject.put("isUnderline", isUnderline ? 1 : 0);
            jsonObject.put("SHOW_TYPE", SHOW_TYPE);
            jsonObject.put("textAndBgReverse", textAndBgReverse);
            jsonObject.put("fontID", fontID);
            if (serializeBase != null) {
                serializeBase.save(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void nextSerialize() {
        // Without a SerializeBase the text stays unchanged; otherwise the next value goes through
        // changText and is fully re-laid out.
        if (serializeBase == null) {
            return;
        }
        String s = serializeBase.nextSerialize();
        changText(s);
    }

    @Override
    public void restoreSerialize() {
        if (serializeBase == null) {
            return;
        }
        // Rebuilds lines with the fixed 30/15 character split and recomputes neither W, H nor the
        // rectangles.
        text = serializeBase.restoreSerialize();
        initTexts();
    }


    @Override
    public void setSerializeBase(SerializeBase serializeBase) {
        this.serializeBase = serializeBase;
        // Lets a registered listener react to the new serializer; a null serializer is passed on
        // as well.
        if (serializeBaseChangLister != null) {
            serializeBaseChangLister.chang(serializeBase);
        }
    }


    @Override
    public SerializeBase getSerializeBase() {
        return serializeBase;
    }


    @Override
    public long getBase() {
        // Returns 0 when the text is not numeric, and also when Long.valueOf fails on it, in which
        // case a toast reports that the content is too long.
        long base = 0;
        try {
            if (Util.isNumeric(text)) {
                base = Long.valueOf(text);
            }
        } catch (Exception e) {
            ExKt.toast(context, R.string.content_to_long);
        }
        return base;
    }

    @Override
    public void changText(String text) {
        // The width change plus 10 is passed to notifySelectChange. For example, going from 100 px
        // to 160 px of text passes 70.
        float v = textPaint.measureText(text);
        v = v - textPaint.measureText(this.text);
        v += 10;
        this.text = text;
        changTexts();
        notifySelectChange(v, 0, true);
        LogUtils.i(TAG, "changText: ");
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }

    /**
     * Rebuilding from Typeface.DEFAULT drops any custom font from setFont; relayout is needed
     * because the new metrics change line height and width.
     */
    public void setBold(boolean bold) {
        isBold = bold;
        if (isItalic) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, isBold ? Typeface.BOLD_ITALIC : Typeface.ITALIC));
        } else {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, isBold ? Typeface.BOLD : Typeface.NORMAL));
        }
        relayoutText();
        labelView.invalidate();

    }

    public void setItalic(boolean italic) {
        isItalic = italic;
        if (isBold) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD));
        } else {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, italic ? Typeface.ITALIC : Typeface.NORMAL));
        }
        relayoutText();
        labelView.invalidate();

    }


    public void setFont(FontBean item) {
        LogUtils.i("setFont:" + item.getId());
        fontID = item.getId();
        textPaint.setTypeface(item.getTypeface());
        // fontMetrics is still null when initTextPaint calls this from a constructor, which lays
        // the text out itself afterwards.
        if (fontMetrics != null) {
            relayoutText();
        }
        labelView.invalidate();
    }

    /**
     * Re-measures with the new typeface and fits the box to the text, as changTextSize does.
     */
    private void relayoutText() {
        setTextSize(TEXT_SIZE);
        initDimension(false);
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }


    /**
     * Only redraws; the box is not re-measured for this decoration.
     */
    public void setStrikeThru(boolean strikeThru) {
        isStrikeThru = strikeThru;
        textPaint.setStrikeThruText(isStrikeThru);
        labelView.invalidate();

    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
        textPaint.setUnderlineText(isUnderline);
        labelView.invalidate();

    }

    /**
     * resetContentRect repositions the box for the new alignment before the redraw.
     */
    public void setSHOW_TYPE(int SHOW_TYPE) {
        LogUtils.i(TAG, "setSHOW_TYPE: " + SHOW_TYPE);
        this.SHOW_TYPE = SHOW_TYPE;
        resetContentRect();
        labelView.invalidate();
    }

    /**
     * Moves the selection horizontally, keeping the old content width: 0 puts its left edge at 10,
     * 1 puts its right edge at the screen width, and 2 centres it on the screen. For example, a
     * 1080 px screen and width 200 give 440 to 640. Any other value centres getW() on the current
     * selection centre.
     */
    public void resetContentRect() {
        float oneX = (selectRect.right + selectRect.left) / 2;
        float width = getW();
        float height = getH();
        float left = oneX - (width / 2);
        float right = oneX + (width / 2);
        float oldW = contentRect.right - contentRect.left;
        float a;
        float b;
        switch (SHOW_TYPE) {
            case 0:
                a = 10;
                b = oldW + 10;
                selectRect.left = 10;
                selectRect.right = 10 + oldW;
                break;
            case 1:
                b = ScreenUtils.getScreenWidth();
                selectRect.right = b;
                a = b - oldW;
                selectRect.left = a;
                break;
            case 2:
                a = (ScreenUtils.getScreenWidth() / 2f) - (oldW / 2);
                b = a + oldW;
                selectRect.left = a;
                selectRect.right = b;
                break;
            default:
                a = left;
                b = right;
                break;
        }
        // contentRect is then clamped inside the selection horizontally and centred on it
        // vertically using getH().
        initSmallLabel(selectRect);
        if (a < selectRect.left) a = selectRect.left;
        if (b > selectRect.right) b = selectRect.right;
        contentRect.left = a;
        contentRect.right = b;
        float cy = (selectRect.bottom + selectRect.top) / 2;
        contentRect.bottom = cy + (height / 2);
        contentRect.top = cy - (height / 2);
    }

    public int getSHOW_TYPE() {
        return SHOW_TYPE;
    }

    public float getTEXT_SIZE() {
        return TEXT_SIZE;
    }

    public float getWORD_SPACE() {
        return WORD_SPACE;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public boolean isStrikeThru() {
        return isStrikeThru;
    }

    public boolean isTextAndBgReverse() {
        return textAndBgReverse;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

}
