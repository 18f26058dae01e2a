/*
 * Defines the callback that press-reporting code sends pointer events to, with Down carrying where
 * the pointer went down.
 */
package app.flowutil

import androidx.compose.ui.geometry.Offset

/** Receives the gestures that reportPresses reports. */
internal fun interface GestureSink {
    fun send(event: Event)

    sealed interface Event {
        class Down(val position: Offset) : Event
    }
}

/** The key of reportPresses's pointer input: one key, so the handler is never restarted. */
internal object GestureInputKey
