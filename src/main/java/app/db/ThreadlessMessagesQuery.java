/*
 * Maps the rows of a prepared qamessagetimeview query to MessageTimeView objects, keeping cursor
 * order. QaMessageDao.observeMessages binds the room and passes this callable to a Flow, which
 * reruns it on every invalidation of the view. Each run opens a transaction, walks a fresh cursor,
 * and closes both before returning. The bound statement outlives the runs and is released in
 * finalize.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ThreadlessMessagesQuery implements Callable<List<MessageTimeView>> {
    public final QaMessageDao dao;
    /**
     * Bound once by the DAO and shared by all runs; releasing it early would leave later Flow
     * emissions without a query.
     */
    public final RoomSQLiteQuery statement;

    public ThreadlessMessagesQuery(QaMessageDao messageDao, RoomSQLiteQuery statement) {
        this.dao = messageDao;
        this.statement = statement;
    }


    @Override // java.util.concurrent.Callable
    public List<MessageTimeView> call() throws Exception {
        // The transaction makes all rows come from one consistent database state while the cursor
        // is walked.
        this.dao.database.beginTransaction();
        try {
            // No in-memory copy of the cursor is made (false), and no cancellation signal is
            // passed (null).
            Cursor Desk = DBUtil.query(this.dao.database, this.statement, false, null);
            try {
                // Names are resolved to indexes once per run, before the loop. An absent column
                // fails the whole run with IllegalArgumentException instead of producing partial
                // rows.
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(Desk, "id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(Desk, "userName");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(Desk, "userPhoto");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(Desk, "date");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(Desk, "text");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(Desk, "type");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(Desk, "vtgId");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(Desk, "authorName");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(Desk, "targetUser");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(Desk, "targetName");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(Desk, "roomId");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(Desk, "subType");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(Desk, "thread");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(Desk, "anonymous");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(Desk, "pinned");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(Desk, "verified");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(Desk, "encryptedFileLocation");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(Desk, "fileOriginalName");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(Desk, "lastEdited");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(Desk, "readAt");
                // Capacity comes from the cursor's row count; zero rows yield an empty, non-null
                // list.
                ArrayList arrayList = new ArrayList(Desk.getCount());
                while (Desk.moveToNext()) {
                    // thread stays null unless the column holds a value, which, given the query's
                    // filter, can only be an empty string.
                    String string = null;
                    String string2 = Desk.isNull(columnIndexOrThrow2) ? null : Desk.getString(columnIndexOrThrow2);
                    String string3 = Desk.isNull(columnIndexOrThrow3) ? null : Desk.getString(columnIndexOrThrow3);
                    String string4 = Desk.isNull(columnIndexOrThrow4) ? null : Desk.getString(columnIndexOrThrow4);
                    // date, vtgId, anonymous, verified and readAt are read without null checks.
                    // Every text column and the nullable pinned and lastEdited map SQL NULL to
                    // null.
                    long j = Desk.getLong(columnIndexOrThrow5);
                    String string5 = Desk.isNull(columnIndexOrThrow6) ? null : Desk.getString(columnIndexOrThrow6);
                    String string6 = Desk.isNull(columnIndexOrThrow7) ? null : Desk.getString(columnIndexOrThrow7);
                    int fromColumn = Desk.getInt(columnIndexOrThrow8);
                    String string7 = Desk.isNull(columnIndexOrThrow9) ? null : Desk.getString(columnIndexOrThrow9);
                    String string8 = Desk.isNull(columnIndexOrThrow10) ? null : Desk.getString(columnIndexOrThrow10);
                    String string9 = Desk.isNull(columnIndexOrThrow11) ? null : Desk.getString(columnIndexOrThrow11);
                    String string10 = Desk.isNull(columnIndexOrThrow12) ? null : Desk.getString(columnIndexOrThrow12);
                    String string11 = Desk.isNull(columnIndexOrThrow13) ? null : Desk.getString(columnIndexOrThrow13);
                    if (!Desk.isNull(columnIndexOrThrow14)) {
                        string = Desk.getString(columnIndexOrThrow14);
                    }
                    // A stored 0 reads as false and any other integer as true, matching the 1/0
                    // written by InsertMessageAdapter.
                    boolean z = Desk.getInt(columnIndexOrThrow17) != 0;
                    Long valueOf = Desk.isNull(columnIndexOrThrow18) ? null : Desk.getLong(columnIndexOrThrow18);
                    // Constructor arguments run vtgId, date, readAt, pinned, lastEdited, id,
                    // userName, userPhoto, text, type, authorName, targetUser, targetName, roomId,
                    // subType, thread, encryptedFileLocation, fileOriginalName, anonymous,
                    // verified. Keep this order, since same-typed fields would swap silently.
                    arrayList.add(new MessageTimeView(fromColumn, j, Desk.getLong(columnIndexOrThrow20), valueOf, Desk.isNull(columnIndexOrThrow21) ? null : Desk.getLong(columnIndexOrThrow21), string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string, Desk.isNull(columnIndexOrThrow15) ? null : Desk.getString(columnIndexOrThrow15), Desk.isNull(columnIndexOrThrow16) ? null : Desk.getString(columnIndexOrThrow16), z, Desk.getInt(columnIndexOrThrow19) != 0));
                }
                // Only a run that maps every row marks success; an exception ends the transaction
                // without it.
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The finally block closes the cursor on both success and failure.
                Desk.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    /**
     * Ties the return of the statement to Room's pool to this callable's garbage collection, since
     * a Flow may invoke it any number of times.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
