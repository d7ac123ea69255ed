package com.rt.rtelabel.edit;

import android.graphics.Typeface;

import java.io.File;

/**
 * Font record. The string fields start empty rather than null, so getters return "" until set.
 */
public final class FontBean {

    /**
     * 字体id
     */
    private int id;
    /**
     * 字体压缩包下载地址
     */
    private String downUrl = "";
    /**
     * 字体保存地址
     */
    private String localUrl = "";
    /**
     * 字体名称
     */
    private String name = "";

    /**
     * 中文字体名
     */
    private String nameCn = "";
    /**
     * 字体预览图下载地址
     */
    private String previewUrl = "";
    /**
     * 否已经下载
     */
    private boolean isExist;


    /**
     * Public and unchecked; callers hold it to whatever range they use.
     */
    public int progress;// 下载进度

    private Typeface typeface;
    /**
     * 获取字体压缩包下载地址
     *
     * @return 字体压缩包下载地址
     */
    public final String getDownUrl() {
        return downUrl;
    }

    /**
     * 设置字体压缩包下载地址
     *
     * @param downUrl 字体压缩包下载地址
     */
    public final void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * 获取字体id
     *
     * @return 字体id
     */
    public final int getId() {
        return id;
    }

    /**
     * 设置字体id
     *
     * @param id 字体id
     */
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * 获取字体保存地址
     *
     * @return 字体保存地址
     */
    public final String getLocalUrl() {
        return localUrl;
    }

    /**
     * 设置字体保存地址
     *
     * @param url 字体保存地址
     */
    public final void setLocalUrl(String url) {
        // The file is checked once, here. isExist is not refreshed if the file is later created or
        // deleted. Setting the path overwrites any earlier setExist value.
        boolean isExist = new File(url).exists();
        this.isExist = isExist;
        this.localUrl = url;
    }

    /**
     * 获取字体名称
     *
     * @return 字体名称
     */
    public final String getName() {
        return name;
    }

    /**
     * 设置字体名称
     *
     * @param name 字体名称
     */
    public final void setName(String name) {
        this.name = name;
    }
    /**
     * 获取字体名称
     *
     * @return 中文字体名称
     */
    public final String getNameCn() {
        return nameCn;
    }

    /**
     * 设置字体名称
     *
     * @param nameCn 中文字体名称
     */
    public final void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
    /**
     * 获取字体预览图下载地址
     *
     * @return 字体预览图下载地址
     */
    public final String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * 设置字体预览图下载地址
     *
     * @param url 字体预览图下载地址
     */
    public final void setPreviewUrl(String url) {
        this.previewUrl = url;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * 是否已经下载
     *
     * @return 是否已经下载
     */
    public final boolean isExist() {
        return isExist;
    }

    /**
     * 设置是否已经下载
     *
     * @param isExist 是否已经下载
     */
    public final void setExist(boolean isExist) {
        this.isExist = isExist;
    }

    /**
     * Returns only the name, so lists and adapters that call toString show the font name.
     */
    public String toString(){
        return name;
    }
}
