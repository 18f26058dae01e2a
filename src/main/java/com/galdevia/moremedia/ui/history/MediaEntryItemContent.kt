/*
 * Renders one history row inside a lazy list. It reads the entry at the given index and wraps each
 * of the four entry callbacks, together with that entry, in an action object. It then hands these,
 * along with the publication lookup, to ListHistoryItem.
 */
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
    private val onToggleFavorite: (MediaEntry) -> Unit,
    private val onRename: (MediaEntry) -> Unit,
    private val onDelete: (MediaEntry) -> Unit,
    private val onOpen: (MediaEntry) -> Unit,
    private val getPublication: suspend (String) -> Publication?,
) {
    /**
     * Needs the LazyItemScope receiver for animateItem, so it can only run inside a lazy list's
     * item content; an index beyond entries throws.
     */
    @Composable
    fun LazyItemScope.ItemContent(index: Int) {
        val entry: MediaEntry = entries[index]
        // Each wrapper is rebuilt only when its callback or the entry changes.
        val toggleFavorite = remember(onToggleFavorite, entry) { EntryToggleFavoriteAction(onToggleFavorite, entry) }
        val rename = remember(onRename, entry) { EntryRenameAction(onRename, entry) }
        val delete = remember(onDelete, entry) { EntryDeleteAction(onDelete, entry) }
        val open = remember(onOpen, entry) { EntryOpenAction(onOpen, entry) }
        // getPublication is passed through as is, not wrapped per entry like the other callbacks.
        ListHistoryItem(entry,
            toggleFavorite,
            rename,
            delete,
            open,
            getPublication,
            Modifier.fillMaxWidth().animateItem())
    }
}
