/*
 * Checks the opt-out screen that ends the first launch. Next stays disabled until the text is
 * scrolled to its end, scrolling that far clears the first-launch flag in SettingsStore, and each
 * switch writes straight to the store. The short window set by the Config qualifiers keeps the
 * text taller than the screen, so the scroll is needed. Koin is stopped after the test so later
 * tests can start a fresh graph.
 */
package com.galdevia.moremedia.ui.optout

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.galdevia.moremedia.appGet
import app.media.repository.SettingsStore
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// a short window, so that the text needs scrolling under Robolectric's (legacy) text metrics
@Config(qualifiers = "w320dp-h360dp")
class OptOutActivityTest {
    @After
    fun stop() = stopKoin()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun readingToTheEndEnablesNextAndSwitchesWriteThrough() {
        val store = appGet<SettingsStore>()
        // Crash reports start off so the test can watch the switch turn them on.
        store.setCrashReportsEnabled(false)
        val scenario = ActivityScenario.launch(OptOutActivity::class.java)
        val toggles = compose.onAllNodes(isToggleable())
        toggles[0].assertIsOff() // "disable usage analytics": features are on
        toggles[1].assertIsOff() // crash reports, as stored
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // The first-launch flag is still set before the scroll.
        assertTrue(store.isFirstLaunch)

        // A scroll of 100,000 px is far more than the text's height, so the view comes to rest at
        // its end.
        compose.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 100_000f) }
        compose.onNodeWithText("Next").assertIsEnabled()
        // The scroll itself clears the flag, before Next is pressed.
        assertFalse(store.isFirstLaunch)

        // The analytics switch is toggled by its label and the crash switch by its node. The
        // analytics switch is inverted: on means analytics are off.
        compose.onNodeWithText("Disable usage analytics").performClick()
        toggles[1].performClick()
        toggles[0].assertIsOn()
        assertFalse(store.isAnalyticsEnabled)
        assertTrue(store.isCrashReportsEnabled)

        compose.onNodeWithText("Next").performClick()
        // onActivity runs on the main thread after the click, so the finish has already been
        // requested.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
