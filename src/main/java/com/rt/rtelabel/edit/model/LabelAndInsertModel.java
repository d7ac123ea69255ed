/*
 * Abstract serializable pair of a bitmap and a text description. The constructor sets both fields,
 * and the setters can replace either later. Each concrete subclass must supply processData.
 */
package com.rt.rtelabel.edit.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public abstract class LabelAndInsertModel implements Serializable {

    private Bitmap bitmap;
    private String desc;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public LabelAndInsertModel(Bitmap bitmap, String desc) {
        this.bitmap = bitmap;
        this.desc = desc;
    }


    @Override
    public String toString() {
        // The bitmap part prints the Bitmap's own toString, not its pixels.
        return "LabelAndInsertModel{" +
                "bitmap=" + bitmap +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Subclasses define the processing. Nothing in this class calls it.
     */
    public abstract void processData();
}
