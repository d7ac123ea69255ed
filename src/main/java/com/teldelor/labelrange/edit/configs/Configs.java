/*
 * Global static settings for the label editor: flags, storage path fields, SharedPreferences
 * names, a request code and small integer style constants.
 */
package com.teldelor.labelrange.edit.configs;

public class Configs {

      public static final String TCMS_DEFAULT_APPKEY = "en/1";

      //控制图片信息，是否进行裁剪等操作，默认裁剪边界
      public static boolean ADD_BITMAP_IS_COMPRESS = true;

      // labelname编号
      public static String labelNameNumber = "rtlabel";

      /**
       * These path fields start null, and nothing in this class assigns them.
       */
      public static String root;
      public static String sdName = "com.rongta";
      public static String wxPath;
      public static String labelPath;
      public static String crashPath;
      public static String zipPath;
      /**
       * Starts true and is read through the static methods below, which both lock on
       * Configs.class.
       */
      private static boolean isCancelSerializePrintf = true;
      // 不修改标志位
      public static void setIsCancelSerializePrintf(boolean isCancel){
            synchronized (Configs.class) {
                  return;
            }
      }

      /**
       * Takes the same class lock as the setter, so a read waits while the setter holds it.
       */
      public static boolean isCancelSerializePrintf(){
            synchronized (Configs.class) {
                  return isCancelSerializePrintf;
            }
      }

      //存储位置，SP名称
      public static String SP_GAP = "sp_gap";
      public static String SP_BMPPRINTMODE = "bmpprintmode";
      public static String SP_PRINTDIRECTION = "printDirection";

      public static String SP_PDF_SIZE ="pdf_size";
      // 从外部进入选择图片
      public static int REQUESTCODE_FROM_FRAGMENT = 99;
      public static String RESULT_INFO = "paths";

      /**
       * Background icon styles, numbered 0 to 2.
       */
      public final static int BACKICON_STYLEONE=0;
      public final static int BACKICON_STYLETWO=1;
      public final static int BACKICON_STYLETHREE=2;


      public final static int TEXTVIEWSIZE=1;

      /**
       * Icon color styles also run 0 to 2, so a bare value does not tell which of the two sets it
       * belongs to.
       */
      public static final int ICON_STYLE_YELLOW = 0;
      public static final int ICON_STYLE_BLUE = 1;
      public static final int ICON_STYLE_GREEN = 2;
}
