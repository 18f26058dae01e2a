/*
 * Forwards events to Firebase Analytics, rereading the user's analytics setting on every send so a
 * change applies from the next event.
 */
package analytics

import android.os.Bundle
import app.media.repository.SettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import events.Event

/** Reports events to Firebase Analytics while the user has not disabled features (the first option). */
class FirebaseAnalyticsTracker(
    private val analytics: FirebaseAnalytics,
    private val settingsStore: SettingsStore,
) : AnalyticsTracker {
    override fun send(event: Event) {
        // Events sent while disabled are dropped, not queued.
        if (!settingsStore.isAnalyticsEnabled) return
        when (event) {
            is Event.OpenEvent -> analytics.logEvent("open_media", Bundle().apply {
                // The enum constant's name is reported, so renaming a MediaType constant changes
                // the logged value.
                putString("media_type", event.entry.mediaType.name)
                putString("url", event.entry.url)
            })
        }
    }
}
