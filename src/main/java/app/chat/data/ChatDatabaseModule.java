package app.chat.data;

import android.content.Context;

import com.brilaro.db.chat.ChatDatabase;

import app.dispatch.DatabaseBuilder.DatabaseBuilderConfig;
import app.dispatch.RoomBuilderFactory;
import di.Factory;

/**
 * Provides the chat database stored in the file chat_messages3.db.
 */
public final class ChatDatabaseModule implements Factory {
    public static ChatDatabase provideChatDatabase(ConferenceContentPagesUseCase conferenceContentPagesUseCase, Context context) {
        if (conferenceContentPagesUseCase != null) {
            DatabaseBuilderConfig builder = RoomBuilderFactory.databaseBuilder(context, ChatDatabase.class, "chat_messages3.db");
            // No migrations are registered, so schema changes are allowed to recreate the
            // database, discarding stored messages.
            builder.requireMigration = false;
            builder.allowDestructiveMigrationOnDowngrade = true;
            return (ChatDatabase) builder.build();
        }
        // A null module always throws a NullPointerException.
        throw null;
    }
}
