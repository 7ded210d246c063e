/*
 * Sets _pinned for one message found by room and id and resets its _read_time to 0; placeholders
 * are bound in that order.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdatePinnedStatement extends SharedSQLiteStatement{
    public UpdatePinnedStatement(RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "update qa_messages set _pinned=?,_read_time=0 where _roomId=? and id=? ";
    }
}
