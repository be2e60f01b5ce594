package com.dalsario.allmelo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ContentServer
import java.io.File
import java.time.Duration

/**
 * The app's host: starts the content-server stand-in, runs the manifest's start-up initializers, launches the app
 * from its manifest's launcher activity,
 * lets it run and saves each screen it reaches as target/screens/NN-<screen>.png.
 * Run: mvn -B -o test -Dtest=StartApp (plain `mvn test` skips it: the name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    // Runs the main looper's clock on (the app's timers, animation frames) while background threads work.
    private fun idle(activity: Activity, millis: Long): Intent? {
        // The clock advances in 100 ms steps, so 1000 gives 10 steps and 10_000 gives 100. A
        // remainder under 100 is dropped.
        repeat((millis / 100).toInt()) {
            // Returns as soon as the activity starts another one, skipping the remaining steps.
            shadowOf(activity).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep lets background threads post their results to the looper.
            Thread.sleep(20)
        }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun run() {
        // Port 0 lets the system pick a free port. The URL reaches the app through a system
        // property.
        val server = ContentServer.start(0, File("stubs/server/files"))
        System.setProperty("allmelo.server.url", server.url)
        // Robolectric's window manager leaves windows hidden (and animations stopped) unless told otherwise.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        val app = RuntimeEnvironment.getApplication()
        // Android runs the manifest's start-up initializers (ProcessLifecycleOwner) as the process starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val next = idle(activity, 1000)
            val view = activity.window.decorView
            // createBitmap throws if the decor view has not been laid out to a nonzero size.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Example: the second screen, MainActivity, is saved as 02-main.png.
            val file = File(screens, "%02d-%s.png".format(++count, type.simpleName.removeSuffix("Activity").lowercase()))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen $count: ${type.name} -> $file")
            // If nothing starts within 1 s, this waits up to 10 s more. If still nothing starts,
            // the loop ends.
            intent = next ?: idle(activity, 10_000)
        }
        server.stop()
    }
}
