/*
 * Runs ScannerActivity under Robolectric with a PNG page that the test draws; the page's path is
 * set in the system property CameraBridgeViewBase reads for its frames. The first test grants the
 * camera and follows one scan session: a link shown and dismissed, the debounce before it returns,
 * the zoom button, a page with no link, and a corrected link confirmed as the activity's result.
 * The second test covers the permission request, with and without the rationale dialog. Every
 * controller and page file is recorded, so close can destroy the activities, close the app, clear
 * the property and delete the files after each test.
 */
package com.galdevia.moremedia.ui.scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.media.repository.closeApp
import com.galdevia.moremedia.R
import com.galdevia.moremedia.models.Link
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.toMediaEntry
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.CameraBridgeViewBase
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The scanner as the history starts it, its camera stand-in showing printed pages. */
@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every started controller is kept so close can pause, stop and destroy it, even when a test
     * fails partway.
     */
    private val controllers = mutableListOf<ActivityController<ScannerActivity>>()
    private val pages = mutableListOf<File>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        closeApp()
        // Clearing the property keeps the next test from seeing this test's last page.
        System.clearProperty(CameraBridgeViewBase.IMAGE_PROPERTY)
        pages.forEach { it.delete() }
    }

    /** A page the size of the screen (3 px a dp) with its last line across the OCR frame in the middle. */
    private fun page(vararg lines: String): File {
        // 960 x 1410 px is 320 x 470 dp at 3 px a dp.
        val image = BufferedImage(960, 1410, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.PLAIN, 34)
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            // Lines are drawn last to first. The last line is centred horizontally with its
            // baseline 12 px below the vertical middle, and each earlier line sits 400 px higher,
            // so only the last line crosses the OCR frame. With two lines on 1410 px, the
            // baselines fall at 717 and 317.
            lines.reversed().forEachIndexed { i, line ->
                drawString(line, (image.width - fontMetrics.stringWidth(line)) / 2, image.height / 2 + 12 - 400 * i)
            }
            dispose()
        }
        // Each file is recorded in pages so it is deleted after the test.
        return File.createTempFile("page", ".png").also { ImageIO.write(image, "png", it); pages += it }
    }

    /**
     * The test changes pages this way while the scanner keeps running.
     */
    private fun show(page: File) = System.setProperty(CameraBridgeViewBase.IMAGE_PROPERTY, page.path)

    private fun start(): ActivityController<ScannerActivity> =
        Robolectric.buildActivity(ScannerActivity::class.java, Intent(app, ScannerActivity::class.java))
            .setup().also { controllers += it }

    /** Runs the main looper (its clock keeping pace) while the camera's frames come, until check holds. */
    private fun idleUntil(check: () -> Boolean) {
        // Each pass advances the main looper's clock by 25 ms and then sleeps 25 ms of real time,
        // so delays timed by the activity keep pace with the wall clock while frames arrive. The
        // wait fails after 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun click(id: Int) = compose.onNodeWithText(app.getString(id)).performClick()

    /**
     * The dialog counts as shown while its title text is on screen.
     */
    private fun dialogShown() = shown(app.getString(R.string.scanner_link_title))

    @Test
    fun scannedLinkIsConfirmedAsTheMediaEntryResult() {
        // The permission is granted before the start, so the activity needs no request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val youtube = "https://www.youtube.com/watch?v=Hq3dNbRT8aE"
        // The page prints a short link, and the dialog shows the full watch URL built from it,
        // which the wait looks for.
        show(page("Watch the talk:", "youtu.be/Hq3dNbRT8aE"))
        val scanner = start().get()
        idleUntil { shown(youtube) }

        // Dismissed, the page with its link is scanned on, but the dialog waits out the debounce.
        click(R.string.scanner_link_dismiss)
        // Marks the moment of dismissal, so the time until the dialog returns can be measured.
        val dismissed = System.currentTimeMillis()
        idleUntil { !dialogShown() }
        idleUntil { shown(youtube) }
        // The same link is still in view, yet the dialog returns only after at least 3 seconds.
        assertTrue(System.currentTimeMillis() - dismissed >= 3_000)

        // Zoom toggles; a page without a link, scanned on past the debounce, shows no dialog.
        show(page("The printed page holds no link at all."))
        // This dismisses the dialog that came back, while the new page without a link is now the
        // one shown.
        click(R.string.scanner_link_dismiss)
        val zoom = scanner.findViewById<Button>(R.id.scanner_zoom_button)!!
        zoom.performClick()
        // The button label switches between 1x and 2x asynchronously, hence the waits.
        idleUntil { zoom.text.toString() == "2x" }
        zoom.performClick()
        idleUntil { zoom.text.toString() == "1x" }
        // Six seconds, twice the debounce, gives the scanner time to show a dialog if it found a
        // link.
        val quietUntil = System.currentTimeMillis() + 6_000
        idleUntil { dialogShown() || System.currentTimeMillis() > quietUntil }
        assertFalse(dialogShown())

        // A publisher link with look-alike characters, corrected in the dialog and confirmed.
        show(page("Chapter 3: Further reading", "https://d0i.org/l0.1OO7/978-3-662-55688-7"))
        // The dialog already shows the corrected link, with the look-alike 0, l and O replaced by
        // o, 1 and 0.
        idleUntil { shown("https://doi.org/10.1007/978-3-662-55688-7") }
        val edited = "https://doi.org/10.1007/978-3-662-55688-8"
        // Clicking the link text makes it editable, and the edit field is then found by its
        // set-text action.
        compose.onNodeWithText("https://doi.org/10.1007/978-3-662-55688-7").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement(edited)
        click(R.string.scanner_link_confirm)
        idleUntil { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The result carries the entry under the key mediaEntry, the key HistoryActivityTest
        // passes back to the history.
        val entry = shadowOf(scanner).resultIntent.getParcelableExtra<MediaEntry>("mediaEntry")!!
        // The create and last-visited dates depend on the clock, so both sides are zeroed before
        // the entry is compared with one built from the edited link.
        assertEquals(Link.from(edited).toMediaEntry().copy(createDate = 0, lastVisitedDate = 0), entry.copy(createDate = 0, lastVisitedDate = 0))
    }

    private fun answerRationale(button: Int) {
        // Takes the newest dialog, the permission rationale, presses the given button, and idles
        // so the button's handler runs.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cameraPermissionDeniedOrExplainedFirst() {
        val denied = app.getString(R.string.camera_permission_denied)
        val camera = Manifest.permission.CAMERA
        // Android asks only for a permission that the manifest declares.
        assertTrue(camera in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)

        // Denied at the system prompt without a rationale: the toast, and no camera.
        val first = start().get()
        // Without a rationale due, the activity asks the system right away, and the test answers
        // as a denial.
        val request = shadowOf(first).lastRequestedPermission
        assertEquals(listOf(camera), request.requestedPermissions.toList())
        first.onRequestPermissionsResult(request.requestCode, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast(denied))
        // After a denial the camera view is gone.
        assertEquals(View.GONE, first.findViewById<View>(R.id.scanner_camera_view)!!.visibility)

        // With a rationale the dialog comes first; exit gives the toast.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        // Toasts are reset so the next check sees only this start's toast.
        ShadowToast.reset()
        start()
        answerRationale(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(ShadowToast.showedToast(denied))

        // Giving access asks the system; granted, the camera starts. Close finishes without a result.
        val third = start().get()
        // The positive button leads to the system request read on the next line.
        answerRationale(AlertDialog.BUTTON_POSITIVE)
        val asked = shadowOf(third).lastRequestedPermission
        // The grant is recorded in the app as well as reported in the result array.
        shadowOf(app).grantPermissions(camera)
        third.onRequestPermissionsResult(asked.requestCode, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, third.findViewById<View>(R.id.scanner_camera_view)!!.visibility)
        third.findViewById<View>(R.id.scanner_close_button)!!.performClick()
        assertTrue(third.isFinishing)
        // Closing ends the activity with RESULT_CANCELED and no result intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(third).resultCode)
        assertNull(shadowOf(third).resultIntent)
    }
}
