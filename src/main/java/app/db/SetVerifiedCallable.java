/*
 * Sets the verified flag of one message and zeroes its _read_time, using the DAO's shared
 * UpdateVerifiedStatement inside a transaction. Parameters are bound before the transaction
 * starts, and the statement goes back to the DAO after the transaction closes.
 */
package app.db;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetVerifiedCallable implements Callable<Unit> {
    public final boolean verified;
    public final QaMessageDao dao;
    public final String roomId;
    public final String messageId;

    public SetVerifiedCallable(QaMessageDao dao, boolean verified, String roomId, String messageId) {
        this.dao = dao;
        this.verified = verified;
        this.roomId = roomId;
        this.messageId = messageId;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement __stmt = dao.updateVerifiedStatement.acquire();
        // The boolean is stored as 1 or 0, matching how InsertMessageAdapter writes _verified.
        __stmt.bindLong(1, (long)(verified?1:0));
        String str = roomId;
        // A null room or message id binds NULL and then matches no row, so the update changes
        // nothing and still commits.
        if (str == null) {
            __stmt.bindNull(2);
        } else {
            __stmt.bindString(2, str);
        }
        String str2 = messageId;
        if (str2 == null) {
            __stmt.bindNull(3);
        } else {
            __stmt.bindString(3, str2);
        }
        try {
            dao.database.beginTransaction();
            try {
                __stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateVerifiedStatement.release(__stmt);
        }
    }
}
