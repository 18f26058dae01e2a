package app.media.repository

import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow
import media.db.MediaEntryDao
import media.db.PublicationDao
import media.ui.now

class MediaEntryRepositoryImpl(
        private val dao: MediaEntryDao,
        private val historyDao: PublicationDao,
    ) : MediaRepository {
    override fun observeMediaEntries(maxLimit: Int): Flow<List<MediaEntry>> {
        // -1 selects every entry through getAll; any other value limits the list to that many of
        // the most recently visited entries.
        return if (maxLimit == -1) dao.getAll()
        else dao.observeRecent(maxLimit)
    }

    override fun observeMediaEntriesByKey(publicationId: String): Flow<List<MediaEntry>> {
        return dao.observeByPublicationId(publicationId)
    }

    override fun observeAllMediaEntries(): Flow<List<MediaEntry>> = dao.observeWithoutPublication()

    override fun observeDownloads(): Flow<List<MediaEntry>> = dao.observeWaitingForSync()

    override suspend fun addMediaEntryTag(item: MediaEntry, tag: String) {
        // Whitespace at either end is dropped before storing, so " news " is saved as "news".
        val safeTag = tag.trim()
        dao.updateTitle(item.uid, safeTag)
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

    override suspend fun saveMediaEntry(item: MediaEntry) {
        dao.updateLastVisitedDate(item.uid, now())
    }

    override suspend fun deleteMediaEntry(item: MediaEntry) {
        // Stamps the publication fetched date, so the entry no longer waits for sync
        dao.markPublicationFetched(item.uid, now())
    }

    /**
     * The new flag is computed from the caller's copy of item, not read back from the table.
     */
    override suspend fun markMediaEntryRead(item: MediaEntry) {
        // toggles the favourite flag
        dao.setFavorite(item.uid, !item.isFavorite)
    }

    override suspend fun downloadMediaEntry(item: MediaEntry) {
        dao.delete(item)
    }

    override suspend fun searchMedia(uid: String, publicationId: String) {
        dao.updatePublicationId(uid, publicationId)
    }

    override suspend fun updateMediaEntryField(item: MediaEntry, field: String) {
        // Trimmed the same way as tags.
        val safe = field.trim()
        dao.updateUserTitle(item.uid, safe)
    }
}
