/*
 * Migration 1 to 2: adds column _pinned to qa_messages, defaulting existing rows to null.
 */
package app.chat.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
object AddPinnedColumnMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("alter table qa_messages add column _pinned int default null;")
    }
}
