/*
 * Empties the qa_messages table when run. It borrows the DAO's shared delete-all statement and
 * executes it inside a transaction on the DAO's database. Once the transaction has closed, it
 * gives the statement back to the DAO.
 */
package app.db;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllMessagesCallable implements Callable<Unit> {
    public final QaMessageDao dao;

    public DeleteAllMessagesCallable(QaMessageDao dao) {
        this.dao = dao;
    }


    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        final SupportSQLiteStatement __stmt = dao.deleteAllMessagesStatement.acquire();
        try {
            dao.database.beginTransaction();
            try {
                __stmt.executeUpdateDelete();
                // The delete is committed only once it is marked successful here; an exception in
                // executeUpdateDelete skips this, so endTransaction rolls the delete back.
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteAllMessagesStatement.release(__stmt);
        }
    }
}
