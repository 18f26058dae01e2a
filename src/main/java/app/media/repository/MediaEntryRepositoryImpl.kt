package app.media.repository

import com.galdevia.moremedia.models.MediaEntry
import kotlinx.coroutines.flow.Flow
import media.db.MediaEntryDao
import media.db.PublicationDao
import media.ui.now

class MediaEntryRepositoryImpl(
        private val mediaEntryDao: MediaEntryDao,
        private val publicationDao: PublicationDao,
    ) : MediaRepository {
    override fun observeMediaEntries(status: Int): Flow<List<MediaEntry>> {
        // -1 selects every entry through getAll; any other status is passed on as a category
        // filter.
        return if (status == -1) mediaEntryDao.getAll()
        else mediaEntryDao.observeByCategory(status)
    }

    override fun observeMediaEntriesByKey(publicationId: String): Flow<List<MediaEntry>> {
        return mediaEntryDao.observeByPublicationId(publicationId)
    }

    override fun observeAllMediaEntries(): Flow<List<MediaEntry>> = mediaEntryDao.observeAll()

    override fun observeDownloads(): Flow<List<MediaEntry>> = mediaEntryDao.observeDownloads()

    override suspend fun addMediaEntryTag(item: MediaEntry, tag: String) {
        // Whitespace at either end is dropped before storing, so " news " is saved as "news".
        val safeTag = tag.trim()
        mediaEntryDao.addTag(item.uid, safeTag)
    }

    override suspend fun refreshMediaEntry(item: MediaEntry) {
        // Only the uid decides between inserting and updating; when a row exists, every other
        // field of item is ignored.
        val existing = mediaEntryDao.findByUid(item.uid)

        // Insert new
        if (existing == null) {
            mediaEntryDao.insert(item)
            return
        }

        // Otherwise only update the fetched date.
        mediaEntryDao.updateFetchedDate(existing.uid, now())
    }

    override suspend fun saveMediaEntry(item: MediaEntry) {
        mediaEntryDao.updateFetchedDate(item.uid, removalDate = now())
    }

    override suspend fun deleteMediaEntry(item: MediaEntry) {
        // Delete the media item
        mediaEntryDao.markDeleted(item.uid, now())
    }

    /**
     * The new flag is computed from the caller's copy of item, not read back from the table.
     */
    override suspend fun markMediaEntryRead(item: MediaEntry) {
        // toggles the favourite flag
        mediaEntryDao.setFavorite(item.uid, !item.isFavorite)
    }

    override suspend fun downloadMediaEntry(item: MediaEntry) {
        mediaEntryDao.update(item)
    }

    override suspend fun searchMedia(query: String, type: String) {
        mediaEntryDao.searchMedia(query, type)
    }

    override suspend fun updateMediaEntryField(item: MediaEntry, field: String) {
        // Trimmed the same way as tags.
        val safe = field.trim()
        mediaEntryDao.updateField(item.uid, safe)
    }
}
