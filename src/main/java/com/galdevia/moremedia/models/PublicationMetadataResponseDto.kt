/*
 * Holds a serializable response made of a success flag, a link and nested publication metadata.
 */
package com.galdevia.moremedia.models

import kotlinx.serialization.Serializable

@Serializable
data class PublicationMetadataResponseDto(
    val success: Boolean,
    val link: String,
    val metadata: PublicationMetadataDto
) {
    /**
     * Only id is required, and each other field falls back to null when absent from the input.
     */
    @Serializable
    data class PublicationMetadataDto(
        val id: String,
        val bookId: String? = null,
        val linkTitle: String? = null,
        val bookTitle: String? = null,
        val url: String? = null,
        val coverImage: String? = null,
    )
}
