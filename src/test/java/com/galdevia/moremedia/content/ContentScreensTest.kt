/*
 * Tests how media entries are opened and shown. openMedia, called on a plain ComponentActivity,
 * starts VideoContentActivity or WebContentActivity according to media type, passing the entry as
 * the "media_entry" parcelable extra. For YouTube entries it first shows a dialog whose remember
 * checkbox decides whether it asks again. screen builds the chosen activity from that same intent,
 * so the content screens run as openMedia starts them. The tests then check WebView loading, the
 * menu's share and download actions, and the video player's lifecycle and orientation handling.
 */
package com.galdevia.moremedia.content

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.Player
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.MediaType
import media.ui.openMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    @After
    fun stop() = stopKoin()

    /**
     * The host is built lazily, once per test instance, on first use inside a test.
     */
    private val host: ComponentActivity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /**
     * The uid comes from the type, for example "id-Video", and the title likewise, "Title Video".
     * The date is 0 and the entry is not a favourite; the ninth MediaEntry field keeps its
     * default.
     */
    private fun entry(type: MediaType, url: String, userTitle: String? = null) =
        MediaEntry("id-$type", type, 0L, "Title $type", url, userTitle, false, 0L)

    /** openMedia from a real activity, as the history calls it: the intent it started. */
    private fun open(entry: MediaEntry): Intent {
        // Idling the looper first lets any start that openMedia posted happen. nextStartedActivity
        // also removes the intent from the shadow's queue, so each call reads a new one.
        host.openMedia(entry)
        ShadowLooper.idleMainLooper()
        return shadowOf(host).nextStartedActivity
    }

    /**
     * setup() creates, starts and resumes the activity. The looper is then idled so posted loading
     * work runs before the checks.
     */
    private fun <T : Activity> screen(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }

    @Test
    fun openMediaPicksTheScreenPerTypeAndRemembersTheYoutubeChoice() {
        // Video goes to the video screen, while Website and Pdf share the web screen.
        for ((type, screen) in listOf(MediaType.Video to VideoContentActivity::class.java,
            MediaType.Website to WebContentActivity::class.java, MediaType.Pdf to WebContentActivity::class.java)) {
            val intent = open(entry(type, "https://example.com/x"))
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(type, intent.getParcelableExtra<MediaEntry>("media_entry")!!.mediaType)
        }

        val video = entry(MediaType.Youtube, "https://youtu.be/abc")
        // getLatestDialog returns the most recent dialog. Asserting isShowing makes sure it is the
        // dialog just opened, not an earlier one.
        fun dialog(): AlertDialog = (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }
        // not remembered: the YouTube app, asked again next time
        host.openMedia(video)
        // The positive button opens the YouTube app: an ACTION_VIEW intent with the entry's URL
        // rather than a content screen.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val external = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, external.action)
        assertEquals(Uri.parse(video.url), external.data)
        // remembered: embedded, as a website, and no dialog after that
        host.openMedia(video)
        val ask = dialog()
        ask.findViewById<CheckBox>(R.id.checkRememberChoice)!!.isChecked = true
        // The negative button, with remember checked, plays the video embedded: WebContentActivity
        // with the entry retyped as Website.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        val embedded = shadowOf(host).nextStartedActivity
        assertEquals(WebContentActivity::class.java.name, embedded.component!!.className)
        assertEquals(MediaType.Website, embedded.getParcelableExtra<MediaEntry>("media_entry")!!.mediaType)
        assertFalse(ask.isShowing)
        val again = open(video)
        assertEquals(WebContentActivity::class.java.name, again.component!!.className)
        // The latest dialog is still the earlier one, so the remembered choice skipped the dialog
        // entirely.
        assertSame(ask, ShadowDialog.getLatestDialog())
        assertFalse(ask.isShowing)
    }

    @Test
    fun webContentLoadsSitesAndDocumentsSharesAndDownloads() {
        // The user title "Mine" becomes the screen title.
        val site = screen(WebContentActivity::class.java, open(entry(MediaType.Website, "https://example.com/page", "Mine"))).get()
        val web = shadowOf(site.binding.webView)
        assertEquals("Mine", site.title)
        assertEquals("https://example.com/page", web.lastLoadedUrl)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://example.com/next")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the screen handles the link itself by loading it in its own
        // WebView; the http link is loaded as https.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(site.binding.webView, link))
        assertEquals("https://example.com/next", web.lastLoadedUrl)
        web.webViewClient.onPageStarted(site.binding.webView, "https://example.com/next", null)
        // The progress bar follows the page load: visible once a page starts and gone once it
        // finishes.
        assertEquals(View.VISIBLE, site.binding.webcontentProgressbar.visibility)
        web.webViewClient.onPageFinished(site.binding.webView, "https://example.com/next")
        assertEquals(View.GONE, site.binding.webcontentProgressbar.visibility)
        val siteMenu = site.binding.toolbar.menu
        // Download is offered only for documents, so it is hidden for a website.
        assertFalse(siteMenu.findItem(R.id.content_download).isVisible)
        site.onOptionsItemSelected(siteMenu.findItem(R.id.content_share))
        // Share opens a chooser titled with ctx_share. Its inner intent carries the entry's URL as
        // text, not the page navigated to since.
        val share = shadowOf(site).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(site.getString(R.string.ctx_share), share.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals("https://example.com/page", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val pdfUrl = "https://example.com/docs/a b.pdf"
        // A blank user title (a scanned link's) falls back to the title.
        val pdf = screen(WebContentActivity::class.java, open(entry(MediaType.Pdf, pdfUrl, ""))).get()
        assertEquals("Title Pdf", pdf.title)
        // PDFs load through a viewer URL with the document URL form-encoded: ':' and '/' are
        // percent-escaped and the space becomes '+'.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=https%3A%2F%2Fexample.com%2Fdocs%2Fa+b.pdf",
            shadowOf(pdf.binding.webView).lastLoadedUrl)
        val pdfMenu = pdf.binding.toolbar.menu
        assertTrue(pdfMenu.findItem(R.id.content_download).isVisible)
        pdf.onOptionsItemSelected(pdfMenu.findItem(R.id.content_download))
        val downloads = shadowOf(pdf.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0)) // the first id the shadow hands out
        assertEquals(Uri.parse(pdfUrl), request.uri)
        assertEquals("application/pdf", request.mimeType)
        // The saved file is named after the last URL segment, with the space kept as-is, inside
        // the Download directory.
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Download/a b.pdf"))

        // Without a media_entry extra, the screen throws during setup instead of showing an empty
        // page.
        val error = assertThrows(IllegalStateException::class.java) {
            Robolectric.buildActivity(WebContentActivity::class.java).setup()
        }
        assertEquals("No Media Entry passed", error.message)
    }

    @Test
    fun videoContentPlaysTheEntryUntilStopAndGoesFullScreenInLandscape() {
        // The file need not exist. The checks stop at the player holding the item, being asked to
        // play, and having left STATE_IDLE.
        val url = "file:///nonexistent/clip.mp4"
        val controller = screen(VideoContentActivity::class.java, open(entry(MediaType.Video, url)))
        val video = controller.get()
        val player = video.player
        assertSame(player, video.binding.playerView.player)
        assertEquals(Uri.parse(url), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        assertTrue(player.playbackState != Player.STATE_IDLE)
        assertFalse(video.binding.videocontentToolbar.menu.findItem(R.id.content_download).isVisible)

        // setQualifiers alone does not reach the activity; configurationChange delivers the new
        // configuration as a rotation would.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(Configuration(video.resources.configuration))
        assertEquals(View.GONE, video.binding.videocontentToolbar.visibility)
        // In landscape the toolbar is hidden and the decor view gets the fullscreen flag. Back in
        // portrait, only LAYOUT_STABLE remains.
        assertTrue(video.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange(Configuration(video.resources.configuration))
        assertEquals(View.VISIBLE, video.binding.videocontentToolbar.visibility)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, video.window.decorView.systemUiVisibility)

        // Pausing and then stopping the activity releases the player and detaches it from the
        // view.
        controller.pause().stop()
        assertTrue(player.isReleased)
        assertNull(video.binding.playerView.player)
    }
}
