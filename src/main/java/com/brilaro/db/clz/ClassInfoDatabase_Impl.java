/*
 * Builds the Room runtime pieces for a version-1 database with one table, class_info, which holds
 * one row per name with an integer last-visit value. createOpenHelper hands a RoomOpenHelper
 * delegate to the SQLite helper factory from the configuration. That delegate creates or drops the
 * schema and checks the on-disk table against the expected shape. On every open it also stores the
 * connection and starts the invalidation tracker, which watches only class_info. No auto
 * migrations, auto-migration specs or type converters are declared.
 */
package com.brilaro.db.clz;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import classinfodb.ClassInfoDao;
import classinfodb.ClassVisitDao;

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
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ClassInfoDatabase_Impl extends ClassInfoDatabase {
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so observers are notified only
        // for writes to class_info.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "class_info");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the delegate. RoomOpenHelper also receives the identity hash written
        // into room_master_table and a legacy hash, and compares them with the stored value on
        // open to catch a file whose schema differs from this code.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Because name is the primary key, at most one row exists per name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `class_info` (`name` TEXT NOT NULL, `last_visit` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so recreating the schema overwrites
                // the stored hash instead of adding a row; the hash must equal the first one
                // passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ae830c0ddab242a191d9b6ee63df051')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // On a destructive rebuild only the entity table is dropped; room_master_table
                // stays for createAllTables to overwrite.
                db.execSQL("DROP TABLE IF EXISTS `class_info`");
                List list = ClassInfoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    // registered callbacks have nothing to run here; each is only null-checked
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = ClassInfoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker initialised on it here, so change
                // tracking is in place for queries that use this connection.
                ClassInfoDatabase_Impl.this.mDatabase = db;
                ClassInfoDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = ClassInfoDatabase_Impl.this.mCallbacks;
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
                HashMap hashMap = new HashMap(2);
                // The first number is the primary-key position, 1 for the sole key column and 0
                // elsewhere. The flag before it mirrors NOT NULL.
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                hashMap.put("last_visit", new TableInfo.Column("last_visit", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                // Empty foreign-key and index sets mean the table read from the file must have
                // none of either, or equals fails.
                TableInfo expected = new TableInfo("class_info", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "class_info");
                // Example: if last_visit was created nullable, it reads back with notNull false,
                // equals fails, and opening fails with a message showing both shapes.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "class_info(com.brilaro.db.clz.ClassInfoDb).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8ae830c0ddab242a191d9b6ee63df051", "72786b547800f28ed74770d57332130f");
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
        HashMap hashMap = new HashMap();
        // Both DAO classes map to empty lists, so neither needs a type converter supplied through
        // the builder.
        hashMap.put(ClassInfoDao.class, Collections.emptyList());
        hashMap.put(ClassVisitDao.class, Collections.emptyList());
        return hashMap;
    }
}
