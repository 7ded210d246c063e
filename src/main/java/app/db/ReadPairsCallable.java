package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch.a0_2;

/**
 * Maps each row to a LastData built from column 1 as a long and column 0 as a nullable string.
 */
public final class ReadPairsCallable implements Callable {
    public final QaMessageDao owner;
    public final a0_2 query;

    public ReadPairsCallable(QaMessageDao qaMessageDao, a0_2 roomQuery) {
        this.owner = qaMessageDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is closed in finally, so it is released even when reading a row throws.
        Cursor cursor = r4.b_2.b(this.owner.database, this.query, false);
        try {
            // Sized from getCount(), so an empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                // Column 0 is checked with isNull so a SQL NULL becomes a Java null rather than
                // going through getString.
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
     * query.u() is left to finalization rather than call(), so the same query object stays usable
     * if call() runs more than once.
     */
    @Override
    public final void finalize() {
        this.query.u();
    }
}
