/*
 * Checks RecentlyViewedViewModel from the app's Koin graph. The view model starts in LoadingState.
 * It then settles either on LoadedState, with the five most recently visited entries and each
 * entry's publication, or on ErrorState when a stored row cannot be read. settledState polls the
 * main looper until the state leaves LoadingState or five seconds pass, and returns whatever state
 * holds at that point.
 */
package app.recentmedia

import android.os.Looper
import app.media.repository.closeApp
import com.galdevia.moremedia.appGet
import com.galdevia.moremedia.db.AppDatabase
import app.media.repository.entry
import app.media.repository.repositories
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentlyViewedViewModelTest {
    @After
    fun close() = closeApp()

    private fun settledState(): RecentlyViewedState {
        val viewModel = appGet<RecentlyViewedViewModel>()
        // This is checked before any looper idling, so the initial state is seen before loading
        // can finish.
        assertEquals(LoadingState, viewModel.state.value)
        val end = System.currentTimeMillis() + 5000
        while (viewModel.state.value == LoadingState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel.state.value
    }

    @Test
    fun loadsFiveMostRecentEntriesWithTheirPublication() {
        val book = Publication("p", "Book", null, null, 1L)
        runBlocking {
            val (media, publications) = repositories()
            publications.savePublication(book)
            // The visit times run from 10 to 60, and only e5 is linked to publication p.
            for (i in 1..6) media.refreshMediaEntry(entry("e$i", visited = i * 10L, publicationId = "p".takeIf { i == 5 }))
        }
        val items = (settledState() as LoadedState).items
        assertEquals(listOf("e6", "e5", "e4", "e3", "e2"), items.map { it.entry.uid })
        // The publication is looked up per entry; entries without one get null.
        assertEquals(listOf(null, book, null, null, null), items.map { it.publication })
    }

    @Test
    fun unreadableStoredEntryGivesErrorState() {
        // The raw SQL stores a mediaType text that no MediaType constant matches, filling all ten
        // columns of the MediaEntry table.
        appGet<AppDatabase>().openHelper.writableDatabase.execSQL(
            "INSERT INTO MediaEntry VALUES ('x', 'Audio', 1, 't', 'u', NULL, 0, 1, NULL, NULL)"
        )
        val state = settledState()
        // The error state carries the message of the failed enum lookup.
        assertEquals(ErrorState("No enum constant com.galdevia.moremedia.models.MediaType.Audio"), state)
    }
}
