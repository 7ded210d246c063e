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

import app.dispatch.f_2;
import app.dispatch.j_2;
import app.dispatch.v_2;
import app.dispatch.z_2;

/**
 * Stores Q&A messages per room, read receipts per message, and a view joining the two.
 */
public final class QADatabase_Impl extends QADatabase {
    /**
     * These fields are volatile so the double-checked creation in the getters never publishes a
     * half-built DAO to another thread.
     */
    public volatile QaMessageDao messageDao;
    public volatile ReadReceiptDao readDao;

    @Override
    public final j_2 c() {
        // The view maps to both source tables, so a change to either `qa_messages` or `qa_read`
        // counts as a change to `QaMessageTimeView`.
        HashMap viewTables = new HashMap(1);
        HashSet viewSourceTables = new HashSet(2);
        viewSourceTables.add("qa_messages");
        viewSourceTables.add("qa_read");
        viewTables.put("qamessagetimeview", viewSourceTables);
        return new j_2(this, new HashMap(0), viewTables, "qa_messages", "qa_read");
    }

    @Override
    public final t4.c_2 d(f_2 configuration) {
        z_2 openHelper = new z_2(configuration, new z_2.a_2(3) {
            @Override
            public final void a(u4.c_2 db) {
                // The key is (`id`, `_roomId`), so the same message id may repeat across rooms.
                // The nullable columns are `_userPhoto`, `_thread`, `_pinned` and `_lastEdited`;
                // g() must mark exactly these as not required.
                db.n("CREATE TABLE IF NOT EXISTS `qa_messages` (`id` TEXT NOT NULL, `_userName` TEXT NOT NULL, `_userPhoto` TEXT, `_date` INTEGER NOT NULL, `_text` TEXT NOT NULL, `_type` TEXT NOT NULL, `_vtgId` INTEGER NOT NULL, `_authorName` TEXT NOT NULL, `_targetUser` TEXT NOT NULL, `_targetName` TEXT NOT NULL, `_read_time` INTEGER NOT NULL, `_roomId` TEXT NOT NULL, `_subType` TEXT NOT NULL, `_thread` TEXT, `_anonymous` INTEGER NOT NULL, `_verified` INTEGER NOT NULL, `_pinned` INTEGER, `_encryptedFileLocation` TEXT NOT NULL, `_fileOriginalName` TEXT NOT NULL, `_fileSize` INTEGER NOT NULL, `_lastEdited` INTEGER, PRIMARY KEY(`id`, `_roomId`))");
                // Read receipts are keyed by `message_id` alone, with no room.
                db.n("CREATE TABLE IF NOT EXISTS `qa_read` (`message_id` TEXT NOT NULL, `_read_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
                // The view joins on the message id only. If one id exists in two rooms, both rows
                // pick up the same `readAt`. The left join keeps unread messages, whose `readAt`
                // is null. `_read_time` and `_fileSize` are not exposed through the view.
                db.n("CREATE VIEW `QaMessageTimeView` AS select qa_messages.id as id,\n        qa_messages._userName as userName,\n        qa_messages._userPhoto as userPhoto,\n        qa_messages._date as date,\n        qa_messages._text as text,\n        qa_messages._type as type,\n        qa_messages._vtgId as vtgId,\n        qa_messages._authorName as authorName,\n        qa_messages._targetUser as targetUser,\n        qa_messages._targetName as targetName,\n        qa_messages._roomId as roomId,\n        qa_messages._subType as subType,\n        qa_messages._thread as thread,\n        qa_messages._anonymous as anonymous,\n        qa_messages._pinned as pinned,\n        qa_messages._verified as verified,\n        qa_messages._encryptedFileLocation as encryptedFileLocation,\n        qa_messages._fileOriginalName as fileOriginalName,\n        qa_messages._lastEdited as lastEdited,\n        qa_read._read_at as readAt\n            from qa_messages left join qa_read on qa_read.message_id=qa_messages.id");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed after the callback; a schema change
                // updates both.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93c40245b094721ff594e47babcdd780')");
            }

            @Override
            public final void b(u4.c_2 db) {
                // The view is dropped after its source tables. IF EXISTS keeps each statement
                // harmless if the object is already gone.
                db.n("DROP TABLE IF EXISTS `qa_messages`");
                db.n("DROP TABLE IF EXISTS `qa_read`");
                db.n("DROP VIEW IF EXISTS `QaMessageTimeView`");
                List list = QADatabase_Impl.this.g;
                if (list != null) {
                    // registered callbacks have nothing to run here; each is only null-checked
                    for (v_2.b_2 callback : (List<v_2.b_2>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void c(u4.c_2 db) {
                List list = QADatabase_Impl.this.g;
                if (list != null) {
                    for (v_2.b_2 callback : (List<v_2.b_2>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void d(u4.c_2 db) {
                // The handle is assigned before j(db) and before any callback, so open-time work
                // sees the live database.
                QADatabase_Impl.this.a = db;
                QADatabase_Impl.this.j(db);
                List list = QADatabase_Impl.this.g;
                if (list != null) {
                    for (v_2.b_2 callback : (List<v_2.b_2>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(u4.c_2 db) {
                r4.b_2.a(db);
            }

            @Override
            public final z_2.b_2 g(u4.c_2 db) {
                // There are 21 entries, one per column in the CREATE statement. A column added
                // there but not here fails validation.
                HashMap hashMap = new HashMap(21);
                // Key positions follow PRIMARY KEY(`id`, `_roomId`): `id` is 1, `_roomId` is 2,
                // and all other columns are 0.
                hashMap.put("id", new r4.d_2.a_2(1, 1, "id", "TEXT", null, true));
                hashMap.put("_userName", new r4.d_2.a_2(0, 1, "_userName", "TEXT", null, true));
                hashMap.put("_userPhoto", new r4.d_2.a_2(0, 1, "_userPhoto", "TEXT", null, false));
                hashMap.put("_date", new r4.d_2.a_2(0, 1, "_date", "INTEGER", null, true));
                hashMap.put("_text", new r4.d_2.a_2(0, 1, "_text", "TEXT", null, true));
                hashMap.put("_type", new r4.d_2.a_2(0, 1, "_type", "TEXT", null, true));
                hashMap.put("_vtgId", new r4.d_2.a_2(0, 1, "_vtgId", "INTEGER", null, true));
                hashMap.put("_authorName", new r4.d_2.a_2(0, 1, "_authorName", "TEXT", null, true));
                hashMap.put("_targetUser", new r4.d_2.a_2(0, 1, "_targetUser", "TEXT", null, true));
                hashMap.put("_targetName", new r4.d_2.a_2(0, 1, "_targetName", "TEXT", null, true));
                hashMap.put("_read_time", new r4.d_2.a_2(0, 1, "_read_time", "INTEGER", null, true));
                hashMap.put("_roomId", new r4.d_2.a_2(2, 1, "_roomId", "TEXT", null, true));
                hashMap.put("_subType", new r4.d_2.a_2(0, 1, "_subType", "TEXT", null, true));
                hashMap.put("_thread", new r4.d_2.a_2(0, 1, "_thread", "TEXT", null, false));
                hashMap.put("_anonymous", new r4.d_2.a_2(0, 1, "_anonymous", "INTEGER", null, true));
                hashMap.put("_verified", new r4.d_2.a_2(0, 1, "_verified", "INTEGER", null, true));
                hashMap.put("_pinned", new r4.d_2.a_2(0, 1, "_pinned", "INTEGER", null, false));
                hashMap.put("_encryptedFileLocation", new r4.d_2.a_2(0, 1, "_encryptedFileLocation", "TEXT", null, true));
                hashMap.put("_fileOriginalName", new r4.d_2.a_2(0, 1, "_fileOriginalName", "TEXT", null, true));
                hashMap.put("_fileSize", new r4.d_2.a_2(0, 1, "_fileSize", "INTEGER", null, true));
                hashMap.put("_lastEdited", new r4.d_2.a_2(0, 1, "_lastEdited", "INTEGER", null, false));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                r4.d_2 expectedMessages = new r4.d_2("qa_messages", hashMap, hashSet, hashSet2);
                r4.d_2 foundMessages = r4.d_2.a(db, "qa_messages");
                // Each object is checked in turn and the first mismatch is returned, so a broken
                // `qa_messages` hides any problems in `qa_read` or the view.
                if (!expectedMessages.equals(foundMessages)) {
                    return new z_2.b_2("qa_messages(com.brilaro.db.qa.QaMessageDb).\n Expected:\n" + expectedMessages + "\n Found:\n" + foundMessages, false);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("message_id", new r4.d_2.a_2(1, 1, "message_id", "TEXT", null, true));
                hashMap2.put("_read_at", new r4.d_2.a_2(0, 1, "_read_at", "INTEGER", null, true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                r4.d_2 expectedRead = new r4.d_2("qa_read", hashMap2, hashSet3, hashSet4);
                r4.d_2 foundRead = r4.d_2.a(db, "qa_read");
                if (!expectedRead.equals(foundRead)) {
                    return new z_2.b_2("qa_read(com.brilaro.db.qa.QaReadDb).\n Expected:\n" + expectedRead + "\n Found:\n" + foundRead, false);
                }
                // Must stay the same text as the CREATE VIEW in a(db). Even a whitespace
                // difference makes equals fail.
                r4.f_2 expectedView = new r4.f_2("QaMessageTimeView", "CREATE VIEW `QaMessageTimeView` AS select qa_messages.id as id,\n        qa_messages._userName as userName,\n        qa_messages._userPhoto as userPhoto,\n        qa_messages._date as date,\n        qa_messages._text as text,\n        qa_messages._type as type,\n        qa_messages._vtgId as vtgId,\n        qa_messages._authorName as authorName,\n        qa_messages._targetUser as targetUser,\n        qa_messages._targetName as targetName,\n        qa_messages._roomId as roomId,\n        qa_messages._subType as subType,\n        qa_messages._thread as thread,\n        qa_messages._anonymous as anonymous,\n        qa_messages._pinned as pinned,\n        qa_messages._verified as verified,\n        qa_messages._encryptedFileLocation as encryptedFileLocation,\n        qa_messages._fileOriginalName as fileOriginalName,\n        qa_messages._lastEdited as lastEdited,\n        qa_read._read_at as readAt\n            from qa_messages left join qa_read on qa_read.message_id=qa_messages.id");
                r4.f_2 foundView = r4.f_2.a(db, "QaMessageTimeView");
                if (!expectedView.equals(foundView)) {
                    return new z_2.b_2("QaMessageTimeView(com.brilaro.db.qa.QaMessageTimeView).\n Expected:\n" + expectedView + "\n Found:\n" + foundView, false);
                }
                return new z_2.b_2(null, true);
            }
        }, "93c40245b094721ff594e47babcdd780", "9b4a11bf7fd7f855483c649e36b64a6f");
        Context applicationContext = configuration.a;
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        t4.c_2.b_2 helperConfiguration = new t4.c_2.b_2(applicationContext, configuration.b, openHelper);
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public final List e(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        // Both DAO interfaces are listed with empty lists, so neither declares extra dependencies.
        hashMap.put(ChatDao.class, Collections.emptyList());
        hashMap.put(ReadDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Uses double-checked locking. The unsynchronized read serves the common case, and the second
     * null check inside the lock makes sure only one instance is ever created per database.
     */
    @Override
    public final ChatDao getMessageDao() {
        QaMessageDao dao;
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new QaMessageDao(this);
            }
            // The value is read into a local while still holding the lock, so the method returns
            // the instance that was just created.
            dao = this.messageDao;
        }
        return dao;
    }

    @Override
    public final ReadDao getReadDao() {
        // Follows the same lazy, single-instance rule as getMessageDao(), relying on the volatile
        // field.
        ReadReceiptDao dao;
        if (this.readDao != null) {
            return this.readDao;
        }
        synchronized (this) {
            if (this.readDao == null) {
                this.readDao = new ReadReceiptDao(this);
            }
            dao = this.readDao;
        }
        return dao;
    }
}
