/*
 * Builds the Room database for chat messages in the file chat_messages3.db. A null first argument
 * throws NullPointerException, and only the context reaches the builder.
 */
package app.chat.data;

import android.content.Context;

import com.brilaro.db.chat.ChatDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class ChatDatabaseModule {
    public static ChatDatabase provideChatDatabase(ConferenceContentPagesUseCase conferenceContentPagesUseCase, Context context) {
        if (conferenceContentPagesUseCase != null) {
            RoomDatabase.Builder<ChatDatabase> builder = Room.databaseBuilder(context, ChatDatabase.class, "chat_messages3.db");
            // With no migration path, upgrades and downgrades both drop and recreate the tables,
            // so stored messages are lost instead of the build failing.
            builder.fallbackToDestructiveMigration();
            builder.fallbackToDestructiveMigrationOnDowngrade();
            return builder.build();
        }
        throw null;
    }
}
