/*
 * Holds one shared Room database of type PN81DB, stored under the name "rtELabelDb", for the whole
 * process. init must run first, usually with an application Context, before any code reads db.
 */
package com.teldelor.labelrange.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBManager {
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE print_config ADD COLUMN image_margin INTEGER NOT NULL DEFAULT 10")
        }
    }
    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS web_link_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,web_name TEXT NOT NULL, web_link TEXT NOT NULL)")
        }
    }
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS scan_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,file_path TEXT NOT NULL, group_name TEXT NOT NULL, scan_group_id INTEGER NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS scan_history_group (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,group_name TEXT NOT NULL, group_icon TEXT NOT NULL, group_Id INTEGER NOT NULL)")
        }
    }
    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE print_config ADD COLUMN paper_type INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE print_config ADD COLUMN print_model INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE connected_device ADD COLUMN connect_mode INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE connected_device ADD COLUMN device_ip TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE connected_device ADD COLUMN device_port INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Builds a new database handle on each call and overwrites db with it, so the handle from an
     * earlier call is no longer reachable here.
     */
    fun init(c: Context) {
        db = Room.databaseBuilder(c, PN81DB::class.java, "rtELabelDb")
            .build()
    }
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, because it is
     * lateinit.
     */
    lateinit  var db: PN81DB
}
