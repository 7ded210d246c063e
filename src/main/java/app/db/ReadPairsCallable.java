/*
 * Executes a prepared Room query and maps every row to a LastData, pairing column 1 read as a long
 * with column 0 read as a possibly null string. The result is an ArrayList in the order the cursor
 * returns rows.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ReadPairsCallable implements Callable {
    public final QaMessageDao owner;
    public final RoomSQLiteQuery query;

    public ReadPairsCallable(QaMessageDao qaMessageDao, RoomSQLiteQuery roomQuery) {
        this.owner = qaMessageDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        // No copy into a memory cursor is made, and no cancellation signal is supplied.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                // A SQL NULL in column 0 becomes a null string in LastData instead of being read
                // through getString.
                if (cursor.isNull(0)) {
                    str = null;
                } else {
                    str = cursor.getString(0);
                }
                // The constructor order is long, then string, which is opposite to the column
                // indexes.
                arrayList.add(new LastData(cursor.getLong(1), str));
            }
            return arrayList;
        } finally {
            // The cursor is closed whether the loop finishes or throws.
            cursor.close();
        }
    }

    /**
     * query.release() is left to finalization rather than call(), so the same query object stays usable
     * if call() runs more than once.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
