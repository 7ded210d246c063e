package app.db;

import app.dispatch.v_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room-style DAO for qa_read that hands every write to a database callable.
 */
public final class ReadReceiptDao extends ReadDao {
    public final v_2 database;
    public final ReadReceiptInsertAdapter insertAdapter;

    public ReadReceiptDao(v_2 database) {
        this.database = database;
        // The null check comes before building the adapters, which both capture this database.
        Intrinsics.checkNotNullParameter(database, "database");
        this.insertAdapter = new ReadReceiptInsertAdapter(database);
        // This delete adapter is built and then dropped; no reference to it is kept.
        new ReadReceiptDeleteAdapter(database);
    }

    @Override
    public final Object insertReads(ReadDb[] readDbArr, MessageIdsContinuation messageIdsContinuation) {
        // The records are written through DeleteReadReceiptsCallable; the continuation lets the
        // caller suspend until it finishes.
        return androidx.lifecycle.n_2.j(this.database, new DeleteReadReceiptsCallable(this, readDbArr), messageIdsContinuation);
    }
}
