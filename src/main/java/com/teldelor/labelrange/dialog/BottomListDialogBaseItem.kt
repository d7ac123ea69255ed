package com.teldelor.labelrange.dialog

/**
 * Holds one row's display text. Because the class is open, the generic list dialog can take
 * subclasses with extra fields.
 */
open class BottomListDialogBaseItem(val itemStr: String)
