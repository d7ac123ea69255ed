/*
 * Room entity for one paper size, where each millimetre width and height pair can be stored only
 * once.
 */
package com.teldelor.labelrange.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "paper_size_table", indices = [Index(value = ["paperWidthMM", "paperHeightMM"], unique = true)])
data class PaperSizeEntity(
    val paperWidthInch: Double,
    val paperHeightInch: Double,
    val paperWidthMM: Int,
    val paperHeightMM: Int,
    val disableEdit : Boolean = false,
    var index : Int = -1
) {
    /**
     * Kept outside the constructor, so equals and copy ignore it. A value of 0 makes Room assign a
     * new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
