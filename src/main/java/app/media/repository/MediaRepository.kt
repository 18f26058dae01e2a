package app.media.repository

import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow

interface MediaRepository {

    fun observeAllMediaEntries(): Flow<List<MediaEntry>>

    suspend fun addMediaEntryTag(item: MediaEntry, tag: String)

    suspend fun deleteMediaEntry(item: MediaEntry)

    suspend fun downloadMediaEntry(item: MediaEntry)

    fun observeDownloads(): Flow<List<MediaEntry>>

    fun observeMediaEntries(maxLimit: Int = -1): Flow<List<MediaEntry>>

    fun observeMediaEntriesByKey(publicationId: String): Flow<List<MediaEntry>>

    suspend fun markMediaEntryRead(item: MediaEntry)

    suspend fun refreshMediaEntry(item: MediaEntry)

    suspend fun saveMediaEntry(item: MediaEntry)

    suspend fun searchMedia(uid: String, publicationId: String)

    suspend fun updateMediaEntryField(item: MediaEntry, field: String)
}
