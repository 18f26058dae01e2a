/*
 * Declares access to stored media entries: non-suspending methods return Flows of entry lists, and
 * suspending ones change or remove a single entry, given as a MediaEntry or, for linking, by its
 * uid.
 */
package app.media.repository

import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow

interface MediaRepository {

    fun observeMediaEntriesWithoutPublication(): Flow<List<MediaEntry>>

    suspend fun updateMediaEntryTitle(item: MediaEntry, title: String)

    suspend fun markPublicationFetched(item: MediaEntry)

    suspend fun deleteMediaEntry(item: MediaEntry)

    fun observeMediaEntriesWaitingForSync(): Flow<List<MediaEntry>>

    /**
     * Callers that omit maxLimit pass -1; what that value selects is up to the implementation.
     */
    fun observeMediaEntries(maxLimit: Int = -1): Flow<List<MediaEntry>>

    fun observeMediaEntriesByPublicationId(publicationId: String): Flow<List<MediaEntry>>

    suspend fun toggleMediaEntryFavorite(item: MediaEntry)

    suspend fun refreshMediaEntry(item: MediaEntry)

    suspend fun markMediaEntryVisited(item: MediaEntry)

    suspend fun linkMediaEntryToPublication(uid: String, publicationId: String)

    suspend fun renameMediaEntry(item: MediaEntry, userTitle: String)
}
