/*
 * Integer codes and preference-key strings shared by the editor. The codes are message ids
 * (1001–1006), toast show/hide flags (1, 2), Wi-Fi signal levels (101–106) and error codes
 * (201–203). MyTool.checkWifiState returns the Wi-Fi levels. The SP_ strings are keys into the
 * single preferences file read and written through MyTool's get/save helpers.
 */
package com.rt.rtelabel.edit;

public class Constent {
    public static final int MSG_JOBSTART = 1001;
    public static final int MSG_TWO = 1002;
    public static final int MSG_JOBCOMPLETE = 1003;
    public static final int MSG_JOBFAIL = 1004;
    public static final int MSG_JOBCANCEL = 1005; //任务被取消
    public static final int MSG_SHOW_PROGRESS = 1006;
    public static final int MSG_TOAST_SHOW = 1;
    public static final int MSG_TOAST_HIDE = 2;
    public static final int MSG_NULL = -1;
    /**
     * MyTool.checkWifiState ranks these by RSSI as BEST_STRONG, BETTER_STRONG (106), STRONG, WEAK,
     * VERY_WEAK, so the numeric order is not the strength order.
     */
    public static final int WIFI_BEST_STRONG = 101;
    public static final int WIFI_STRONG = 102;
    public static final int WIFI_WEAK = 103;
    public static final int WIFI_VERY_WEAK = 104;
    public static final int WIFI_NOT_CONNECT = 105;
    public static final int WIFI_BETTER_STRONG = 106;

    // sp存储关键词
    //连接设备
    public static String SP_BT_ADD = "BT_ADD";
    public static String SP_USB_PRODUCTID = "USB_PRODUCT_ID";
    public static String SP_USB_VENDORID = "USB_VENDOR_ID";
    public static String SP_WIFI_IP = "WIFI_IP";
    public static String SP_WIFI_PORT = "WIFI_PORT";

    //模板
    public static String SP_FONT_SIZE = "FONT_SIZE";
    public static String SP_PAGE_SPACE = "PAGE_SPACE";
    /**
     * MyTool.resizeBmp reads FONT_SIZE (above) as an index 0–8 and PAPER_TYPE as 0–2.
     */
    public static String SP_PAPER_TYPE = "PAPER_TYPE";
    /**
     * resizeBmp treats MARGIN 0 and 1 specially and any other value as the widest trim.
     */
    public static String SP_MARGIN = "MARGIN";
    public static String SP_EFFECT = "EFFECT";

    public static String SP_TIMES="SP_TIMES";

    public static String SP_LAUNCHER = "LAUNCHER";
    public static String SP_ACTIVATIONCODE = "ACTIVATIONCODE";//激活码
    /**
     * MyTool.getPrinterConType maps the stored value 3 to 5 and any unknown value to 0.
     */
    public static String SP_CONNECT_TYPE = "CONNECT_TYPE";//设备连接类型
    public static String SP_PRINTER_TYPE = "PRINTER_TYPE";//打印机型号
    public static String SP_BOTTOM_MARGIN ="BOTTOMMARGIN";

    public static final int ERR_DISCONNECT = 201;
    public static final int ERR_FILE_TOO_BIG = 202;
    public static final int ERR_UNKNOWN = 203;
}
