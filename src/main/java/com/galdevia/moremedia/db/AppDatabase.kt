/*
 * Declares the Room database with two DAO accessors and, in its companion, the migrations that
 * upgrade older on-disk schemas.
 */
package com.galdevia.moremedia.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import media.db.MediaEntryDao
import media.db.PublicationDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaEntryDao
    abstract fun publicationDao(): PublicationDao

    companion object {
        val MIGRATIONS = arrayOf(
            object : Migration(2, 3) {
                // Upgrades schema 2 to 3. SQLite refuses to add a NOT NULL column without a
                // default, so both flags get DEFAULT 0, while userTitle stays nullable.
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE MediaEntry ADD COLUMN `userTitle` TEXT")
                    db.execSQL("ALTER TABLE MediaEntry ADD COLUMN `isFavorite` INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE MediaEntry ADD COLUMN `lastVisitedDate` INTEGER NOT NULL DEFAULT 0")
                }
            }
        )
    }
}
