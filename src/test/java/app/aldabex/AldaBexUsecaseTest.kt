/*
 * Renders printed text lines into an Android Bitmap through Java AWT, runs
 * AldaBexUsecase.detectLinks on it, and checks either the normalized link or the AppError it fails
 * with. printedPage draws the text and copies the pixels into a Bitmap. detectLinks runs the use
 * case on Dispatchers.Default while the test thread keeps idling Robolectric's main looper, so
 * results posted to the main thread are delivered. Every outcome is wrapped in a Result, so the
 * tests read failures with exceptionOrNull instead of catching them.
 */
package app.aldabex

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import com.galdevia.moremedia.errors.AppError
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Text recognition (Tesseract behind the ML Kit calls) on printed pages, then the link parsers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AldaBexUsecaseTest {
    /**
     * Each line gets an 80-pixel band, plus 100 pixels of margin. For example, two lines give a
     * 1400×260 image. The 40-point font keeps the glyphs large enough to be read back.
     */
    private fun printedPage(vararg lines: String): Bitmap {
        val image = BufferedImage(1400, 100 + 80 * lines.size, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            // Baselines fall at 80, 160, 240 and so on, so line i sits in band i, below a margin
            // above the first line.
            lines.forEachIndexed { i, line -> drawString(line, 40, 80 + 80 * i) }
            dispose()
        }
        // getRGB returns packed ARGB ints row by row with scan width image.width, which is the
        // layout Bitmap.createBitmap(int[], width, height, config) reads.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    /** Runs detectLinks as the OCR view model does, off the main thread, while the main looper delivers the task's result. */
    private fun detectLinks(bitmap: Bitmap): Result<String> {
        val usecase = AldaBexUsecase()
        @Suppress("OPT_IN_USAGE")
        val detection = GlobalScope.async(Dispatchers.Default) {
            // runCatching captures any thrown error, AppError included, into the Result that the
            // tests inspect.
            runCatching { usecase.detectLinks(bitmap) }
        }
        // Blocking on the deferred would keep the main looper from running, so the loop idles it
        // until the coroutine completes. There is no time limit: the loop ends only when the
        // detection finishes.
        while (!detection.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return detection.getCompleted()
    }

    @Test
    fun publisherLinkWithLookAlikesIsFoundOnThePage() {
        val page = printedPage("Chapter 3: Further reading", "Read more at https://d0i.org/l0.1OO7/978-3-662-55688-7")
        assertEquals("https://doi.org/10.1007/978-3-662-55688-7", detectLinks(page).getOrThrow())
    }

    @Test
    fun youtubeLinkIsFoundOnThePage() {
        val page = printedPage("Watch the talk:", "youtu.be/Hq3dNbRT8aE")
        assertEquals("https://www.youtube.com/watch?v=Hq3dNbRT8aE", detectLinks(page).getOrThrow())
    }

    @Test
    fun pageWithoutLinkOrRecycledBitmapIsAnError() {
        val noLink = detectLinks(printedPage("The printed page holds no link at all.")).exceptionOrNull()
        assertTrue(noLink.toString(), noLink is AppError.UrlNotRecognized)
        // recycle() runs before detection, so the use case receives a bitmap whose pixels are
        // already released.
        val recycled = detectLinks(printedPage("youtu.be/Hq3dNbRT8aE").apply { recycle() }).exceptionOrNull()
        assertTrue(recycled.toString(), recycled is AppError.IllegalState)
    }
}
