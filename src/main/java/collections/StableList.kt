/*
 * Wraps a list for Compose and delegates every read to it; equality comes from the data class
 * comparing items.
 */
package collections

import androidx.compose.runtime.Immutable

/** A read-only list Compose treats as stable; equal when the items are equal. */
@Immutable
data class StableList<T>(private val items: List<T>) : List<T> by items {
    companion object {
        fun <T> empty(): StableList<T> = StableList(emptyList())
    }
}
