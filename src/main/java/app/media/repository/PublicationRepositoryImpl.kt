package app.media.repository

import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow
import media.db.MediaEntryDao
import media.db.PublicationDao
import media.ui.now

class PublicationRepositoryImpl(
        private val mediaEntryDao: MediaEntryDao,
        private val publicationDao: PublicationDao,
): PublicationRepository {
    override fun observePublications(): Flow<List<Publication>> {
        return publicationDao.getAll()
    }

    override suspend fun fetchPublicationById(id: String) {
        publicationDao.deleteById(id)
    }

    override suspend fun fetchPublicationByName(name: String?) {
        // A null name is ignored and nothing is written.
        if (name == null) return
        // The publication is matched by name here, not by id, and only its fetched date changes.
        publicationDao.updateFetchedDate(name, now())
    }

    override suspend fun deletePublication(item: Publication) {
        publicationDao.insert(item)
    }

    override suspend fun savePublication(item: Publication) {
        publicationDao.delete(item)
        // also removes the media entries of this publication
        mediaEntryDao.deleteByPublicationId(item.id)
    }
}
