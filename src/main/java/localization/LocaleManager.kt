/*
 * Switches the app to a given language by setting the JVM default locale and rewriting the locale
 * in both resource configurations.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import app.language.AppLanguage
import java.util.Locale

object LocaleManager {
    /** Makes [language] the locale of the process and of the context's and the app's resources. */
    fun setLocale(context: Context, language: AppLanguage) {
        val locale = Locale(language.name)
        Locale.setDefault(locale)
        // A set, so when context is the application itself, its one Resources object is updated
        // only once.
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
