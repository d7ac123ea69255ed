/*
 * Base for controls whose content is a generated image built from text by the subclass's
 * createBitmap. It holds the text, an error level and the last good bitmap, and it regenerates the
 * bitmap when the text, error level or serialization step changes. initBitmap also resizes the
 * control to a square half the label's shorter side and rebuilds its rects. An optional
 * SerializeBase supplies the next or restored text and writes itself into the saved JSON, and a
 * listener is told when it is replaced.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.factory.ControlSerialize;
import com.teldelor.labelrange.edit.factory.SerializeBase;
import com.teldelor.labelrange.edit.manager.CodeManager;
import com.teldelor.labelrange.edit.manager.PrintManager;
import com.teldelor.labelrange.edit.utils.ToastUtil;
import com.teldelor.labelrange.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 码控件基类
 */
public abstract class CodeControl extends CenterControl implements ControlSerialize {

    protected CodeManager codeManager;

    protected PrintManager printManager;

    /**
     * 最原始的宽度
     */
    protected float CODE_ORIGINAL_W = 0;

    /**
     * Passed to createBitmap on every regeneration and replaced by changLever.
     */
    protected int ERROR_LEVEL = 3;

    protected Bitmap bitmap = null;
    protected String text = "123456";
    protected SerializeBase serializeBase;
    protected SerializeBaseChangLister serializeBaseChangLister;


    public CodeControl(LabelView labelView, Context context) {
        super(labelView, context);
        iniCodeData();
    }


    /**
     * The managers are obtained before the subclass storage hook runs, and W is recorded only
     * after that hook.
     */
    public CodeControl(LabelView labelView, Context context, float H, float W, RectF contentRect, RectF selectRect) {

        super(labelView, context, H, W, contentRect, selectRect);
        iniCodeData();
        initDataByStorage();
        initCodeOriginalW();
    }

    public void setCODE_ORIGINAL_W(float CODE_ORIGINAL_W) {
        this.CODE_ORIGINAL_W = CODE_ORIGINAL_W;
    }

    /**
     * 如果是数值则 返回long value 直接 不能转换返回 0
     */
    public long getBase() {
        // Returns 0 for text that is not numeric. Numeric text beyond the long range, such as
        // 99999999999999999999, throws inside valueOf; the exception is caught, a toast is shown,
        // and 0 is returned.
        try {
            if (Util.isNumeric(text)) {
                return Long.valueOf(text);
            }
        } catch (Exception e) {
            Util.ToastTextThread(context, context.getString(R.string.content_to_long));
        }

        return 0;
    }

    @Override
    public void changText(String str) {
        text = str;
        initBitmap(text, true);
    }


    @Override
    public void setSerializeBaseChangLister(SerializeBaseChangLister serializeBaseChangLister) {
        this.serializeBaseChangLister = serializeBaseChangLister;
    }

    /**
     * Does nothing without a SerializeBase. The new text goes through changText, so the control is
     * also recentred.
     */
    @Override
    public void nextSerialize() {
        if (serializeBase != null) {
            String str = serializeBase.nextSerialize();
            changText(str);
        }
    }

    @Override
    public void restoreSerialize() {
        if (serializeBase != null) {
            String str = serializeBase.restoreSerialize();
            text = str;
            initBitmap(str, true);
        }
    }

    @Override
    public void setSerializeBase(SerializeBase serializeBase) {
        // The listener, if one is set, receives the new value even when it is null.
        this.serializeBase = serializeBase;
        if (serializeBaseChangLister != null) serializeBaseChangLister.chang(serializeBase);
    }

    @Override
    public SerializeBase getSerializeBase() {
        return serializeBase;
    }

    public int getERROR_LEVEL() {
        return ERROR_LEVEL;
    }

    /**
     * 原始text
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private void iniCodeData() {
        codeManager = CodeManager.getInstance(context);
        printManager = PrintManager.getInstance();
    }

    @Override
    public void notifySelectChange(float x, float y) {
        super.notifySelectChange(x, y);
        initCodeOriginalW();
    }


    /**
     * 记录当前宽度为原始code宽度
     */
    private void initCodeOriginalW() {
        CODE_ORIGINAL_W = getW();
    }

    /**
     * A null content reuses the current text. Any other content replaces the text before
     * generation, even if generation then fails. On failure a toast is shown, the previous bitmap
     * is kept and false is returned.
     */
    public boolean changBitmap(String content, boolean isRefresh) {
        if (content == null) content = text;
        else text = content;
        Bitmap tp = createBitmap(content, ERROR_LEVEL, labelView.getProportion());
        if (tp == null) {
            Resources res = context.getResources();
            ToastUtil.showShortToast(res.getString(R.string.code_chuang_error));
            return false;
        }
        bitmap = tp;
        if (isRefresh) labelView.invalidate();
        return true;
    }

    public void firstInitBitmap() {
        initBitmap(null);
        initCodeOriginalW();
    }

    public void firstInitBitmap(String str) {
        initBitmap(str);
        initCodeOriginalW();
    }

    public void initBitmap(String str) {
        initBitmap(str, false);
    }

    @Override
    public JSONObject save() throws JSONException {

        super.save();

        // Serialization data is written after the base fields, into the same object.
        if (serializeBase != null) serializeBase.save(jsonObject);
        return jsonObject;
    }

    /**
     * 会初始化  绑定控件 宽度高度  控件位置
     */
    public void initBitmap(String str, boolean isChangCenter) {
        // The sizing below runs whether or not the bitmap was rebuilt.
        changBitmap(str, false);
        float editWidth = labelView.getWidth();
        float editHeight = labelView.getHeight();
        // Example: a 400x300 label gives a 150x150 control.
        float controlW = Math.min(editWidth, editHeight) / 2;
        setW(controlW);
        setH(controlW);
        // Optional recentring happens first; then the content rect is rebuilt from the new W and
        // H, followed by the selection rect and the handles.
        if (isChangCenter) initChangeCenter();
        changContentRectByWH();
        initSelectRect();
        initSmallLabel();
    }


    /**
     * 设置控件WH
     */
    protected void setWH() {
        // Each side is clamped from below. Example: MIN_W = 80 and CODE_ORIGINAL_W = 120 give W =
        // 120, and H is raised to MIN_H only if it is smaller.
        setW(MIN_W > CODE_ORIGINAL_W ? MIN_W : CODE_ORIGINAL_W);
        setH(MIN_H > getH() ? MIN_H : getH());
    }

    public void changLever(int lever) {
        ERROR_LEVEL = lever;
        changBitmap(text, true);
    }

    @Override
    public void changContent(String content) {
        // Regenerates without recentring, then redraws.
        initBitmap(content);
        labelView.invalidate();
    }

    protected abstract Bitmap createBitmap(String content, int errorLevel, float proportion);

    /**
     * 由子类按存储数据初始化
     */
    protected void initDataByStorage() {


    }

    protected void changHByBitmap(float H) {


    }
}
