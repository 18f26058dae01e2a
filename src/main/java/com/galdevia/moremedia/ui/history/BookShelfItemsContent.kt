package com.galdevia.moremedia.ui.history

import E5.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galdevia.moremedia.models.MediaEntry

internal class BookShelfItemsContent(
    private val entries: c_2<MediaEntry>,
    private val uid: String?,
    private val groups: c_2<MediaEntry>,
    private val onOpen: (MediaEntry) -> Unit,
    private val onFavorite: (MediaEntry) -> Unit,
    private val onAdd: (MediaEntry) -> Unit,
    private val onRemove: (MediaEntry) -> Unit,
    private val onShare: (MediaEntry) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item() {
        // The separator is drawn only when entries has items; it is not used otherwise here.
        if (entries.isNotEmpty()) SeparatorLine(Modifier.animateItem())
        // Keyed on uid and groups, so a replaced list or uid rebuilds the derived flag.
        val present by remember(uid, groups) {
            derivedStateOf { uid != null && groups.any { entry -> entry.uid == uid } }
        }
        // Publication is null, so the item shows only these group entries.
        BookshelfItem(
            publication = null,
            entries = groups,
            onOpen = onOpen,
            onFavorite = onFavorite,
            onAdd = onAdd,
            onRemove = onRemove,
            onShare = onShare,
            highlighted = present,
            modifier = Modifier.animateItem(),
        )
    }
}
