package app.media.repository

import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow
import media.db.MediaEntryDao
import media.db.PublicationDao
import media.ui.now

class MediaEntryRepositoryImpl(
        private val dao: MediaEntryDao,
        private val publicationDao: PublicationDao,
    ) : MediaRepository {
    override fun observeMediaEntries(maxLimit: Int): Flow<List<MediaEntry>> {
        // -1 selects every entry through getAll; any other value limits the list to that many of
        // the most recently visited entries.
        return if (maxLimit == -1) dao.getAll()
        else dao.observeRecent(maxLimit)
    }

    override fun observeMediaEntriesByPublicationId(publicationId: String): Flow<List<MediaEntry>> {
        return dao.observeByPublicationId(publicationId)
    }

    override fun observeMediaEntriesWithoutPublication(): Flow<List<MediaEntry>> = dao.observeWithoutPublication()

    override fun observeMediaEntriesWaitingForSync(): Flow<List<MediaEntry>> = dao.observeWaitingForSync()

    override suspend fun updateMediaEntryTitle(item: MediaEntry, title: String) {
        // Whitespace at either end is dropped before storing, so " news " is saved as "news".
        val safeTitle = title.trim()
        dao.updateTitle(item.uid, safeTitle)
    }

    override suspend fun refreshMediaEntry(item: MediaEntry) {
        // Only the uid decides between inserting and updating; when a row exists, every other
        // field of item is ignored.
        val existing = dao.findByUid(item.uid)

        // Insert new
        if (existing == null) {
            dao.insert(item)
            return
        }

        // Otherwise only update the last visited date.
        dao.updateLastVisitedDate(existing.uid, now())
    }

    override suspend fun markMediaEntryVisited(item: MediaEntry) {
        dao.updateLastVisitedDate(item.uid, now())
    }

    override suspend fun markPublicationFetched(item: MediaEntry) {
        // Stamps the publication fetched date, so the entry no longer waits for sync
        dao.markPublicationFetched(item.uid, now())
    }

    /**
     * The new flag is computed from the caller's copy of item, not read back from the table.
     */
    override suspend fun toggleMediaEntryFavorite(item: MediaEntry) {
        // toggles the favourite flag
        dao.setFavorite(item.uid, !item.isFavorite)
    }

    override suspend fun deleteMediaEntry(item: MediaEntry) {
        dao.delete(item)
    }

    override suspend fun linkMediaEntryToPublication(uid: String, publicationId: String) {
        dao.updatePublicationId(uid, publicationId)
    }

    override suspend fun renameMediaEntry(item: MediaEntry, userTitle: String) {
        // Trimmed the same way as titles.
        val safeUserTitle = userTitle.trim()
        dao.updateUserTitle(item.uid, safeUserTitle)
    }
}
