/*
 * Room DAO for print_history, where each record is keyed by its original file's URI string.
 * Reading by URI returns null when there is no match. Inserting with an existing URI replaces the
 * stored record.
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
打印历史表
（1）、插入数据
（2）、删除数据
（3）、列出全部数据
 */
@Dao
interface PrintHistoryAPI {
    //清空所有资料
    @Query("DELETE FROM print_history")
    suspend fun cleanAll()
    /**
     * Emits the whole history again after every table change, newest time first.
     */
    @Query(value = "SELECT * FROM print_history Order by time desc")
    fun getPrintHistoryFlowList(): Flow<List<PrintHistoryEntity?>?>?
    //列出资料
    @Query(value = "SELECT * FROM print_history Order by time desc")
    suspend fun getPrintHistoryList(): List<PrintHistoryEntity?>?
    //按原文件 uri 查询一笔资料
    @Query("select * from `print_history` where `fileOriginalUri` = :uriStr")
    suspend fun  getPrintHistoryByUri(uriStr : String): PrintHistoryEntity?

    //1、插入一据 （insert()）
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend   fun insert(historyBean: Array<PrintHistoryEntity>?): List<Long?>?

    //删除一批数据
    @Delete
    suspend fun del(connectedDevice: List<PrintHistoryEntity?>?)

    /**
     * Matches rows by fileOriginalUri, the primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg connectedDevice: PrintHistoryEntity?)
}
