/*
 * Declares the Room database for chat messages, their reactions and read marks, and the three DAOs
 * over those tables. Its clearAllTables empties all three tables in one transaction and then
 * compacts the file.
 */
package com.brilaro.db.chat

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.dao.ChatMessageEntity
import app.db.dao.ChatMessageInsertDao
import app.db.dao.ConversationReadEntity
import app.db.dao.MessageChild
import app.db.dao.ConversationReadDao
import app.db.dao.MessageQueryDao

/**
 * The chat messages database (chat_messages3.db): messages, their reactions and read marks.
 * ChatDatabase_Impl is its implementation.
 */
@Database(entities = [ChatMessageEntity::class, MessageChild::class, ConversationReadEntity::class], version = 4)
abstract class ChatDatabase : RoomDatabase() {

    abstract fun chatMessageInsertDao(): ChatMessageInsertDao

    abstract fun conversationReadDao(): ConversationReadDao

    abstract fun messageQueryDao(): MessageQueryDao

    override fun clearAllTables() {
        // Room's assertion throws if this runs on the main thread, rather than letting the wipe
        // block the UI.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `chat_messages`")
            db.execSQL("DELETE FROM `chat_message_reactions`")
            db.execSQL("DELETE FROM `chat_read`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint and VACUUM run even when a delete fails. VACUUM is skipped while an
            // outer transaction is still open, because SQLite cannot vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
