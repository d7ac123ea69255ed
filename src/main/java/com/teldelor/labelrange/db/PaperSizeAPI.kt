/*
 * Room DAO for paper_size_table, with suspend calls for one-off reads and writes and a Flow for
 * observing the table. Inserts and updates use REPLACE. So a row that clashes on id or on the
 * unique width and height pair removes the row already stored.
 */
package com.teldelor.labelrange.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
纸张尺寸表
（1）、插入数据
（2）、删除数据
（3）、列出全部数据
 */
@Dao
interface PaperSizeAPI {
    //清空所有资料
    @Query("DELETE FROM paper_size_table")
    suspend fun cleanAll()
    /**
     * Room re-runs the query and emits a new list whenever paper_size_table changes, sorted by
     * millimetre width in ascending order.
     */
    @Query(value = "SELECT * FROM paper_size_table Order by paperWidthMM")
    fun getPaperSizeFlowList(): Flow<List<PaperSizeEntity?>?>?
    //列出资料
    @Query(value = "SELECT * FROM paper_size_table Order by paperWidthMM")
    suspend fun getPaperSizeList(): List<PaperSizeEntity?>?
    //按 id 查询一笔资料
    @Query("SELECT * FROM paper_size_table where `id` = :paperSizeId")
    suspend fun getPaperSizeItem(paperSizeId:Int): PaperSizeEntity?

    //1、插入一据 （insert()）
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend   fun insert(historyBean: Array<PaperSizeEntity>?): List<Long?>?

    //1、插入一批资料 （insert()）
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend   fun insert(historyBean: List<PaperSizeEntity?>?): List<Long?>?

    //删除一批数据
    @Delete
    suspend fun del(connectedDevice: List<PaperSizeEntity?>?)

    //删除一笔数据
    @Delete
    suspend fun del(date: PaperSizeEntity?)

    /**
     * Rows are matched by id. If new sizes equal another row's width and height, REPLACE deletes
     * that other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg connectedDevice: PaperSizeEntity?)

}
