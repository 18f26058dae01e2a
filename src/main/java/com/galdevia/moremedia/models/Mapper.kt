/*
 * Converts a MarkerDto or a scheme-less Link into a new MediaEntry, stamping the creation and
 * visit dates with now() and leaving it unfavorited.
 */
package com.galdevia.moremedia.models

import android.net.Uri
import media.ui.now

fun String.asLink(): Link = Link.from(this)

/**
 * additionalInfo fills both titles, with null becoming an empty string; spaces, tabs and line
 * breaks are stripped from the url, so a url with a trailing newline is stored without it.
 */
fun MarkerDto.toMediaEntry() = MediaEntry(
    uid = this.id.toString(),
    mediaType = this.contentType.toMediaType(),
    createDate = now(),
    title = this.additionalInfo ?: "",
    url = this.url.filterNot { it in " \n\t\r" },
    userTitle = this.additionalInfo ?: "",
    isFavorite = false,
    lastVisitedDate = now()
)


fun Link.toMediaEntry(): MediaEntry {
    return if (this.value.contains("youtube.com")) {
        // Handle YouTube URL logic
        MediaEntry(
            uid = this.value,
            mediaType = MediaType.Youtube,
            createDate = now(),
            title = this.value,
            url = if (Uri.parse(this.value).scheme != null) this.value else "https://" + this.value,
            userTitle = "",
            isFavorite = false,
            lastVisitedDate = now(),
        )
    } else {
        // Handle website URL logic
        MediaEntry(
            uid = this.value,
            mediaType = MediaType.Website,
            createDate = now(),
            title = this.value,
            url = "https://" + this.value,
            userTitle = "",
            isFavorite = false,
            lastVisitedDate = now(),
        )
    }
}


fun MarkerDto.ContentType.toMediaType(): MediaType = when (this) {
    MarkerDto.ContentType.Youtube -> MediaType.Youtube
    MarkerDto.ContentType.Video -> MediaType.Video
    MarkerDto.ContentType.Pdf -> MediaType.Pdf
    MarkerDto.ContentType.Website -> MediaType.Website
}
