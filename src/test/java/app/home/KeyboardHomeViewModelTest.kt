/*
 * Checks how KeyboardHomeViewModel builds its tabs from the server's data, with each tab reduced
 * to "key:type". From the full stubs, the first pack section sits between the two theme tabs. From
 * a folder holding only the keyboard page file, only the theme tabs remain.
 */
package app.home

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.remote.ContentClient
import app.state.LoadState
import contentserver.ContentServer
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class KeyboardHomeViewModelTest {
    private var server: ContentServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Starts a server on dataFolder, points ContentClient at it, fetches the categories and waits
     * until loading leaves LOADING; the state must end as COMPLETE. A tab with no type prints as
     * null, e.g. "hot:null".
     */
    private fun loadTabs(dataFolder: File): List<String> {
        server = ContentServer(dataFolder, 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server!!.port}/")
            .commit()
        val viewModel = KeyboardHomeViewModel()
        viewModel.fetchKeyboardHomeCategories()
        waitFor { viewModel.loadingStateData.value != LoadState.LOADING }
        assertEquals(LoadState.COMPLETE, viewModel.loadingStateData.value)
        return viewModel.categoriesData.value!!.map { "${it.key}:${it.type}" }
    }

    @Test
    fun theFirstPackSectionBecomesTheSecondTab() {
        // packs_hot of type supertheme is expected at index 1, between hot and cute.
        assertEquals(listOf("hot:null", "packs_hot:supertheme", "cute:null"), loadTabs(File("stubs/server-data")))
    }

    @Test
    fun withoutPackSectionsOnlyTheThemeTabsShow() {
        // This temp folder holds nothing but pages/kbtheme_main.json. Kotlin's copyTo creates the
        // missing pages directory.
        val folder = Files.createTempDirectory("server-data").toFile()
        File("stubs/server-data/pages/kbtheme_main.json").copyTo(File(folder, "pages/kbtheme_main.json"))
        assertEquals(listOf("hot:null", "cute:null"), loadTabs(folder))
    }
}
