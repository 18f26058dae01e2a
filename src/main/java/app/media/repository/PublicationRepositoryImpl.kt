package app.media.repository

import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow
import media.db.MediaEntryDao
import media.db.PublicationDao
import media.ui.now

class PublicationRepositoryImpl(
        private val dao: MediaEntryDao,
        private val historyDao: PublicationDao,
): PublicationRepository {
    override fun observePublications(): Flow<List<Publication>> {
        return historyDao.getAll()
    }

    override suspend fun fetchPublicationById(id: String): Publication? {
        return historyDao.findById(id)
    }

    override suspend fun fetchPublicationByName(name: String?) {
        // A null name is ignored and nothing is written.
        if (name == null) return
        // The name is the publication's id; only its last visited date changes.
        historyDao.updateLastVisitedDate(name, now())
    }

    override suspend fun deletePublication(item: Publication) {
        historyDao.insert(item)
    }

    override suspend fun savePublication(item: Publication) {
        historyDao.delete(item)
        // also removes the media entries of this publication
        dao.deleteByPublicationId(item.id)
    }
}
