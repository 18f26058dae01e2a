/*
 * Checks SharedPreferencesSettingsStore on the default shared preferences of a bare Application.
 * It covers what the store reports before anything is saved and what setLanguage and
 * markFirstLaunch change. It also checks that the flags are read and written under the settings
 * screen's resource-string keys, so the store and the preference screen share one value.
 */
package app.media.repository

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.language.AppLanguage
import com.galdevia.moremedia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesSettingsStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = SharedPreferencesSettingsStore(context)

    @Test
    fun freshInstallDefaultsUntilEachValueIsSet() {
        assertTrue(store.isAnalyticsEnabled)
        assertTrue(store.isCrashReportsEnabled)
        assertTrue(store.isFirstLaunch)
        assertFalse(store.hasSelectedLanguage())
        // With no language saved, the store falls back to the device locale, which is English
        // under the default qualifiers.
        assertEquals(AppLanguage.en, store.language)

        store.setLanguage(AppLanguage.de)
        store.markFirstLaunch()
        assertTrue(store.hasSelectedLanguage())
        assertEquals(AppLanguage.de, store.language)
        assertFalse(store.isFirstLaunch)
    }

    @Test
    @Config(qualifiers = "de")
    fun optionsLiveUnderTheSettingsScreenKeysAndDefaultLanguageFollowsDevice() {
        assertEquals(AppLanguage.de, store.language)
        // commit() writes synchronously, so the store's next read sees false. The features key
        // switches off analytics only; crash reports keep their default of true.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(context.getString(R.string.pref_key_features), false).commit()
        assertFalse(store.isAnalyticsEnabled)
        assertTrue(store.isCrashReportsEnabled)
        store.setCrashReportsEnabled(false)
        // Reading with a fallback of true proves the store wrote false under exactly this key.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(context.getString(R.string.pref_key_crash_reports), true))
    }
}
