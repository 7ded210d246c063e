/*
 * Maps a MessageDb entity onto a 21-column insert into qa_messages. The insertion adapter base
 * class compiles createQuery once, then calls bind for each entity before executing the insert.
 * The column list in the SQL and the bind indices therefore have to stay in step, or values land
 * in the wrong columns.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertMessageAdapter extends EntityInsertionAdapter {
    public InsertMessageAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // EntityInsertionAdapter
    public String createQuery() {
        // OR IGNORE means a row that conflicts with an existing one on a unique or primary key is
        // dropped silently, and the stored row keeps its old values.
        return "INSERT OR IGNORE INTO `qa_messages` (`id`,`_userName`,`_userPhoto`,`_date`,`_text`,`_type`,`_vtgId`,`_authorName`,`_targetUser`,`_targetName`,`_read_time`,`_roomId`,`_subType`,`_thread`,`_anonymous`,`_verified`,`_pinned`,`_encryptedFileLocation`,`_fileOriginalName`,`_fileSize`,`_lastEdited`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // Indices are 1-based and follow the column order of createQuery; for example index 12 is
        // _roomId, 14 is _thread and 21 is _lastEdited. Each nullable text field is checked and
        // bound as SQL NULL when absent.
        MessageDb msg = (MessageDb) o;
        if (msg.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, msg.id);
        }
        if (msg.userName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, msg.userName);
        }
        if (msg.userPhoto == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, msg.userPhoto);
        }
        // date, vtgId, readTime and fileSize are bound with bindLong and no null branch, so this
        // adapter never writes NULL into those columns.
        statement.bindLong(4, msg.date);
        if (msg.text == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, msg.text);
        }
        if (msg.type == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, msg.type);
        }
        statement.bindLong(7, msg.vtgId);
        if (msg.authorName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, msg.authorName);
        }
        if (msg.targetUser == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, msg.targetUser);
        }
        if (msg.targetName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, msg.targetName);
        }
        statement.bindLong(11, msg.readTime);
        if (msg.roomId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, msg.roomId);
        }
        if (msg.subType == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, msg.subType);
        }
        if (msg.thread == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, msg.thread);
        }
        // Booleans are stored as integers: true becomes 1 and false 0, so an anonymous, unverified
        // message stores _anonymous=1 and _verified=0.
        statement.bindLong(15, msg.anonymous ? 1 : 0);
        statement.bindLong(16, msg.verified ? 1 : 0);
        // pinned and lastEdited are nullable numbers compared against null, so an unset value
        // stores NULL rather than 0.
        if (msg.pinned == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, msg.pinned);
        }
        if (msg.encryptedFileLocation == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, msg.encryptedFileLocation);
        }
        if (msg.fileOriginalName == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, msg.fileOriginalName);
        }
        statement.bindLong(20, msg.fileSize);
        if (msg.lastEdited == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, msg.lastEdited);
        }
    }
}
