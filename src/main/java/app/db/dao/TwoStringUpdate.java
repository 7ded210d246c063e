/*
 * Binds two strings to parameters 1 and 2 of a pooled update statement, using SQL NULL for a null
 * value. It then runs the statement once in a transaction and returns Unit, handing the statement
 * back to the pool afterwards.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TwoStringUpdate implements Callable {
  public final AppDatabase database;

  public final String value;

  public final String value2;

  /**
   * The first argument binds to parameter 1 and the second to parameter 2.
   */
  public TwoStringUpdate(AppDatabase database, String first, String second) {
    this.database = database;

    this.value = first;
    this.value2 = second;
  }

  @Override
  public final Object call() throws Exception {
    final SharedSQLiteStatement _stmtPool = this.database.twoStringStatementPool;
    final RoomDatabase _driver = this.database.db;
    final SupportSQLiteStatement _stmt = _stmtPool.acquire();
    String value = this.value;
    // A null argument binds SQL NULL at its position, so (a, null) binds a and NULL.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    String value2 = this.value2;
    if (value2 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, value2);
    }
    // the bound statement runs inside a transaction; the statement goes back to its pool afterwards
    try {
      _driver.beginTransaction();
      try {
        // The affected-row count is ignored and call returns Unit.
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
