package app.chat.data;

import android.content.Context;

import com.brilaro.db.qa.QADatabase;

import java.util.Arrays;
import java.util.HashSet;

import app.dispatch.DatabaseBuilder.DatabaseBuilderConfig;
import app.dispatch.RoomBuilderFactory;
import di.Factory;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;

/**
 * Builds the QA database with one registered migration; other version changes may fall back to a
 * destructive rebuild.
 */
public final class QaDatabaseModule implements Factory {
    public static QADatabase provideQaDatabase(DatabaseProvider databaseProvider, Context context) {
        if (databaseProvider != null) {
            DatabaseBuilderConfig builder = RoomBuilderFactory.databaseBuilder(context, QADatabase.class, "qa_messages3.db");
            Migration[] migrations = {ParticipantCameraMapper.MIGRATION};
            // The version set is created on first use, so the builder may start without it.
            if (builder.migrationStartAndEndVersions == null) {
                builder.migrationStartAndEndVersions = new HashSet<>();
            }
            Migration migration = migrations[0];
            HashSet<Integer> versions = builder.migrationStartAndEndVersions;
            Intrinsics.checkNotNull(versions);
            // Both the start and end versions of the migration are recorded, so the builder knows
            // which versions have a migration path.
            versions.add(Integer.valueOf(migration.code));
            HashSet<Integer> updatedVersions = builder.migrationStartAndEndVersions;
            Intrinsics.checkNotNull(updatedVersions);
            updatedVersions.add(Integer.valueOf(migration.level));
            // Copies exactly one element, matching the single-entry array above; adding migrations
            // needs this length and the version loop updated.
            builder.migrationContainer.addMigrations((Migration[]) Arrays.copyOf(migrations, 1));
            builder.requireMigration = false;
            // A downgrade wipes and recreates the database instead of failing.
            builder.allowDestructiveMigrationOnDowngrade = true;
            return (QADatabase) builder.build();
        }
        throw null;
    }
}
