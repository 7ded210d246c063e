/*
 * Runs a query within a transaction and maps each of its rows, in order, to an IdAndText built
 * from the first three columns, returning an empty list when there are no rows.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class PairListQueryThree implements Callable {
  public final AppDatabase database;

  public final RoomSQLiteQuery query;

  public PairListQueryThree(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;

    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase _driver = this.database.db;
    _driver.beginTransaction();
    try {
      // Reads columns by position, so the query's select list must put two text columns first and
      // a numeric one third.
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
          // The third column is read as a long without a null check; the two text columns turn
          // NULL into null.
          _tmpMaxDate = _cursor.getLong(2);
          // The numeric column goes to the constructor first: a row (u, r, 7) yields IdAndText(7,
          // u, r).
          _item = new IdAndText(_tmpMaxDate,_tmpUserId,_tmpRoomId);
          _result.add(_item);
        }
        // Success is marked only after the loop completes.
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
    // Call never releases the query; it is released only when this object is finalized.
    this.query.release();
  }
}
