/*
 * Declares the single entry point through which screens hand events to analytics.
 */
package analytics

import events.Event

/** Receives the events the screens report (also known as the event handler and the tracker). */
interface AnalyticsTracker {
    fun send(event: Event)
}
