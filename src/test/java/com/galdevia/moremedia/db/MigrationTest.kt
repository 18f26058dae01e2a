/*
 * Checks that database files left by app versions 2 and 3 open at version 4 with their rows kept.
 * openAfter builds each file by hand: a MediaEntry table with that version's columns and one row,
 * a room_master_table row whose hash text names the version, and the SQLite user version. It then
 * opens the app's repositories and reads the row back through the media repository. Each test
 * compares that row to a full MediaEntry, so the values the upgrade gives the new columns are
 * checked as well.
 */
package com.galdevia.moremedia.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.media.repository.closeApp
import com.galdevia.moremedia.appGet
import app.media.repository.repositories
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.MediaType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * The columns both older versions share; version 3 appends three more columns to this list.
     */
    private val v2Columns = "`uid` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `createDate` INTEGER NOT NULL, " +
        "`title` TEXT NOT NULL, `url` TEXT NOT NULL"

    /** Writes moremedia.db as an older app version left it, then opens it as AppModules does. */
    private fun openAfter(version: Int, columns: String, values: String): List<MediaEntry> {
        val file = ApplicationProvider.getApplicationContext<Application>().getDatabasePath("moremedia.db")
        // The directory is created first because a fresh test app has not yet made its databases
        // directory, and opening a file inside it needs the directory to exist.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `MediaEntry` ($columns, PRIMARY KEY(`uid`))")
            execSQL("INSERT INTO MediaEntry VALUES ($values)")
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT INTO room_master_table VALUES (42, 'hash of version $version')")
            // The open helper compares this user version with 4 to decide which upgrade steps to
            // run.
            this.version = version
            close()
        }
        try {
            val (media, publications) = repositories()
            return runBlocking {
                assertEquals(emptyList<Any>(), publications.observePublications().first())
                // The publications query only succeeds if the upgrade created that table, since
                // the old file has none. The version check shows the upgrade reached 4.
                assertEquals(4, appGet<AppDatabase>().openHelper.readableDatabase.version)
                media.observeMediaEntriesWaitingForSync().first()
            }
        } finally {
            // closeApp sits in finally, so it runs even when an assertion above fails.
            closeApp()
        }
    }

    @Test
    fun version2FileOpensAtVersion4() {
        val entries = openAfter(2, v2Columns, "'u2', 'Pdf', 7, 'Doc', 'https://d.example'")
        // Version 2 had no user title, favourite flag or last-visited date, so the upgrade fills
        // them with null, false and 0.
        assertEquals(listOf(MediaEntry("u2", MediaType.Pdf, 7, "Doc", "https://d.example", null, false, 0)), entries)
    }

    @Test
    fun version3FileOpensAtVersion4() {
        val columns = "$v2Columns, `userTitle` TEXT, `isFavorite` INTEGER NOT NULL, `lastVisitedDate` INTEGER NOT NULL"
        val entries = openAfter(3, columns, "'u3', 'Video', 7, 'Clip', 'https://v.example', 'Mine', 1, 99")
        assertEquals(listOf(MediaEntry("u3", MediaType.Video, 7, "Clip", "https://v.example", "Mine", true, 99)), entries)
    }
}
