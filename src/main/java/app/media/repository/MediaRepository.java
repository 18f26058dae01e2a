package app.media.repository;

import com.galdevia.moremedia.models.MediaEntry;

import L5.d_2;

public interface MediaRepository {

    abstract class MediaRepositoryDefaults {
        // Applies the default limit of -1 when bit 0 of the mask is set.
        public static k6.d_2 observeMediaEntriesDefault(MediaRepository mediaRepository, int maxLimit, int defaultMask, Object superCallMarker) {
            // A non-null marker signals a super call, which cannot go through this
            // default-argument path.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeMediaEntries");
            }
            if ((defaultMask & 1) != 0) {
                maxLimit = -1;
            }
            // When bit 0 of the mask is clear, the caller's maxLimit passes through unchanged.
            return mediaRepository.observeMediaEntries(maxLimit);
        }
    }

    k6.d_2 observeAllMediaEntries();

    Object addMediaEntryTag(MediaEntry media, String tagName, d_2 continuation);

    Object deleteMediaEntry(MediaEntry media, d_2 continuation);

    Object downloadMediaEntry(MediaEntry media, d_2 continuation);

    k6.d_2 observeDownloads();

    k6.d_2 observeMediaEntries(int maxLimit);

    k6.d_2 observeMediaEntriesByKey(String languageKey);

    Object markMediaEntryRead(MediaEntry media, d_2 continuation);

    Object refreshMediaEntry(MediaEntry media, d_2 continuation);

    Object saveMediaEntry(MediaEntry media, d_2 continuation);

    Object searchMedia(String languageKey, String query, d_2 continuation);

    Object updateMediaEntryField(MediaEntry entry, String fieldName, d_2 continuation);
}
