/*
 * Runs BrariTorManager's sync against a BackendServer on a free local port that answers from a
 * temporary publications file. The test stores entries, points the configured backend URL at the
 * server, resolves the manager from Koin and restarts the sync. It then idles the main looper
 * until the waiting list matches and the server has gone quiet. Finally it checks which
 * publications were created or kept, the entries' links and titles, the entries closed without a
 * publication, and that a second sync sends only the entry still waiting.
 */
package braritor

import android.os.Looper
import app.media.repository.closeApp
import app.media.repository.entry
import app.media.repository.repositories
import backendserver.BackendServer
import com.galdevia.moremedia.appGet
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import config.AppConfig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrariTorManagerTest {
    /**
     * Rows are tab-separated, holding link, publication id, book id, book title, link title, book
     * URL and cover URL. c.example/3 has no row (the 404 case), and the d.example/4 row has only
     * two fields (the 500 case).
     */
    private val data = File.createTempFile("publications", ".tsv").apply {
        writeText(
            "a.example/1\tpub-a\t\tBook A\tChapter 1\thttps://a.example/book\thttps://a.example/cover.png\n" +
                "b.example/2\tpub-b\tbook-b\tBook B\tChapter 2\thttps://b.example/book\t\n" +
                "d.example/4\tbroken row\n"
        )
    }
    /**
     * Port 0 lets the server pick a free port, which port() reads back.
     */
    private val server = BackendServer(0, AppConfig.apiKey(), data.toPath())
    private val media = repositories().first
    private val publications = repositories().second

    @After
    fun close() {
        closeApp()
        server.stop()
        data.delete()
    }

    /** BrariTorManager as App's Koin modules build it, its backend URL pointed at the server. */
    private fun manager(): BrariTorManager {
        // This is set before the manager is resolved, so the manager's requests go to this server.
        AppConfig.settings["bffBaseUrl"] = "http://127.0.0.1:${server.port()}/"
        return appGet()
    }

    private fun waiting() = runBlocking { media.observeMediaEntriesWaitingForSync().first().map { it.uid } }

    private fun stored(uid: String) = runBlocking { media.observeMediaEntries().first().single { it.uid == uid } }

    /** Runs the main looper until check holds, then until no request came for 300 ms. */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var quietSince = System.currentTimeMillis()
        var seen = server.requestedLinks.size
        // The loop ends only when check holds and no new request has arrived for 300 ms, so a
        // check that passes mid-sync does not end the wait early. Each new request resets
        // quietSince, and after 10 s the assertion fails.
        while (!check() || System.currentTimeMillis() - quietSince < 300) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            if (server.requestedLinks.size != seen) quietSince = System.currentTimeMillis().also { seen = server.requestedLinks.size }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun syncFilesEntriesUnderTheirPublications() {
        runBlocking {
            // Its date of 9_999 is later than the visit times of a and b. The stored publication
            // keeps its own title and date instead of taking Book B's.
            publications.savePublication(Publication("book-b", "Stored B", null, null, 9_999L))
            for ((uid, visited) in listOf("a.example/1" to 700L, "b.example/2" to 500L, "c.example/3" to 1L, "d.example/4" to 1L)) {
                media.refreshMediaEntry(entry(uid, visited))
            }
            // This entry's url is on a flashcards login host. It is not sent to the server
            // (checked below) and stays waiting.
            media.refreshMediaEntry(entry("e").copy(url = "https://flashcards.publisher.example/login?x"))
        }
        val manager = manager()
        manager.restartSync()
        idleUntil { waiting() == listOf("d.example/4", "e") }

        // Created from the response (no book id: keyed by the publication id) / stored one kept the later date.
        assertEquals(
            listOf(Publication("book-b", "Stored B", null, null, 9_999L), Publication("pub-a", "Book A", "https://a.example/cover.png", "https://a.example/book", 700L)),
            runBlocking { publications.observePublications().first() },
        )
        val a = stored("a.example/1")
        val b = stored("b.example/2")
        assertEquals(listOf("pub-a", "Chapter 1"), listOf(a.publicationId, a.title))
        assertEquals(listOf("book-b", "Chapter 2"), listOf(b.publicationId, b.title))
        // 404: no longer waiting, no publication, title kept.
        val c = stored("c.example/3")
        assertTrue(c.publicationFetchedDate != null)
        assertEquals(listOf(null, "title c.example/3"), listOf(c.publicationId, c.title))
        assertTrue("e" !in server.requestedLinks)

        // A second sync sends only the entry the server failed on (500); it stays waiting.
        val before = server.requestedLinks.size
        manager.restartSync()
        idleUntil { server.requestedLinks.size > before }
        // Only d.example/4 is requested again; e is still waiting but is still not sent.
        assertEquals(listOf("d.example/4"), server.requestedLinks.drop(before))
        assertNull(stored("d.example/4").publicationFetchedDate)
        assertEquals(listOf("d.example/4", "e"), waiting())
    }
}
