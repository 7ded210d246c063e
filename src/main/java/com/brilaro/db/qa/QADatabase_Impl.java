/*
 * Builds the Room runtime pieces for a version-3 message store. It has a qa_messages table keyed
 * by message id and room id, a qa_read table with one read time per message id, and a
 * QaMessageTimeView view that left-joins the two. createOpenHelper hands a RoomOpenHelper delegate
 * to the configured SQLite helper factory. The delegate creates or drops the schema, validates
 * both tables and then the view, and on each open stores the connection and starts the
 * invalidation tracker. Two DAOs are created lazily, at most once per database instance, by
 * double-checked locking on this object.
 */
package com.brilaro.db.qa;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.db.ChatDao;
import app.db.QaMessageDao;
import app.db.ReadDao;
import app.db.ReadReceiptDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class QADatabase_Impl extends QADatabase {
    /**
     * Lazily filled caches for getMessageDao and getReadDao; volatile so the unlocked fast-path
     * read sees a fully built DAO published by another thread.
     */
    public volatile QaMessageDao messageDao;
    public volatile ReadReceiptDao readDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The view is keyed in lower case and mapped to both source tables, so observers of
        // QaMessageTimeView are notified when either qa_messages or qa_read changes.
        HashMap viewTables = new HashMap(1);
        HashSet viewSourceTables = new HashSet(2);
        viewSourceTables.add("qa_messages");
        viewSourceTables.add("qa_read");
        viewTables.put("qamessagetimeview", viewSourceTables);
        return new InvalidationTracker(this, new HashMap(0), viewTables, "qa_messages", "qa_read");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 goes to the delegate. The first hash after it must equal the value written
        // into room_master_table below, or opening an existing file fails the identity check.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The primary key spans id and _roomId, so one id may appear once per room. The
                // nullable columns are _userPhoto, _thread, _pinned and _lastEdited, and
                // onValidateSchema must list exactly the same nullability.
                db.execSQL("CREATE TABLE IF NOT EXISTS `qa_messages` (`id` TEXT NOT NULL, `_userName` TEXT NOT NULL, `_userPhoto` TEXT, `_date` INTEGER NOT NULL, `_text` TEXT NOT NULL, `_type` TEXT NOT NULL, `_vtgId` INTEGER NOT NULL, `_authorName` TEXT NOT NULL, `_targetUser` TEXT NOT NULL, `_targetName` TEXT NOT NULL, `_read_time` INTEGER NOT NULL, `_roomId` TEXT NOT NULL, `_subType` TEXT NOT NULL, `_thread` TEXT, `_anonymous` INTEGER NOT NULL, `_verified` INTEGER NOT NULL, `_pinned` INTEGER, `_encryptedFileLocation` TEXT NOT NULL, `_fileOriginalName` TEXT NOT NULL, `_fileSize` INTEGER NOT NULL, `_lastEdited` INTEGER, PRIMARY KEY(`id`, `_roomId`))");
                // One read time per message id; the row carries no room id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `qa_read` (`message_id` TEXT NOT NULL, `_read_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
                // The view exposes message columns without their underscore prefix, plus readAt
                // from qa_read; _read_time and _fileSize are not selected. Because the join
                // matches on id alone, a qa_read row for id m1 gives its time to m1 in every room,
                // and a message with no read row gets readAt null. This SQL text must stay
                // identical to the ViewInfo string in onValidateSchema.
                db.execSQL("CREATE VIEW `QaMessageTimeView` AS select qa_messages.id as id,\n        qa_messages._userName as userName,\n        qa_messages._userPhoto as userPhoto,\n        qa_messages._date as date,\n        qa_messages._text as text,\n        qa_messages._type as type,\n        qa_messages._vtgId as vtgId,\n        qa_messages._authorName as authorName,\n        qa_messages._targetUser as targetUser,\n        qa_messages._targetName as targetName,\n        qa_messages._roomId as roomId,\n        qa_messages._subType as subType,\n        qa_messages._thread as thread,\n        qa_messages._anonymous as anonymous,\n        qa_messages._pinned as pinned,\n        qa_messages._verified as verified,\n        qa_messages._encryptedFileLocation as encryptedFileLocation,\n        qa_messages._fileOriginalName as fileOriginalName,\n        qa_messages._lastEdited as lastEdited,\n        qa_read._read_at as readAt\n            from qa_messages left join qa_read on qa_read.message_id=qa_messages.id");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps one master row holding this schema's identity hash, overwritten whenever
                // the schema is recreated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93c40245b094721ff594e47babcdd780')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // A destructive rebuild drops both tables and the view, and createAllTables then
                // recreates them.
                db.execSQL("DROP TABLE IF EXISTS `qa_messages`");
                db.execSQL("DROP TABLE IF EXISTS `qa_read`");
                db.execSQL("DROP VIEW IF EXISTS `QaMessageTimeView`");
                List list = QADatabase_Impl.this.mCallbacks;
                if (list != null) {
                    // registered callbacks have nothing to run here; each is only null-checked
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = QADatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker initialised on it, so changes to both
                // tables, and through them the view, are tracked from this open onward.
                QADatabase_Impl.this.mDatabase = db;
                QADatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = QADatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS content-sync triggers before migration steps run, so those steps
                // do not fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected qa_messages columns. The notNull flags follow the CREATE TABLE text.
                // Key positions give the key order: id is 1 and _roomId is 2, matching PRIMARY
                // KEY(`id`, `_roomId`), and every other column is 0.
                HashMap hashMap = new HashMap(21);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("_userName", new TableInfo.Column("_userName", "TEXT", true, 0, null, 1));
                hashMap.put("_userPhoto", new TableInfo.Column("_userPhoto", "TEXT", false, 0, null, 1));
                hashMap.put("_date", new TableInfo.Column("_date", "INTEGER", true, 0, null, 1));
                hashMap.put("_text", new TableInfo.Column("_text", "TEXT", true, 0, null, 1));
                hashMap.put("_type", new TableInfo.Column("_type", "TEXT", true, 0, null, 1));
                hashMap.put("_vtgId", new TableInfo.Column("_vtgId", "INTEGER", true, 0, null, 1));
                hashMap.put("_authorName", new TableInfo.Column("_authorName", "TEXT", true, 0, null, 1));
                hashMap.put("_targetUser", new TableInfo.Column("_targetUser", "TEXT", true, 0, null, 1));
                hashMap.put("_targetName", new TableInfo.Column("_targetName", "TEXT", true, 0, null, 1));
                hashMap.put("_read_time", new TableInfo.Column("_read_time", "INTEGER", true, 0, null, 1));
                hashMap.put("_roomId", new TableInfo.Column("_roomId", "TEXT", true, 2, null, 1));
                hashMap.put("_subType", new TableInfo.Column("_subType", "TEXT", true, 0, null, 1));
                hashMap.put("_thread", new TableInfo.Column("_thread", "TEXT", false, 0, null, 1));
                hashMap.put("_anonymous", new TableInfo.Column("_anonymous", "INTEGER", true, 0, null, 1));
                hashMap.put("_verified", new TableInfo.Column("_verified", "INTEGER", true, 0, null, 1));
                hashMap.put("_pinned", new TableInfo.Column("_pinned", "INTEGER", false, 0, null, 1));
                hashMap.put("_encryptedFileLocation", new TableInfo.Column("_encryptedFileLocation", "TEXT", true, 0, null, 1));
                hashMap.put("_fileOriginalName", new TableInfo.Column("_fileOriginalName", "TEXT", true, 0, null, 1));
                hashMap.put("_fileSize", new TableInfo.Column("_fileSize", "INTEGER", true, 0, null, 1));
                hashMap.put("_lastEdited", new TableInfo.Column("_lastEdited", "INTEGER", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedMessages = new TableInfo("qa_messages", hashMap, hashSet, hashSet2);
                TableInfo foundMessages = TableInfo.read(db, "qa_messages");
                // Checks stop at the first mismatch, in the order qa_messages, qa_read, view, so
                // the message reports only one object even if several differ.
                if (!expectedMessages.equals(foundMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "qa_messages(com.brilaro.db.qa.QaMessageDb).\n Expected:\n" + expectedMessages + "\n Found:\n" + foundMessages);
                }
                HashMap hashMap2 = new HashMap(2);
                // message_id is the sole key column, position 1, and neither column may be null.
                hashMap2.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                hashMap2.put("_read_at", new TableInfo.Column("_read_at", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo expectedRead = new TableInfo("qa_read", hashMap2, hashSet3, hashSet4);
                TableInfo foundRead = TableInfo.read(db, "qa_read");
                if (!expectedRead.equals(foundRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "qa_read(com.brilaro.db.qa.QaReadDb).\n Expected:\n" + expectedRead + "\n Found:\n" + foundRead);
                }
                // ViewInfo equality compares the stored CREATE VIEW text as a string, so any
                // change in spacing or line breaks here or in createAllTables makes validation
                // fail.
                ViewInfo expectedView = new ViewInfo("QaMessageTimeView", "CREATE VIEW `QaMessageTimeView` AS select qa_messages.id as id,\n        qa_messages._userName as userName,\n        qa_messages._userPhoto as userPhoto,\n        qa_messages._date as date,\n        qa_messages._text as text,\n        qa_messages._type as type,\n        qa_messages._vtgId as vtgId,\n        qa_messages._authorName as authorName,\n        qa_messages._targetUser as targetUser,\n        qa_messages._targetName as targetName,\n        qa_messages._roomId as roomId,\n        qa_messages._subType as subType,\n        qa_messages._thread as thread,\n        qa_messages._anonymous as anonymous,\n        qa_messages._pinned as pinned,\n        qa_messages._verified as verified,\n        qa_messages._encryptedFileLocation as encryptedFileLocation,\n        qa_messages._fileOriginalName as fileOriginalName,\n        qa_messages._lastEdited as lastEdited,\n        qa_read._read_at as readAt\n            from qa_messages left join qa_read on qa_read.message_id=qa_messages.id");
                ViewInfo foundView = ViewInfo.read(db, "QaMessageTimeView");
                if (!expectedView.equals(foundView)) {
                    return new RoomOpenHelper.ValidationResult(false, "QaMessageTimeView(com.brilaro.db.qa.QaMessageTimeView).\n Expected:\n" + expectedView + "\n Found:\n" + foundView);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "93c40245b094721ff594e47babcdd780", "9b4a11bf7fd7f855483c649e36b64a6f");
        Context applicationContext = configuration.context;
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(applicationContext, configuration.name, openHelper, false, false);
        // The configured factory builds the real helper around openHelper, and the delegate
        // callbacks above run when that helper opens the file.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // The spec map argument is ignored, and every call returns a fresh empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters it needs; both lists are empty.
        HashMap hashMap = new HashMap();
        hashMap.put(ChatDao.class, Collections.emptyList());
        hashMap.put(ReadDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ChatDao getMessageDao() {
        QaMessageDao dao;
        // Fast path: once set, the DAO is returned without taking the lock.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        // Locks this instance and checks again, so threads that both passed the first check still
        // build only one QaMessageDao, which is handed out as ChatDao.
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new QaMessageDao(this);
            }
            dao = this.messageDao;
        }
        return dao;
    }

    @Override
    public final ReadDao getReadDao() {
        ReadReceiptDao dao;
        // Fast path: once set, the DAO is returned without taking the lock.
        if (this.readDao != null) {
            return this.readDao;
        }
        // Same double-checked pattern for the read DAO. It shares the lock with getMessageDao, so
        // the first creation of either can wait on the other.
        synchronized (this) {
            if (this.readDao == null) {
                this.readDao = new ReadReceiptDao(this);
            }
            dao = this.readDao;
        }
        return dao;
    }
}
