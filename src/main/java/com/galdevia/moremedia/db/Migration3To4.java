/*
 * Upgrades a version-3 database to version 4 and is listed by AppDatabase_Impl.getAutoMigrations.
 */
package com.galdevia.moremedia.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Adds the publication columns to MediaEntry and creates the Publication table.
final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Both new columns default to NULL, which fits the nullable columns that onValidateSchema
        // expects, so existing rows stay valid.
        db.execSQL("ALTER TABLE `MediaEntry` ADD COLUMN `publicationId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `MediaEntry` ADD COLUMN `publicationFetchedDate` INTEGER DEFAULT NULL");
        // Uses the same statement as createAllTables, so a migrated file matches a fresh one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Publication` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT, `url` TEXT, `lastVisitedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
