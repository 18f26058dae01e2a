/*
 * Checks the model mappers: how Link.from normalises input and which input it rejects, how a Link
 * becomes a MediaEntry, and how a MarkerDto becomes one. It runs under Robolectric with a plain
 * Application, so the app's own start-up does not run.
 */
package com.galdevia.moremedia.models

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapperTest {
    @Test
    fun linkFromDropsOneLeadingSchemeAndRejectsBadValues() {
        // The scheme is matched regardless of case and removed once, leaving host and path as the
        // value.
        assertEquals("example.com/a", Link.from("HTTPS://example.com/a").value)
        assertEquals("example.com", "http://example.com".asLink().value)
        assertThrows(IllegalArgumentException::class.java) { Link.from("  ") }
        assertThrows(IllegalArgumentException::class.java) { Link.from("no-dot") }
        // A doubled scheme is rejected rather than removed twice.
        assertThrows(IllegalArgumentException::class.java) { Link.from("https://https://example.com") }
    }

    @Test
    fun linkToMediaEntryTypesYoutubeAndWebsites() {
        val video = Link.from("https://youtube.com/watch?v=dQw4w9WgXcQ").toMediaEntry()
        assertEquals(MediaType.Youtube, video.mediaType)
        assertEquals("youtube.com/watch?v=dQw4w9WgXcQ", video.uid)
        // uid keeps the value without its scheme, and url puts https back in front of it.
        assertEquals("https://youtube.com/watch?v=dQw4w9WgXcQ", video.url)

        val site = Link.from("http://doi.org/10.1007/abc").toMediaEntry()
        assertEquals(MediaType.Website, site.mediaType)
        // An http link still gets an https url, and a non-video link is typed Website.
        assertEquals("https://doi.org/10.1007/abc", site.url)
        assertEquals(false, site.isFavorite)
    }

    @Test
    fun markerDtoToMediaEntry() {
        // All whitespace in the marker's URL, including newlines and tabs inside it, is removed.
        // The numeric id becomes the uid, and with a null title the display title falls back to
        // the URL.
        val entry = MarkerDto(7, " https://x.example/\n a.pdf\t", MarkerDto.ContentType.Pdf, null).toMediaEntry()
        assertEquals("7", entry.uid)
        assertEquals(MediaType.Pdf, entry.mediaType)
        assertEquals("https://x.example/a.pdf", entry.url)
        assertEquals("https://x.example/a.pdf", entry.displayTitle)
        assertEquals(true, entry.isDocument())
        val named = MarkerDto(8, "u", MarkerDto.ContentType.Video, "Clip").toMediaEntry()
        assertEquals(MediaType.Video, named.mediaType)
        assertEquals("Clip", named.displayTitle)
    }
}
