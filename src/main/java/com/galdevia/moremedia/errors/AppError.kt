/*
 * Defines a closed set of app failures that are Throwables, so they can be thrown or passed around
 * as values. Each subtype carries an optional message and cause, and the reported text falls back
 * to the cause's text.
 */
package com.galdevia.moremedia.errors

/**
 * If no message is given, the cause's localized message is passed to Throwable instead; with
 * neither, the message is null.
 */
sealed class AppError(message: String? = null, cause: Throwable? = null) :
    Throwable(message ?: cause?.localizedMessage, cause) {

    /**
     * Has neither message nor cause, so getLocalizedMessage returns null for it.
     */
    object ScriptinatorResultsEmpty : AppError()

    data class ImageNotRecognized(override val message: String? = null, override val cause: Throwable? = null) : AppError(message, cause)
    data class OcrNotRecognized(override val message: String? = null, override val cause: Throwable? = null) : AppError(message, cause)
    data class UrlNotRecognized(override val message: String? = null, override val cause: Throwable? = null) : AppError(message, cause)
    data class ScriptinatorError(override val message: String? = null, override val cause: Throwable? = null) : AppError(message, cause)
    data class IllegalState(override val message: String? = null, override val cause: Throwable? = null) : AppError(message, cause)

    /**
     * A cause's text wins over the error's own message. For example, IllegalState("x",
     * IOException("disk")) yields "disk", and it falls back to "x" only when the cause's localized
     * message is null.
     */
    override fun getLocalizedMessage(): String? {
        /**
         * Copied to a local so the open property can be smart-cast after the null check.
         */
        val cause = cause
        return if (cause != null) cause.localizedMessage ?: super.getLocalizedMessage()
        else super.getLocalizedMessage()
    }
}
