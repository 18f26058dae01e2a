/*
 * Maps the device locale to one of the app's languages, falling back to English.
 */
package app.language

import java.util.Locale

/** The languages the app's strings come in; each constant's name is its locale language code. */
enum class AppLanguage {
    en,
    de;

    /**
     * Compares only the language part, so Locale("de", "AT") matches de.
     */
    fun matches(locale: Locale): Boolean = locale.language == name
}

object LanguageDefaults {
    /** The device's language where the app has it, else English. */
    @JvmStatic
    fun defaultLanguage(): AppLanguage =
        AppLanguage.values().firstOrNull { it.matches(Locale.getDefault()) } ?: AppLanguage.en
}
