/*
 * Mutable pair of a text and a selected flag, with a toString that prints both fields. Nothing
 * else reads or sets its state in the code shown, so it works as a plain value holder.
 */
package com.teldelor.labelrange.edit.model;

public class TemplateSelectModel {
    private String text;
    private boolean is_select;

    public TemplateSelectModel(String text, boolean is_select) {
        this.text = text;
        this.is_select = is_select;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the selected flag set by the constructor or by setIs_select.
     */
    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    @Override
    public String toString() {
        return "TemplateSelectModel{" +
                "text='" + text + '\'' +
                ", is_select=" + is_select +
                '}';
    }
}
