package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galdevia.moremedia.ui.history.HistoryViewModel.MediaEntryGroup

class StickyHeaderContent(
    private val group: MediaEntryGroup,
) {
    @Composable
    fun LazyItemScope.Header() {
        // The title is resolved from labelResId on each composition, so it follows the current
        // configuration.
        ListSectionItem(stringResource(group.labelResId), modifier = Modifier.fillMaxWidth().animateItem())
    }
}
