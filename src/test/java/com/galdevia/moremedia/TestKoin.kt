package com.galdevia.moremedia

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.main.MainViewModel
import app.media.repository.SettingsStore
import app.media.repository.SharedPreferencesSettingsStore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Starts Koin with what the screens resolve (until App starts the app's own modules); returns the store. */
fun startTestKoin(): SettingsStore {
    stopKoin()
    return startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(module {
            single<SettingsStore> { SharedPreferencesSettingsStore(androidContext()) }
            viewModel { MainViewModel() }
        })
    }.koin.get()
}
