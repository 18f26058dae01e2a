/*
 * Serializable error with a code and a message; neither has a default, so decoding requires both
 * fields.
 */
package com.galdevia.moremedia.models

import kotlinx.serialization.Serializable

@Serializable
data class NetworkError(val code: String, val message: String)
