/*
 * Room-backed DAO for read records. insertReads wraps the array in a callable that writes it
 * through ReadReceiptInsertAdapter in a transaction, and CoroutinesRoom runs that callable as a
 * suspending call.
 */
package app.db;

import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReadReceiptDao extends ReadDao {
    public final RoomDatabase database;
    public final ReadReceiptInsertAdapter insertAdapter;

    public ReadReceiptDao(RoomDatabase database) {
        this.database = database;
        Intrinsics.checkNotNullParameter(database, "database");
        // The insert adapter is built once here and reused by every insertReads call.
        this.insertAdapter = new ReadReceiptInsertAdapter(database);
        new ReadReceiptDeleteAdapter(database);
    }

    @Override
    public final Object insertReads(ReadDb[] readDbArr, Continuation<? super Unit> messageIdsContinuation) {
        // true asks CoroutinesRoom to run the callable inside a transaction. The Unit it returns
        // completes the caller's suspension.
        return CoroutinesRoom.execute(this.database, true, new DeleteReadReceiptsCallable(this, readDbArr), messageIdsContinuation);
    }
}
