package com.galdevia.moremedia.ui.history

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.FinalizerFreeViewModel
import app.media.repository.MediaRepository
import app.media.repository.PublicationRepository
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import braritor.BrariTorManager

class HistoryViewModel(
    private val mediaRepository: MediaRepository,
    private val publicationRepository: PublicationRepository,
    private val brariTorManager: BrariTorManager,
) : FinalizerFreeViewModel() {

    private val mutablePublications = MutableStateFlow<List<Publication>>(emptyList())
    val publications: StateFlow<List<Publication>> = mutablePublications.asStateFlow()

    // UI State
    private val loadingState = mutableStateOf(true)
    /**
     * This is backed by Compose state, so reads during composition recompose when the loading flag
     * changes.
     */
    val isLoading: Boolean
        get() = loadingState.value

    private val highlightedItemIdState = mutableStateOf<String?>(null)
    val highlightedItemId: String?
        get() = highlightedItemIdState.value

    // After a scanner result, the next resume is skipped and a later one highlights the item
    private var skipNextResume = false
    private var pendingHighlightItemId: String? = null

    // Expose the flows for the repositories
    val entries: StateFlow<List<MediaEntry>> =
        mediaRepository.observeMediaEntriesWithoutPublication()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(3000L),
                emptyList()
            )

    /**
     * Upstream stays active for 3 seconds after the last collector leaves, so a brief gap does not
     * restart grouping. Until the first grouping arrives the value is an empty list.
     */
    val groupedEntries: StateFlow<List<MediaEntryGroup>> =
        mediaRepository.observeMediaEntries()
            .groupEntries()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(3000L),
                emptyList()
            )

    // Navigation events
    private val mutableOpenEvents = MutableSharedFlow<HistoryEvent>(extraBufferCapacity = 1)
    /**
     * With no replay, an event emitted while nothing collects is dropped. The one-slot buffer lets
     * a single event wait for a slow collector without suspending the emitter.
     */
    val openEvents: SharedFlow<HistoryEvent> = mutableOpenEvents.asSharedFlow()

    init {
        // Start observing publications
        startObservingPublications()
    }

    private fun startObservingPublications() {
        // Loading turns false on the first emission, even an empty list, and stays true if the
        // flow never emits.
        viewModelScope.launch {
            // Start collecting publications
            publicationRepository.observePublications()
                .collect { publications ->
                    mutablePublications.emit(publications)
                    // Mark loading as complete once we have data
                    setLoading(false)
                }

        }
    }

    fun setHighlightedItemId(id: String?) {
        highlightedItemIdState.value = id
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    // Get entries for a specific publication
    fun observeEntriesForPublication(publicationId: String): Flow<List<MediaEntry>> =
        mediaRepository.observeMediaEntriesByPublicationId(publicationId)

    // Toggle an entry's favourite flag
    fun toggleFavorite(entry: MediaEntry) {
        viewModelScope.launch {
            mediaRepository.toggleMediaEntryFavorite(entry)
        }
    }

    // Rename an entry
    fun renameEntry(entry: MediaEntry, newTitle: String) {
        viewModelScope.launch {
            mediaRepository.renameMediaEntry(entry, newTitle)
        }
    }

    fun deleteEntry(mediaEntry: MediaEntry) {
        viewModelScope.launch {
            mediaRepository.deleteMediaEntry(mediaEntry)
        }
    }

    // Delete a publication with its entries
    fun deletePublication(publication: Publication) {
        viewModelScope.launch {
            publicationRepository.deletePublication(publication)
        }
    }

    // Fetch a publication by ID
    suspend fun fetchPublication(publicationId: String): Publication? {
        return publicationRepository.fetchPublicationById(publicationId)
    }

    // Events
    sealed class HistoryEvent {
        data class OpenMediaEntry(val entry: MediaEntry) : HistoryEvent()
    }

    // Opening a media entry
    fun openMediaEntry(entry: MediaEntry) {
        viewModelScope.launch {
            mediaRepository.markMediaEntryVisited(entry)
            // Then mark its publication visited
            publicationRepository.markPublicationVisited(entry.publicationId)

            // This is emitted only after both visited dates are stored. If either call throws, the
            // coroutine ends and no open event is sent.
            mutableOpenEvents.emit(HistoryEvent.OpenMediaEntry(entry))
        }
    }

    // Handlers for lifecycle events
    fun onPause() {
        Log.d(
            "HistoryViewModel",
            "handleOnPause: pendingHighlightItemId: $pendingHighlightItemId"
        )
        // Let the following resume apply the pending highlight
        if (skipNextResume) {
            skipNextResume = false
        }
    }

    fun onResume() {
        // If the flag is still set, this resume only clears it and returns, so it applies no
        // highlight, schedules no clearing and does not restart sync. onPause clears the flag, so
        // the next resume does all three.
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // Highlight the last opened item
        if (pendingHighlightItemId != null) {
            setHighlightedItemId(pendingHighlightItemId)
            pendingHighlightItemId = null
        }

        Log.d("HistoryViewModel", "handleOnResume: highlightLastOpenedItemId: $highlightedItemId")

        // Clear highlighted item after a delay
        viewModelScope.launch {
            // Each resume that reaches here starts its own timer, which clears whatever id is
            // highlighted 1500 ms later.
            delay(1500)
            setHighlightedItemId(null)
        }
        // Start synchronization
        brariTorManager.restartSync()
    }

    // Handle scanner/navigation results
    fun handleScannerResult(mediaEntry: MediaEntry, shouldRecord: Boolean = true) {
        Log.d("HistoryViewModel", "handleScannerResult: $mediaEntry")
        viewModelScope.launch {
            // Simply pass through to repository
            mediaRepository.refreshMediaEntry(mediaEntry)

            // Small delay
            delay(300)

            // Skip the next resume; a later one highlights this item
            skipNextResume = true
            // This id waits here until a resume gets past the early return in onResume and applies
            // it.
            pendingHighlightItemId = mediaEntry.uid

            // Trigger navigation
            mutableOpenEvents.emit(HistoryEvent.OpenMediaEntry(mediaEntry))
        }
    }

    /**
     * labelResId is a string resource id for the group heading.
     */
    data class MediaEntryGroup(
        val labelResId: Int,
        val items: List<MediaEntry>
    )
}
