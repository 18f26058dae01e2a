/*
 * Serializable request body with a single required link string.
 */
package com.galdevia.moremedia.models

import kotlinx.serialization.Serializable

@Serializable
data class PublicationMetadataRequestDto(val link: String)
