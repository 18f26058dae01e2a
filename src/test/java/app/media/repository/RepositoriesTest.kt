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
        val start = System.currentTimeMillis()
        // A new scanner result is inserted; a stored one only gets "last visited" = now.
        media.refreshMediaEntry(entry("a"))
        media.refreshMediaEntry(entry("a").copy(title = "other"))
        val a = media.observeMediaEntries().first().single()
        assertEquals("title a", a.title)
        assertTrue(a.lastVisitedDate >= start)

        // Opening an entry sets its last visited date and its publication's.
        publications.deletePublication(Publication("p", "Book", null, null, 5L))
        media.refreshMediaEntry(entry("b", visited = 5L, publicationId = "p"))
        media.saveMediaEntry(entry("b", publicationId = "p"))
        publications.fetchPublicationByName("p")
        publications.fetchPublicationByName(null)
        assertTrue(publications.fetchPublicationById("p")!!.lastVisitedDate >= start)
        assertTrue(media.observeMediaEntriesByKey("p").first().single().lastVisitedDate >= start)

        // Rename stores the trimmed user title; the favourite toggle flips isFavorite.
        media.updateMediaEntryField(a, "  My page ")
        media.markMediaEntryRead(a)
        val renamed = media.observeAllMediaEntries().first().single()
        assertEquals("My page", renamed.userTitle)
        assertTrue(renamed.isFavorite)
        media.markMediaEntryRead(renamed)
        assertEquals(false, media.observeAllMediaEntries().first().single().isFavorite)

        // Deleting an entry removes it from every list; deleting a publication removes its entries.
        media.downloadMediaEntry(a)
        assertEquals(listOf("b"), uids(media.observeMediaEntries().first()))
        assertEquals(emptyList<String>(), uids(media.observeAllMediaEntries().first()))
        publications.savePublication(publications.fetchPublicationById("p")!!)
        assertEquals(emptyList<Publication>(), publications.observePublications().first())
        assertEquals(emptyList<MediaEntry>(), media.observeMediaEntries().first())
        assertNull(publications.fetchPublicationById("p"))
    }

    @Test
    fun listsAndSyncMarks() = runBlocking {
        for (i in 1..7) media.refreshMediaEntry(entry("e$i", visited = i * 100L))
        publications.deletePublication(Publication("old", "Old", null, null, 1L))
        publications.deletePublication(Publication("new", "New", "https://c", "https://u", 9L))
        assertEquals(listOf("new", "old"), publications.observePublications().first().map { it.id })
        assertEquals(listOf("e7", "e6", "e5", "e4", "e3"), uids(media.observeMediaEntries(5).first()))
        assertEquals(7, media.observeDownloads().first().size)

        // Sync links e2 to a publication, stops it waiting and titles it from the link title.
        val e2 = media.observeMediaEntries().first().first { it.uid == "e2" }
        media.searchMedia("e2", "new")
        media.deleteMediaEntry(e2)
        media.addMediaEntryTag(e2, " Chapter 2 ")
        val synced = media.observeMediaEntriesByKey("new").first().single()
        assertEquals("Chapter 2", synced.title)
        assertTrue(synced.publicationFetchedDate != null)
        assertEquals(6, media.observeDownloads().first().size)
        assertTrue("e2" !in uids(media.observeDownloads().first()))
        assertTrue("e2" !in uids(media.observeAllMediaEntries().first()))
        assertEquals(6, media.observeAllMediaEntries().first().size)
        assertEquals(7, media.observeMediaEntries().first().size)
    }
}
