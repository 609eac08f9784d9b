package run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.remote.ContentClient
import com.bralerix.ui.entry.EntryActivity
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app as its users do, with Robolectric as the host: the content-server stand-in first,
 * then the launcher; the splash runs until it opens the next screen, which is then started in
 * turn. Prints the texts that screen shows and writes its screenshot to target/start-screen.png.
 */
object StartApp {
    /**
     * Runs the Robolectric test below through JUnitCore, so the app can be started from a plain
     * main method; it prints each failure's trace and exits with 0 on success, 1 otherwise.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Run::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Run {
        /**
         * A getter, so every use reads the shadow of the main looper at that moment.
         */
        private val mainLooper get() = shadowOf(Looper.getMainLooper())

        @Test
        fun start() {
            // Port 0 lets the server take a free port, which goes into the URL preference before
            // the launcher starts.
            val server = ContentServer(File("stubs/server-data"), 0).start()
            try {
                val app = RuntimeEnvironment.getApplication()
                // The URL must be committed before EntryActivity is built, because the screens
                // read it when they load content.
                PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
                var screen: Activity = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
                println("Started ${screen.javaClass.name}")
                var next: Intent? = null
                var waited = 0L
                // Advances the looper 100 ms at a time and checks for a started activity each
                // round, for at most 10,000 ms; waited counts looper time, not wall-clock time.
                while (next == null && waited < 10_000) {
                    mainLooper.idleFor(Duration.ofMillis(100))
                    waited += 100
                    // nextStartedActivity consumes the intent it returns, so the loop stops as
                    // soon as one is recorded.
                    next = shadowOf(app).nextStartedActivity
                }
                println("The splash went on after $waited ms to ${next?.component?.className}")
                // Looks up the next screen's class by name; a missing class gives null instead of
                // an exception, so the run can still report and screenshot the splash.
                val nextClass = next?.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
                if (nextClass == null) {
                    println("That screen is not in the build; showing the splash's last frame.")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    screen = Robolectric.buildActivity(nextClass as Class<Activity>, next).setup().get()
                    // Lets the screen's content requests to the server stand-in come back.
                    repeat(30) {
                        // Each round runs 100 ms of looper time and then sleeps 50 ms of real
                        // time, so replies that come back on other threads can be posted and
                        // handled; 30 rounds come to about 1.5 s of real sleep.
                        mainLooper.idleFor(Duration.ofMillis(100))
                        Thread.sleep(50)
                    }
                }
                println("Screen: ${screen.javaClass.name}")
                // Starting from the decor view includes everything the window draws.
                val root = screen.window.decorView
                printTexts(root, "  ")
                writeScreenshot(root, File("target/start-screen.png"))
            } finally {
                server.stop()
            }
        }

        private fun printTexts(view: View, indent: String) {
            // Returning on a view that is not shown also skips its children, so only visible text
            // is printed.
            if (!view.isShown) return
            // Blank texts are left out so empty labels add no lines.
            if (view is TextView && view.text.isNotBlank()) {
                println("$indent${view.javaClass.simpleName}: ${view.text}")
            }
            if (view is ViewGroup) {
                // Every child gets the same indent, so the output is a flat list in drawing order.
                for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
            }
        }

        private fun writeScreenshot(root: View, file: File) {
            // The screen size comes from the display metrics, so the screenshot matches the
            // emulated device size.
            val metrics = root.resources.displayMetrics
            // Laid out again so the lists filled by the server's answers are drawn.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            // The bitmap takes the root's size after the layout above, which is the display size.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Filled white first so transparent parts of the window come out white in the PNG.
            canvas.drawColor(Color.WHITE)
            root.draw(canvas)
            // Creates the target folder if needed, since FileOutputStream does not make parent
            // folders.
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.path} (${bitmap.width}x${bitmap.height})")
        }
    }
}
