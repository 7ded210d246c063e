/*
 * Sets _verified for one message found by room and id and resets its _read_time to 0, with
 * placeholders bound in that order.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateVerifiedStatement extends SharedSQLiteStatement{
    public UpdateVerifiedStatement(RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "update qa_messages set _verified=?,_read_time=0 where _roomId=? and id=? ";
    }
}
