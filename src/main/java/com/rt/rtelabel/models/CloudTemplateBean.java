/*
 * Holds a label template's width and height, five lists of TextTemp elements and a background URL,
 * all as public fields.
 */
package com.rt.rtelabel.models;

import com.rt.rtelabel.edit.model.TextTemp;

import java.util.List;

public class CloudTemplateBean {
    public int width;
    public int height;
    public List<TextTemp> labelTexts;
    public List<TextTemp> labelImages;
    public List<TextTemp> labelLines;
    public List<TextTemp> labelQRCodes;
    public List<TextTemp> labelQCCodes;

    public String backgroundUrl;
}
