/*
 * Marks media entries whose type is Pdf as documents.
 */
package com.galdevia.moremedia.models

fun MediaEntry.isDocument() = this.mediaType == MediaType.Pdf
