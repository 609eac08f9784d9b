/*
 * Checks how fetchStickerGroups reports results from a local ContentServer. A full page of 20
 * groups names the next page, the last page reports -1, and a groups file the server cannot parse
 * ends in onServerError. fetch starts the server once per test and writes its URL into default
 * preferences. It then enqueues the request and turns whichever callback fires into a string,
 * waiting until one has.
 */
package com.bralerix.request

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import com.bralerix.model.Sticker2
import com.bralerix.model.app.ResultData
import contentserver.ContentServer
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class StickerApiTest {
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Asks the stand-in on dataFolder for a page and answers what the callback heard. */
    private fun fetch(dataFolder: File, page: Int): String {
        // Only the first fetch in a test starts a server; later calls reuse it, so a different
        // dataFolder then has no effect.
        server = server ?: ContentServer(dataFolder, 0).start().also {
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
                .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${it.port}/")
                .commit()
        }
        var heard: String? = null
        RequestManager.getInstance().stickerApi.fetchStickerGroups(page, 20).enqueue(object : RequestManager.Callback<ResultData<Sticker2.Stickers>>() {
            override fun onSuccess(response: Response<ResultData<Sticker2.Stickers>>, data: ResultData<Sticker2.Stickers>) {
                // Formats as pageNum:[keys]; for example, page 0 of 22 groups gives 1:[pack_1, …,
                // pack_20].
                heard = "${data.data.pageNum}:${data.data.stickers.map { it.key }}"
            }
            // Each callback writes a different string, so the assertion shows which path ran.
            override fun onError(error: RequestManager.Error, message: String) { heard = "error ${error.code}" }
            override fun onNetworkError(exception: IOException) { heard = "network" }
            override fun onServerError(response: Response<ResultData<Sticker2.Stickers>>, message: String) { heard = "Server Error!" }
            override fun onEmpty(response: Response<ResultData<Sticker2.Stickers>>) { heard = "empty" }
            override fun onFailure(throwable: Throwable) { heard = "failure" }
        })
        // Waits with waitFor's default limit until some callback has set heard.
        waitFor { heard != null }
        return heard!!
    }

    @Test
    fun pagesOfTwentyGroupsNameTheNextPageUntilTheLast() {
        val folder = File("stubs/server-data")
        // The stub holds 22 groups. Page 0 returns pack_1 to pack_20 and names page 1 as next;
        // page 1 returns the remaining two and -1, since nothing follows.
        assertEquals("1:${(1..20).map { "pack_$it" }}", fetch(folder, 0))
        assertEquals("-1:[pack_21, pack_22]", fetch(folder, 1))
    }

    @Test
    fun dataTheServerCannotReadIsAServerError() {
        val folder = Files.createTempDirectory("server-data").toFile()
        File(folder, "stickers").mkdirs()
        // Cut off mid-object, so the groups file cannot be parsed.
        File(folder, "stickers/groups.json").writeText("[{\"key\":")
        // Unreadable data must land in onServerError, not onFailure or onNetworkError.
        assertEquals("Server Error!", fetch(folder, 0))
    }
}
