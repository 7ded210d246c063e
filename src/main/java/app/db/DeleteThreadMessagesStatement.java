/*
 * Holds the SQL that deletes all messages of one thread within one room; callers bind room first,
 * then thread.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteThreadMessagesStatement extends SharedSQLiteStatement {
    public DeleteThreadMessagesStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from qa_messages where _roomId=? and _thread=?";
    }
}
