package com.rt.rtelabel.models

import com.rt.rtelabel.dialog.BottomListDialogBaseItem

/**
 * 配置的纸张尺寸
 *
 */
class PaperSizeBean(item: String, var pair: Pair<Int, Int>) : BottomListDialogBaseItem(item)
