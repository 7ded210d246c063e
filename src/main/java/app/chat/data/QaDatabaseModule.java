/*
 * Builds the Room database for QA messages in the file qa_messages3.db. A null provider argument
 * throws NullPointerException, and only the context reaches the builder.
 */
package app.chat.data;

import android.content.Context;

import com.brilaro.db.qa.QADatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class QaDatabaseModule {
    public static QADatabase provideQaDatabase(DatabaseProvider databaseProvider, Context context) {
        if (databaseProvider != null) {
            RoomDatabase.Builder<QADatabase> builder = Room.databaseBuilder(context, QADatabase.class, "qa_messages3.db");
            // The registered migration is tried first. Only version steps it doesn't cover, and
            // downgrades, fall back to dropping and recreating the tables.
            builder.addMigrations(AddPinnedColumnMigration.INSTANCE);
            builder.fallbackToDestructiveMigration();
            builder.fallbackToDestructiveMigrationOnDowngrade();
            return builder.build();
        }
        throw null;
    }
}
