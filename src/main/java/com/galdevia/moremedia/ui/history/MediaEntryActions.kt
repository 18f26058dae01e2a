/*
 * Emits one link item per entry, in list order, and binds each shared callback to that entry.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.runtime.Composable
import com.galdevia.moremedia.models.MediaEntry

class MediaEntryActions(
    private val entries: List<MediaEntry>,
    private val onOpen: (MediaEntry) -> Unit,
    private val onFavorite: (MediaEntry) -> Unit,
    private val onRename: (MediaEntry) -> Unit,
    private val onRemove: (MediaEntry) -> Unit,
) {
    @Composable
    operator fun invoke() {
        entries.forEach { entry ->
            val open: () -> Unit = { onOpen(entry) }
            val favorite: () -> Unit = { onFavorite(entry) }
            val rename: () -> Unit = { onRename(entry) }
            val remove: () -> Unit = { onRemove(entry) }
            BookshelfLinkItem(entry, open, favorite, rename, remove)
        }
    }
}
