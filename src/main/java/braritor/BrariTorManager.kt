/*
 * Watches the media entries waiting for sync, drops any whose URL contains an excluded address,
 * and resolves each remaining entry into a publication through the BFF metadata call. restartSync
 * cancels the previous collection held in syncJob and starts a new one in the background scope.
 * Each emitted list is processed entry by entry in order. For each entry, processEntry saves a new
 * or updated publication, marks the entry fetched, links the two, and may rename the entry.
 */
package braritor

import android.util.Log
import api.BffSource
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.Publication
import com.galdevia.moremedia.models.PublicationMetadataRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.repository.MediaRepository
import app.media.repository.PublicationRepository
import retrofit2.HttpException

class BrariTorManager(
    private val mediaRepository: MediaRepository,
    private val publicationRepository: PublicationRepository,
    private val bffService: BffSource,
    private val backgroundScope: CoroutineScope,
) {

    companion object {
        /**
         * Matching is a substring test, so any entry URL containing this text is skipped, whatever
         * comes before or after it.
         */
        private val EXCLUDED_URLS = setOf("flashcards.publisher.example/login")
    }

    /**
     * Replaced on every restartSync, so it holds only the collection started most recently.
     */
    private var syncJob: Job? = null

    private suspend fun processEntry(entry: MediaEntry) {
        try {
            Log.d("BrariTorManager", "Processing entry ${entry.uid}")
            val metadataResponse = bffService.fetchPublicationMetadata(
                PublicationMetadataRequestDto(link = entry.uid),
            )

            // bookId wins when present; for example, a null bookId with id "x" gives "x", and that
            // id is used for both lookup and linking.
            val publicationId = metadataResponse.metadata.bookId ?: metadataResponse.metadata.id
            val existingPublication = publicationRepository.fetchPublicationById(publicationId)

            if (existingPublication != null) {
                Log.d("BrariTorManager", "Publication already exists for entry ${entry.uid}")
                // Keeps the later of the two visit dates; for example, a stored 100 and an entry
                // 80 leave 100.
                val updatedPublication = existingPublication.copy(
                    lastVisitedDate = maxOf(existingPublication.lastVisitedDate, entry.lastVisitedDate)
                )
                publicationRepository.savePublication(updatedPublication)
                mediaRepository.markPublicationFetched(entry)
                mediaRepository.linkMediaEntryToPublication(entry.uid, publicationId)
            } else {
                // A missing title becomes an empty string, and an empty cover URL is stored as
                // null.
                val publication = Publication(
                    id = publicationId,
                    title = metadataResponse.metadata.bookTitle ?: "",
                    coverImageUrl = metadataResponse.metadata.coverImage?.takeIf { it.isNotEmpty() },
                    url = metadataResponse.metadata.url,
                    lastVisitedDate = entry.lastVisitedDate,
                )
                publicationRepository.savePublication(publication)
                mediaRepository.markPublicationFetched(entry)
                mediaRepository.linkMediaEntryToPublication(entry.uid, publication.id)
            }

            // The title is updated only when the response reports success and linkTitle is non-null and
            // non-empty.
            if (metadataResponse.success) {
                metadataResponse.metadata.linkTitle
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { linkTitle ->
                        mediaRepository.updateMediaEntryTitle(entry, linkTitle)
                    }
            }
        } catch (ex: Exception) {
            // Only a 404 marks the entry as fetched, so it is not sent again; other failures are
            // just logged and leave the entry waiting for the next sync.
            if (ex is HttpException && ex.code() == 404) {
                // The error body is read only for the log line.
                val errorBody = ex.response()?.errorBody()?.string()
                Log.w("BrariTorManager", "Publication not found for entry ${entry.uid}: $errorBody")
                mediaRepository.markPublicationFetched(entry)
            } else {
                Log.e("BrariTorManager", "Failed to fetch publication for entry ${entry.uid}", ex)
            }
        }
    }

    fun restartSync() {
        // Cancelling first stops the old collector, so two collectors never run in this scope side
        // by side.
        syncJob?.cancel()
        syncJob = backgroundScope.launch {
            // distinctUntilChanged drops an emission equal to the previous list, so an unchanged
            // list is not processed twice in a row.
            mediaRepository.observeMediaEntriesWaitingForSync()
                .distinctUntilChanged()
                // Skip entries whose URL contains one of the excluded addresses
                .map { entries ->
                    entries.filter { entry ->
                        EXCLUDED_URLS.none { blockedUrl -> entry.url.contains(blockedUrl) }
                    }
                }
                .catch { cause ->
                    Log.e("BrariTorManager", "Error observing media entries", cause)
                    // After catch emits this empty list, the flow completes, and nothing more is
                    // collected until restartSync is called again.
                    emit(emptyList())
                }
                .collect { entries ->
                    Log.d("BrariTorManager", "Processing ${entries.size} entries: ${entries.map { it.uid }}")
                    // Entries run one after another, so a slow metadata call delays every later
                    // entry in the list.
                    entries.forEach { entry ->
                        try {
                            // This outer catch keeps a failure in one entry from ending the loop
                            // or the collection.
                            processEntry(entry)
                        } catch (e: Exception) {
                            Log.e("BrariTorManager", "Error processing entry ${entry.uid}", e)
                        }
                    }
                }
        }
    }

}
