package ui.tabs

import android.app.Application
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galdevia.moremedia.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconTabRowTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun clickingATabSelectsItAndOnlyTheSelectedTitleShowsWhileNotEnabled() {
        var enabled by mutableStateOf(false)
        val picked = mutableListOf<Any?>()
        compose.setContent {
            var selected by remember { mutableIntStateOf(0) }
            MaterialTheme {
                IconTabRowKt.IconTabRow(
                    Modifier, selected,
                    listOf(TabItem("History", R.drawable.ic_tab_history), TabItem("Favourites", R.drawable.ic_tab_favorites)),
                    { index: Any? -> picked += index; selected = index as Int },
                    enabled, currentComposer, 0, 0
                )
            }
        }
        compose.onNodeWithText("History").assertIsDisplayed()
        compose.onNodeWithText("Favourites").assertDoesNotExist()

        compose.onAllNodes(hasClickAction())[1].performClick()
        assertEquals(listOf<Any?>(1), picked)
        compose.onNodeWithText("Favourites").assertIsDisplayed()
        compose.onNodeWithText("History").assertDoesNotExist()

        // Once enabled (the list scrolled), the row shows icons only.
        enabled = true
        compose.onNodeWithText("Favourites").assertDoesNotExist()
    }
}
