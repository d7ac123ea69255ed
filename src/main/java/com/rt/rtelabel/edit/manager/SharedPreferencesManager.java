/*
 * Static helpers over one private preferences file named "elabel", holding language, paper
 * counters, label file name, print type, compression and resolution. Every getter supplies a
 * default, and every write uses commit, which saves synchronously. The three paper counters move
 * together: savePaperTotal resets them, and saveAlreadyAndSurplus shifts a count from surplus to
 * already. The resolution stored here is what PrintHelper.setBmpDpi reads.
 */
package com.rt.rtelabel.edit.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {
    public static int getLanguageId(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("languageId", 0);
    }

    public static void saveLanguageId(Context context, int languageId) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // commit writes before returning; its success flag is not checked.
        sharedPreferences.edit().putInt("languageId", languageId).commit();
    }
    /**
     * 纸张总量，已用，剩余等数据
     */
    public static int getPaperTotal(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("total", 0);
    }

    public static int getPaperAlready(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("already", 0);
    }

    public static int getPaperSurplus(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("surplus", 0);
    }

    /**
     * Reads both counters, then writes both in one commit, e.g. already 10 and surplus 40 with
     * number 5 become 15 and 35. Nothing stops surplus from going below zero.
     */
    public static void saveAlreadyAndSurplus(Context context, int number) {
        int already = getPaperAlready(context);
        int surplus = getPaperSurplus(context);
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("already", already + number);
        editor.putInt("surplus", surplus - number);
        editor.commit();
    }

    /**
     * 保存纸张总量，重置已用和剩余
     */
    public static void savePaperTotal(Context context, int paperTotal) {
        // Example: a total of 100 stores total 100, already 0 and surplus 100.
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("total", paperTotal);
        editor.putInt("already", 0);
        editor.putInt("surplus", paperTotal);
        editor.commit();
    }

    /**
     * 保存标签文件名
     */
    public static void saveLabelNameFile(Context context, String pdfFileName) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putString("labelName", pdfFileName).commit();
    }

    public static String getLabelNameFile(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Returns null when no label name has been saved.
        return sharedPreferences.getString("labelName", null);
    }

    /**
     * 快速打印的 打印类型
     */
    public static int getFastPrintfType(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("fast_printf_type", 0);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // All helpers share this one private file, so each key name must be unique across the
        // class.
        SharedPreferences sharedPreferences = context.getSharedPreferences("elabel", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    //是否是压缩
    public static boolean isBitmapCompress(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Compression counts as on until set to false.
        return sharedPreferences.getBoolean("is_compress", true);
    }

    public static void setBitmapCompress(Context context, boolean isCompress) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putBoolean("is_compress", isCompress).commit();
    }

    //设置分辩率
    public static void saveResolutionType(Context context, int type) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putInt("resolution_type", type).commit();
    }

    public static int getResolutionType(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        //默认是200
        return sharedPreferences.getInt("resolution_type", 200);
    }
}
