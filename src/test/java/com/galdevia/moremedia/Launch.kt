/*
 * Follows the chain of activity starts from the launcher intent. Each started activity is built
 * and set up, given simulated main-looper time, then asked for the next activity it started, until
 * none remains. The last activity's decor view is drawn to a PNG and the Robolectric log is
 * written beside it. The server is stopped and Koin ended in finally, even when a step throws.
 */
package com.galdevia.moremedia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backendserver.BackendServer
import config.AppConfig
import java.io.File
import java.nio.file.Path
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README: `mvn -B test -Dtest=Launch`), not one of the tests: runs the app on
 * its host here, Robolectric, as Android starts it (App, then the launcher activity and the screens
 * it opens), with the replacement backend (stubs/backend) on a free port of this machine, and saves
 * what the screen shows to target/start.png and the log to target/start.log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    @Test
    fun start() {
        val server = BackendServer(0, AppConfig.apiKey(), Path.of("stubs/backend/publications.tsv"))
        // This is set before any activity is built, so the screens' backend requests reach this
        // server.
        AppConfig.settings["bffBaseUrl"] = "http://127.0.0.1:${server.port()}/"
        try {
            val app = ApplicationProvider.getApplicationContext<App>()
            var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            lateinit var activity: Activity
            // The loop stops when an activity starts nothing, leaving activity holding the last
            // screen. If there is no launcher intent, activity stays uninitialized and reading it
            // below throws.
            while (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
                // Twenty rounds of 100 ms simulated time plus 50 ms real sleep give background
                // work the chance to post results before the next started activity is read.
                repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
                next = shadowOf(activity).nextStartedActivity
            }
            val view = activity.window.decorView
            // NATIVE graphics mode makes the view draw real pixels. The size follows the
            // qualifiers: 360×640 dp at xhdpi (×2) gives 720×1280 pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The paths are relative to the working directory, so the files land in the build's
            // target folder.
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File("target/start.log").writeText(ShadowLog.getLogs().joinToString("\n") { "${it.tag}: ${it.msg}" })
            println("Showing ${activity.javaClass.simpleName}; screen in target/start.png, log in target/start.log")
        } finally {
            server.stop()
            stopKoin()
        }
    }
}
