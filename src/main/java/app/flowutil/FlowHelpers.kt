package app.flowutil

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Waits for a pointer event that passes the event check and whose changes all pass
 * the change check, and returns that event's first change.
 */
private suspend fun AwaitPointerEventScope.awaitFirstReady(): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent()
        // Events failing either check are skipped and the loop waits for the next one.
        if (event.buttons.isPrimaryPressed &&
            event.changes.all { change ->
                change.changedToDown()
            }
        ) {
            // Only the first change is passed on; other pointers in the same event are ignored.
            return event.changes[0]
        }
    }
}

/**
 * Reports the position of each press gesture on this element to [sink].
 */
internal fun Modifier.reportPresses(sink: GestureSink) =
    pointerInput(GestureInputKey) {
        detectPresses { offset ->
            sink.send(GestureSink.Event.Down(offset))
        }
    }


/**
 * Handles gestures one at a time: consumes the first matching change, passes its position
 * to [consumer], then waits for the pointer to go up or the gesture to be cancelled.
 */
internal suspend fun PointerInputScope.detectPresses(consumer: (Offset) -> Unit) =
    awaitEachGesture {
        // awaitEachGesture starts the next round only after all pointers are up, so each gesture
        // reports one position.
        val next = awaitFirstReady()
        // Consuming the down marks it as handled for other pointer input handlers.
        next.consume()

        consumer(next.position)

        // Consume the release too, if the gesture was not cancelled
        waitForUpOrCancellation()?.consume()
    }
