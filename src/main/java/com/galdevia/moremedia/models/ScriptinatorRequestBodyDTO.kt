/*
 * Carries four required strings, one of them an API key, as a serializable request body.
 */
package com.galdevia.moremedia.models

import kotlinx.serialization.Serializable

@Serializable
data class ScriptinatorRequestBodyDTO(
    val apiKey: String,
    val keyword: String,
    val language: String,
    val subjectArea: String
)
