/*
 * Returns the read DAO of an already built QA database. A null provider throws
 * NullPointerException, and a null database fails the Kotlin parameter check before the DAO is
 * read.
 */
package app.chat.data;

import com.brilaro.db.qa.QADatabase;

import app.db.ReadDao;
import kotlin.jvm.internal.Intrinsics;
import json.JsonUtils;

public final class QaSecondDaoModule {
    public static ReadDao provideQaSecondDao(DatabaseProvider databaseProvider, QADatabase database) {
        if (databaseProvider != null) {
            Intrinsics.checkNotNullParameter(database, "db");
            ReadDao readDao = database.getReadDao();
            JsonUtils.checkNotNull(readDao);
            return readDao;
        }
        throw null;
    }
}
