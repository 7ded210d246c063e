/*
 * Writes a batch of read records through the DAO's insert adapter inside one transaction and
 * returns Unit so that it can act as a Room coroutine body.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteReadReceiptsCallable implements Callable {
    public final ReadReceiptDao owner;
    public final ReadDb[] records;

    public DeleteReadReceiptsCallable(ReadReceiptDao readReceiptDao, ReadDb[] readDbArr) {
        this.owner = readReceiptDao;
        this.records = readDbArr;
    }

    @Override
    public final Object call() throws Exception {
        ReadReceiptDao readReceiptDao = this.owner;
        RoomDatabase database = readReceiptDao.database;
        database.beginTransaction();
        try {
            // An empty array inserts nothing, but the transaction still commits.
            readReceiptDao.insertAdapter.insert(this.records);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the whole batch back.
            database.endTransaction();
        }
    }
}
