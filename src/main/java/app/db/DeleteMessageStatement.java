/*
 * Holds the SQL that deletes one message identified by both room and message id; callers bind room
 * first, then id.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteMessageStatement extends SharedSQLiteStatement {
    public DeleteMessageStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from qa_messages where _roomId=? and id=?";
    }
}
