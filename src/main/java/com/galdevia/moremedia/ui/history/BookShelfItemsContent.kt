package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import collections.StableList
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication

internal class BookShelfItemsContent(
    private val publications: StableList<Publication>,
    private val highlightUid: String?,
    private val uncategorizedEntries: StableList<MediaEntry>,
    private val onOpen: (MediaEntry) -> Unit,
    private val onFavorite: (MediaEntry) -> Unit,
    private val onRename: (MediaEntry) -> Unit,
    private val onRemove: (MediaEntry) -> Unit,
    private val onPublicationClick: (Publication) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item() {
        // The separator is drawn only when publications has items; it is not used otherwise here.
        if (publications.isNotEmpty()) BookShelfDivider(Modifier.animateItem())
        // Keyed on highlightUid and uncategorizedEntries, so a replaced list or uid rebuilds the
        // derived flag.
        val highlighted by remember(highlightUid, uncategorizedEntries) {
            derivedStateOf { highlightUid != null && uncategorizedEntries.any { entry -> entry.uid == highlightUid } }
        }
        // Publication is null, so the item shows only the uncategorized entries.
        BookshelfItem(
            publication = null,
            mediaEntries = uncategorizedEntries,
            onOpen = onOpen,
            onToggleFavorite = onFavorite,
            onRename = onRename,
            onDelete = onRemove,
            onPublicationClick = onPublicationClick,
            highlighted = highlighted,
            modifier = Modifier.animateItem(),
        )
    }
}
