/*
 * Serializable marker payload whose id, url, content type and optional additional info map onto a
 * MediaEntry.
 */
package com.galdevia.moremedia.models

import kotlinx.serialization.Serializable

@Serializable
data class MarkerDto(
    val id: Int,
    val url: String,
    val contentType: ContentType,
    val additionalInfo: String?,
) {
    enum class ContentType {
        Youtube, Video, Pdf, Website
    }
}
