/*
 * Provides Room data access for print_history, whose rows are keyed by the cached file URI. It
 * offers a Flow of all rows, a lookup by that URI, and suspend writes.
 */
package com.rt.rtelabel.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PrintHistoryAPI {
    @Query("SELECT * FROM print_history ")
    fun getPrintHistoryFlowList(): Flow<List<PrintHistoryEntity>>

    @Query("SELECT * FROM print_history ")
    suspend fun getPrintHistoryList(): List<PrintHistoryEntity>

    /**
     * Returns null when no entry has that URI; since it is the primary key, at most one row
     * matches.
     */
    @Query("SELECT * FROM print_history where fileCacheUri = :uriStr")
    suspend fun getPrintHistoryByUri(uriStr: String): PrintHistoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg historyBean: PrintHistoryEntity): List<Long>

    /**
     * Rows are matched by fileCacheUri, so changing that field targets a different row rather than
     * renaming it.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg connectedDevice: PrintHistoryEntity)

    @Delete
    suspend fun del(connectedDevice: List<PrintHistoryEntity>)

    @Query("DELETE FROM print_history")
    suspend fun cleanAll()
}
