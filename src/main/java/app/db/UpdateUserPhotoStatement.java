/*
 * Sets _userPhoto on every message in a room that carries the given _userName; bind the photo,
 * then the room, then the user name.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateUserPhotoStatement extends SharedSQLiteStatement {
    public UpdateUserPhotoStatement(RoomDatabase __db) {
        super(__db);
    }

    public String createQuery() {
        return "update qa_messages set _userPhoto=? where _roomId=? and _userName=?";
    }
}
