package app.db.dao;

import java.util.concurrent.Callable;

import app.dispatch.c0_2;
import app.dispatch.v_2;
import kotlin.Unit;
import t4.f_2;

/**
 * Runs one pooled three-parameter write statement; the caller supplies the strings in placeholder
 * order 1, 2, 3.
 */
public final class ThreeStringUpdate implements Callable {
  public final AppDatabase database;

  public final String value;

  public final String value2;

  public final String value3;

  public ThreeStringUpdate(AppDatabase database, String first, String second, String third) {
    this.database = database;

    this.value = first;
    this.value2 = second;
    this.value3 = third;
  }

  @Override
  public final Object call() throws Exception {
    final c0_2 _stmtPool = this.database.threeStringStatementPool;
    final v_2 _driver = this.database.db;
    final f_2 _stmt = _stmtPool.a();
    String value = this.value;
    if (value == null) {
      // A null argument is bound as SQL NULL rather than passed to the string binder.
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
    String value3 = this.value3;
    if (value3 == null) {
      _stmt.g0(3);
    } else {
      _stmt.o(3, value3);
    }
    // the bound statement runs inside a transaction; the statement goes back to its pool afterwards
    try {
      _driver.b();
      try {
        _stmt.r();
        _driver.m();
        return Unit.INSTANCE;
      } finally {
        // Runs whether or not the statement succeeds, so the transaction is always closed; only
        // the path through m() reaches the return.
        _driver.i();
      }
    } finally {
      // The statement returns to the pool even when binding succeeded but execution threw.
      _stmtPool.d(_stmt);
    }
  }
}
