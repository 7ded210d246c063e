/*
 * Deletes every qa_messages row in one room whose _thread equals the given thread. It binds room
 * and thread to the DAO's shared statement, runs the delete in a transaction, and then releases
 * the statement back to the DAO.
 */
package app.db;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteThreadMessagesCallable implements Callable<Unit> {
    public final QaMessageDao dao;
    public final String roomId;
    public final String thread;

    public DeleteThreadMessagesCallable(QaMessageDao dao, String roomId, String thread) {
        this.dao = dao;
        this.roomId = roomId;
        this.thread = thread;
    }


    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        final SupportSQLiteStatement __stmt = dao.deleteThreadMessagesStatement.acquire();
        // Room binds to parameter 1 and thread to parameter 2; a null in either becomes SQL NULL
        // and then matches no rows, while an empty thread string deletes only rows whose _thread
        // is exactly empty.
        String str = roomId;
        if (str == null) {
            __stmt.bindNull(1);
        } else {
            __stmt.bindString(1, str);
        }
        String str2 = thread;
        if (str2 == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindString(2, str2);
        }
        try {
            dao.database.beginTransaction();
            try {
                // All matching replies go in one statement, so the transaction removes either all
                // of them or, on failure, none.
                __stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteThreadMessagesStatement.release(__stmt);
        }
    }
}
