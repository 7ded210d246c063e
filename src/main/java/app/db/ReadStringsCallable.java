/*
 * Runs a prepared Room query and collects column 0 of each row as a string into an ArrayList in
 * cursor order. Null cells are kept as null entries, and zero rows give an empty list.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ReadStringsCallable implements Callable {
    public final QaMessageDao owner;
    public final RoomSQLiteQuery query;

    public ReadStringsCallable(QaMessageDao qaMessageDao, RoomSQLiteQuery roomQuery) {
        this.owner = qaMessageDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The query runs on the owning DAO's database without copying the cursor and without a
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // The list is presized to the row count so it does not grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                if (cursor.isNull(0)) {
                    str = null;
                } else {
                    str = cursor.getString(0);
                }
                // Null entries are added as they are, so the list size always equals the row
                // count.
                arrayList.add(str);
            }
            return arrayList;
        } finally {
            // Unlike the pair readers, query.release() runs right after the cursor closes, so each
            // instance should be called only once.
            cursor.close();
            this.query.release();
        }
    }
}
