/*
 * Loads the properties once, on first use of AppConfig; each getter reads one key from that shared
 * Properties.
 */
package config

import java.util.Properties

/** The backend addresses and API key, read from app-config.properties shipped with the app. */
object AppConfig {
    val settings = Properties().apply {
        // The !! fails AppConfig's initialisation when the file is not on the classpath.
        AppConfig::class.java.getResourceAsStream("/app-config.properties")!!.use { load(it) }
    }

    fun bffBaseUrl(): String = settings.getProperty("bffBaseUrl")

    fun imageRecBaseUrl(): String = settings.getProperty("imageRecBaseUrl")

    fun scriptinatorBaseUrl(): String = settings.getProperty("scriptinatorBaseUrl")

    fun apiKey(): String = settings.getProperty("apiKey")
}
