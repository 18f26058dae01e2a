package app.media.repository

import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow

/**
 * Every method except observePublications suspends.
 */
interface PublicationRepository {
    fun observePublications(): Flow<List<Publication>>

    suspend fun fetchPublicationByName(name: String?)

    suspend fun fetchPublicationById(id: String): Publication?

    suspend fun savePublication(item: Publication)

    suspend fun deletePublication(item: Publication)
}
