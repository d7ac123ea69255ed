/*
 * Declares the Room database with two entity tables and exposes one DAO for each, which Room
 * implements.
 */
package com.rt.rtelabel.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = 1,
    entities =
    [PrintHistoryEntity::class, PaperSizeEntity::class],
    exportSchema = true
)
abstract class PN81DB : RoomDatabase() {
    abstract fun history(): PrintHistoryAPI
    abstract fun paperSize(): PaperSizeAPI
}
