/*
 * Returns the message DAO of an already built QA database. A null provider throws
 * NullPointerException, and a null database fails the Kotlin parameter check before the DAO is
 * read.
 */
package app.chat.data;

import com.brilaro.db.qa.QADatabase;

import app.db.ChatDao;
import kotlin.jvm.internal.Intrinsics;
import json.JsonUtils;

public final class QaDaoModule {
    public static ChatDao provideQaDao(DatabaseProvider databaseProvider, QADatabase database) {
        if (databaseProvider != null) {
            Intrinsics.checkNotNullParameter(database, "db");
            ChatDao chatDao = database.getMessageDao();
            JsonUtils.checkNotNull(chatDao);
            return chatDao;
        }
        throw null;
    }
}
