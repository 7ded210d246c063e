package app.chat.data;

import com.brilaro.db.qa.QADatabase;

import app.db.ChatDao;
import di.Factory;
import kotlin.jvm.internal.Intrinsics;
import json.JsonUtils;

/**
 * Provides the chat DAO from the QA database; the module argument must be non-null.
 */
public final class QaDaoModule implements Factory {
    public static ChatDao provideQaDao(DatabaseProvider databaseProvider, QADatabase database) {
        if (databaseProvider != null) {
            Intrinsics.checkNotNullParameter(database, "db");
            ChatDao chatDao = database.chatDao();
            // Fails fast if the database returns no DAO.
            JsonUtils.checkNotNull(chatDao);
            return chatDao;
        }
        throw null;
    }
}
