/*
 * Runs a query inside a transaction and returns one IdAndText per result row, in cursor order,
 * built from the row's first three columns; an empty result gives an empty list.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class PairListQueryOne implements Callable {
  public final AppDatabase database;

  public final RoomSQLiteQuery query;

  public PairListQueryOne(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;

    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase _driver = this.database.db;
    _driver.beginTransaction();
    try {
      // Columns are read by position, not by name, so the query must return two text values at
      // positions 0 and 1 and a number at position 2.
      final Cursor _cursor = DBUtil.query(_driver, this.query, false, null);
      try {
        final List<IdAndText> _result = new ArrayList<IdAndText>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final IdAndText _item;
          final String _tmpUserId;
          if (_cursor.isNull(0)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(0);
          }
          final String _tmpRoomId;
          if (_cursor.isNull(1)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _cursor.getString(1);
          }
          final long _tmpMaxDate;
          // Column 2 is read as a long with no null check, while columns 0 and 1 keep NULL as
          // null.
          _tmpMaxDate = _cursor.getLong(2);
          // The constructor takes the column-2 number first, then columns 0 and 1, so a row (u, r,
          // 5) becomes IdAndText(5, u, r).
          _item = new IdAndText(_tmpMaxDate,_tmpUserId,_tmpRoomId);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped.
        _driver.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      _driver.endTransaction();
    }
  }

  @Override
  public final void finalize() {
    // The query is released on finalization, not when call ends.
    this.query.release();
  }
}
