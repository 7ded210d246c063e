/*
 * Supplies the parameterless SQL that empties qa_messages; the shared-statement base class
 * compiles it once and reuses it across acquisitions.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllMessagesStatement extends SharedSQLiteStatement {
    public DeleteAllMessagesStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "delete from qa_messages";
    }
}
