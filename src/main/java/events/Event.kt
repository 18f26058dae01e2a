/*
 * OpenEvent is the only subclass; it wraps one MediaEntry, with equality by entry.
 */
package events

import com.galdevia.moremedia.models.MediaEntry

/** What the screens report to the analytics tracker. */
sealed class Event {
    data class OpenEvent(val entry: MediaEntry) : Event()
}
