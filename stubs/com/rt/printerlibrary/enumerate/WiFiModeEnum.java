// Stand-in for the printer maker's SDK enum WiFiModeEnum (not available from any registry):
// printer Wi-Fi mode. Callers: LabelPrintHelp.java (switch), WifiModeBean.kt, WifiSettingDialog.kt.
package com.rt.printerlibrary.enumerate;

public enum WiFiModeEnum {
    AP, STA
}
