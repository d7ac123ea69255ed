/*
 * List entry pairing an integer command value with text passed to BottomListDialogBaseItem.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.dialog.BottomListDialogBaseItem

class CmdTypeBean(
    val cmdValue: Int,
    itemStr: String
) : BottomListDialogBaseItem(itemStr)
