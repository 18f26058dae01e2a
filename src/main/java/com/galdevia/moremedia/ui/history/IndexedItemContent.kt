/*
 * Draws one publication row of a lazy list by index, with its media entries loaded through a flow
 * tied to the lifecycle owner. Entries live in state remembered per publication id. A disposable
 * effect keyed on the owner and the id collects into that state and cancels collection on
 * disposal. A derived flag marks the row when the highlighted uid is among its entries.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow

class IndexedItemContent(
    private val publications: List<Publication>,
    private val highlightUid: String?,
    private val owner: LifecycleOwner,
    private val loader: (String) -> Flow<List<MediaEntry>>,
    private val onOpen: (MediaEntry) -> Unit,
    private val onFavorite: (MediaEntry) -> Unit,
    private val onRename: (MediaEntry) -> Unit,
    private val onRemove: (MediaEntry) -> Unit,
    private val onPublicationClick: (Publication) -> Unit,
    private val publicationCount: State<Int>,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must be within publications, or this throws.
        val publication = publications[index]

        // Starts empty for each new publication id, so the row has no entries until the flow
        // emits.
        val entries = remember(publication.id) { mutableStateOf<List<MediaEntry>>(emptyList()) }
        // entries.value is a key, so the derived state is rebuilt whenever the list or highlightUid
        // changes.
        val highlighted = remember(highlightUid, entries.value) { derivedStateOf(MediaEntryPresentCheck(highlightUid, entries)) }

        // A new owner or id disposes the running collection before a new one starts for the
        // current publication.
        DisposableEffect(owner, publication.id, PublicationEffect(owner, loader, publication, entries))

        BookshelfItem(
            publication = publication,
            mediaEntries = entries.value,
            onOpen = onOpen,
            onToggleFavorite = onFavorite,
            onRename = onRename,
            onDelete = onRemove,
            onPublicationClick = onPublicationClick,
            highlighted = highlighted.value,
            modifier = Modifier.animateItem(),
        )
        // The last separator is after index publicationCount.value - 2; for example, 5 draws
        // separators after indices 0 to 3.
        if (index < publicationCount.value - 1) BookShelfDivider(Modifier.animateItem())
    }
}
