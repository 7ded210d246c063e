/*
 * Binds three strings to parameters 1, 2 and 3 of a pooled update statement, using SQL NULL for
 * any that are null. It then runs the statement once inside a transaction and returns Unit, and
 * the statement goes back to the pool however call ends.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThreeStringUpdate implements Callable {
  public final AppDatabase database;

  public final String value;

  public final String value2;

  public final String value3;

  /**
   * Constructor order fixes parameter order: first binds to 1, second to 2 and third to 3.
   */
  public ThreeStringUpdate(AppDatabase database, String first, String second, String third) {
    this.database = database;

    this.value = first;
    this.value2 = second;
    this.value3 = third;
  }

  @Override
  public final Object call() throws Exception {
    final SharedSQLiteStatement _stmtPool = this.database.threeStringStatementPool;
    final RoomDatabase _driver = this.database.db;
    final SupportSQLiteStatement _stmt = _stmtPool.acquire();
    String value = this.value;
    // Each null argument becomes SQL NULL at its own position, so (a, null, c) binds a, NULL and
    // c.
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
    String value3 = this.value3;
    if (value3 == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, value3);
    }
    // the bound statement runs inside a transaction; the statement goes back to its pool afterwards
    try {
      _driver.beginTransaction();
      try {
        // The row count from the update is dropped; callers only ever get Unit.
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
