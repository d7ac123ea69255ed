/*
 * Pairs a PrintHistoryEntity with a selection flag that starts false, and both count toward
 * equality.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.db.PrintHistoryEntity

data class HistoryItemBean(
    val data: PrintHistoryEntity,
    var select: Boolean = false
)
