package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch.a0_2;

/**
 * Same row mapping as the other pair readers: column 1 as a long and a nullable column 0 go into
 * each LastData.
 */
public final class ReadPairsOtherCallable implements Callable {
    public final QaMessageDao owner;
    public final a0_2 query;

    public ReadPairsOtherCallable(QaMessageDao qaMessageDao, a0_2 roomQuery) {
        this.owner = qaMessageDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is closed in finally, so it is released on both success and failure.
        Cursor cursor = r4.b_2.b(this.owner.database, this.query, false);
        try {
            // An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                if (cursor.isNull(0)) {
                    str = null;
                } else {
                    str = cursor.getString(0);
                }
                arrayList.add(new LastData(cursor.getLong(1), str));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * query.u() is deferred to finalization so call() can be repeated on the same query.
     */
    @Override
    public final void finalize() {
        this.query.u();
    }
}
