/*
 * Collects the entry flow for the publication's id into the given state, suspending until the flow
 * ends or the caller is cancelled.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.runtime.MutableState
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow

internal suspend fun PublicationCollectEffect(
    loader: (String) -> Flow<List<MediaEntry>>,
    publication: Publication,
    entries: MutableState<List<MediaEntry>>,
) {
    loader(publication.id).collect(MediaEntriesCollector(entries))
}
