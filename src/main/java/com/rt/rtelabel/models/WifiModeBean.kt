package com.rt.rtelabel.models

import com.rt.printerlibrary.enumerate.WiFiModeEnum
import com.rt.rtelabel.dialog.BottomListDialogBaseItem

/**
 * wifi连接模式bean
 *
 */
class WifiModeBean(val modeEnum:WiFiModeEnum,itemStr:String) :BottomListDialogBaseItem(itemStr)
