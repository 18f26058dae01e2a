package ui.scanner.compose

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.galdevia.moremedia.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkVerificationDialogTest {
    @get:Rule val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val link = "https://example.com/book-1"
    private val confirmed = mutableListOf<Any?>()
    private var dismissed = 0

    private fun show() = rule.setContent {
        ScannerComposeOverlayKt.LinkVerificationDialog(link, { dismissed++ }, { confirmed += it }, currentComposer, 0)
    }

    private fun click(id: Int) = rule.onNodeWithText(app.getString(id)).performClick()

    @Test
    fun showsTitleTextAndLinkAndConfirmsTheLink() {
        show()
        for (id in listOf(R.string.scanner_link_title, R.string.scanner_link_text, R.string.scanner_link_dismiss)) {
            rule.onNodeWithText(app.getString(id)).assertIsDisplayed()
        }
        rule.onNode(hasText(link) and !hasSetTextAction()).assertIsDisplayed()
        click(R.string.scanner_link_confirm)
        assertEquals(listOf(link), confirmed)
        assertEquals(0, dismissed)
    }

    @Test
    fun tapMakesTheLinkEditableAndConfirmSendsTheEditedLink() {
        show()
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
        rule.onNodeWithText(link).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("https://example.org/fixed")
        // a tap on the card outside the field shows plain text again and keeps the edit
        rule.onNodeWithText(app.getString(R.string.scanner_link_title), useUnmergedTree = true).performClick()
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
        rule.onNodeWithText("https://example.org/fixed").assertIsDisplayed()
        click(R.string.scanner_link_confirm)
        assertEquals(listOf("https://example.org/fixed"), confirmed)
    }

    @Test
    fun dismissCallsBackWithoutConfirming() {
        show()
        click(R.string.scanner_link_dismiss)
        assertEquals(1, dismissed)
        assertEquals(emptyList<Any?>(), confirmed)
    }
}
