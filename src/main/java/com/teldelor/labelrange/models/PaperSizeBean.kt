/*
 * List item whose string goes to the base label; pair holds two Ints.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.dialog.BottomListDialogBaseItem

class PaperSizeBean(item: String, var pair: Pair<Int, Int>):BottomListDialogBaseItem(item)
