package com.teldelor.labelrange.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 每一条打印记录
 */
@Entity(tableName = "print_history",indices = [Index(value = ["fileOriginalUri"], unique = true)])
data class PrintHistoryEntity(
    val fileName: String?,
    val fileSize : String?,
    @PrimaryKey
    var fileOriginalUri: String,   // uri string of the original file
    val fileCacheUri: String,      // uri string of the cached file at internal storage
    var time: Long
)
