package com.rt.rtelabel.models

import com.rt.rtelabel.dialog.BottomListDialogBaseItem

/**
 * 打印机的codepage信息
 *
 */
class PrinterCodepageBean( var codeNum: Int, var showName: String,var chartsetName: String ):BottomListDialogBaseItem(showName) {

}
