package app.media.repository

import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow
import media.db.MediaEntryDao
import media.db.PublicationDao
import media.ui.now

class PublicationRepositoryImpl(
        private val dao: MediaEntryDao,
        private val publicationDao: PublicationDao,
): PublicationRepository {
    override fun observePublications(): Flow<List<Publication>> {
        return publicationDao.getAll()
    }

    override suspend fun fetchPublicationById(id: String): Publication? {
        return publicationDao.findById(id)
    }

    override suspend fun markPublicationVisited(id: String?) {
        // A null id is ignored and nothing is written.
        if (id == null) return
        // Only the publication's last visited date changes.
        publicationDao.updateLastVisitedDate(id, now())
    }

    override suspend fun savePublication(item: Publication) {
        publicationDao.insert(item)
    }

    override suspend fun deletePublication(item: Publication) {
        publicationDao.delete(item)
        // also removes the media entries of this publication
        dao.deleteByPublicationId(item.id)
    }
}
