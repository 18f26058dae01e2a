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
    private val entries: StableList<Publication>,
    private val uid: String?,
    private val groups: StableList<MediaEntry>,
    private val onOpen: (MediaEntry) -> Unit,
    private val onFavorite: (MediaEntry) -> Unit,
    private val onAdd: (MediaEntry) -> Unit,
    private val onRemove: (MediaEntry) -> Unit,
    private val onShare: (Publication) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item() {
        // The separator is drawn only when entries has items; it is not used otherwise here.
        if (entries.isNotEmpty()) BookShelfDivider(Modifier.animateItem())
        // Keyed on uid and groups, so a replaced list or uid rebuilds the derived flag.
        val present by remember(uid, groups) {
            derivedStateOf { uid != null && groups.any { entry -> entry.uid == uid } }
        }
        // Publication is null, so the item shows only these group entries.
        BookshelfItem(
            publication = null,
            mediaEntries = groups,
            onOpen = onOpen,
            onToggleFavorite = onFavorite,
            onRename = onAdd,
            onDelete = onRemove,
            onPublicationClick = onShare,
            highlighted = present,
            modifier = Modifier.animateItem(),
        )
    }
}
