/*
 * Code page list item; showName also serves as its label, alongside the number and charset.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.dialog.BottomListDialogBaseItem

class PrinterCodepageBean(var codeNum: Int, var showName: String, var chartsetName: String) : BottomListDialogBaseItem(showName)
