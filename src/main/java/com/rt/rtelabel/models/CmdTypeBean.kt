/*
 * Pairs an integer cmdValue with the itemStr text handed to BottomListDialogBaseItem.
 */
package com.rt.rtelabel.models

import com.rt.rtelabel.dialog.BottomListDialogBaseItem

class CmdTypeBean(val cmdValue:Int,itemStr:String):BottomListDialogBaseItem(itemStr)
