/*
 * Pairs a text label with a selected flag, giving getters, setters and a toString that prints
 * both. The flag's getter is named is_select(), following the field name.
 */
package com.rt.rtelabel.edit.model;

public class TemplateSelectModel {

    private String text;
    private boolean is_select;

    public String getText() {
        return text;
    }

    public TemplateSelectModel(String text, boolean is_select) {
        this.text = text;
        this.is_select = is_select;
    }

    @Override
    public String toString() {
        return "TemplateSelectModel{" +
                "text='" + text + '\'' +
                ", is_select=" + is_select +
                '}';
    }

    /**
     * Returns the flag set by the constructor or by setIs_select.
     */
    public boolean is_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setText(String text) {
        this.text = text;
    }

}
