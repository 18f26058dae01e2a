/*
 * Declares storage of publications: one observed list plus suspending lookup, save, delete and
 * visit marking.
 */
package app.media.repository

import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow

/**
 * Every method except observePublications suspends.
 */
interface PublicationRepository {
    fun observePublications(): Flow<List<Publication>>

    suspend fun markPublicationVisited(id: String?)

    /**
     * The result is nullable, so callers must handle an absent publication.
     */
    suspend fun fetchPublicationById(id: String): Publication?

    suspend fun deletePublication(item: Publication)

    suspend fun savePublication(item: Publication)
}
