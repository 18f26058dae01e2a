/*
 * Shows the most recently viewed media entries, up to five, each paired with its publication, as a
 * state flow for the screen. Collection starts in init on viewModelScope and keeps running, so the
 * state moves from LoadingState to LoadedState on every emission, or to ErrorState on failure.
 */
package app.recentmedia

import androidx.lifecycle.viewModelScope
import app.base.FinalizerFreeViewModel
import app.media.repository.MediaRepository
import app.media.repository.PublicationRepository
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel for displaying recently viewed media entries with publication details.
 * Fetches publication information for each media entry to display in the Recently Viewed screen.
 */
class RecentlyViewedViewModel(
    val mediaRepository: MediaRepository,
    val publicationRepository: PublicationRepository
) : FinalizerFreeViewModel() {

    /**
     * The publication is null when the entry has no publicationId.
     */
    data class RecentlyViewedItem(
        val entry: MediaEntry,
        val publication: Publication?
    )

    private val mutableState = MutableStateFlow<RecentlyViewedState>(LoadingState)

    val state = mutableState.asStateFlow()
    private val loadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val loadRequestFlow: SharedFlow<Unit> = loadRequests.asSharedFlow()

    init {
        loadRecentlyViewed()
    }

    private fun loadRecentlyViewed() {
        viewModelScope.launch {
            try {
                // On each emitted list, publications are fetched one entry at a time in list
                // order, and only then is LoadedState replaced.
                mediaRepository.observeMediaEntries(MAX_ITEMS)
                    .map { entries ->
                        entries.map { entry ->
                            val publication = entry.publicationId?.let { id ->
                                publicationRepository.fetchPublicationById(id)
                            }
                            RecentlyViewedItem(entry, publication)
                        }
                    }
                    .catch { e ->
                        mutableState.value = ErrorState(e.message ?: "Unknown error")
                    }
                    .collect { items ->
                        mutableState.value = LoadedState(items)
                    }
            } catch (e: Exception) {
                // This catches exceptions that the catch operator does not handle, such as ones
                // thrown inside the collect block.
                mutableState.value = ErrorState(e.message ?: "Unknown error")
            }
        }
    }

    companion object {
        /**
         * This is passed to observeMediaEntries as the limit on how many entries are observed.
         */
        private const val MAX_ITEMS = 5
    }
}

sealed interface RecentlyViewedState

object LoadingState : RecentlyViewedState

data class LoadedState(val items: List<RecentlyViewedViewModel.RecentlyViewedItem>) : RecentlyViewedState

/**
 * When an exception has no message, the text "Unknown error" is used instead.
 */
data class ErrorState(val message: String) : RecentlyViewedState
