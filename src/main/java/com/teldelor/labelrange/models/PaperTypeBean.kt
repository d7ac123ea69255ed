/*
 * List item that pairs a display string with a command Int value.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.dialog.BottomListDialogBaseItem

class PaperTypeBean(val cmdValue: Int, itemStr: String):BottomListDialogBaseItem(itemStr)
