/*
 * Wraps a PrintHistoryEntity with a mutable select flag that starts false.
 */
package com.rt.rtelabel.models

import com.rt.rtelabel.db.PrintHistoryEntity

data class HistoryItemBean(
    val data: PrintHistoryEntity,
    var select: Boolean = false,
)
