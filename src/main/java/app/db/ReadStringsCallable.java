package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch.a0_2;

/**
 * Reads column 0 of every row into a list of strings, keeping SQL NULL as null entries.
 */
public final class ReadStringsCallable implements Callable {
    public final QaMessageDao owner;
    public final a0_2 query;

    public ReadStringsCallable(QaMessageDao qaMessageDao, a0_2 roomQuery) {
        this.owner = qaMessageDao;
        this.query = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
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
                arrayList.add(str);
            }
            return arrayList;
        } finally {
            // Unlike the pair readers, query.u() runs right after the cursor closes, so each
            // instance should be called only once.
            cursor.close();
            this.query.u();
        }
    }
}
