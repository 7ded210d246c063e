/*
 * Insertion adapter that writes read records into qa_read as message_id and _read_at pairs.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReadReceiptInsertAdapter extends EntityInsertionAdapter {
    public ReadReceiptInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a table constraint instead of failing the
        // whole insert.
        return "INSERT OR IGNORE INTO `qa_read` (`message_id`,`_read_at`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ReadDb readDb = (ReadDb) obj;
        String str = readDb.id;
        // A record with a null id is bound as SQL NULL in position 1.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // readTime is a primitive long, so it is bound directly, with no null branch.
        statement.bindLong(2, readDb.readTime);
    }
}
