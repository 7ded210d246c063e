package app.db;

import java.util.concurrent.Callable;

import app.dispatch.c0_2;
import app.dispatch.v_2;
import kotlin.Unit;

/**
 * Binds three nullable strings to positions 1 to 3 of the shared updateUserPhotoStatement and runs
 * it once.
 */
public final class InsertThreeStringsCallable implements Callable {
    public final QaMessageDao owner;
    public final String first;
    public final String second;
    public final String third;

    public InsertThreeStringsCallable(QaMessageDao qaMessageDao, String str, String str2, String str3) {
        this.owner = qaMessageDao;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Object call() throws Exception {
        QaMessageDao qaMessageDao = this.owner;
        // The statement object is shared and taken from sharedStatement, so it must always be
        // handed back through d() below.
        c0_2 sharedStatement = qaMessageDao.updateUserPhotoStatement;
        v_2 database = qaMessageDao.database;
        t4.f_2 statement = sharedStatement.a();
        String str = this.first;
        // A null argument takes the g0 path instead of o, so a null value is never bound as a
        // string.
        if (str == null) {
            statement.g0(1);
        } else {
            statement.o(1, str);
        }
        String str2 = this.second;
        if (str2 == null) {
            statement.g0(2);
        } else {
            statement.o(2, str2);
        }
        String str3 = this.third;
        if (str3 == null) {
            statement.g0(3);
        } else {
            statement.o(3, str3);
        }
        try {
            // database.i() sits in the inner finally so it runs even if r() or m() throws; m() is
            // reached only after r() succeeds.
            database.b();
            try {
                statement.r();
                database.m();
                return Unit.INSTANCE;
            } finally {
                database.i();
            }
        } finally {
            // The outer finally returns the statement even when b() or i() throws.
            sharedStatement.d(statement);
        }
    }
}
