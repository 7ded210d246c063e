/*
 * Binds three nullable strings, in order, to the DAO's shared updateUserPhotoStatement and runs it
 * inside a transaction. The statement is then handed back through release.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertThreeStringsCallable implements Callable {
    public final QaMessageDao owner;
    public final String first;
    public final String second;
    public final String third;

    public InsertThreeStringsCallable(QaMessageDao qaMessageDao, String str, String str2, String str3) {
        this.owner = qaMessageDao;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Object call() throws Exception {
        QaMessageDao qaMessageDao = this.owner;
        SharedSQLiteStatement sharedStatement = qaMessageDao.updateUserPhotoStatement;
        RoomDatabase database = qaMessageDao.database;
        // acquire returns the reusable compiled statement while no one else holds it, so each call
        // must be matched by the release below.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        String str = this.first;
        // Positions 1 to 3 follow first, second, third. A null is bound with bindNull instead of
        // being given to bindString.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = this.second;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = this.third;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        try {
            database.beginTransaction();
            try {
                // The affected-row count that executeUpdateDelete returns is discarded.
                statement.executeUpdateDelete();
                // Success is marked only after the update, so an exception leaves the change
                // rolled back at endTransaction.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when the transaction fails, so the next
            // caller can acquire it.
            sharedStatement.release(statement);
        }
    }
}
