/*
 * Shared statement whose SQL deletes every row from qa_read. Room compiles it once and lends it
 * out through acquire and release.
 */
package app.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ReadReceiptDeleteAdapter extends SharedSQLiteStatement {
    public ReadReceiptDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from qa_read";
    }
}
