/*
 * Holds app-wide constants and mutable static settings: icon and back-icon style codes,
 * shared-preference keys, folder names and a print-cancel flag.
 */
package com.rt.rtelabel.edit.configs;

public class Configs {
    public final static String TCMS_DEFAULT_APPKEY = "en/1";
    public final static int ICON_STYLE_YELLOW = 0;
    public final static int ICON_STYLE_BLUE = 1;
    public final static int ICON_STYLE_GREEN = 2;
    public final static int BACKICON_STYLEONE = 0;

    /**
     * Public and non-final, so any code can switch it at runtime.
     */
    public static boolean ADD_BITMAP_IS_COMPRESS = true;  //添加Bitmap的时候是否缩放

    public static final int BACKICON_STYLETWO = 1;
    public static final int BACKICON_STYLETHREE = 2;

    public static final int TEXTVIEWSIZE = 1;

    //合并同模板多数据打印，取消打印操作用的静态变量，true取消打印(中断打印)
    private static  boolean isCancelSerializePrintf = true;

    /**
     * The flag starts true. Both accessors lock on the Configs class, so a value set on one thread
     * is seen by a print loop on another.
     */
    public static boolean isCancelSerializePrintf() {
        synchronized (Configs.class) {
            return isCancelSerializePrintf;
        }
    }

    public static void setIsCancelSerializePrintf(boolean isCancelSerializePrintf) {
        synchronized (Configs.class) {
            Configs.isCancelSerializePrintf = isCancelSerializePrintf;
        }
    }

    /**
     * RESULT_INFO         from_singlePic返回值，选择的图片信息
     * root                根路径
     * labelPathMine       模板路径的文件夹名
     * labelPathHistory    历史模板的文件夹名字
     */
    public static String RESULT_INFO = "paths";
    /**
     * These paths stay null until some code assigns them at runtime.
     */
    public static  String root;
    public static String labelPathMine ;
    public static String labelPathHistory ;
    public static int REQUESTCODE_FROM_FRAGMENT = 99;
    public static String SP_GAP = "sp_gap";
    public static String SP_BMPPRINTMODE = "bmpprintmode";
    public static String SP_PRINTDIRECTION = "printDirection";//打印方向保存标记

}
