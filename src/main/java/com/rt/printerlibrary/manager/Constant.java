/*
 * Shared integer codes and serial settings. PosManager stores one MSG_PRINT_* value before sending
 * a request and switches on it when a reply arrives, so every MSG_PRINT_* code must stay distinct
 * from the others.
 */
package com.rt.printerlibrary.manager;

public class Constant {

    public static final int STATUS_PRINTER_CONNECT = 1001;
    public static final int STATUS_PRINTER_DISCONNECT = 1003;

    //esc指令
    public static final int CMD_TYPE_ESC = 101;
    //tsc指令
    public static final int CMD_TYPE_TSC = 102;

    //打印回调
    public static final int MSG_PRINT_CALLBACK = 2000;
    //打印回调_普通指令
    public static final int MSG_PRINT_NORMAL = 2001;
    //打印回调_打印机信息
    public static final int MSG_PRINT_INFO = 2002;
    //打印回调_打印机状态
    public static final int MSG_PRINT_STATUS = 2003;
    //打印回调_电量
    public static final int MSG_PRINT_BATTERY = 2004;
    //打印回调_打印机温度
    public static final int MSG_PRINT_TEMPERATURE = 2005;
    //打印回调_设置撕纸模式
    public static final int MSG_PRINT_SETFEED = 2006;
    //打印回调_获取撕纸模式
    public static final int MSG_PRINT_GETFEED = 2007;
    //打印回调_打印机里程
    public static final int MSG_PRINT_MILEAGE = 2008;

    /**
     * A fixed device path under /dev, paired with the rate constant on the next line.
     */
    public static final String SCALE_COM_PATH = "/dev/ttyS4";
    public static final int SCALE_BPS_19200 = 19200;
}
