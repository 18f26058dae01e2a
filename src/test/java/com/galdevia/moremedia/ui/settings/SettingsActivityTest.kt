package com.galdevia.moremedia.ui.settings

import androidx.preference.PreferenceFragmentCompat
import analytics.FirebaseAnalyticsTracker
import app.language.AppLanguage
import com.galdevia.moremedia.main.MainActivity
import com.galdevia.moremedia.models.MediaEntry
import com.galdevia.moremedia.models.fixture
import com.galdevia.moremedia.appGet
import app.media.repository.SettingsStore
import org.junit.After
import org.koin.core.context.stopKoin
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun switchesChangeTheStoreAndWhatCrashReportingAndAnalyticsAreTold() {
        val store = appGet<SettingsStore>()
        store.setLanguage(AppLanguage.en)
        store.markFirstLaunch()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Settings", settings.title)
        val list = (settings.supportFragmentManager.fragments.single() as PreferenceFragmentCompat).listView
        list.measure(0, 0); list.layout(0, 0, 320, 1000)
        fun click(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        assertTrue(store.isAnalyticsEnabled && store.isCrashReportsEnabled)
        click(0)
        click(1)
        assertFalse(store.isAnalyticsEnabled)
        assertFalse(store.isCrashReportsEnabled)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(false, FirebaseCrashlytics.getInstance().collectionEnabled)
        val analytics = Firebase.analytics.apply { loggedEvents.clear() }
        FirebaseAnalyticsTracker(analytics, store).send(Event.OpenEvent(MediaEntry.fixture()))
        assertTrue(analytics.loggedEvents.isEmpty())

        click(1)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(true, FirebaseCrashlytics.getInstance().collectionEnabled)
    }
}
