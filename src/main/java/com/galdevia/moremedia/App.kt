/*
 * Sets up the process when it starts: it obtains the Firebase Analytics instance, starts Koin with
 * the app context and the module list, runs AppInitializer, and then sets the JVM default locale
 * from the stored language setting. The preferences and brariTorManager properties are resolved
 * lazily from Koin, so they may only be read after startKoin has run.
 */
package com.galdevia.moremedia

import android.app.Application
import app.di.analyticsModule
import app.di.databaseModule
import app.di.factoryModule
import app.di.interactorModule
import app.di.localDataModule
import app.di.networkModule
import app.di.repositoryModule
import app.di.viewModelModule
import app.media.repository.SettingsStore
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import startup.AppInitializer
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import braritor.BrariTorManager
import java.util.Locale

class App : Application() {
        
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()
        // Get the Analytics instance
        firebaseAnalytics = Firebase.analytics

        // Koin must start before AppInitializer and applyLocale, because applyLocale reads
        // preferences, which is resolved from Koin.
        startKoin {
            configureKoin()
        }


        AppInitializer.initialize(this)
        applyLocale()
    }

    /**
     * Resolved on first access, which must come after startKoin in onCreate; SYNCHRONIZED ensures
     * a single resolution when several threads read it at once.
     */
    private val preferences: SettingsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    private val brariTorManager: BrariTorManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    /** Applies the user configured language to the single shared java locale. */
    private fun applyLocale() {
        val language = preferences.getLanguage()
        // The language value's name is used as the locale's language code; this changes only the
        // JVM default locale, not the resource configuration.
        Locale.setDefault(Locale(language.name))
    }

    /** Starts up the dependency injection library. */
    private fun KoinApplication.configureKoin() {
        // Level.NONE turns off Koin's own logging output.
        androidLogger(Level.NONE)
        androidContext(this@App)
        modules(
            listOf(
                analyticsModule,
                networkModule,
                factoryModule,
                databaseModule,
                networkModule,
                factoryModule,
                localDataModule,
                repositoryModule,
                viewModelModule,
                interactorModule
            )
        )
    }
}
