package contentserver

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Before each test: starts the content-server stand-in on [data] (stubs/server-data unless a test
 * gives its own) at a free loopback [port] and points the app's content_server_url at it; after
 * it: stops the stand-in.
 */
class ContentServerRule(private val data: File = File("stubs/server-data")) : ExternalResource() {
    private lateinit var server: ContentServer
    val port get() = server.port

    override fun before() {
        server = ContentServer(data, 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:$port/")
            .commit()
    }

    override fun after() = server.stop()
}

/** Runs the main looper's tasks every 10 ms until [done] holds or [millis] have passed. */
fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
