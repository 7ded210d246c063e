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

import app.dispatch.f_2;
import app.dispatch.j_2;
import app.dispatch.v_2;
import app.dispatch.z_2;

/**
 * Holds a single table, `class_info`, keyed by class name and storing the last visit time for
 * each.
 */
public final class ClassInfoDatabase_Impl extends ClassInfoDatabase {
    @Override
    public final j_2 c() {
        // Registers `class_info` as the one observed table, with no views behind it.
        return new j_2(this, new HashMap(0), new HashMap(0), "class_info");
    }

    @Override
    public final t4.c_2 d(f_2 configuration) {
        // Every callback below must agree with the CREATE statement; the validation in g()
        // compares the live schema against this same column set.
        z_2 openHelper = new z_2(configuration, new z_2.a_2(1) {
            @Override
            public final void a(u4.c_2 db) {
                db.n("CREATE TABLE IF NOT EXISTS `class_info` (`name` TEXT NOT NULL, `last_visit` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal must stay identical to the first string passed after the
                // callback object. Changing the schema means changing both together.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ae830c0ddab242a191d9b6ee63df051')");
            }

            @Override
            public final void b(u4.c_2 db) {
                // Dropping the table loses every stored visit time. The data is rebuilt only from
                // later writes.
                db.n("DROP TABLE IF EXISTS `class_info`");
                List list = ClassInfoDatabase_Impl.this.g;
                if (list != null) {
                    // registered callbacks have nothing to run here; each is only null-checked
                    for (v_2.b_2 callback : (List<v_2.b_2>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void c(u4.c_2 db) {
                List list = ClassInfoDatabase_Impl.this.g;
                if (list != null) {
                    for (v_2.b_2 callback : (List<v_2.b_2>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void d(u4.c_2 db) {
                // The handle is stored before j(db) runs and before any callback, so work done
                // during open can see the live database.
                ClassInfoDatabase_Impl.this.a = db;
                ClassInfoDatabase_Impl.this.j(db);
                List list = ClassInfoDatabase_Impl.this.g;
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
                HashMap hashMap = new HashMap(2);
                // The first number is the primary-key position, 1 for the sole key column and 0
                // elsewhere. The final flag mirrors NOT NULL.
                hashMap.put("name", new r4.d_2.a_2(1, 1, "name", "TEXT", null, true));
                hashMap.put("last_visit", new r4.d_2.a_2(0, 1, "last_visit", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                r4.d_2 expected = new r4.d_2("class_info", hashMap, hashSet, hashSet2);
                r4.d_2 found = r4.d_2.a(db, "class_info");
                // A mismatch returns false together with both descriptions, so the failure shows
                // the expected table and the found table side by side.
                if (!expected.equals(found)) {
                    return new z_2.b_2("class_info(com.brilaro.db.clz.ClassInfoDb).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                return new z_2.b_2(null, true);
            }
        }, "8ae830c0ddab242a191d9b6ee63df051", "72786b547800f28ed74770d57332130f");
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
        // Both DAO types are listed with empty lists, so neither declares extra dependencies.
        hashMap.put(ClassInfoDao.class, Collections.emptyList());
        hashMap.put(ClassVisitDao.class, Collections.emptyList());
        return hashMap;
    }
}
