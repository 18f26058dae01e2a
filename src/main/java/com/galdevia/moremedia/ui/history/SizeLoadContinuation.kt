/*
 * Scrolls the list, animated, to the item whose index equals the entry count.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.lazy.LazyListState
import collections.StableList
import com.galdevia.moremedia.models.MediaEntry

internal suspend fun sizeLoadContinuation(
    listState: LazyListState,
    items: StableList<MediaEntry>,
) {
    listState.animateScrollToItem(items.size)
}
