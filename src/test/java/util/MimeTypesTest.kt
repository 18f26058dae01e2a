package util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MimeTypesTest {
    @Test
    fun guessesFromTheExtensionIgnoringCaseQueryAndFragment() {
        assertEquals("application/pdf", MimeTypes.guessMimeType("https://example.com/docs/Paper.PDF?page=2"))
        assertEquals("video/mp4", MimeTypes.guessMimeType("https://example.com/clip.mp4#t=30"))
        assertNull(MimeTypes.guessMimeType("https://example.com/article"))
    }
}
