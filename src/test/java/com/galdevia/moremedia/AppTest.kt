/*
 * Starts the real App under Robolectric and resolves every type its Koin modules declare, plus the
 * named Retrofit and OkHttpClient instances, so a missing or broken definition throws here. It
 * also checks that analytics resolves to the Firebase tracker, and that starting App again applies
 * the language saved in the settings store to the default Locale.
 */
package com.galdevia.moremedia

import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import api.BffSource
import api.ImageRecSource
import api.ScriptinatorSource
import app.aldabex.AldaBexUsecase
import app.aldabex.RecognitionServiceHolder
import app.aldabex.ServiceConfig
import app.language.AppLanguage
import app.main.MainViewModel
import app.media.repository.MediaRepository
import app.media.repository.PublicationRepository
import app.media.repository.SettingsStore
import app.recentmedia.RecentlyViewedViewModel
import braritor.BrariTorManager
import com.galdevia.moremedia.db.AppDatabase
import com.galdevia.moremedia.ui.history.HistoryViewModel
import domain.LinkDetectionRepository
import java.util.Locale
import ocr.OcrViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import settings.SettingsViewModel

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun startResolvesEveryModuleAndAppliesTheSavedLanguage() {
        // Getting the application context gives the App whose onCreate started Koin, so
        // GlobalContext.get() returns its graph.
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        for (type in listOf(
            SettingsStore::class, AnalyticsTracker::class, ImageRecSource::class, ScriptinatorSource::class,
            BffSource::class, AppDatabase::class, RecognitionServiceHolder::class, ServiceConfig::class,
            AldaBexUsecase::class, LinkDetectionRepository::class, MediaRepository::class,
            PublicationRepository::class, BrariTorManager::class, MainViewModel::class,
            SettingsViewModel::class, HistoryViewModel::class, RecentlyViewedViewModel::class,
            OcrViewModel::class,
        )) koin.get<Any>(type)
        for (name in listOf("imageRec", "scriptinator", "bff")) koin.get<Retrofit>(named(name))
        koin.get<OkHttpClient>(named("bff"))
        assertEquals(FirebaseAnalyticsTracker::class, koin.get<AnalyticsTracker>()::class)

        // A later start applies the language the user saved.
        koin.get<SettingsStore>().setLanguage(AppLanguage.de)
        // Koin is stopped first because App.onCreate starts it again, and starting Koin while it
        // is already running throws.
        stopKoin()
        app.onCreate()
        // The default Locale now reads "de", showing that onCreate applied the stored choice.
        assertEquals("de", Locale.getDefault().language)
    }
}
