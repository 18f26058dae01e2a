package startup

import android.app.Application

/** Start-up work of the app's libraries, run by [com.galdevia.moremedia.App] once Koin is up. */
object AppInitializer {
    /**
     * Nothing to start here: the date library (the ThreeTen backport, `org.threeten.bp`) reads the
     * time-zone data it carries in its own jar on first use, and the other libraries start themselves.
     */
    fun initialize(app: Application) {
    }
}
