/*
 * Wires the app's dependency graph as Koin modules: analytics and settings, Retrofit services, the
 * Room database and its repositories, use cases, view models and a publication sync manager.
 * Definitions resolve each other by type or by named qualifier across module boundaries, so all of
 * these modules must be loaded into the same Koin container. Koin resolves lazily, so their load
 * order does not matter. Requests flow from the base URLs and OkHttp clients through three
 * Retrofit instances, which the factory definitions turn into service proxies. The database
 * singleton backs both repositories, and those repositories feed the sync manager and several view
 * models.
 */
package app.di

import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import api.BffSource
import api.ImageRecSource
import api.ScriptinatorSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.galdevia.moremedia.App
import com.galdevia.moremedia.db.AppDatabase
import com.galdevia.moremedia.ui.history.HistoryViewModel
import config.AppConfig
import app.media.repository.MediaEntryRepositoryImpl
import app.media.repository.MediaRepository
import app.media.repository.PublicationRepository
import app.media.repository.PublicationRepositoryImpl
import app.media.repository.SettingsStore
import app.media.repository.SharedPreferencesSettingsStore
import domain.LinkDetectionRepository
import app.aldabex.AldaBexUsecase
import app.aldabex.RecognitionServiceHolder
import app.aldabex.ServiceConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import ocr.OcrViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.recentmedia.RecentlyViewedViewModel
import app.main.MainViewModel
import retrofit2.Retrofit
import settings.SettingsViewModel
import braritor.BrariTorManager
import java.util.concurrent.TimeUnit

// Analytics
val analyticsModule = org.koin.dsl.module {
    // Both definitions are singletons, so the tracker built below receives this same store from
    // its get().
    single { createSettingsStore() }
    single { createAnalyticsTracker() }
}

// Retrofit API services
val factoryModule = org.koin.dsl.module {
    // Each resolution creates a fresh service proxy, but every proxy is built from one shared
    // singleton Retrofit.
    factory { createImageRecSource() }
    factory { createScriptinatorSource() }
    factory {
        createBffSource()
    }
}

// Room database
val databaseModule = org.koin.dsl.module {
    // One database object is shared by every repository resolved from this container.
    single { createAppDatabase() }
}

// Repositories
val repositoryModule = org.koin.dsl.module {
    // Each get() on these factories yields a new object.
    factory { createRecognitionServiceHolder() }
    factory { createServiceConfig() }
    factory { createAldaBexUsecase() }
    factory { createLinkDetectionRepository() }
}

// Local stores backed by the Room database
val localDataModule = org.koin.dsl.module {
    // Bound to the interface types, so consumers must ask for MediaRepository or
    // PublicationRepository. No definition is registered under the Impl class types.
    single<MediaRepository> { createMediaRepository() }
    single<PublicationRepository> { createPublicationRepository() }
}

// ViewModels
val viewModelModule = org.koin.dsl.module {
    // Each resolution builds a new view model, while the repositories and manager it receives are
    // the shared singletons.
    factory { createOcrViewModel() }
    factory { createSettingsViewModel() }
    factory { createHistoryViewModel() }
    factory { createRecentlyViewedViewModel() }
    factory { MainViewModel() }
}

// Publication sync
val interactorModule = org.koin.dsl.module {
    // Every consumer of the manager gets the same instance and therefore the same background
    // scope.
    single { createBrariTorManager() }
}

// Base URLs, HTTP clients, JSON and Retrofit instances
val networkModule = org.koin.dsl.module {
    // The qualifiers are required because two String definitions cannot be told apart by type
    // alone.
    single<String>(named("baseUrlImageRec")) { provideImageRecBaseUrl() }
    single<String>(named("baseUrlScriptinator")) { provideScriptinatorBaseUrl() }
    // Unqualified client: the image-recognition and script Retrofit instances receive this one
    // through a plain get().
    single { createHttpClient() }
    // A separate client, so only requests made through the bff Retrofit carry the API key header.
    single<OkHttpClient>(named("bff")) { createBffHttpClient() }
    single { createJson() }
    single<Retrofit>(named("imageRec")) { createImageRecRetrofit() }
    single<Retrofit>(named("scriptinator")) { createScriptinatorRetrofit() }
    single<Retrofit>(named("bff")) { createBffRetrofit() }
}

private fun Scope.createSettingsStore(): SettingsStore {
    return SharedPreferencesSettingsStore(androidApplication())
}

private fun Scope.createAnalyticsTracker(): AnalyticsTracker {
    // Throws ClassCastException if the running application class is not App. The cast is needed to
    // reach firebaseAnalytics.
    val app = androidApplication() as App
    return FirebaseAnalyticsTracker(
        analytics = app.firebaseAnalytics,
        settingsStore = get()
    )
}

private fun Scope.createImageRecSource(): ImageRecSource {
    return get<Retrofit>(named("imageRec")).create(ImageRecSource::class.java)
}

private fun Scope.createScriptinatorSource(): ScriptinatorSource {
    return get<Retrofit>(named("scriptinator")).create(ScriptinatorSource::class.java)
}

private fun Scope.createBffSource(): BffSource {
    return get<Retrofit>(named("bff")).create(BffSource::class.java)
}

private fun Scope.createAppDatabase(): AppDatabase {
    // Room opens the file on first DAO access, not at build(). At that point, a schema version
    // step with no matching entry in AppDatabase.MIGRATIONS makes Room throw.
    return Room.databaseBuilder(
        androidApplication(),
        AppDatabase::class.java,
        "moremedia.db"
    ).addMigrations(*AppDatabase.MIGRATIONS)
        .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
        .build()
}

private fun Scope.createBrariTorManager(): BrariTorManager {
    // The scope has its own Job and the main dispatcher, so work launched in it runs on the main
    // thread unless it switches context. No code here cancels that Job.
    return BrariTorManager(
        mediaRepository = get(),
        publicationRepository = get(),
        bffService = get(),
        backgroundScope = CoroutineScope(Job() + Dispatchers.Main)
    )
}

/**
 * Differs from the script builder only in its base URL qualifier. Both use the default client and
 * the shared Json.
 */
private fun Scope.createImageRecRetrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(get<String>(named("baseUrlImageRec")))
        .client(get())
        .addConverterFactory(get<Json>().asConverterFactory("application/json".toMediaType()))
        .build()
}

private fun Scope.createScriptinatorRetrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(get<String>(named("baseUrlScriptinator")))
        .client(get())
        .addConverterFactory(get<Json>().asConverterFactory("application/json".toMediaType()))
        .build()
}

private fun Scope.createBffRetrofit(): Retrofit {
    // The base URL is read directly from AppConfig, and the client is the one carrying
    // ApiKeyInterceptor.
    return Retrofit.Builder()
        .baseUrl(AppConfig.bffBaseUrl())
        .client(get(named("bff")))
        .addConverterFactory(get<Json>().asConverterFactory("application/json".toMediaType()))
        .build()
}

private fun Scope.createMediaRepository(): MediaRepository {
    // Both repositories receive both DAOs from the same singleton database.
    return get<AppDatabase>().let {
        MediaEntryRepositoryImpl(
            dao = it.mediaDao(),
            publicationDao = it.publicationDao()
        )
    }
}

private fun Scope.createPublicationRepository(): PublicationRepository {
    return get<AppDatabase>().let {
        PublicationRepositoryImpl(
            dao = it.mediaDao(),
            publicationDao = it.publicationDao()
        )
    }
}

private fun Scope.createRecognitionServiceHolder(): RecognitionServiceHolder {
    return RecognitionServiceHolder(
        get(),
    )
}

private fun Scope.createServiceConfig(): ServiceConfig {
    return ServiceConfig(
        get(),
        get()
    )
}

private fun Scope.createAldaBexUsecase(): AldaBexUsecase {
    return AldaBexUsecase()
}

private fun Scope.createLinkDetectionRepository(): LinkDetectionRepository {
    return LinkDetectionRepository()
}

private fun Scope.createOcrViewModel(): OcrViewModel {
    return OcrViewModel(
        settingsStore = get(),
        analyticsTracker = get(),
        brariTorManager = get()
    )
}

private fun Scope.createSettingsViewModel(): SettingsViewModel {
    return SettingsViewModel()
}

private fun Scope.createHistoryViewModel(): HistoryViewModel {
    return HistoryViewModel(
        mediaRepository = get(),
        publicationRepository = get(),
        brariTorManager = get()
    )
}

private fun Scope.createRecentlyViewedViewModel(): RecentlyViewedViewModel {
    return RecentlyViewedViewModel(
        mediaRepository = get(),
        publicationRepository = get()
    )
}

private fun Scope.provideImageRecBaseUrl(): String {
    return AppConfig.imageRecBaseUrl()
}

private fun Scope.provideScriptinatorBaseUrl(): String {
    return AppConfig.scriptinatorBaseUrl()
}

private fun Scope.createHttpClient(): OkHttpClient {
    // Connect and read time out after 10 seconds each, while write and call timeouts keep OkHttp's
    // defaults.
    return OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
    }.build()
}

// Same timeouts as the default client, plus the API key header
private fun Scope.createBffHttpClient(): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(10, TimeUnit.SECONDS)
        // As an application interceptor, it runs once per call, ahead of OkHttp's own retry and
        // redirect handling.
        addInterceptor(ApiKeyInterceptor())
    }.build()
}

private fun Scope.createJson(): Json {
    // This single Json instance feeds all three converter factories, so its settings apply to
    // every service.
    return Json {
        configureJson()
    }
}

private fun JsonBuilder.configureJson() {
    // Response fields with no matching property are skipped instead of failing deserialization.
    ignoreUnknownKeys = true
}
