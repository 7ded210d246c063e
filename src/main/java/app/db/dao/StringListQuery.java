package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.dispatch.a0_2;
import app.dispatch.v_2;
import r4.b_2;

/**
 * Reads column 0 of every row into a list, keeping SQL NULLs as null entries.
 */
public final class StringListQuery implements Callable {
  public final AppDatabase database;

  public final a0_2 query;

  public StringListQuery(AppDatabase database, a0_2 query) {
    this.database = database;

    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final v_2 _driver = this.database.db;
    final Cursor _cursor = b_2.b(_driver, this.query, false);
    try {
      // Sized from the row count, so an empty result gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here after one run, so an instance cannot be called twice.
      this.query.u();
    }
  }
}
