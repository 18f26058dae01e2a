/*
 * Checks that the tracker logs an open event with its url and media type, and logs nothing once
 * analytics is switched off in the settings store.
 */
package analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.media.repository.SharedPreferencesSettingsStore
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.fixture
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import events.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseAnalyticsTrackerTest {
    @Test
    fun opensAreLoggedOnlyWhileFeaturesAreNotDisabled() {
        val store = SharedPreferencesSettingsStore(ApplicationProvider.getApplicationContext())
        // Starts from an empty event log so that only the sends below are counted.
        val analytics = Firebase.analytics.apply { loggedEvents.clear() }
        val tracker: AnalyticsTracker = FirebaseAnalyticsTracker(analytics, store)
        val entry = MediaEntry.fixture()

        tracker.send(Event.OpenEvent(entry))
        store.setAnalyticsEnabled(false)
        tracker.send(Event.OpenEvent(entry))

        // Only one name: the second send, made after setAnalyticsEnabled(false), adds nothing.
        assertEquals(listOf("open_media"), analytics.loggedEvents.map { it.first })
        assertEquals(entry.url, analytics.loggedEvents[0].second!!.getString("url"))
        // media_type carries the fixture's media type as text.
        assertEquals("Youtube", analytics.loggedEvents[0].second!!.getString("media_type"))
    }
}
