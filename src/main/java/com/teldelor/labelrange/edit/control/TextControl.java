/*
 * A text element on a label canvas. It keeps the raw text, breaks it into display lines, measures
 * them with a TextPaint and sizes its own box from the result. It draws each line with left, right
 * or centre alignment and writes its state to JSON. It can take its text from a SerializeBase for
 * serial numbering. The shared layout state (texts, maxText, textHeight, fontMetrics) has to be
 * refreshed in order: setTextSize, then the line split, then initDimension, then the rect updates.
 * Edits that skip a step leave the box and the drawing out of step.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.blankj.utilcode.util.LogUtils;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.app.RTApp;
import com.teldelor.labelrange.edit.FontBean;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.factory.ControlSerialize;
import com.teldelor.labelrange.edit.factory.SerializeBase;
import com.teldelor.labelrange.edit.fm.RtTextFm;
import com.teldelor.labelrange.edit.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TextControl extends BaseControl implements ControlSerialize {

    /**
     * SPACING is the extra vertical gap in pixels between consecutive lines. SPACING_ORIGINAL is
     * the base value that changSpacingByDouble adds before the line-height multiple.
     */
    private float SPACING = 0,SPACING_ORIGINAL=0;
    private String TAG="TextControl";
    /**
     * Font size in pixels given to the paint; setTextSize keeps it equal to textSize.
     */
    private float TEXT_SIZE = 60;
    /**
     * Letter spacing given to TextPaint.setLetterSpacing. It changes in steps of 0.01 and passes
     * through Util.twoDecimal after each step.
     */
    private float WORD_SPACE = 1 * 0.01f;
    /**
     * Line with the most characters, not the widest in pixels; its measured width becomes the
     * control width.
     */
    private String maxText = "";
    /**
     * Height of one line, derived from the font metrics in setTextSize.
     */
    private float textHeight = 0;
    private float textWidth;
    private TextPaint textPaint = null;
    private float textSize = 0;
    /**
     * Display lines, drawn top to bottom; rebuilt by initTexts or changTexts.
     */
    private List<String> texts = new ArrayList<>();
    //左对齐
    public int LEFT = 0;
    //右对齐
    public int RIGHT = 1;
    //居中对齐
    public int CENTER = 2;
    /**
     * Alignment code, compared against LEFT (0), RIGHT (1) and CENTER (2).
     */
    private int SHOW_TYPE = 0;
    /**
     * Null until the first setTextSize; drawContent takes the descent from it to place each
     * baseline.
     */
    private Paint.FontMetrics fontMetrics;
    private SerializeBase serializeBase;
    private boolean isBold;
    private boolean isItalic;
    private boolean isStrikeThru;
    private boolean isUnderline;
    /**
     * Typeface style constant built from isBold and isItalic; initTextPaint reads it.
     */
    private int mTypeface;
    private String fontStr = "";//加载的字体名称
    private int fontID = 0;//系统字体时，为0
    private ControlSerialize.SerializeBaseChangLister serializeBaseChangLister;

    public TextControl(LabelView labelView, Context context, String text) {
        super(labelView, context);
        this.text = text;
        initData(context);
    }

    /**
     * Starts with the placeholder string and then lays it out like the text constructor.
     */
    public TextControl(LabelView labelView, Context context) {
        super(labelView, context);
        setText(context.getString(R.string.please_enter_content));
        SPACING = Util.dip2px(context, SPACING);
        initData(context);
    }

    /**
     * Rebuilds a control from saved values. Flags arrive as ints and only 1 means true. The style
     * is picked from the bold/italic pair, e.g. bold=1 and italic=0 gives Typeface.BOLD.
     */
    public TextControl(LabelView labelView, Context context, float h, float l, RectF contentRect, RectF selectRect, int text_size, int spacing, float word_space, String text, int bold, int isItalic, int isStrikeThru, int isUnderline, int show_type, int fontID, String fontStr) {
        super(labelView, context, h, l, contentRect, selectRect);
        this.TEXT_SIZE = text_size;
        SPACING = spacing;
        WORD_SPACE = word_space;
        this.text = text;
        SHOW_TYPE = show_type;

        this.isBold = bold == 1;
        this.isItalic = isItalic == 1;
        this.isStrikeThru = isStrikeThru == 1;
        this.isUnderline = isUnderline == 1;
        if (this.isBold && this.isItalic) {
            mTypeface = Typeface.BOLD_ITALIC;
        } else if (this.isBold) {
            mTypeface = Typeface.BOLD;
        } else if (this.isItalic) {
            mTypeface = Typeface.ITALIC;
        } else
            mTypeface = Typeface.NORMAL;
        this.fontStr = fontStr;
        this.fontID = fontID;
        // The paint has to exist before setTextSize. changTexts runs last because it wraps to the
        // select rect width using the sized paint.
        initTextPaint();
        setTextSize(text_size);
        setHasTensileButtonPermissions(false);
        createFragment();
        setName(context.getString(R.string.text));
        changTexts();
    }

    @Override
    public void setSerializeBaseChangLister(SerializeBaseChangLister serializeBaseChangLister) {
        this.serializeBaseChangLister = serializeBaseChangLister;
    }

    public float getTEXT_SIZE() {
        return TEXT_SIZE;
    }

    /**
     * Splits on newlines by character count only. A piece longer than 30 characters loses
     * 15-character chunks from its front until 30 or fewer remain. For example, 40 characters
     * become lines of 15 and 25.
     */
    private void initTexts() {
        texts.clear();
        String[] split = text.split("\\n");
        for (String s : split) {
            while (s.length() > 30) {
                texts.add(s.substring(0, 15));
                s = s.substring(15, s.length());
            }
            texts.add(s);
        }
        seekMaxText();
    }

    /**
     * The first line is taken first, and a later line replaces it only when strictly longer, so
     * ties keep the earlier one. With no entries, maxText keeps its previous value.
     */
    private void seekMaxText() {
        for (int j = 0; j < texts.size(); j++) {
            if (j == 0) {
                maxText = texts.get(j);
            } else {
                String textMax = texts.get(j);
                if (textMax.length() > maxText.length()) {
                    maxText = textMax;
                }
            }
        }
    }

    /**
     * Wraps each paragraph to the pixel width of the select rect. For a paragraph wider than the
     * box, len shrinks one character at a time until the prefix fits. That prefix becomes a line
     * and the remainder is measured again.
     */
    private void changTexts() {
        RectF rectF = getSelectRect();
        float lenght = rectF.right - rectF.left;
        texts.clear();
        String[] split = text.split("\\n");
        int len;
        for (String sPre : split) {
            while (textPaint.measureText(sPre) > lenght) {
                len = sPre.length();
                while (textPaint.measureText(sPre, 0, len) > lenght) {
                    // Stopping at 1 keeps at least one character per piece, so the loop still
                    // advances when a single glyph is wider than the box.
                    if (--len == 1) {
                        break;
                    }
                }
                texts.add(sPre.substring(0, len));
                if (len >= sPre.length()) return;
                sPre = sPre.substring(len, sPre.length());
                if (sPre.length() == 1) {
                    break;
                }
            }
            texts.add(sPre);
        }
        seekMaxText();
    }

    /**
     * After the base class moves the selection, the text is rewrapped to the new width, the box is
     * re-measured and the bottom is adjusted. Redraw happens only when refresh is set.
     */
    @Override
    public boolean notifySelectChange(float modifyL, float modifyW, boolean refresh) {
        super.notifySelectChange(modifyL, modifyW, refresh);
        LogUtils.i(TAG, "notifySelectChange: " + refresh);
        LogUtils.i("TextControl", "notifySelectChange left: " + selectRect.left);
        LogUtils.i("TextControl", "notifySelectChange right: " + selectRect.right);
        changTexts();
        initDimension(false);
        changContentRectByWH();
        changSelectRectBottom();
        if (refresh) {
            labelView.invalidate();
        }
        return true;
    }

    public float getWORD_SPACE() {
        return WORD_SPACE;
    }

    /**
     * 字号-1
     */
    public void lessWordSize() {
        // Only sizes of 10 or more are decremented, so the smallest reachable size is 9, the lower
        // limit of changTextSize.
        if (TEXT_SIZE >= 10)
            changTextSize(TEXT_SIZE - 1);
    }

    /**
     * 字号+1
     */
    public void addWordSize() {
        changTextSize(TEXT_SIZE + 1);
    }

    /**
     * 字距+0.01
     */
    public void addWordSpace() {
        WORD_SPACE += 0.01;
        WORD_SPACE = Util.twoDecimal(WORD_SPACE);
        textPaint.setLetterSpacing(WORD_SPACE);
        initDimension(false);
        LogUtils.i(TAG, "addWordSpace: ");
        changContentRectByWH();
        // The selection is rebuilt after the content rect so it surrounds the new content size.
        initSelectRect();
        initSmallLabel();
        labelView.invalidate();
    }

    /**
     * 字距-0.01
     */
    public void lessWordSpace() {
        // Decreases only while the spacing is above 0.01.
        if (WORD_SPACE > 0.01) {
            WORD_SPACE -= 0.01;
            WORD_SPACE = Util.twoDecimal(WORD_SPACE);
            textPaint.setLetterSpacing(WORD_SPACE);
            initDimension(false);
            LogUtils.i(TAG, "lessWordSpace: ");
            changContentRectByWH();
            initSelectRect();
            initSmallLabel();
            labelView.invalidate();
        }

    }

    @Override
    public void noticeProportionChange() {
        super.noticeProportionChange();
        // porportion is last/current, so dividing scales by current/last. For example, last 2 and
        // current 4 give 0.5, and a TEXT_SIZE of 60 becomes 120.
        float porportion = labelView.getLastProportion() / labelView.getProportion();
        TEXT_SIZE /= porportion;
        SPACING /= porportion;
        setTextSize(TEXT_SIZE);
        LogUtils.i(TAG, "noticeProportionChange: ");
    }


    /**
     * 单位mm
     */
    public String getSpacingIsMM() {
        // Treats proportion * 8 pixels as one millimetre. With proportion 1, a SPACING of 16 gives
        // 2 mm; the sign is dropped.
        float spacingMM = Math.abs(SPACING)/labelView.getProportion()/8;
        return Util.twoDecimal(spacingMM)+" mm";
    }

    /**
     * 单位mm
     */
    public void changSpacingByCustom(float spacingMM) {
        // Converts millimetres into a multiple of the line height and adds 1, which
        // changSpacingByDouble subtracts again. With proportion 1, 2 mm and textHeight 32, the
        // multiple is 1.5 and the added gap is 16 px.
        float spacingDouble = labelView.getProportion()*spacingMM*8/textHeight+1;
        changSpacingByDouble(spacingDouble);
    }

    /**
     * 按倍数设置行距，1 为单倍
     */
    public void changSpacingByDouble(float spacingDouble) {
        // A multiple of 1 leaves only the base value; 2 adds one full line height.
        SPACING = Util.dip2px(context, SPACING_ORIGINAL) + textHeight * (spacingDouble - 1);
        initDimension(false);
        changContentRectByWH();
        changSelectRectBottom();
        initSmallLabel();
        labelView.invalidate();

    }

    /**
     * Paint first, then the character-count split, then size and dimensions. initDimension needs
     * the lines and the textHeight from setTextSize.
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

    /**
     * 创建碎片
     */
    protected void createFragment() {
        // Editing panel bound to this control; setChangHW(false) is passed so the panel is not set
        // up for changing height and width.
        fragment = new RtTextFm();
        fragment.setBaseControl(this);
        fragment.setChangHW(false);
    }

    @Override
    public void drawContent(Canvas canvas) {
        float rectH = contentRect.height();
        // Height of the whole text block: every line plus a gap between each pair. The block is
        // centred vertically when the rect is taller by more than 0.3 px.
        float canvesH = textHeight * texts.size() + SPACING * (texts.size() - 1);
        float offsetY = rectH - canvesH;
        float startY = contentRect.top;
        if (offsetY > 0.3) {
            startY = contentRect.top + offsetY / 2;
        }
        float startX = 0;
        for (int i = 0; i < texts.size(); i++) {
            float Y = (i > 0 ? SPACING : 0) * i;
            // The baseline of line i is top + (i+1)*textHeight - descent + i*SPACING. With
            // textHeight 40, descent 8 and SPACING 10, the second line sits at top + 82.
            float startY2 = startY + textHeight * (i + 1) - fontMetrics.descent + Y;
            String mText = texts.get(i);
            float spacing = contentRect.width() - textPaint.measureText(mText);
            // Left alignment, or a free width within 0.3 px, draws at the left edge. Otherwise
            // RIGHT shifts by the full free width and CENTER by half. For example, a 200 px rect
            // and a 150 px line start at left+50 or left+25. A negative free width shifts the line
            // left.
            if (SHOW_TYPE == LEFT || !(spacing >= 0.3 || spacing <= -0.3)) {
                canvas.drawText(mText, contentRect.left, startY2, textPaint);
            } else {
                if (SHOW_TYPE == RIGHT) {
                    startX = contentRect.left;
                } else if (SHOW_TYPE == CENTER) {
                    startX = contentRect.left;
                    spacing = spacing / 2;
                }
                canvas.drawText(mText, startX + spacing, startY2, textPaint);
            }
        }

    }

    @Override
    public void printf() {
        super.printf();
    }

    @Override
    public void changContent(String Msg) {
        LogUtils.d(TAG, "changContent: " + Msg);
        text = Msg;
        changTexts();
        initDimension(false);
        changContentRectByWH();
        changSelectRectBottom();
        initSmallLabel();
        labelView.invalidate();
    }

    /**
     * 初始化文字画笔
     */
    private void initTextPaint() {
        // Builds a fresh paint from the stored style flags. A fontID above 0 loads that local font
        // through printManager; 0 keeps the system default.
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, mTypeface));
        textPaint.setStrikeThruText(isStrikeThru);
        textPaint.setUnderlineText(isUnderline);
        textPaint.setLetterSpacing(WORD_SPACE);
        if (fontID > 0) {
            FontBean fontBean = (FontBean) printManager.getLocalFonts().get(fontID);
            fontBean.setTypeface(printManager.getTypeface(fontBean.getName()));
            // setFont can run here before fontMetrics exists; its null check skips relayout in
            // that case.
            setFont(fontBean);
        }
    }

    /**
     * 设置字体大小需要重新设置padding
     */
    public void changTextSize(float size) {
        // Sizes below 9 are refused with a toast. Any other size is applied and the box is
        // refitted around the text.
        if (size < 9) {
            Util.ToastText(context, context.getString(R.string.font_too_small));
        } else {
            TEXT_SIZE = size;
            setTextSize(size);
            initDimension(false);
            LogUtils.i(TAG, "changTextSize: ");
            changContentRectByWH();
            initSelectRect();
            initSmallLabel();
            labelView.invalidate();
        }
    }

    private void setTextSize(float sizeT) {
        TEXT_SIZE = sizeT;
        textSize = sizeT;
        textPaint.setTextSize(sizeT);
        fontMetrics = textPaint.getFontMetrics();
        // Line height is the metrics span minus an amount that grows with the size, sizeT divided
        // by 3 dp in pixels.
        textHeight = fontMetrics.bottom - fontMetrics.top;
        textHeight -= sizeT / Util.dip2px(context, 3);//减去间距
    }

    private void initDimension(boolean refresh) {
        // Width comes from maxText and height from line count. For example, 3 lines of 40 with
        // SPACING 10 give 140.
        textWidth = textPaint.measureText(maxText);
        setW(textWidth);
        setH(textHeight * texts.size() + (texts.size() - 1) * SPACING);
        if (refresh) {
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
            jsonObject.put("fontStr", fontStr);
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
        // Takes the next serial value through changText, so the box is resized as well.
        if (serializeBase != null) {
            changText(serializeBase.nextSerialize());
        }
    }

    @Override
    public void restoreSerialize() {
        if (serializeBase != null) {
            // Restores the text and splits it by character count, without re-measuring the box.
            text = serializeBase.restoreSerialize();
            initTexts();
        }
    }

    @Override
    public void setSerializeBase(SerializeBase serializeBase) {
        this.serializeBase = serializeBase;
        // Tells the registered listener about the new serial source.
        if (serializeBaseChangLister != null)
            serializeBaseChangLister.chang(serializeBase);
    }

    @Override
    public SerializeBase getSerializeBase() {
        return serializeBase;
    }

    /**
     * 文本为数字时返回其数值，否则为0
     */
    @Override
    public long getBase() {
        // Non-numeric text gives 0. Digits beyond the long range make Long.valueOf throw; that
        // shows a toast and also returns 0.
        long l = 0;
        try {
            if (Util.isNumeric(text)) {
                l = Long.valueOf(text);
            }
        } catch (Exception e) {
            Util.ToastTextThread(context, context.getString(R.string.content_to_long));
        }
        return l;
    }

    @Override
    public void changText(String Msg) {
        // Pixel width change plus 10, passed as the left-hand change to notifySelectChange. For
        // example, old 100 px and new 140 px give 50.
        float lenght = textPaint.measureText(Msg) - textPaint.measureText(text)+10;
        text = Msg;
        changTexts();
        notifySelectChange(lenght,0,true);
        LogUtils.i(TAG, "changText: ");
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }


    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
        // Keeps the italic state when picking the style. The family is Typeface.DEFAULT, replacing
        // any font set by setFont. Relayout follows because glyph widths change.
        if (isItalic) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, bold ? Typeface.BOLD_ITALIC : Typeface.ITALIC));
        } else {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL));
        }
        relayoutText();
        labelView.invalidate();
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
        // Mirrors setBold: keeps the bold state and uses Typeface.DEFAULT.
        if (isBold) {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, italic ? Typeface.BOLD_ITALIC : Typeface.BOLD));
        } else {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, italic ? Typeface.ITALIC : Typeface.NORMAL));
        }
        relayoutText();
        labelView.invalidate();
    }

    public void setFont(FontBean typeface) {
        LogUtils.i("setFont:" + typeface.getId());
        // Id and name are stored so save writes them and the restore constructor can reload the
        // font.
        this.fontID = typeface.getId();
        this.fontStr = typeface.getName();


        textPaint.setTypeface(typeface.getTypeface());
        // fontMetrics is still null while initTextPaint runs from a constructor, which lays out
        // the text itself afterwards.
        if (fontMetrics != null) {
            relayoutText();
        }
        labelView.invalidate();
    }

    /**
     * Re-measures with the new typeface and fits the box to the text, as changTextSize does.
     */
    private void relayoutText() {
        // Metrics and textHeight are refreshed first, since initDimension and the rect updates
        // read them.
        setTextSize(TEXT_SIZE);
        initDimension(false);
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }



    public boolean isStrikeThru() {
        return isStrikeThru;
    }

    public void setStrikeThru(boolean strikeThru) {
        isStrikeThru = strikeThru;
        // Strike-through and underline leave the metrics unchanged, so only a redraw is needed.
        textPaint.setStrikeThruText(strikeThru);
        labelView.invalidate();
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
        textPaint.setUnderlineText(underline);
        labelView.invalidate();
    }

    public int getSHOW_TYPE() {
        return SHOW_TYPE;
    }

    /**
     * 设置显示对齐
     */
    public void setSHOW_TYPE(int SHOW_TYPE) {
        LogUtils.i(TAG, "setSHOW_TYPE: "+SHOW_TYPE);
        this.SHOW_TYPE = SHOW_TYPE;
        // Changing alignment also moves the box across the screen through resetContentRect.
        resetContentRect();

        labelView.invalidate();
    }

    public void resetContentRect() {
        // Codes outside 0 to 2 keep the box centred on the old selection centre with width getW().
        float centerX = (selectRect.right + selectRect.left) / 2;
        float w=getW();//整个绘制块区域
        float h=getH();
        float newLeft = centerX - w / 2;
        float newRight = centerX + w / 2;
        float lenght = contentRect.right - contentRect.left;
        float selecLenght = selectRect.right - selectRect.left;
        LogUtils.i("TextControl", "resetContentRect h: " + h);
        LogUtils.i("TextControl", "resetContentRect w: " + w);
        switch (SHOW_TYPE) {
            // RIGHT puts the selection flush to the screen's right edge, CENTER centres it on the
            // screen and LEFT puts it at x=10. Each keeps the content width lenght. For example, a
            // 1080 px screen and 200 px content centre at 440 to 640.
            case 1:
                selectRect.right = RTApp.getInstance().mScreenWidth;
                newRight = selectRect.right;
                selectRect.left = newRight - lenght;
                newLeft = selectRect.left;
                break;
            case 2:
                selectRect.left = RTApp.getInstance().mScreenWidth / 2.0f - lenght / 2;
                newLeft = selectRect.left;
                selectRect.right = newLeft + lenght;
                newRight = selectRect.right;
                break;
            case 0:
                selectRect.left = 10;
                newLeft = selectRect.left;
                selectRect.right = newLeft + lenght;
                newRight = selectRect.right;
                break;
        }
        initSmallLabel(selectRect);
        LogUtils.i("TextControl", "contentRect: left=" + contentRect.left);
        LogUtils.i("TextControl", "contentRect: right=" + contentRect.right);
        LogUtils.i("TextControl", "selectRect left: " + selectRect.left);
        LogUtils.i("TextControl", "selectRect right: " + selectRect.right);
        LogUtils.i("TextControl", "resetContentRect lenght: " + lenght);
        LogUtils.i("TextControl", "resetContentRect selecLenght: " + selecLenght);

        // Keeps the content rect inside the selection horizontally.
        if (newLeft < selectRect.left) {
            newLeft = selectRect.left;
        }
        if (newRight > selectRect.right) {
            newRight = selectRect.right;
        }
        contentRect.left = newLeft;
        contentRect.right = newRight;

        // Vertically the content is centred on the selection centre with the control height h.
        float centerY = (selectRect.bottom + selectRect.top) / 2;
        contentRect.bottom = centerY + h / 2;
        contentRect.top = centerY - h / 2;
    }
}
