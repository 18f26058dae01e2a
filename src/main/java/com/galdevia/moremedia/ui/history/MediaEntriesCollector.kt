/*
 * Bridges a flow of entry lists into Compose state: each emitted list becomes the MutableState's
 * value, so composables that read it recompose.
 */
package com.galdevia.moremedia.ui.history

import androidx.compose.runtime.MutableState
import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.FlowCollector

internal class MediaEntriesCollector(
    private val entries: MutableState<List<MediaEntry>>,
) : FlowCollector<List<MediaEntry>> {
    override suspend fun emit(list: List<MediaEntry>) {
        // Replaces the whole list each time; an empty emission clears the shown entries.
        entries.value = list
    }
}
