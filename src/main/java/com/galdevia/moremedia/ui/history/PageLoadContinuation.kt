package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun pageLoadContinuation(
    pager: LazyListState,
    index: Int,
) {
    // The index goes to the pager as given, with no bounds check here.
    pager.animateScrollToItem(index)
}
