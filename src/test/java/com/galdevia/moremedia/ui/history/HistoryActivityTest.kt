/*
 * Exercises the history screen as HistoryActivity hosts it, using the app's real repositories,
 * Room database and Koin graph. A local BackendServer receives the sync requests; it is given a
 * fresh temp file as its data. Each test seeds entries and publications through put, launches the
 * activity, acts on Compose nodes found by text and semantics, and then pumps the main looper and
 * Compose with eventually until the database or the screen shows the expected state. Dialogs are
 * read through ShadowDialog and started activities through the activity's shadow. close tears down
 * the scenario, the app, the server and the temp file, in that order.
 */
package com.galdevia.moremedia.ui.history

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.media.repository.closeApp
import app.media.repository.entry
import app.media.repository.repositories
import backendserver.BackendServer
import com.galdevia.moremedia.App
import com.galdevia.moremedia.R
import com.galdevia.moremedia.content.VideoContentActivity
import com.galdevia.moremedia.content.WebContentActivity
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.MediaType
import com.galdevia.moremedia.models.Publication
import com.galdevia.moremedia.ui.scanner.ScannerActivity
import com.google.android.material.textfield.TextInputLayout
import androidx.test.core.app.ApplicationProvider
import config.AppConfig
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The history as HistoryActivity hosts it, over the app's real database and Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for every shelf and group to be composed
class HistoryActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val data = File.createTempFile("publications", ".tsv")
    /**
     * The server is built with port 0. The port it actually listens on is read from server.port()
     * when the base URL is set.
     */
    private val server = BackendServer(0, AppConfig.apiKey(), data.toPath())
    private val media = repositories().first
    private val publications = repositories().second
    private lateinit var scenario: ActivityScenario<HistoryActivity>

    @Before
    fun backend() {
        // the sync the history restarts on resume goes to the replacement backend
        AppConfig.settings["bffBaseUrl"] = "http://127.0.0.1:${server.port()}/"
    }

    @After
    fun close() {
        // scenario is lateinit, so every test must call launch before it ends; otherwise this line
        // throws and the later cleanup steps do not run.
        scenario.close()
        closeApp()
        server.stop()
        data.delete()
    }

    /**
     * Stamps a publication fetch date of 1 on the entry before it is stored; every seeded entry
     * goes through this.
     */
    private fun synced(e: MediaEntry) = e.copy(publicationFetchedDate = 1L)

    /**
     * The publication is saved before its entries, so it is already stored when the entries that
     * name it are written.
     */
    private fun put(vararg entries: MediaEntry, publication: Publication? = null) = runBlocking {
        publication?.let { publications.savePublication(it) }
        entries.forEach { media.refreshMediaEntry(it) }
    }

    /**
     * Takes the first emission of all entries and picks the one with this uid. It returns null
     * once that entry is deleted.
     */
    private fun stored(uid: String) = runBlocking { media.observeMediaEntries().first().firstOrNull { it.uid == uid } }

    private fun launch() {
        scenario = ActivityScenario.launch(HistoryActivity::class.java)
    }

    /**
     * onActivity runs its block on the main thread before it returns, so the captured reference is
     * set when it is read.
     */
    private fun activity(): HistoryActivity {
        var activity: HistoryActivity? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    /** The fragment's view model (Koin keeps it under the default key). */
    private fun viewModel(): HistoryViewModel =
        ViewModelProvider(activity().supportFragmentManager.findFragmentById(R.id.history_fragment)!!.viewModelStore,
            object : ViewModelProvider.Factory {})[HistoryViewModel::class.java]

    /** Runs the main looper until check holds (Room and the view model work off it). */
    private fun eventually(check: () -> Boolean) {
        // Each pass drains the main looper, lets Compose settle and sleeps 10 ms so Room's
        // background work can deliver. After 10 seconds of real time the assertion fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(10)
        }
    }

    /**
     * onAllNodes is used so that zero or several matches return a count instead of throwing, as
     * onNodeWithText would.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Gives the top edge of the first match in root coordinates. Tests compare these values to
     * check vertical order, which is why the configured screen is tall enough for every row to be
     * composed.
     */
    private fun top(text: String) = compose.onAllNodes(hasText(text))[0].fetchSemanticsNode().boundsInRoot.top

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun dialogTitle() = dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Reads the text field of the rename dialog, which holds the prefilled or typed title.
     */
    private fun inputTitle() = dialog().findViewById<TextView>(R.id.txtTitle)!!.text.toString()

    /**
     * Idling after the click lets the dialog's listener and its dismissal run before the caller
     * checks their effects.
     */
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun longClick(text: String) {
        // The long press goes through the semantics action and opens the row's menu, where Rename
        // and Delete are found by text.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnLongClick)
    }

    private fun rename(text: String, to: String) {
        // Ends with the dialog confirmed. Callers check the stored title with eventually, because
        // the write is asynchronous.
        longClick(text)
        compose.onNodeWithText("Rename").performClick()
        assertEquals("Rename link", inputTitle())
        dialog().findViewById<TextInputLayout>(R.id.fieldInput)!!.editText!!.setText(to)
        press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun loadingEmptyThenShelvesAndGroupedList() {
        launch()
        // With an empty database, once loading ends, the empty message and the Scan button are
        // both drawn.
        eventually { shown("Your history is empty. Scan a printed link to start.") }
        compose.onNodeWithText("Scan").assertExists()
        // While loading, nothing is drawn: no empty view, no FAB.
        viewModel().setLoading(true)
        compose.onNodeWithText("Scan").assertDoesNotExist()
        compose.onNodeWithText("Your history is empty. Scan a printed link to start.").assertDoesNotExist()
        viewModel().setLoading(false)

        // Timestamps: p1, p2 and u1 are now, and u2 is 86,400,000 ms (one day) earlier. u3 keeps
        // entry's default date, which the grouping below places under Older.
        val now = System.currentTimeMillis()
        put(
            synced(entry("p1", now, "p")), synced(entry("p2", now, "p")),
            synced(entry("u1", now)).copy(isFavorite = true), synced(entry("u2", now - 86_400_000L)), synced(entry("u3")),
            publication = Publication("p", "Book One", null, null, 5L),
        )
        // Bookshelves: the publication with its entries, then the uncategorised entries.
        eventually { shown("title u3") && shown("title p2") }
        compose.onNodeWithText("Your history is empty. Scan a printed link to start.").assertDoesNotExist()
        // The vertical order shows the shelf layout: the publication title, then its entries, then
        // the Uncategorised heading.
        assertTrue(top("Book One") < top("title p1") && top("title p2") < top("Uncategorised"))
        // The uncategorised entries come after their heading, and all three are composed.
        assertTrue(top("Uncategorised") < top("title u1") && listOf("u1", "u2", "u3").all { shown("title $it") })

        // The second tab: favourites, today, yesterday, older.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("History")) and !hasText("Scan")).performClick()
        eventually { shown("Older") }
        // The Uncategorised heading belongs only to the bookshelf tab, so its absence shows the
        // tab switched.
        compose.onNodeWithText("Uncategorised").assertDoesNotExist()
        val order = listOf("Favourites", "title u1", "Today", "title p1", "Yesterday", "title u2", "Older", "title u3")
        // Sorting by top edge must leave the list unchanged, so each heading sits above its
        // entries and the groups appear in this order. u1 is both a favourite and today's, and it
        // is listed under Favourites.
        assertEquals(order, order.sortedBy { top(it) })
        // A row's menu: rename opens the rename dialog.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("title u3")))[1].performClick()
        compose.onNodeWithText("Rename").performClick()
        assertEquals("Rename link", inputTitle())
    }

    @Test
    fun entryAndPublicationActions() {
        // v is a video in publication p, so opening it starts the video screen and also touches
        // the publication's last-visited date.
        val video = synced(entry("v", 5L, "p")).copy(mediaType = MediaType.Video)
        put(video, synced(entry("w")), publication = Publication("p", "Book One", null, null, 5L))
        // Events are cleared before the launch, so only this test's open is logged.
        val analytics = ApplicationProvider.getApplicationContext<App>().firebaseAnalytics.apply { loggedEvents.clear() }
        // Taken before the launch, so any last-visited date set by the open is at or after it.
        val start = System.currentTimeMillis()
        launch()
        eventually { shown("title v") && shown("title w") }

        // Open: tracked, last-visited dates move, the video screen starts.
        compose.onNodeWithText("title v").performSemanticsAction(SemanticsActions.OnClick)
        // The start happens asynchronously. peek waits without taking it; the next line then
        // removes it from the queue.
        eventually { shadowOf(activity()).peekNextStartedActivity() != null }
        val opened = shadowOf(activity()).nextStartedActivity
        assertEquals(VideoContentActivity::class.java.name, opened.component!!.className)
        assertEquals("v", opened.getParcelableExtra<MediaEntry>("media_entry")!!.uid)
        // Exactly one event is logged: open_media, with the entry's URL as its url parameter.
        assertEquals(listOf("open_media" to "https://v"), analytics.loggedEvents.map { it.first to it.second!!.getString("url") })
        assertTrue(stored("v")!!.lastVisitedDate >= start)
        // Opening an entry also sets the last-visited date of the publication it belongs to.
        assertTrue(runBlocking { publications.fetchPublicationById("p") }!!.lastVisitedDate >= start)
        // The shelf shows the publication's new date as today's.
        eventually { shown("Last visited:\nToday") }

        // Favourite toggle (the heart inside the link).
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("title w"))).performClick()
        // The toggle is written through the repository; eventually waits for the database write to
        // land.
        eventually { stored("w")!!.isFavorite }

        // Rename stores the trimmed title; a blank one leaves an empty user title, so the title shows again.
        rename("title w", "  My page ")
        eventually { shown("My page") }
        // The stored user title is the trimmed text.
        assertEquals("My page", stored("w")!!.userTitle)
        rename("My page", "   ")
        eventually { shown("title w") }
        assertEquals("", stored("w")!!.userTitle)

        // Delete asks first: cancel keeps the entry, confirm removes it.
        longClick("title w")
        compose.onNodeWithText("Delete").performClick()
        assertEquals("Delete this link from the history?", dialogTitle())
        // Cancel is pressed and the looper idled, so the entry can be checked right away and is
        // still stored.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(stored("w") != null)
        longClick("title w")
        compose.onNodeWithText("Delete").performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        // Only after confirming does the entry leave both the database and the list.
        eventually { stored("w") == null && !shown("title w") }

        // Delete a publication (its shelf menu): confirm removes it with its entries.
        val shelfMenu = hasClickAction() and hasAnyAncestor(hasScrollAction()) and
            !hasAnyAncestor(hasClickAction()) and !hasText("", substring = true)
        compose.onNode(shelfMenu).performClick()
        compose.onNodeWithText("Delete").performClick()
        val app = activity()
        assertEquals(app.getString(R.string.delete_publication_title), dialogTitle())
        // The title and the confirm button's label both come from resources, compared in the
        // activity's locale.
        assertEquals(app.getString(R.string.delete_publication_confirm), dialog().getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        // Deleting the publication also deletes v, its entry. w was deleted above, so the history
        // ends up empty.
        eventually { runBlocking { publications.fetchPublicationById("p") } == null && stored("v") == null }
        eventually { shown("Your history is empty. Scan a printed link to start.") }
    }

    @Test
    fun scanButtonStartsTheScannerWhoseResultIsStoredOpenedAndHighlighted() {
        launch()
        eventually { shown("Scan") }
        compose.onNodeWithText("Scan").performSemanticsAction(SemanticsActions.OnClick)
        // The scanner is started for a result, and the shadow records that start in both its
        // for-result list and its plain started list.
        val request = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, request.intent.component!!.className)
        // the same start stands in the list of started activities too: take it, so that the wait below waits for the next
        assertEquals(request.intent, shadowOf(activity()).nextStartedActivity)

        val scanned = entry("s")
        // The result carries the entry under the key mediaEntry, the same key under which
        // ScannerActivityTest reads the scanner's own result.
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("mediaEntry", scanned))
        // The history stores the scanned entry first.
        eventually { stored("s") != null }
        // Advancing the looper clock by 300 ms lets main-thread work delayed up to that long run
        // before the test looks for the opened screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        eventually { shadowOf(activity()).peekNextStartedActivity() != null }
        val opened = shadowOf(activity()).nextStartedActivity
        // The scanned entry opens in the web content screen, unlike the video in the test above.
        assertEquals(WebContentActivity::class.java.name, opened.component!!.className)
        assertEquals("s", opened.getParcelableExtra<MediaEntry>("media_entry")!!.uid)
        eventually { shown("title s") }

        // Back from the opened screen, the scanned entry is highlighted.
        assertNull(viewModel().highlightedItemId)
        // Stepping back through STARTED to RESUMED acts as a return to the history, and that
        // resume is what sets the highlight to the scanned entry.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        assertEquals("s", viewModel().highlightedItemId)
    }
}
