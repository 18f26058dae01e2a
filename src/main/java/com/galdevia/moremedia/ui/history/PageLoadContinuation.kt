package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun pageLoadContinuation(
    listState: LazyListState,
    index: Int,
) {
    // The index goes to the listState as given, with no bounds check here.
    listState.animateScrollToItem(index)
}
