/*
 * Builds fixed sample MediaEntry and Publication values with zero timestamps and placeholder
 * strings, visible only within the module.
 */
package com.galdevia.moremedia.models

/**
 * Passing null for userTitle selects a long default title that may wrap over several lines when
 * shown, and isFavorite defaults to true.
 */
internal fun MediaEntry.Companion.fixture(isFavorite: Boolean = true, userTitle: String? = null) =
    MediaEntry(
        uid = "uid",
        mediaType = MediaType.Youtube,
        createDate = 0L,
        title = "Some title",
        url = "url",
        userTitle = userTitle ?: "My very long custom User title that might break to multiple lines",
        isFavorite = isFavorite,
        lastVisitedDate = 0L,
        publicationId = "publicationId",
    )


internal fun Publication.Companion.fixture() =
    Publication(
        id = "id",
        title = "A wonderful book about nothing",
        coverImageUrl = "https://covers.publisher.example/books/jpg_height_648_pixels/9783662556887.jpg",
        url = "url",
        lastVisitedDate = 0L,
    )
