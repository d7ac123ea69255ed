/*
 * Row model for BaseBottomListDialog; itemStr is the text shown for the row.
 */
package com.rt.rtelabel.dialog

open class BottomListDialogBaseItem(val itemStr: String) {

}
