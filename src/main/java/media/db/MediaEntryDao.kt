/*
 * Declares the media-entry queries as Flows of lists and the writes as suspend functions. Each
 * write is keyed by an entry's uid, except deleteByPublicationId, which removes every entry of one
 * publication.
 */
package media.db

import androidx.room.Dao
import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow

/** Room DAO of the MediaEntry table; the queries are in MediaEntryDaoImpl. */
@Dao
interface MediaEntryDao {
    fun getAll(): Flow<List<MediaEntry>>

    fun observeRecent(limit: Int): Flow<List<MediaEntry>>

    fun observeByPublicationId(publicationId: String): Flow<List<MediaEntry>>

    fun observeWithoutPublication(): Flow<List<MediaEntry>>

    /**
     * Entries whose publication has not been fetched yet; markPublicationFetched takes an entry
     * out of this stream.
     */
    fun observeWaitingForSync(): Flow<List<MediaEntry>>

    suspend fun findByUid(uid: String): MediaEntry?

    suspend fun insert(entry: MediaEntry)

    suspend fun delete(entry: MediaEntry)

    suspend fun updateTitle(uid: String, title: String)

    suspend fun updateUserTitle(uid: String, userTitle: String)

    suspend fun updateLastVisitedDate(uid: String, date: Long)

    suspend fun setFavorite(uid: String, isFavorite: Boolean)

    suspend fun updatePublicationId(uid: String, publicationId: String)

    suspend fun markPublicationFetched(uid: String, date: Long)

    suspend fun deleteByPublicationId(publicationId: String)
}
