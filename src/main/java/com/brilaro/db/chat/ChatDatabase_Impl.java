/*
 * Room database for chat data: messages, reactions and read marks, plus a view that joins each
 * message to its read time. The open helper uses a schema delegate with version 4 and a fixed
 * identity hash. The delegate creates, drops and validates the tables and the view, and on open
 * hands the database to the invalidation tracker. DAO accessors build each DAO lazily, once, with
 * double-checked locking on volatile fields. The tracker maps the view to its two source tables,
 * so observers of the view are invalidated when either table changes.
 */
package com.brilaro.db.chat;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.db.dao.AppDatabase;
import app.db.dao.ChatMessageInsertDao;
import app.db.dao.ChatMessageReactionDao;
import app.db.dao.ChatReadDao;
import app.db.dao.ConversationReadDao;
import app.db.dao.MessageQueryDao;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDatabase_Impl extends ChatDatabase {
    /**
     * Cached DAOs, each created on first request. They are volatile so a thread on the unlocked
     * fast path sees a fully built object.
     */
    public volatile AppDatabase messageDao;
    public volatile ChatReadDao readDao;
    public volatile ChatMessageReactionDao reactionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The first map is empty. The second maps each view, by lower-case name, to the tables it
        // reads, so a write to chat_messages or chat_read also invalidates chatmessagetimeview.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(1);
        HashSet hashSet = new HashSet(2);
        hashSet.add("chat_messages");
        hashSet.add("chat_read");
        hashMap2.put("chatmessagetimeview", hashSet);
        // Room watches only the tables named here for changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "chat_messages", "chat_message_reactions", "chat_read");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must match the one createAllTables writes into room_master_table, and the
        // second is Room's legacy hash. Room compares the stored hash with these on open to detect
        // a schema that does not match.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new ChatSchemaDelegate(4), "b9c9149c26f8c09e5b84f84fa70e38bc", "2d3a82a33be6bda1b94348df22e3e274");
        Context context = config.context;
        // Throws if the configuration carries no context.
        Intrinsics.checkNotNull(context, "context");
        // The two false flags enable neither the no-backup directory nor data loss on recovery.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The factory supplied in the configuration chooses the concrete helper.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // No auto-migrations are declared, so the supplied spec map is ignored and an empty list
        // is returned.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the type converters it needs; all three need none.
        HashMap hashMap = new HashMap();
        hashMap.put(ChatMessageInsertDao.class, Collections.emptyList());
        hashMap.put(ConversationReadDao.class, Collections.emptyList());
        hashMap.put(MessageQueryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ChatMessageInsertDao chatMessageInsertDao() {
        AppDatabase AppDatabase;
        // Fast path without locking. The synchronized block checks the field again, so two racing
        // threads still create only one instance.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new AppDatabase(this);
            }
            AppDatabase = this.messageDao;
        }
        return AppDatabase;
    }

    @Override
    public final ConversationReadDao conversationReadDao() {
        ChatReadDao chatReadDao;
        // Same double-checked creation as above, caching a ChatReadDao.
        if (this.readDao != null) {
            return this.readDao;
        }
        synchronized (this) {
            if (this.readDao == null) {
                this.readDao = new ChatReadDao(this);
            }
            chatReadDao = this.readDao;
        }
        return chatReadDao;
    }

    @Override
    public final MessageQueryDao messageQueryDao() {
        ChatMessageReactionDao chatMessageReactionDao;
        // Same double-checked creation, caching a ChatMessageReactionDao.
        if (this.reactionDao != null) {
            return this.reactionDao;
        }
        synchronized (this) {
            if (this.reactionDao == null) {
                this.reactionDao = new ChatMessageReactionDao(this);
            }
            chatMessageReactionDao = this.reactionDao;
        }
        return chatMessageReactionDao;
    }

    /**
     * Schema callbacks that RoomOpenHelper calls to create, drop, open, migrate and validate this
     * database. The version number comes from the caller.
     */
    class ChatSchemaDelegate extends RoomOpenHelper.Delegate {
        ChatSchemaDelegate(int version) {
            super(version);
        }

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // The primary key is (id, _roomId), so the same id may appear in several rooms.
            // _userPhoto, _thread and _lastEdited are the only nullable columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `_userName` TEXT NOT NULL, `_userPhoto` TEXT, `_date` INTEGER NOT NULL, `_text` TEXT NOT NULL, `_type` TEXT NOT NULL, `_vtgId` INTEGER NOT NULL, `_authorName` TEXT NOT NULL, `_targetUser` TEXT NOT NULL, `_targetName` TEXT NOT NULL, `_roomId` TEXT NOT NULL, `_subType` TEXT NOT NULL, `_thread` TEXT, `_anonymous` INTEGER NOT NULL, `_encryptedFileLocation` TEXT NOT NULL, `_fileOriginalName` TEXT NOT NULL, `_fileSize` INTEGER NOT NULL, `_lastEdited` INTEGER, `_deleted` INTEGER NOT NULL, PRIMARY KEY(`id`, `_roomId`))");
            // Reactions get an autoincrement row id and an index on message_id for lookups by
            // message.
            db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `reactionId` TEXT NOT NULL, `userName` TEXT NOT NULL)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_message_reactions_message_id` ON `chat_message_reactions` (`message_id`)");
            // Keyed on message_id alone, so each message id holds at most one read time.
            db.execSQL("CREATE TABLE IF NOT EXISTS `chat_read` (`message_id` TEXT NOT NULL, `_read_at` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
            // The left join keeps messages with no chat_read row and gives them a null readAt. The
            // view leaves out _encryptedFileLocation.
            db.execSQL("CREATE VIEW `ChatMessageTimeView` AS select chat_messages.id as id,\n        chat_messages._userName as userName,\n        chat_messages._userPhoto as userPhoto,\n        chat_messages._date as date,\n        chat_messages._text as text,\n        chat_messages._type as type,\n        chat_messages._vtgId as vtgId,\n        chat_messages._authorName as authorName,\n        chat_messages._targetUser as targetUser,\n        chat_messages._targetName as targetName,\n        chat_messages._roomId as roomId,\n        chat_messages._subType as subType,\n        chat_messages._thread as thread,\n        chat_messages._anonymous as anonymous,\n        chat_messages._fileOriginalName as fileOriginalName,\n        chat_messages._fileSize as fileSize,\n        chat_messages._lastEdited as lastEdited,\n        chat_messages._deleted as deleted,\n        chat_read._read_at as readAt\n            from chat_messages left join chat_read on chat_read.message_id=chat_messages.id");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Fixed row id 42 with INSERT OR REPLACE keeps a single row; the hash must match the
            // one passed to RoomOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9c9149c26f8c09e5b84f84fa70e38bc')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Drops every table and the view that createAllTables made. The callback loop below
            // only calls getClass on each entry and invokes no callback method.
            db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
            db.execSQL("DROP TABLE IF EXISTS `chat_message_reactions`");
            db.execSQL("DROP TABLE IF EXISTS `chat_read`");
            db.execSQL("DROP VIEW IF EXISTS `ChatMessageTimeView`");
            if (ChatDatabase_Impl.this.mCallbacks != null) {
                List list = ChatDatabase_Impl.this.mCallbacks;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) list.get(i)).getClass();
                }
            }
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            if (ChatDatabase_Impl.this.mCallbacks != null) {
                List list = ChatDatabase_Impl.this.mCallbacks;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) list.get(i)).getClass();
                }
            }
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            // The database is stored before invalidation tracking is set up on it, so the instance
            // can use the open database from this point.
            ChatDatabase_Impl.this.mDatabase = db;
            ChatDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (ChatDatabase_Impl.this.mCallbacks != null) {
                List list = ChatDatabase_Impl.this.mCallbacks;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) list.get(i)).getClass();
                }
            }
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Before a migration, drops any FTS sync triggers. The tables created above include no
            // FTS table.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The checks are nested, so the first table or view that differs is returned,
            // described with both its expected and its found shape; later ones are not checked.
            HashMap hashMap = new HashMap(19);
            // Arguments are name, type, not-null and primary-key position. id is position 1 and
            // _roomId position 2, matching PRIMARY KEY(`id`, `_roomId`), and 0 marks a non-key
            // column.
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap.put("_userName", new TableInfo.Column("_userName", "TEXT", true, 0, null, 1));
            // Not-null false matches the columns declared without NOT NULL, as with _thread and
            // _lastEdited below.
            hashMap.put("_userPhoto", new TableInfo.Column("_userPhoto", "TEXT", false, 0, null, 1));
            hashMap.put("_date", new TableInfo.Column("_date", "INTEGER", true, 0, null, 1));
            hashMap.put("_text", new TableInfo.Column("_text", "TEXT", true, 0, null, 1));
            hashMap.put("_type", new TableInfo.Column("_type", "TEXT", true, 0, null, 1));
            hashMap.put("_vtgId", new TableInfo.Column("_vtgId", "INTEGER", true, 0, null, 1));
            hashMap.put("_authorName", new TableInfo.Column("_authorName", "TEXT", true, 0, null, 1));
            hashMap.put("_targetUser", new TableInfo.Column("_targetUser", "TEXT", true, 0, null, 1));
            hashMap.put("_targetName", new TableInfo.Column("_targetName", "TEXT", true, 0, null, 1));
            hashMap.put("_roomId", new TableInfo.Column("_roomId", "TEXT", true, 2, null, 1));
            hashMap.put("_subType", new TableInfo.Column("_subType", "TEXT", true, 0, null, 1));
            hashMap.put("_thread", new TableInfo.Column("_thread", "TEXT", false, 0, null, 1));
            hashMap.put("_anonymous", new TableInfo.Column("_anonymous", "INTEGER", true, 0, null, 1));
            hashMap.put("_encryptedFileLocation", new TableInfo.Column("_encryptedFileLocation", "TEXT", true, 0, null, 1));
            hashMap.put("_fileOriginalName", new TableInfo.Column("_fileOriginalName", "TEXT", true, 0, null, 1));
            hashMap.put("_fileSize", new TableInfo.Column("_fileSize", "INTEGER", true, 0, null, 1));
            hashMap.put("_lastEdited", new TableInfo.Column("_lastEdited", "INTEGER", false, 0, null, 1));
            hashMap.put("_deleted", new TableInfo.Column("_deleted", "INTEGER", true, 0, null, 1));
            // No foreign keys and no indices are expected, so an extra index in the database would
            // make the comparison fail.
            TableInfo AsrTranscriptionUser = new TableInfo("chat_messages", hashMap, new HashSet(0), new HashSet(0));
            TableInfo AsrTranscriptionUser2 = TableInfo.read(db, "chat_messages");
            if (AsrTranscriptionUser.equals(AsrTranscriptionUser2)) {
                HashMap hashMap2 = new HashMap(4);
                // The autoincrement row id is INTEGER at primary-key position 1.
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, 1));
                hashMap2.put("reactionId", new TableInfo.Column("reactionId", "TEXT", true, 0, null, 1));
                hashMap2.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The expected index must match the created one by name, by non-unique, and by its
                // single column message_id in ASC order.
                hashSet2.add(new TableInfo.Index("index_chat_message_reactions_message_id", false, Arrays.asList(new String[]{"message_id"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo AsrTranscriptionUser3 = new TableInfo("chat_message_reactions", hashMap2, hashSet, hashSet2);
                TableInfo AsrTranscriptionUser4 = TableInfo.read(db, "chat_message_reactions");
                if (AsrTranscriptionUser3.equals(AsrTranscriptionUser4)) {
                    HashMap hashMap3 = new HashMap(2);
                    // message_id alone is primary-key position 1.
                    hashMap3.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                    hashMap3.put("_read_at", new TableInfo.Column("_read_at", "INTEGER", true, 0, null, 1));
                    TableInfo AsrTranscriptionUser5 = new TableInfo("chat_read", hashMap3, new HashSet(0), new HashSet(0));
                    TableInfo AsrTranscriptionUser6 = TableInfo.read(db, "chat_read");
                    if (AsrTranscriptionUser5.equals(AsrTranscriptionUser6)) {
                        // A view is compared by name and full SQL text, so this string must stay
                        // identical to the one in createAllTables, whitespace and newlines
                        // included.
                        ViewInfo AsrTranscriptionUser7 = new ViewInfo("ChatMessageTimeView", "CREATE VIEW `ChatMessageTimeView` AS select chat_messages.id as id,\n        chat_messages._userName as userName,\n        chat_messages._userPhoto as userPhoto,\n        chat_messages._date as date,\n        chat_messages._text as text,\n        chat_messages._type as type,\n        chat_messages._vtgId as vtgId,\n        chat_messages._authorName as authorName,\n        chat_messages._targetUser as targetUser,\n        chat_messages._targetName as targetName,\n        chat_messages._roomId as roomId,\n        chat_messages._subType as subType,\n        chat_messages._thread as thread,\n        chat_messages._anonymous as anonymous,\n        chat_messages._fileOriginalName as fileOriginalName,\n        chat_messages._fileSize as fileSize,\n        chat_messages._lastEdited as lastEdited,\n        chat_messages._deleted as deleted,\n        chat_read._read_at as readAt\n            from chat_messages left join chat_read on chat_read.message_id=chat_messages.id");
                        ViewInfo AsrTranscriptionUser8 = ViewInfo.read(db, "ChatMessageTimeView");
                        if (!AsrTranscriptionUser7.equals(AsrTranscriptionUser8)) {
                            return new RoomOpenHelper.ValidationResult(false, "ChatMessageTimeView(com.brilaro.db.chat.ChatMessageTimeView).\n Expected:\n" + AsrTranscriptionUser7 + "\n Found:\n" + AsrTranscriptionUser8);
                        }
                        // All three tables and the view match.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "chat_read(com.brilaro.db.chat.MessageReadDb).\n Expected:\n" + AsrTranscriptionUser5 + "\n Found:\n" + AsrTranscriptionUser6);
                }
                return new RoomOpenHelper.ValidationResult(false, "chat_message_reactions(com.brilaro.db.chat.MessageReactionDb).\n Expected:\n" + AsrTranscriptionUser3 + "\n Found:\n" + AsrTranscriptionUser4);
            }
            // The message names the table and its entity class, then the expected and found
            // descriptions. A false result makes RoomOpenHelper fail the open or migration.
            return new RoomOpenHelper.ValidationResult(false, "chat_messages(com.brilaro.db.chat.ChatMessageDb).\n Expected:\n" + AsrTranscriptionUser + "\n Found:\n" + AsrTranscriptionUser2);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
        }
    }
}
