/*
 * Provides Room data access for paper_size_table. Callers can observe the whole table as a Flow
 * that re-emits after writes, or use suspend calls for one-shot reads, bulk inserts, updates and
 * deletes.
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
interface PaperSizeAPI {
    @Query("SELECT * FROM paper_size_table ")
    fun getPaperSizeFlowList(): Flow<List<PaperSizeEntity>>

    @Query("SELECT * FROM paper_size_table ")
    suspend fun getPaperSizeList(): List<PaperSizeEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM paper_size_table where id=:paperSizeId")
    suspend fun getPaperSizeItem(paperSizeId: Int): PaperSizeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historyBean: List<PaperSizeEntity>): List<Long>

    /**
     * With REPLACE, an entity whose id matches an existing row replaces that row; the result lists
     * row ids in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historyBean: Array<PaperSizeEntity>): List<Long>

    /**
     * Rows are matched by id; an entity whose id is absent changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg connectedDevice: PaperSizeEntity)

    @Delete
    suspend fun del(date: PaperSizeEntity)

    @Delete
    suspend fun del(connectedDevice: List<PaperSizeEntity>)

    /**
     * Removes all rows in one statement; Flow observers then receive an empty list.
     */
    @Query("DELETE FROM paper_size_table")
    suspend fun cleanAll()
}
