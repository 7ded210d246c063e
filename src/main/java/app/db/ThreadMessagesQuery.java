/*
 * Turns the rows of a prepared qamessagetimeview query into a list of MessageTimeView objects, one
 * per row in cursor order. QaMessageDao.observeThread builds and binds the query and hands this
 * callable to a Flow. That Flow calls it again each time the view's data changes, so one instance
 * may run many times against the same bound statement. Each run reads inside a transaction and
 * closes its cursor before returning.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ThreadMessagesQuery implements Callable<List<MessageTimeView>> {
    public final QaMessageDao dao;
    /**
     * Bound once by the DAO and reused by every call, so it must stay unreleased while the Flow
     * can still run it.
     */
    public final RoomSQLiteQuery statement;

    public ThreadMessagesQuery(QaMessageDao messageDao, RoomSQLiteQuery statement) {
        this.dao = messageDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public List<MessageTimeView> call() throws Exception {
        // Reading within a transaction keeps every row from one database state, even if the cursor
        // fetches them in several windows.
        this.dao.database.beginTransaction();
        try {
            // false means the cursor is not first copied into memory, and null means no
            // cancellation signal.
            Cursor Desk = DBUtil.query(this.dao.database, this.statement, false, null);
            try {
                // Indexes are looked up by name once per run, so the view may order its columns
                // freely. A missing column throws IllegalArgumentException before any row is read.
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
                // Pre-sized to the row count; an empty result gives an empty list rather than
                // null.
                ArrayList arrayList = new ArrayList(Desk.getCount());
                while (Desk.moveToNext()) {
                    String string = null;
                    String string2 = Desk.isNull(columnIndexOrThrow2) ? null : Desk.getString(columnIndexOrThrow2);
                    String string3 = Desk.isNull(columnIndexOrThrow3) ? null : Desk.getString(columnIndexOrThrow3);
                    String string4 = Desk.isNull(columnIndexOrThrow4) ? null : Desk.getString(columnIndexOrThrow4);
                    // date, vtgId, anonymous, verified and readAt are read without null checks,
                    // while text columns and the nullable pinned and lastEdited become null for
                    // SQL NULL.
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
                    // Integers become booleans by comparison with 0, so any nonzero value, for
                    // example 1, reads as true.
                    boolean z = Desk.getInt(columnIndexOrThrow17) != 0;
                    Long valueOf = Desk.isNull(columnIndexOrThrow18) ? null : Desk.getLong(columnIndexOrThrow18);
                    // Arguments go in this order: vtgId, date, readAt, pinned, lastEdited, id,
                    // userName, userPhoto, text, type, authorName, targetUser, targetName, roomId,
                    // subType, thread, encryptedFileLocation, fileOriginalName, anonymous,
                    // verified. Reordering them would silently swap fields of the same type.
                    arrayList.add(new MessageTimeView(fromColumn, j, Desk.getLong(columnIndexOrThrow20), valueOf, Desk.isNull(columnIndexOrThrow21) ? null : Desk.getLong(columnIndexOrThrow21), string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string, Desk.isNull(columnIndexOrThrow15) ? null : Desk.getString(columnIndexOrThrow15), Desk.isNull(columnIndexOrThrow16) ? null : Desk.getString(columnIndexOrThrow16), z, Desk.getInt(columnIndexOrThrow19) != 0));
                }
                // Reached only after every row is mapped; if mapping throws, the transaction ends
                // without being marked successful.
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Closing in finally frees the cursor even when a column lookup or row mapping
                // fails.
                Desk.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    /**
     * Returns the statement to Room's query pool only when this callable is garbage-collected,
     * because the Flow may call it again after any single run.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
