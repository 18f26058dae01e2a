/*
 * Exercises MediaRepository and PublicationRepository on the database of the app's own Koin graph.
 * The top-level helpers are shared with other test packages: repositories resolves both
 * repositories, closeApp closes the database and stops Koin, and entry builds a website MediaEntry
 * with a chosen uid, visit time and publication. Each test changes the data step by step and reads
 * it back through the repositories' flows, taking the first emission as the current state.
 */
package app.media.repository

import com.galdevia.moremedia.appGet
import com.galdevia.moremedia.db.AppDatabase
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.MediaType
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

/** The database's repositories as App's Koin modules (app/di/AppModules.kt) build them. */
fun repositories() = Pair(appGet<MediaRepository>(), appGet<PublicationRepository>())

/** Closes the app's database and stops Koin, which App starts again for the next test. */
fun closeApp() {
    // The database is closed while Koin still resolves it; the next test's App start then builds a
    // new graph.
    appGet<AppDatabase>().close()
    stopKoin()
}

fun entry(uid: String, visited: Long = 1000L, publicationId: String? = null) =
    MediaEntry(uid, MediaType.Website, 10L, "title $uid", "https://$uid", null, false, visited, publicationId)

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val media = repositories().first
    private val publications = repositories().second

    @After
    fun close() = closeApp()

    private fun uids(list: List<MediaEntry>) = list.map { it.uid }

    @Test
    fun historyActionsOnOneDatabase() = runBlocking {
        // start is taken before any write, so lastVisitedDate >= start shows the date was set to
        // the current time instead of kept from the entry's 1000L.
        val start = System.currentTimeMillis()
        // A new scanner result is inserted; a stored one only gets "last visited" = now.
        media.refreshMediaEntry(entry("a"))
        // The second refresh brings a different title, yet the read-back still shows "title a" and
        // single() proves only one row exists for uid a.
        media.refreshMediaEntry(entry("a").copy(title = "other"))
        val a = media.observeMediaEntries().first().single()
        assertEquals("title a", a.title)
        assertTrue(a.lastVisitedDate >= start)

        // Opening an entry sets its last visited date and its publication's.
        publications.savePublication(Publication("p", "Book", null, null, 5L))
        media.refreshMediaEntry(entry("b", visited = 5L, publicationId = "p"))
        // The entry passed in carries the default visit time 1000L, yet the stored date must reach
        // start, so marking writes now rather than copying the passed value.
        media.markMediaEntryVisited(entry("b", publicationId = "p"))
        publications.markPublicationVisited("p")
        // A null publication id is accepted without throwing.
        publications.markPublicationVisited(null)
        assertTrue(publications.fetchPublicationById("p")!!.lastVisitedDate >= start)
        assertTrue(media.observeMediaEntriesByPublicationId("p").first().single().lastVisitedDate >= start)

        // Rename stores the trimmed user title; the favourite toggle flips isFavorite.
        media.renameMediaEntry(a, "  My page ")
        // a is the object read before the rename. Toggling through it still flips the stored flag,
        // and the next read shows both the new user title and the favourite.
        media.toggleMediaEntryFavorite(a)
        val renamed = media.observeMediaEntriesWithoutPublication().first().single()
        assertEquals("My page", renamed.userTitle)
        assertTrue(renamed.isFavorite)
        // Toggling with the freshly read entry flips the flag back to false.
        media.toggleMediaEntryFavorite(renamed)
        assertEquals(false, media.observeMediaEntriesWithoutPublication().first().single().isFavorite)

        // Deleting an entry removes it from every list; deleting a publication removes its entries.
        media.deleteMediaEntry(a)
        assertEquals(listOf("b"), uids(media.observeMediaEntries().first()))
        // b belongs to publication p, so it is not in the without-publication list; with a
        // deleted, that list is empty.
        assertEquals(emptyList<String>(), uids(media.observeMediaEntriesWithoutPublication().first()))
        // Deleting p also removes its entry b, so the full media list ends empty as well.
        publications.deletePublication(publications.fetchPublicationById("p")!!)
        assertEquals(emptyList<Publication>(), publications.observePublications().first())
        assertEquals(emptyList<MediaEntry>(), media.observeMediaEntries().first())
        assertNull(publications.fetchPublicationById("p"))
    }

    @Test
    fun listsAndSyncMarks() = runBlocking {
        // The visit times run from 100 to 700, so e7 is the most recent entry and e1 the oldest.
        for (i in 1..7) media.refreshMediaEntry(entry("e$i", visited = i * 100L))
        publications.savePublication(Publication("old", "Old", null, null, 1L))
        publications.savePublication(Publication("new", "New", "https://c", "https://u", 9L))
        // Publications are ordered by last visited date, descending: "new" (9) comes before "old"
        // (1).
        assertEquals(listOf("new", "old"), publications.observePublications().first().map { it.id })
        // With a limit of 5, the five newest entries by visit time come back, e7 down to e3.
        assertEquals(listOf("e7", "e6", "e5", "e4", "e3"), uids(media.observeMediaEntries(5).first()))
        // Fresh entries have no publicationFetchedDate, so all seven are waiting for sync.
        assertEquals(7, media.observeMediaEntriesWaitingForSync().first().size)

        // Sync links e2 to a publication, stops it waiting and titles it from the link title.
        val e2 = media.observeMediaEntries().first().first { it.uid == "e2" }
        media.linkMediaEntryToPublication("e2", "new")
        media.markPublicationFetched(e2)
        // The stored title is trimmed: " Chapter 2 " becomes "Chapter 2".
        media.updateMediaEntryTitle(e2, " Chapter 2 ")
        val synced = media.observeMediaEntriesByPublicationId("new").first().single()
        assertEquals("Chapter 2", synced.title)
        assertTrue(synced.publicationFetchedDate != null)
        assertEquals(6, media.observeMediaEntriesWaitingForSync().first().size)
        assertTrue("e2" !in uids(media.observeMediaEntriesWaitingForSync().first()))
        assertTrue("e2" !in uids(media.observeMediaEntriesWithoutPublication().first()))
        // Linking moves e2 out of the without-publication list, leaving six there, while the full
        // list still counts seven.
        assertEquals(6, media.observeMediaEntriesWithoutPublication().first().size)
        assertEquals(7, media.observeMediaEntries().first().size)
    }
}
