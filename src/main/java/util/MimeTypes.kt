/*
 * Looks up a MIME type from a URL's extension in the platform MIME table, lowercasing the
 * extension first.
 */
package util

import android.webkit.MimeTypeMap

object MimeTypes {
    /** The MIME type registered for the URL's file extension, or null when there is none. */
    fun guessMimeType(url: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url).lowercase())
}
