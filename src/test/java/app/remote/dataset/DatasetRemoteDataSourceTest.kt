/*
 * Checks DatasetRemoteDataSource and DownloadManager against a ContentServer serving
 * stubs/server-data. Paged calls take an offset and a count: hot gives hot_1..hot_20, then hot_21
 * and hot_22. Font pages report 20 and then -1 as the next offset. Unknown keys and a truncated
 * page file give null or empty answers instead of throwing. Downloads must write the exact served
 * bytes, end their progress at 100, and leave no file when they fail.
 */
package app.remote.dataset

import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import contentserver.ContentServer
import download.DownloadManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DatasetRemoteDataSourceTest {
    private val dataFolder = File("stubs/server-data")
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * startServer replaces this before each test. The error test swaps it for a server on a broken
     * folder, and stopServer stops whichever server is current.
     */
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = startServerOn(dataFolder)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Each new server gets a new port, so the URL is committed again every time.
     */
    private fun startServerOn(folder: File): ContentServer {
        val started = ContentServer(folder, 0).start()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${started.port}/")
            .commit()
        return started
    }

    @Test
    fun pagedListsReturnTheRequestedSliceAndWhereTheNextPageStarts() = runBlocking {
        // Offset 0 with count 20 gives hot_1..hot_20, and offset 20 gives only hot_21 and hot_22.
        // The slice is cut short at the end of the data.
        val first = DatasetRemoteDataSource.getKeyboardSectionData("hot", 0, 20)!!
        assertEquals((1..20).map { "hot_$it" }, first.map { it.key })
        // Thumbnail URLs come back absolute, prefixed with the current ContentClient base URL.
        assertTrue(first[0].thumbUrl!!.startsWith(ContentClient.baseUrl().toString()))
        val rest = DatasetRemoteDataSource.getKeyboardSectionData("hot", 20, 20)!!
        assertEquals(listOf("hot_21", "hot_22"), rest.map { it.key })

        val category = DatasetRemoteDataSource.getCategories("zalleRio", "fonts").first()
        val fonts = DatasetRemoteDataSource.getZalleRioData(category.key!!, 0, 20)!!
        // offset is where the next page starts: 20 after the first page and -1 after the last.
        assertEquals(20, fonts.offset)
        val lastFonts = DatasetRemoteDataSource.getZalleRioData(category.key!!, fonts.offset, 20)!!
        assertEquals(listOf("font_21", "font_22"), lastFonts.items!!.map { it.key })
        assertEquals(-1, lastFonts.offset)
    }

    @Test
    fun unknownKeysAndServerErrorsGiveTheCallersEmptyAnswers() = runBlocking {
        // An unknown section gives null, while an unknown page gives an empty list.
        assertNull(DatasetRemoteDataSource.getKeyboardSectionData("no_such_section", 0, 20))
        assertTrue(DatasetRemoteDataSource.getKeyboardPageData("no_such_page").isEmpty())

        val brokenFolder = Files.createTempDirectory("server-data").toFile()
        File(brokenFolder, "pages").mkdirs()
        // A truncated JSON array makes the page data unparsable.
        File(brokenFolder, "pages/kbtheme_main.json").writeText("[{\"key\":")
        // The old server is stopped before the replacement starts, and the replacement's URL
        // overwrites the preference.
        server.stop()
        server = startServerOn(brokenFolder)
        assertTrue(DatasetRemoteDataSource.getKeyboardPageData("kbtheme_main").isEmpty())
        // With the broken data in place, getDiyResource yields null sections.
        assertNull(DatasetRemoteDataSource.getDiyResource("diy_font", 0).sections)
    }

    /** Downloads path from the stand-in into target and answers the File, or the IOException. */
    private fun download(path: String, target: File, reported: MutableList<Int>): Any? {
        // result stays null until a callback sets it. The loop polls every 10 ms for up to 10 s
        // and idles the main looper so callbacks posted there can run. If no callback fires in
        // that time, null is returned.
        var result: Any? = null
        DownloadManager.getInstance().download(
            ContentClient.fileUrl(path), target,
            object : DownloadManager.Callback {
                override fun onProgress(progress: Int) {
                    reported.add(progress)
                }

                override fun onComplete(file: File) {
                    result = file
                }

                override fun onFailed(error: IOException) {
                    result = error
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun downloadWritesTheFileAndReportsProgress() {
        val target = File(context.filesDir, "themes/hot_1.zip")
        val reported = mutableListOf<Int>()
        assertEquals(target, download("themes/hot_1.zip", target, reported))
        // The final progress report must be 100.
        assertEquals(100, reported.last())
        // The downloaded file must match the served file byte for byte.
        assertArrayEquals(File(dataFolder, "files/themes/hot_1.zip").readBytes(), target.readBytes())
    }

    @Test
    fun aFailedDownloadLeavesNoFile() {
        val target = File(context.filesDir, "fonts/no_such_font.ttf")
        assertTrue(download("fonts/no_such_font.ttf", target, mutableListOf()) is IOException)
        // A failed download must not leave a partial file behind.
        assertFalse(target.exists())
    }
}
