/*
 * Data for one entry in a multi-type label list. getItemType returns 1 when isHistory is set and 0
 * otherwise, which lets a MultiItemEntity adapter choose a layout per row. The key and text pair
 * is what BigDataTransmission.put caches, storing the text under the key. Size is kept as strings
 * in two forms, width and height plus inch variants, along with a name, a background string and a
 * timestamp that stays 0 until set.
 */
package com.rt.rtelabel.edit.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TempTranModel implements MultiItemEntity {

    private String key;
    private String text;
    /**
     * Both flags default to false; isSelect marks the chosen row and isHistory drives getItemType.
     */
    private boolean isSelect;
    private boolean isHistory;
    private String labelViewBack;
    private String name;
    private String width;
    private String height;
    private String heightInch;
    private String widthInch;
    private long timeStamp;

    /**
     * Leaves isHistory false, so a new item reports type 0 until setHistory(true) is called.
     */
    public TempTranModel(String key, String text) {
        this.key = key;
        this.text = text;
        this.isSelect = false;
    }

    /**
     * Lets the caller create an item that is already selected, for example new TempTranModel(k, t,
     * true).
     */
    public TempTranModel(String key, String text, boolean isSelect) {
        this.key = key;
        this.text = text;
        this.isSelect = isSelect;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getHeightInch() {
        return heightInch;
    }

    public void setHeightInch(String heightInch) {
        this.heightInch = heightInch;
    }

    public String getWidthInch() {
        return widthInch;
    }

    public void setWidthInch(String widthInch) {
        this.widthInch = widthInch;
    }

    public String getLabelViewBack() {
        return labelViewBack;
    }

    public void setLabelViewBack(String labelViewBack) {
        this.labelViewBack = labelViewBack;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints only key, text and isSelect. The size, name, history and timestamp fields are left
     * out.
     */
    @Override
    public String toString() {
        return "TempTranModel{" +
                "key='" + key + '\'' +
                ", text='" + text + '\'' +
                ", isSelect=" + isSelect +
                '}';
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

    /**
     * For example, after setHistory(true) this returns 1; a freshly built item returns 0.
     */
    @Override
    public int getItemType() {
        if (isHistory) {
            return 1; //历史标签
        } else {
            return 0;  //模板部分标签
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



}
