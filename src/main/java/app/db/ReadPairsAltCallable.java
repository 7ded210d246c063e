/*
 * Runs a prepared Room query and turns each row into a LastData built from column 1 as a long and
 * column 0 as a nullable string. The rows are returned in cursor order as an ArrayList.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ReadPairsAltCallable implements Callable {
    public final QaMessageDao owner;
    public final RoomSQLiteQuery query;

    public ReadPairsAltCallable(QaMessageDao qaMessageDao, RoomSQLiteQuery roomQuery) {
        this.owner = qaMessageDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        // false skips copying the result into an in-memory cursor, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // The list is presized to the row count. An empty result yields an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                if (cursor.isNull(0)) {
                    str = null;
                } else {
                    str = cursor.getString(0);
                }
                // LastData takes the long first and the string second, the reverse of the column
                // order.
                arrayList.add(new LastData(cursor.getLong(1), str));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even if reading a row throws.
            cursor.close();
        }
    }

    /**
     * query.release() runs only at finalization, so repeated call() invocations can reuse the query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
