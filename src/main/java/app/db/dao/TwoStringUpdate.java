package app.db.dao;

import java.util.concurrent.Callable;

import app.dispatch.c0_2;
import app.dispatch.v_2;
import kotlin.Unit;
import t4.f_2;

/**
 * Same pattern as the three-string write, with two placeholders and its own statement pool.
 */
public final class TwoStringUpdate implements Callable {
  public final AppDatabase database;

  public final String value;

  public final String value2;

  public TwoStringUpdate(AppDatabase database, String first, String second) {
    this.database = database;

    this.value = first;
    this.value2 = second;
  }

  @Override
  public final Object call() throws Exception {
    final c0_2 _stmtPool = this.database.twoStringStatementPool;
    final v_2 _driver = this.database.db;
    final f_2 _stmt = _stmtPool.a();
    String value = this.value;
    if (value == null) {
      // Null becomes SQL NULL for placeholder 1; placeholder 2 follows the same rule.
      _stmt.g0(1);
    } else {
      _stmt.o(1, value);
    }
    String value2 = this.value2;
    if (value2 == null) {
      _stmt.g0(2);
    } else {
      _stmt.o(2, value2);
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
      // The statement goes back to the pool on every exit path, including a failed execute.
      _stmtPool.d(_stmt);
    }
  }
}
