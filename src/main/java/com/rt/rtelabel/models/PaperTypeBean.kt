package com.rt.rtelabel.models

import com.rt.rtelabel.dialog.BottomListDialogBaseItem

/**
 * 打印材质类型
 *
 */
class PaperTypeBean(val cmdValue:Int,itemStr:String) : BottomListDialogBaseItem(itemStr)
