package ui.scanner.compose

import android.app.Application
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlTextTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    private fun textView(v: View): TextView? = v as? TextView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it)) } }

    @Test
    fun rendersHtmlInATextViewAndFollowsNewHtml() {
        val html = mutableStateOf("<b>Bold</b> and plain")
        rule.setContent { HtmlTextKt.HtmlText(html.value, Modifier, currentComposer, 0, 0) }
        rule.waitForIdle()
        val view = textView(rule.activity.window.decorView)!!
        val text = view.text as Spanned
        assertEquals("Bold and plain", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals(0 to 4, text.getSpanStart(bold) to text.getSpanEnd(bold))

        html.value = "<i>Other</i> text"
        rule.waitForIdle()
        assertEquals("Other text", view.text.toString())
    }
}
