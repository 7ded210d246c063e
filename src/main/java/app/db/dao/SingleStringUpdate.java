/*
 * Binds one string, or SQL NULL when it is null, to a shared update statement taken from the
 * database's pool. It then runs the statement once as an update or delete inside a transaction and
 * returns Unit.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SingleStringUpdate implements Callable {
  public final AppDatabase database;

  public final String value;

  public SingleStringUpdate(AppDatabase database, String value) {
    this.database = database;

    this.value = value;
  }

  @Override
  public final Object call() throws Exception {
    final SharedSQLiteStatement _stmtPool = this.database.singleStringStatementPool;
    final RoomDatabase _driver = this.database.db;
    final SupportSQLiteStatement _stmt = _stmtPool.acquire();
    String value = this.value;
    // Statement parameters are numbered from 1; a null value is bound explicitly as SQL NULL
    // rather than left unbound.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    // the bound statement runs inside a transaction; the statement goes back to its pool afterwards
    try {
      _driver.beginTransaction();
      try {
        // The affected-row count this returns is discarded.
        _stmt.executeUpdateDelete();
        _driver.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        _driver.endTransaction();
      }
    } finally {
      _stmtPool.release(_stmt);
    }
  }
}
