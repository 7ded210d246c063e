/*
 * Runs a Room query inside one database transaction and turns the first result row into a
 * ChatMessageRow, or returns null when the query yields no rows. The cursor is walked in two
 * steps. First, the id of every row is gathered as keys of two ArrayMaps, and those maps are
 * handed to the database's two relationship fetch methods. Then the entity is built from the first
 * row, and its child list and conversation entry are looked up in the maps by that same id. The
 * query is released in the same finally that closes the cursor, at the end of call.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;

/**
 * Holds the database and the prepared query until call runs them; both are set once in the
 * constructor and never changed.
 */
public final class FirstMessageQuery implements Callable {
  /**
   * Supplies the underlying RoomDatabase through its db field and the two relationship fetch
   * methods that call relies on.
   */
  public final AppDatabase database;

  /**
   * Prepared query whose result must expose every column looked up by name in call; call releases
   * it when it finishes.
   */
  public final RoomSQLiteQuery query;

  public FirstMessageQuery(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;

    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase _driver = this.database.db;
    // The cursor read, both relationship fetches and the row mapping all run inside this single
    // transaction.
    _driver.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_driver, this.query, true, null);
      try {
        // Columns are found by name, so their order in the query does not matter, but a missing
        // column makes getColumnIndexOrThrow throw before any row is read. Each variable holds the
        // index of the column named on its own line, whatever the variable is called;
        // _idIndex_userAgent, for instance, is the _date column.
        final int _idIndex_main = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_userName");
        final int _idIndex_source = CursorUtil.getColumnIndexOrThrow(_cursor, "_userPhoto");
        final int _idIndex_userAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "_date");
        final int _idIndex_originalAppBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "_text");
        final int _idIndex_url = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
        final int _idIndex_failureType = CursorUtil.getColumnIndexOrThrow(_cursor, "_vtgId");
        final int _idIndex_userVideoRewatch = CursorUtil.getColumnIndexOrThrow(_cursor, "_authorName");
        final int _idIndex_title = CursorUtil.getColumnIndexOrThrow(_cursor, "_targetUser");
        final int _idIndex_artist = CursorUtil.getColumnIndexOrThrow(_cursor, "_targetName");
        final int _idIndex_pollYourPostLink = CursorUtil.getColumnIndexOrThrow(_cursor, "_roomId");
        final int _tmpIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "_subType");
        final int _tmpHasImpression = CursorUtil.getColumnIndexOrThrow(_cursor, "_thread");
        final int _tmpIsOriginalApp = CursorUtil.getColumnIndexOrThrow(_cursor, "_anonymous");
        final int _tmpFailureType = CursorUtil.getColumnIndexOrThrow(_cursor, "_encryptedFileLocation");
        final int _tmpUserVideoReWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "_fileOriginalName");
        final int _tmpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "_fileSize");
        final int _tmpArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "_lastEdited");
        final int _tmpPollYourPostLink = CursorUtil.getColumnIndexOrThrow(_cursor, "_deleted");
        // Keyed by message id. Each key gets an empty list in the first pass, and the list is read
        // back after the child-message fetch call.
        final ArrayMap<String, ArrayList<MessageChild>> _collectionChildMessages = new ArrayMap<String, ArrayList<MessageChild>>();
        // Keyed by message id with null values until the conversation fetch call; getOrDefault
        // later returns null for any id the map does not hold.
        final ArrayMap<String, ConversationReadEntity> _collectionConversations = new ArrayMap<String, ConversationReadEntity>();
        // first pass collects the ids whose related rows are loaded below
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // A row whose id is NULL adds no key to either map, so it has nothing to look up
          // afterwards.
          if (_cursor.isNull(_idIndex_main)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_idIndex_main);
          }
          if (_tmpKey != null) {
            // The containsKey check keeps one list per id when rows share an id; with ids a, b, a
            // the map ends with two keys, a and b.
            if (!_collectionChildMessages.containsKey(_tmpKey)) {
              _collectionChildMessages.put(_tmpKey, new ArrayList<MessageChild>());
            }
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_idIndex_main)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_idIndex_main);
          }
          if (_tmpKey_1 != null) {
            // A repeated id just writes null over null, so duplicates leave one key here as well.
            _collectionConversations.put(_tmpKey_1, null);
          }
        }
        // The first pass leaves the cursor past the last row; rewinding to before row 0 puts it
        // back at the start for the mapping step.
        _cursor.moveToPosition(-1);
        // These fetches come after the first pass, so they see every id, and before the lookups
        // below, which read their results back by id.
        this.database.__fetchRelationshipMessageChildAsAppDispatchMessageChild(_collectionChildMessages);
        this.database.__fetchRelationshipConversationReadEntityAsAppDispatchConversationReadEntity(_collectionConversations);
        final ChatMessageRow _result;
        // Only the first row becomes the result. Later rows are visited in the first pass but
        // otherwise ignored, and an empty result gives null.
        if (_cursor.moveToFirst()) {
          final ChatMessageEntity _tmpEntity;
          final String _tmpId;
          if (_cursor.isNull(_idIndex_main)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_idIndex_main);
          }
          final String _tmpUserName;
          if (_cursor.isNull(_idIndex)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_idIndex);
          }
          final String _tmpUserPhoto;
          if (_cursor.isNull(_idIndex_source)) {
            _tmpUserPhoto = null;
          } else {
            _tmpUserPhoto = _cursor.getString(_idIndex_source);
          }
          final long _tmpDate;
          // _date is read as a long with no null check, unlike the text columns around it; _vtgId
          // and _fileSize below are read the same way.
          _tmpDate = _cursor.getLong(_idIndex_userAgent);
          final String _tmpText;
          if (_cursor.isNull(_idIndex_originalAppBundle)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_idIndex_originalAppBundle);
          }
          final String _tmpType;
          if (_cursor.isNull(_idIndex_url)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_idIndex_url);
          }
          final int _tmpVtgId;
          _tmpVtgId = _cursor.getInt(_idIndex_failureType);
          final String _tmpAuthorName;
          if (_cursor.isNull(_idIndex_userVideoRewatch)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _cursor.getString(_idIndex_userVideoRewatch);
          }
          final String _tmpTargetUser;
          if (_cursor.isNull(_idIndex_title)) {
            _tmpTargetUser = null;
          } else {
            _tmpTargetUser = _cursor.getString(_idIndex_title);
          }
          final String _tmpTargetName;
          if (_cursor.isNull(_idIndex_artist)) {
            _tmpTargetName = null;
          } else {
            _tmpTargetName = _cursor.getString(_idIndex_artist);
          }
          final String _tmpRoomId;
          if (_cursor.isNull(_idIndex_pollYourPostLink)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _cursor.getString(_idIndex_pollYourPostLink);
          }
          final String _tmpSubType;
          if (_cursor.isNull(_tmpIsPending)) {
            _tmpSubType = null;
          } else {
            _tmpSubType = _cursor.getString(_tmpIsPending);
          }
          final String _tmpThread;
          if (_cursor.isNull(_tmpHasImpression)) {
            _tmpThread = null;
          } else {
            _tmpThread = _cursor.getString(_tmpHasImpression);
          }
          final boolean _tmpAnonymous;
          final int _tmp;
          _tmp = _cursor.getInt(_tmpIsOriginalApp);
          // _anonymous is stored as an integer flag: 0 gives false, and any other value, such as
          // 1, gives true.
          _tmpAnonymous = _tmp != 0;
          final String _tmpFileLocation;
          if (_cursor.isNull(_tmpFailureType)) {
            _tmpFileLocation = null;
          } else {
            _tmpFileLocation = _cursor.getString(_tmpFailureType);
          }
          final String _tmpFileName;
          if (_cursor.isNull(_tmpUserVideoReWatch)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _cursor.getString(_tmpUserVideoReWatch);
          }
          final int _tmpFileSize;
          _tmpFileSize = _cursor.getInt(_tmpTitle);
          // _lastEdited is the one numeric column checked for NULL, so it can come back as a null
          // Long instead of a number.
          final Long _tmpLastEdited;
          if (_cursor.isNull(_tmpArtist)) {
            _tmpLastEdited = null;
          } else {
            _tmpLastEdited = _cursor.getLong(_tmpArtist);
          }
          final boolean _tmpDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_tmpPollYourPostLink);
          // _deleted follows the same rule as _anonymous: a nonzero value means true.
          _tmpDeleted = _tmp_1 != 0;
          // The nineteen arguments follow the order in which the columns were read above.
          _tmpEntity = new ChatMessageEntity(_tmpId,_tmpUserName,_tmpUserPhoto,_tmpDate,_tmpText,_tmpType,_tmpVtgId,_tmpAuthorName,_tmpTargetUser,_tmpTargetName,_tmpRoomId,_tmpSubType,_tmpThread,_tmpAnonymous,_tmpFileLocation,_tmpFileName,_tmpFileSize,_tmpLastEdited,_tmpDeleted);
          final String _tmpKey_3;
          if (_cursor.isNull(_idIndex_main)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_idIndex_main);
          }
          final ArrayList<MessageChild> _tmpChildMessagesCollection;
          // A row with an id gets the list stored under that id in the first pass. A row without
          // one gets a fresh empty list instead of a lookup.
          if (_tmpKey_3 != null) {
            _tmpChildMessagesCollection = _collectionChildMessages.getOrDefault(_tmpKey_3, null);
          } else {
            _tmpChildMessagesCollection = new ArrayList<MessageChild>();
          }
          final String _tmpKey_5;
          if (_cursor.isNull(_idIndex_main)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_idIndex_main);
          }
          final ConversationReadEntity _tmpConversationsCollection;
          // With no id the conversation stays null; otherwise it is whatever the map holds for
          // that id after the fetch.
          if (_tmpKey_5 != null) {
            _tmpConversationsCollection = _collectionConversations.getOrDefault(_tmpKey_5, null);
          } else {
            _tmpConversationsCollection = null;
          }
          _result = new ChatMessageRow(_tmpEntity,_tmpChildMessagesCollection,_tmpConversationsCollection);
        } else {
          _result = null;
        }
        // Success is marked only after the result is built. If any step above throws,
        // endTransaction runs without this mark and the transaction does not commit.
        _driver.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the outer finally ends the transaction. The query is
        // released here whether call returns or throws.
        _cursor.close();
        this.query.release();
      }
    } finally {
      _driver.endTransaction();
    }
  }
}
