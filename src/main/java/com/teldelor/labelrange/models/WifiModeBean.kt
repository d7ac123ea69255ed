/*
 * List item that ties a display string to a WiFiModeEnum value from the printer library.
 */
package com.teldelor.labelrange.models

import com.rt.printerlibrary.enumerate.WiFiModeEnum
import com.teldelor.labelrange.dialog.BottomListDialogBaseItem

class WifiModeBean(val modeEnum: WiFiModeEnum, itemStr: String) : BottomListDialogBaseItem(itemStr)
