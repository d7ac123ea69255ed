/*
 * Defines a Room row for one printed file, keyed by its cache URI, which callers must set because
 * it is not generated.
 */
package com.rt.rtelabel.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "print_history")
data class PrintHistoryEntity(
    val fileName: String?,
    val fileSize: String?,
    var fileOriginalUri: String,
    @PrimaryKey(autoGenerate = false)
    val fileCacheUri: String,
    var time: Long,
)
