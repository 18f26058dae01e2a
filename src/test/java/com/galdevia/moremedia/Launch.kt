package com.galdevia.moremedia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import backendserver.BackendServer
import com.galdevia.moremedia.main.MainActivity
import config.AppConfig
import java.io.File
import java.nio.file.Path
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README: `mvn -B test -Dtest=Launch`), not one of the tests: runs the app on
 * its host here, Robolectric, as Android starts it (App, then the launcher activity and the screens
 * it opens), with the replacement backend (stubs/backend) on a free port of this machine, and saves
 * what the screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    @Test
    fun start() {
        val server = BackendServer(0, AppConfig.apiKey(), Path.of("stubs/backend/publications.tsv"))
        AppConfig.settings["bffBaseUrl"] = "http://127.0.0.1:${server.port()}/"
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            var activity: Activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Showing ${activity.javaClass.simpleName}; screen saved to target/start.png")
        } finally {
            server.stop()
            stopKoin()
        }
    }
}
