package app.db.dao;

import java.util.concurrent.Callable;

import app.dispatch.c0_2;
import app.dispatch.v_2;
import kotlin.Unit;
import t4.f_2;

/**
 * One-placeholder write; the statement comes from the pool reserved for it on the database.
 */
public final class SingleStringUpdate implements Callable {
  public final AppDatabase database;

  public final String value;

  public SingleStringUpdate(AppDatabase database, String value) {
    this.database = database;

    this.value = value;
  }

  @Override
  public final Object call() throws Exception {
    final c0_2 _stmtPool = this.database.singleStringStatementPool;
    final v_2 _driver = this.database.db;
    final f_2 _stmt = _stmtPool.a();
    String value = this.value;
    if (value == null) {
      // A null value binds SQL NULL instead of reaching the string binder.
      _stmt.g0(1);
    } else {
      _stmt.o(1, value);
    }
    // the bound statement runs inside a transaction; the statement goes back to its pool afterwards
    try {
      _driver.b();
      try {
        _stmt.r();
        _driver.m();
        return Unit.INSTANCE;
      } finally {
        _driver.i();
      }
    } finally {
      // Release happens last, after the transaction has been closed by the inner finally.
      _stmtPool.d(_stmt);
    }
  }
}
