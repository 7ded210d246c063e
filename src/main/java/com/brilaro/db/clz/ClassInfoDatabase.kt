/*
 * Declares the Room database for class visits and its wipe. The wipe deletes every class_info row
 * in a transaction, checkpoints the WAL, and vacuums the file when no transaction remains open.
 */
package com.brilaro.db.clz

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The class-visits database: one table, `class_info`. ClassInfoDatabase_Impl is its implementation.
 */
@Database(entities = [ClassInfoDb::class], version = 1)
abstract class ClassInfoDatabase : RoomDatabase() {

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `class_info`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
