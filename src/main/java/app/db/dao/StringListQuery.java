/*
 * Runs a query without a transaction and returns the first column of each row as a list of
 * strings, in row order, keeping NULL values as null entries.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class StringListQuery implements Callable {
  public final AppDatabase database;

  public final RoomSQLiteQuery query;

  public StringListQuery(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;

    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase _driver = this.database.db;
    final Cursor _cursor = DBUtil.query(_driver, this.query, false, null);
    try {
      // Only column 0 is read. An empty result gives an empty list.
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
      // The query is released right after the cursor closes, whether call returns or throws.
      this.query.release();
    }
  }
}
