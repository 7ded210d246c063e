/*
 * Declares the Room database for Q&A messages and read marks, with a DAO for each. clearAllTables
 * deletes both tables in one transaction. The view needs no delete, because an SQL view stores no
 * rows of its own.
 */
package com.brilaro.db.qa

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.ChatDao
import app.db.MessageDb
import app.db.MessageTimeView
import app.db.ReadDao
import app.db.ReadDb

/**
 * The Q&A messages database (qa_messages3.db): questions and answers, their read marks and the
 * view that joins them. QADatabase_Impl is its implementation.
 */
@Database(entities = [MessageDb::class, ReadDb::class], views = [MessageTimeView::class], version = 3)
abstract class QADatabase : RoomDatabase() {

    abstract fun getMessageDao(): ChatDao

    abstract fun getReadDao(): ReadDao

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `qa_messages`")
            db.execSQL("DELETE FROM `qa_read`")
            setTransactionSuccessful()
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so a failed delete
            // rolls back both tables.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
