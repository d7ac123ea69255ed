/*
 * Holds one label template for a list: a key, the raw JSON text and the name, size, background and
 * timestamp values that TemplateManager copies out of that JSON, plus selected and history flags.
 * The history flag sets getItemType, which a multi-item adapter reads to tell history rows from
 * others.
 */
package com.teldelor.labelrange.edit.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TempTranModel implements MultiItemEntity {
    /**
     * The absolute file path for saved and history templates, and the bare asset name for system
     * ones; selection keys are matched against it.
     */
    private String key;

    /**
     * The full JSON string that the other fields were parsed from.
     */
    private String text;
    private String width;
    private String widthInch;
    private String height;
    private String heightInch;

    private boolean isSelect;
    private boolean isHistory;

    /**
     * Stays 0 for system templates, because only the file loader sets it.
     */
    private long timeStamp ;

    private String name;

    private String labelViewBack;
    public TempTranModel(String key, String text) {
        this.key = key;
        this.text = text;
        this.isSelect = false;
    }

    public TempTranModel(String key, String text, boolean isSelect) {
        this.key = key;
        this.text = text;
        this.isSelect = isSelect;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLabelViewBack() {
        return labelViewBack;
    }

    public void setLabelViewBack(String labelViewBack) {
        this.labelViewBack = labelViewBack;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidthInch() {
        return widthInch;
    }

    public void setWidthInch(String widthInch) {
        this.widthInch = widthInch;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeightInch() {
        return heightInch;
    }

    public void setHeightInch(String heightInch) {
        this.heightInch = heightInch;
    }

    @Override
    public String toString() {
        return "TempTranModel{" +
                "key='" + key + '\'' +
                ", text='" + text + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    @Override
    public int getItemType() {
        // History items return 1, all others 0; for example, every model from getHistoryList
        // returns 1.
        return this.isHistory ? 1 : 0;
    }
}
