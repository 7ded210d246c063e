/*
 * Deletes the one qa_messages row whose room and id match the two values captured at construction.
 * It binds them to the DAO's shared delete-message statement, runs the delete in a transaction,
 * and then releases the statement back to the DAO.
 */
package app.db;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteMessageCallable implements Callable<Unit> {
    public final QaMessageDao dao;
    public final String roomId;
    public final String messageId;

    public DeleteMessageCallable(QaMessageDao dao, String roomId, String messageId) {
        this.dao = dao;
        this.roomId = roomId;
        this.messageId = messageId;
    }


    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        final SupportSQLiteStatement __stmt = dao.deleteMessageStatement.acquire();
        // Parameter 1 is _roomId and parameter 2 is id, matching the placeholder order in
        // DeleteMessageStatement; a null value binds SQL NULL, and since _roomId=NULL is never
        // true, such a call deletes nothing.
        String str = roomId;
        if (str == null) {
            __stmt.bindNull(1);
        } else {
            __stmt.bindString(1, str);
        }
        String str2 = messageId;
        if (str2 == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindString(2, str2);
        }
        try {
            dao.database.beginTransaction();
            try {
                // An id with no matching row is not an error: the statement simply affects zero
                // rows and the transaction still commits.
                __stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteMessageStatement.release(__stmt);
        }
    }
}
