/*
 * Holds the app-wide Room database and builds it in init. It also defines migrations for schema
 * versions 1 through 5, which add columns and tables with fixed defaults.
 */
package com.rt.rtelabel.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBManager {
    /**
     * Must be assigned by init before it is first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: PN81DB
    fun init(c: Context) {
        // Each call builds a new instance and replaces the earlier reference; the name rtELabelDb
        // selects the database file on the device.
        db = Room.databaseBuilder(c, PN81DB::class.java, "rtELabelDb")
            .build()
    }

    private val MIGRATION_1_2: Migration  = object : Migration(1, 2) { // 从版本1升级到版本2
        // SQLite needs a default when it adds a NOT NULL column, so existing rows receive
        // image_margin 10.
        override fun migrate(database: SupportSQLiteDatabase) {
            // 写出数据迁移方法
            database.execSQL("ALTER TABLE print_config ADD COLUMN image_margin INTEGER NOT NULL DEFAULT 10")
        }
    }

    private val MIGRATION_2_3: Migration  = object : Migration(2, 3) { // 从版本2升级到版本3
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets this step run without error when the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS web_link_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,web_name TEXT NOT NULL, web_link TEXT NOT NULL)")
        }
    }

    private val MIGRATION_3_4: Migration  = object : Migration(3, 4) { // 从版本3升级到版本4
        override fun migrate(database: SupportSQLiteDatabase) {
            // No foreign key links scan_group_id to scan_history_group, so the database does not
            // enforce that relation.
            database.execSQL("CREATE TABLE IF NOT EXISTS scan_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,file_path TEXT NOT NULL, group_name TEXT NOT NULL, scan_group_id INTEGER NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS scan_history_group (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,group_name TEXT NOT NULL, group_icon TEXT NOT NULL, group_Id INTEGER NOT NULL)")
        }
    }

    private val MIGRATION_4_5: Migration  = object : Migration(4, 5) { // 从版本4升级到版本5
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE print_config ADD COLUMN paper_type INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE print_config ADD COLUMN print_model INTEGER NOT NULL DEFAULT 0")
            // Existing connected_device rows receive the declared defaults, such as connect_mode 0
            // and device_port 0.
            database.execSQL("ALTER TABLE connected_device ADD COLUMN connect_mode INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE connected_device ADD COLUMN device_ip TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE connected_device ADD COLUMN device_port INTEGER NOT NULL DEFAULT 0")
        }
    }

}
