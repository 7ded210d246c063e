/*
 * Runs a query inside a transaction and returns its rows, in cursor order, as a list of IdAndText
 * built from positions 0, 1 and 2; no rows gives an empty list.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class PairListQueryTwo implements Callable {
  public final AppDatabase database;

  public final RoomSQLiteQuery query;

  public PairListQueryTwo(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;

    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase _driver = this.database.db;
    _driver.beginTransaction();
    try {
      // Values are taken by column position, so the query must place two text columns at 0 and 1
      // and a number at 2.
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
          // Position 2 is read as a long with no null check; positions 0 and 1 keep NULL as null.
          _tmpMaxDate = _cursor.getLong(2);
          // Argument order differs from column order: a row (u, r, 3) becomes IdAndText(3, u, r).
          _item = new IdAndText(_tmpMaxDate,_tmpUserId,_tmpRoomId);
          _result.add(_item);
        }
        // Success is marked only after all rows are mapped.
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
    // The query is released here at finalization rather than at the end of call.
    this.query.release();
  }
}
