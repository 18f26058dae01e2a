/*
 * Drives MainActivity under Robolectric through the first-launch flow and its navigation drawer,
 * using the app's Koin graph. SettingsStore, taken from that graph, is read to check state and
 * written to put the app into a given state before a start. The first test follows a fresh
 * install: main finishes and forwards to the language screen, a pick leads back to main, main then
 * starts the opt-out screen, and once the first launch is marked a later start stays on main and
 * shows the history. The second test checks where each drawer item leads. stopKoin after each test
 * lets the next test start a new graph.
 */
package com.galdevia.moremedia.main

import android.content.Intent
import android.widget.CheckedTextView
import app.media.repository.SettingsStore
import com.galdevia.moremedia.R
import com.galdevia.moremedia.appGet
import org.junit.After
import org.koin.core.context.stopKoin
import com.galdevia.moremedia.ui.history.HistoryFragment
import com.galdevia.moremedia.ui.language.SwitchLanguageActivity
import com.galdevia.moremedia.ui.optout.OptOutActivity
import com.galdevia.moremedia.ui.settings.SettingsActivity
import com.galdevia.moremedia.ui.web.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun stop() = stopKoin()

    private lateinit var store: SettingsStore

    @Before
    fun setUp() {
        store = appGet<SettingsStore>()
    }

    /**
     * setup() runs create, start, postCreate, resume and visible. A screen that finishes or
     * forwards during startup has therefore already done so when this returns.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun freshInstallGoesThroughLanguageAndOptOutThenStartsStraightToMain() {
        val first = start()
        // No language is stored yet, so main finishes instead of staying open.
        assertTrue(first.isFinishing)
        val languageIntent = shadowOf(first).nextStartedActivity
        assertEquals(SwitchLanguageActivity::class.java.name, languageIntent.component!!.className)

        val language = Robolectric.buildActivity(SwitchLanguageActivity::class.java, languageIntent).setup().get()
        val list = language.binding.list
        // Measuring and laying out the list by hand creates its rows, so the view holder lookup
        // for position 0 finds one.
        list.measure(0, 0); list.layout(0, 0, 320, 1000)
        assertTrue(language.binding.languageLogo.isShown && language.binding.languageSubtitle.isShown)
        // On first launch the screen shows the logo and subtitle and has an empty title.
        // SwitchLanguageActivityTest shows the other case, where a language is already set.
        assertEquals("", language.title)
        val english = list.findViewHolderForAdapterPosition(0)!!.itemView as CheckedTextView
        // No row is checked because no language has been stored yet.
        assertFalse(english.isChecked)
        english.performClick()
        assertTrue(store.hasSelectedLanguage())
        val mainIntent = shadowOf(language).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

        // Started again with the language set but the first launch not yet marked, main stays open
        // and starts the opt-out screen.
        val second = start(mainIntent)
        assertFalse(second.isFinishing)
        assertEquals(OptOutActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)

        store.markFirstLaunch() // what reading the opt-out text to its end does (OptOutActivityTest)
        val later = start()
        // With both the language and the first launch set, main starts no other screen.
        assertNull(shadowOf(later).nextStartedActivity)
        assertNotNull(later.supportActionBar)
        assertNotNull(later.binding.navView.getHeaderView(0))
        // The content below the toolbar is the history.
        val history = later.supportFragmentManager.findFragmentById(R.id.history_fragment)
        assertTrue(history is HistoryFragment && history.view!!.isShown)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        store.setLanguage(app.language.AppLanguage.en)
        store.markFirstLaunch()
        val main = start()
        val menu = main.binding.navView.menu
        assertFalse(menu.findItem(R.id.nav_recreate).isVisible)

        // Each call removes the started intent from the shadow's queue, so the next call sees only
        // the start it caused.
        fun open(item: Int): Intent {
            menu.performIdentifierAction(item, 0)
            return shadowOf(main).nextStartedActivity
        }
        // Each web item opens WebviewActivity. Its title and loaded URL must equal the item's
        // string resources, read in the activity's locale.
        for ((item, title, url) in listOf(
            Triple(R.id.nav_privacy_policy, R.string.privacy_policy_title, R.string.privacy_policy_url),
            Triple(R.id.nav_imprint, R.string.imprint_title, R.string.imprint_url),
            Triple(R.id.nav_help, R.string.help_and_feedback_title, R.string.help_and_feedback_url),
        )) {
            val page = Robolectric.buildActivity(WebviewActivity::class.java, open(item)).setup().get()
            assertEquals(main.getString(title), page.title)
            assertEquals(main.getString(url), shadowOf(page.binding.webview).lastLoadedUrl)
        }
        assertEquals(SwitchLanguageActivity::class.java.name, open(R.id.nav_language).component!!.className)
        assertEquals(SettingsActivity::class.java.name, open(R.id.nav_settings).component!!.className)
        // Share wraps an ACTION_SEND intent in a chooser, so the send intent is read from
        // EXTRA_INTENT.
        val share = open(R.id.nav_share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
