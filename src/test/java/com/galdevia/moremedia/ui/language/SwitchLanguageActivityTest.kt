/*
 * Starts the language screen with English already stored, picks German, and checks three things:
 * the choice is stored, the screen closes, and a screen built afterwards uses German strings. It
 * runs under Robolectric on the app's Koin graph, which is stopped after the test.
 */
package com.galdevia.moremedia.ui.language

import android.widget.CheckedTextView
import app.language.AppLanguage
import com.galdevia.moremedia.R
import com.galdevia.moremedia.appGet
import app.media.repository.SettingsStore
import org.junit.After
import org.koin.core.context.stopKoin
import com.galdevia.moremedia.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchLanguageActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun pickStoresTheLanguageClosesAndTheNextScreenSpeaksIt() {
        val store = appGet<SettingsStore>()
        store.setLanguage(AppLanguage.en)
        val screen = Robolectric.buildActivity(SwitchLanguageActivity::class.java).setup().get()
        // With a language already set, the screen has a title and no logo, unlike the first-launch
        // case in MainActivityTest.
        assertEquals("Language", screen.title)
        assertFalse(screen.binding.languageLogo.isShown)
        val list = screen.binding.list
        // Laying the list out by hand creates a view holder for each row, so both rows can be
        // read.
        list.measure(0, 0); list.layout(0, 0, 320, 1000)
        val rows = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView as CheckedTextView
        }
        // Rows list each language by its own name, and only the stored one is checked.
        assertEquals(listOf("English" to true, "Deutsch" to false), rows.map { it.text.toString() to it.isChecked })

        rows[1].performClick()
        assertEquals(AppLanguage.de, store.language)
        assertTrue(screen.isFinishing)

        // A new activity built after the pick reads the stored language, so its title and its
        // resources come out in German.
        val next = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Einstellungen", next.title)
        assertEquals("Verlauf", next.getString(R.string.history_title))
    }
}
