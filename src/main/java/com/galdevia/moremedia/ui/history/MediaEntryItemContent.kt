package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication

class MediaEntryItemContent(
    private val entries: List<MediaEntry>,
    private val clickAction: Function1<MediaEntry, Unit>,
    private val actionTwo: (MediaEntry) -> Unit,
    private val actionThree: (MediaEntry) -> Unit,
    private val actionFour: (MediaEntry) -> Unit,
    private val extraContent: suspend (String) -> Publication?,
) {
    @Composable
    fun LazyItemScope.ItemContent(index: Int) {
        // An index outside entries throws IndexOutOfBoundsException here.
        val entry: MediaEntry = entries[index]
        // Each wrapper is rebuilt only when its callback or the entry changes.
        val onClick = remember(clickAction, entry) { EntryActionOneFunction(clickAction, entry) }
        val onActionTwo = remember(actionTwo, entry) { EntryActionTwoFunction(actionTwo, entry) }
        val onActionThree = remember(actionThree, entry) { EntryActionThreeFunction(actionThree, entry) }
        val onActionFour = remember(actionFour, entry) { EntryActionFourFunction(actionFour, entry) }
        ListHistoryItem(entry,
            onClick,
            onActionTwo,
            onActionThree,
            onActionFour,
            extraContent,
            Modifier.fillMaxWidth().animateItem())
    }
}
