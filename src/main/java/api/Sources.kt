/*
 * Retrofit service interfaces for the app's backends; only BffSource declares a call, a suspending
 * POST whose request and response bodies are DTOs.
 */
package api

import com.galdevia.moremedia.models.PublicationMetadataRequestDto
import com.galdevia.moremedia.models.PublicationMetadataResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend ("bff"): looks up the publication behind a link. */
interface BffSource {
    @POST("publication/metadata")
    suspend fun fetchPublicationMetadata(@Body request: PublicationMetadataRequestDto): PublicationMetadataResponseDto
}

interface ImageRecSource

interface ScriptinatorSource
