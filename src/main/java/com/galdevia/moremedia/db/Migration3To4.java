package com.galdevia.moremedia.db;

import m2.g_2;

// Adds the publication columns to MediaEntry and creates the Publication table.
final class Migration3To4 extends j2.a_2 {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void a(g_2 db) {
        // Added as nullable with DEFAULT NULL so existing rows need no value. This matches the
        // nullable columns of a fresh MediaEntry table.
        db.F("ALTER TABLE `MediaEntry` ADD COLUMN `publicationId` TEXT DEFAULT NULL");
        db.F("ALTER TABLE `MediaEntry` ADD COLUMN `publicationFetchedDate` INTEGER DEFAULT NULL");
        db.F("CREATE TABLE IF NOT EXISTS `Publication` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `coverImageUrl` TEXT, `url` TEXT, `lastVisitedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
