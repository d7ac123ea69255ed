/*
 * Defines a Room row for one paper size, storing its dimensions in inches and millimetres with an
 * edit lock and a position index.
 */
package com.rt.rtelabel.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "paper_size_table"
)
data class PaperSizeEntity(
    val paperWidthInch: Double,// 纸张
    val paperHeightInch: Double,
    val paperWidthMM: Int,// 纸张
    val paperHeightMM: Int,
    val disableEdit: Boolean = false,
    var index: Int = -1
) {
    /**
     * Because id is declared in the body, data-class equals, hashCode and copy ignore it; a value
     * of 0 lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
}
